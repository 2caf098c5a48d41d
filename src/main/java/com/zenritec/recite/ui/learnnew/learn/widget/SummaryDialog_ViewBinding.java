/*
 * Binds SummaryDialog's six view fields by ID from a source view the caller supplies, and clears
 * them in unbind. Each lookup goes through findRequiredViewAsType, which fails when the ID is
 * missing or the view has another type, so the dialog layout must contain all six views with these
 * types.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class SummaryDialog_ViewBinding implements Unbinder {

    public SummaryDialog mTarget;

    @UiThread
    public SummaryDialog_ViewBinding(SummaryDialog target, View source) {
        this.mTarget = target;

        // Each lookup is independent, so their order does not matter.
        target.mLottie2 = Utils.findRequiredViewAsType(source, R.id.lottie2, "field 'mLottie2'", LottieAnimationView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SimpleDraweeView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
        target.mLottie1 = Utils.findRequiredViewAsType(source, R.id.lottie1, "field 'mLottie1'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SummaryDialog target = mTarget;
        // unbind may run only once. It clears mTarget first so a second call throws, then nulls
        // every field so the dialog no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mLottie2 = null;
        target.mImg = null;
        target.mTvTitle = null;
        target.mTvProgress = null;
        target.mDialogTitle = null;
        target.mLottie1 = null;
    }
}
