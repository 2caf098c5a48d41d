/*
 * Shows a dialog for a finished topic. initView reads the Topic passed under the "videoSubject"
 * argument and shows its cover, name and a progress line. It then starts both Lottie animations,
 * sets the congratulation title and makes the dialog cancellable. The BindView fields are filled
 * by SummaryDialog_ViewBinding, and the layout comes from getContentViewResourceId.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.List;

import course.Topic;
import course.VideoItem;

public class SummaryDialog extends BaseDialog {

    @BindView(R.id.img)
    public SimpleDraweeView mImg;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_progress)
    public TextView mTvProgress;

    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;

    @BindView(R.id.lottie1)
    public LottieAnimationView mLottie1;

    @BindView(R.id.lottie2)
    public LottieAnimationView mLottie2;

    public Topic mSubject;

    @Override
    public  void initView(){
        super.initView();
        bindSubjectData(getArguments());
        startLottieAnimations();

        mDialogTitle.setTitleText("恭喜已学完");


        setCanCancel(true);

    }

    public final void startLottieAnimations(){
        mLottie2.playAnimation();
        mLottie1.playAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onDialogClosed() {
    }


    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_summary;
    }


    public final void bindSubjectData(Bundle bundle) {
        // Without arguments, nothing is filled. An empty cover URL sets an empty URI instead of
        // the cover.
        if (bundle != null) {
            mSubject = (Topic) bundle.getSerializable("videoSubject");

            String cover = mSubject.getCoverUrl();
            if (TextUtils.isEmpty(cover)) {
                mImg.setImageURI("");
            } else {
                mImg.setImageURI(cover);
            }
            mTvTitle.setText(mSubject.getName());
            List<VideoItem> videos = mSubject.getVideo_list();
            if (!CollectionUtils.isEmpty(videos)) {
                // The list size is shown as both the count and the total, so 5 videos give 已学完5/5.
                // An empty or null list shows only 已学完.
                int finishSize = videos.size();
                mTvProgress.setText("已学完" + finishSize + "/" + finishSize);
            } else {
                mTvProgress.setText("已学完");
            }
        }
    }
}
