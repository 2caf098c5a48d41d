/*
 * Binds tvPerfect, lottie and imgJigsaw of QuestionPerfectResultAni to the views with matching ids
 * under a source view, and nulls them on unbind().
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class QuestionPerfectResultAni_ViewBinding implements Unbinder {
    public QuestionPerfectResultAni target;

    /**
     * Passes the target as its own search root, so its children must already be inflated.
     */
    @UiThread
    public QuestionPerfectResultAni_ViewBinding(QuestionPerfectResultAni target) {
        this(target, target);
    }

    /**
     * Each lookup throws when the id is missing or the view class does not match, so binding stops
     * at the first failure.
     */
    @UiThread
    public QuestionPerfectResultAni_ViewBinding(QuestionPerfectResultAni target, View source) {
        this.target = target;

        target.tvPerfect = Utils.findRequiredViewAsType(source, R.id.tv_perfect, "field 'tvPerfect'", TextView.class);
        target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
        target.imgJigsaw = Utils.findRequiredViewAsType(source, R.id.img_jigsaw, "field 'imgJigsaw'", ImageView.class);
    }

    /**
     * Runs only once. target is nulled first, so a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        QuestionPerfectResultAni target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPerfect = null;
        target.lottie = null;
        target.imgJigsaw = null;
    }
}
