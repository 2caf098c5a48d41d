/*
 * Looks up the child views of a MeaningCardContainerView by resource id, stores them in its
 * fields, and wires six of them to its onViewClicked handlers; unbind later reverses all of it.
 * All the binding happens in the constructor. Each lookup throws if the id is missing or the view
 * has the wrong type, and the quoted string names the field in that error. The six clickable views
 * are also kept in this object's own fields, so unbind can still reach them to remove the
 * listeners after the target's fields are nulled. Clicks go through Butter Knife's debouncing
 * listener, and unbind may run only once.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.MeaningCardTitleBar;
import com.zenritec.recite.widget.img.CollectImageView;

public class MeaningCardContainerView_ViewBinding implements Unbinder {
    /**
     * The view being bound. unbind sets it to null, and that null is what makes a second unbind
     * throw.
     */
    public MeaningCardContainerView target;
    /**
     * Each of these six fields holds a view that got a click listener, so unbind can detach it.
     */
    public View bottomView;
    public View memoryNumberTagView;
    public View collectView;
    public View shareView;
    public View moreView;
    public View cancelView;

    @UiThread
    public MeaningCardContainerView_ViewBinding(MeaningCardContainerView meaningCardContainerView) {
        // Uses the container itself as the root that the ids are searched under.
        this(meaningCardContainerView, meaningCardContainerView);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeaningCardContainerView meaningCardContainerView = this.target;
        if (meaningCardContainerView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;
        meaningCardContainerView.mTvNext = null;
        meaningCardContainerView.mRlNext = null;
        meaningCardContainerView.mTvClose = null;
        meaningCardContainerView.mRlClose = null;
        meaningCardContainerView.mLlBottom = null;
        meaningCardContainerView.mTitleBar = null;
        meaningCardContainerView.meaningCardView2 = null;
        meaningCardContainerView.mTxtWordLayout = null;
        meaningCardContainerView.tvMemoryNumberTag = null;
        meaningCardContainerView.mCollect = null;
        meaningCardContainerView.imgShare = null;
        meaningCardContainerView.moreIv = null;
        meaningCardContainerView.mImgCancel = null;
        meaningCardContainerView.tvPronounceTip = null;
        meaningCardContainerView.mShadow = null;
        meaningCardContainerView.mGlLeft = null;
        meaningCardContainerView.mGlRight = null;
        // Removing each listener drops the anonymous listener objects, which hold a reference to
        // the target view.
        this.bottomView.setOnClickListener(null);
        this.bottomView = null;
        this.memoryNumberTagView.setOnClickListener(null);
        this.memoryNumberTagView = null;
        this.collectView.setOnClickListener(null);
        this.collectView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }

    @UiThread
    public MeaningCardContainerView_ViewBinding(final MeaningCardContainerView target, View source) {
        this.target = target;
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mRlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
        target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
        target.mRlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'mRlClose'", LinearLayout.class);
        // Found and cast in two steps because the same view is both the mLlBottom field and a
        // click source; the raw View is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onViewClicked'");
        target.mLlBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLlBottom'", FrameLayout.class);
        this.bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Bottom and cancel clicks call the no-argument onViewClicked, while the tag,
                // collect, share and more clicks call the overload that receives the clicked view.
                target.onViewClicked();
            }
        });
        // The title bar, card body and word frame are only assigned and get no click handling.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", MeaningCardTitleBar.class);
        target.meaningCardView2 = Utils.findRequiredViewAsType(source, R.id.meaning_card2, "field 'meaningCardView2'", MeaningCardView2.class);
        target.mTxtWordLayout = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'mTxtWordLayout'", FrameLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_memory_number_tag, "field 'tvMemoryNumberTag' and method 'onViewClicked'");
        target.tvMemoryNumberTag = Utils.castView(view2, R.id.tv_memory_number_tag, "field 'tvMemoryNumberTag'", MemoryNumberTagTextView.class);
        this.memoryNumberTagView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onViewClicked(view3);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.collect, "field 'mCollect' and method 'onViewClicked'");
        target.mCollect = Utils.castView(view3, R.id.collect, "field 'mCollect'", CollectImageView.class);
        this.collectView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClicked(view4);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view4, R.id.img_share, "field 'imgShare'", ImageView.class);
        this.shareView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.onViewClicked(view5);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_more, "field 'moreIv' and method 'onViewClicked'");
        target.moreIv = Utils.castView(view5, R.id.iv_more, "field 'moreIv'", ImageView.class);
        this.moreView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onViewClicked(view6);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'onViewClicked'");
        target.mImgCancel = Utils.castView(view6, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
        this.cancelView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                target.onViewClicked();
            }
        });
        target.tvPronounceTip = Utils.findRequiredViewAsType(source, R.id.tv_pronounce_tip, "field 'tvPronounceTip'", TextView.class);
        // The shadow is bound as a plain View, so no cast or type check happens.
        target.mShadow = Utils.findRequiredView(source, R.id.view_meaning_card_shadow, "field 'mShadow'");
        target.mGlLeft = Utils.findRequiredViewAsType(source, R.id.gl_left, "field 'mGlLeft'", Guideline.class);
        target.mGlRight = Utils.findRequiredViewAsType(source, R.id.gl_right, "field 'mGlRight'", Guideline.class);
    }
}
