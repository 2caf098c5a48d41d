/*
 * Connects VideoSubjectSwitchView's annotated fields to views found in a source view and sends
 * clicks on the close image, debounced, to onViewClicked. unbind reverses this: it clears the
 * fields and the click listener, and it may run only once.
 */
package com.zenritec.recite.ui.video.videotab.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.InterceptFrameLayout2;

public class VideoSubjectSwitchView_ViewBinding implements Unbinder {
    /**
     * target
     */
    private VideoSubjectSwitchView target;

    /**
     * view
     */
    private View view;

    @UiThread
    public VideoSubjectSwitchView_ViewBinding(VideoSubjectSwitchView target) {
        // With a single argument, the target view itself is searched for the bound views.
        this(target, target);
    }

    @UiThread
    public VideoSubjectSwitchView_ViewBinding(VideoSubjectSwitchView target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description when the id is absent from the
        // source.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
        target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
        // Kept so unbind can remove the click listener from this view.
        this.view = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        target.mRecyclerVideos = Utils.findRequiredViewAsType(source, R.id.recycler_videos, "field 'mRecyclerVideos'", RecyclerView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", AppCompatTextView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", InterceptFrameLayout2.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoSubjectSwitchView target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgClose = null;
        target.mTvTitle = null;
        target.mRecyclerVideos = null;
        target.mTvProgress = null;
        target.mRoot = null;

        // Removes the click listener so the close image no longer calls into the target after
        // unbinding.
        view.setOnClickListener(null);
        view = null;
    }
}
