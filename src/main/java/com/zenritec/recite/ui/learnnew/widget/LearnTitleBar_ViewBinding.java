/*
 * Binds LearnTitleBar's fields to the views in its inflated layout and routes taps on the back,
 * settings and collect views to onViewClicked. The constructor looks up each id in source and
 * throws if a required view is missing or has the wrong type, so the layout and the field list
 * must match. unbind reverses this: it clears the fields, detaches the three click listeners and
 * drops the target, after which a second unbind throws.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.img.CollectImageView;

public class LearnTitleBar_ViewBinding implements Unbinder {
    public LearnTitleBar target;

    public View backView;
    public View settingsView;
    public View collectView;

    @UiThread
    public LearnTitleBar_ViewBinding(LearnTitleBar target) {
        this(target, target);
    }

    @UiThread
    public LearnTitleBar_ViewBinding(final LearnTitleBar target, View source) {

        this.target = target;

        View view;
        target.learnTitleBarRoot = Utils.findRequiredViewAsType(source, R.id.learn_title_bar_root, "field 'learnTitleBarRoot'", ConstraintLayout.class);
        // The same view fills the field and is kept in backView, so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // The debouncing listener filters rapid repeat taps before forwarding them to the shared
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mllTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mllTitleBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.settings, "field 'mSettings' and method 'onViewClicked'");
        target.mSettings = Utils.castView(view, R.id.settings, "field 'mSettings'", ImageView.class);
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View, so no type cast is checked.
        target.lastWord = Utils.findRequiredView(source, R.id.v_last_word, "field 'lastWord'");
        view = Utils.findRequiredView(source, R.id.iv_title_collect, "field 'mCollectImageView' and method 'onViewClicked'");
        target.mCollectImageView = Utils.castView(view, R.id.iv_title_collect, "field 'mCollectImageView'", CollectImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views have no click binding, so only their fields are set.
        target.mFamiliarView = Utils.findRequiredViewAsType(source, R.id.iv_title_familiar, "field 'mFamiliarView'", FamiliarBtn.class);
        target.mFamiliarContainer = Utils.findRequiredViewAsType(source, R.id.fl_familiar_container, "field 'mFamiliarContainer'", FrameLayout.class);
        target.mImgCompleteMaster = Utils.findRequiredViewAsType(source, R.id.img_complete_master, "field 'mImgCompleteMaster'", ImageView.class);
        target.mFamiliarLottie = Utils.findRequiredViewAsType(source, R.id.familiar_lottie_anim, "field 'mFamiliarLottie'", LottieAnimationView.class);
        target.redImg = Utils.findRequiredViewAsType(source, R.id.iv_red_tip, "field 'redImg'", ImageView.class);
        target.ivVideoSwitch = Utils.findRequiredViewAsType(source, R.id.iv_video_switch, "field 'ivVideoSwitch'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LearnTitleBar target = this.target;
        // A null target means unbind already ran, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.learnTitleBarRoot = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mllTitleBar = null;
        target.mSettings = null;
        target.lastWord = null;
        target.mCollectImageView = null;
        target.mFamiliarView = null;
        target.mFamiliarContainer = null;
        target.mImgCompleteMaster = null;
        target.mFamiliarLottie = null;
        target.redImg = null;
        target.ivVideoSwitch = null;
        // Only the three views that got listeners are detached. Afterwards the title bar's bound
        // fields are null, and its setters that touch them would throw.
        backView.setOnClickListener(null);
        backView = null;

        settingsView.setOnClickListener((View.OnClickListener)null);
        settingsView = null;

        collectView.setOnClickListener(null);
        collectView = null;
    }
}
