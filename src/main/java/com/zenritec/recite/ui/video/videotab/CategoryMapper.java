/*
 * Sits in the flatMap step of the fragment's subject request. It first posts the category response
 * to the main thread through a CategoryDeliveryTask. It then picks the second request of the
 * chain: the user's learning subject, or a placeholder response. The forceRefresh flag and the
 * fragment reference are fixed when the mapper is built for one request.
 */
package com.zenritec.recite.ui.video.videotab;

import app.api.ApiHolder;

import com.zenritec.recite.utils.ReciteSettings;

import course.CategoryData;
import course.Topic;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import app.recite.model.UserInfo;

import app.base2.ApiResponse;

public class CategoryMapper implements Function<ApiResponse<CategoryData>, ObservableSource<ApiResponse<Topic>>> {

    public final VideoSubjectListFragment fragment;

    public final boolean forceRefresh;

    public CategoryMapper(final VideoSubjectListFragment fragment, final boolean forceRefresh) {
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public ObservableSource<ApiResponse<Topic>> apply(final ApiResponse<CategoryData> netResponseBean) throws Exception {
        CategoryData videoCategoryBean = netResponseBean.getData();
        // The UI update is scheduled rather than done here, because apply runs on whatever thread
        // the upstream emits on. The delivery may therefore land before or after the
        // learning-subject result reaches the subscriber.
        AndroidSchedulers.mainThread().scheduleDirect(new CategoryDeliveryTask(this, netResponseBean, videoCategoryBean));
        // The top entry is only re-fetched on a pull-to-refresh of the selected channel. For
        // example, loading the next page gives false here, so no second request is made.
        boolean needTopUpdate = VideoSubjectListFragment.channelOf(fragment).isSelected() && forceRefresh;
        if (needTopUpdate) {
            if (!ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo)
                    && !ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor)) {
                {
                    return ApiHolder.getVideoApi()
                            .getLearningVideoSubject(VideoSubjectListFragment.userParamsOf(fragment));
                }
            } else {
                // Users whose login platform is NoInfo or Visitor get a default-constructed
                // response instead of the learning-subject call.
                return Observable.just(new ApiResponse());
            }
        } else {
            return Observable.just(new ApiResponse());
        }
    }


}
