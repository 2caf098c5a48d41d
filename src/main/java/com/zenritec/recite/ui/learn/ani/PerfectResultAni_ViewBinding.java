/*
 * Finds the six views PerfectResultAni needs by id within a given root and writes them into the
 * widget's public fields; the one-argument constructor uses the widget itself as the root. Every
 * lookup is required and typed, so a missing id or a view of another class makes the constructor
 * throw. unbind clears the held target first and then nulls the six fields.
 */
package com.zenritec.recite.ui.learn.ani;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class PerfectResultAni_ViewBinding implements Unbinder {
    public PerfectResultAni target;

    @UiThread
    public PerfectResultAni_ViewBinding(PerfectResultAni target) {
        this(target, target);
    }

    @UiThread
    public PerfectResultAni_ViewBinding(PerfectResultAni target, View source) {
        this.target = target;

        target.lottieVertical = Utils.findRequiredViewAsType(source, R.id.lottie_vertical, "field 'lottieVertical'", LottieAnimationView.class);
        target.tvVertical = Utils.findRequiredViewAsType(source, R.id.tv_vertical, "field 'tvVertical'", TextView.class);
        target.tvHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_horizontal, "field 'tvHorizontal'", TextView.class);
        target.lottieHorizontal = Utils.findRequiredViewAsType(source, R.id.lottie_horizontal, "field 'lottieHorizontal'", LottieAnimationView.class);
        target.mImgJigsaw = Utils.findRequiredViewAsType(source, R.id.img_jigsaw, "field 'mImgJigsaw'", ImageView.class);
        target.mImgJigsawV = Utils.findRequiredViewAsType(source, R.id.img_jigsaw_V, "field 'mImgJigsawV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectResultAni target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call throw at the check above
        // instead of clearing a second time.
        this.target = null;

        target.lottieVertical = null;
        target.tvVertical = null;
        target.tvHorizontal = null;
        target.lottieHorizontal = null;
        target.mImgJigsaw = null;
        target.mImgJigsawV = null;
    }
}
