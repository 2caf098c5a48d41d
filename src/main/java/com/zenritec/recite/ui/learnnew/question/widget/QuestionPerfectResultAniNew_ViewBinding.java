/*
 * Fills the three child fields of QuestionPerfectResultAniNew from the views found under
 * tv_perfect, lottie and img_jigsaw, and clears them again in unbind().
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

public class QuestionPerfectResultAniNew_ViewBinding implements Unbinder {
    public QuestionPerfectResultAniNew target;

    /**
     * Searches the target's own hierarchy, so its layout must already be inflated.
     */
    @UiThread
    public QuestionPerfectResultAniNew_ViewBinding(QuestionPerfectResultAniNew target) {
        this(target, target);
    }

    /**
     * Each lookup throws if its id is absent or the view has another class. The layout must
     * therefore hold all three ids with these types.
     */
    @UiThread
    public QuestionPerfectResultAniNew_ViewBinding(QuestionPerfectResultAniNew target, View source) {
        this.target = target;

        target.tvPerfect = Utils.findRequiredViewAsType(source, R.id.tv_perfect, "field 'tvPerfect'", TextView.class);
        target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
        target.imgJigsaw = Utils.findRequiredViewAsType(source, R.id.img_jigsaw, "field 'imgJigsaw'", ImageView.class);
    }

    /**
     * Works once. A second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        QuestionPerfectResultAniNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPerfect = null;
        target.lottie = null;
        target.imgJigsaw = null;
    }
}
