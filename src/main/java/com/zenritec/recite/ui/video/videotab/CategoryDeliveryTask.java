/*
 * Runs on the main thread to pass a category response to the fragment. The data is forwarded only
 * when the status is OK and the data is non-null; every other case passes null.
 */
package com.zenritec.recite.ui.video.videotab;

import course.CategoryData;

import app.base2.ApiResponse;

public class CategoryDeliveryTask implements Runnable {

    public final ApiResponse netResponseBean;

    public final CategoryMapper mapper;

    public final CategoryData videoCategoryBean;

    @Override
    public void run() {
        if (netResponseBean.isStatusOK()) {
            if (videoCategoryBean != null) {
                VideoSubjectListFragment.applyCategoryOf(mapper.fragment, videoCategoryBean, mapper.forceRefresh);
                return;
            }
        }
        // Passing null sends the fragment down its failure path: it shows the error state if its
        // list is empty, then ends the refresh animation.
        VideoSubjectListFragment.applyCategoryOf(mapper.fragment, null, mapper.forceRefresh);
    }

    public CategoryDeliveryTask(final CategoryMapper mapper, final ApiResponse netResponseBean, final CategoryData videoCategoryBean) {
        this.mapper = mapper;
        this.netResponseBean = netResponseBean;
        this.videoCategoryBean = videoCategoryBean;
    }


}
