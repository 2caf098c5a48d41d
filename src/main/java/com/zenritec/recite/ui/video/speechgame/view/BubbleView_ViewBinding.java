/*
 * Binds the six child views of a `BubbleView` by id into its public fields, and clears them again
 * on unbind. The constructor fills every field at once. `unbind` nulls the stored target first, so
 * the object can be unbound only once.
 */
package com.zenritec.recite.ui.video.speechgame.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.ani.AniColorTextView;

public class BubbleView_ViewBinding implements Unbinder {
    public BubbleView target;

    @UiThread
    public BubbleView_ViewBinding(BubbleView target) {
        this(target, target);
    }

    @UiThread
    public BubbleView_ViewBinding(BubbleView target, View source) {
        this.target = target;

        // Each lookup needs the id to exist under `source` with the given type. The quoted field
        // name is used only in the failure message.
        target.mImgBubble = Utils.findRequiredViewAsType(source, R.id.img_bubble, "field 'mImgBubble'", ImageView.class);
        target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", AppCompatTextView.class);
        target.mLottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'mLottie'", LottieAnimationView.class);
        target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", AniColorTextView.class);
        target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", ConstraintLayout.class);
        target.mImgBad = Utils.findRequiredViewAsType(source, R.id.img_bad, "field 'mImgBad'", ImageView.class);
    }

    /**
     * Clears the stored target before nulling the fields, so a second call finds null and throws
     * `IllegalStateException`.
     */
    @Override
    @CallSuper
    public void unbind() {
        BubbleView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgBubble = null;
        target.mTvWord = null;
        target.mLottie = null;
        target.mTvGood = null;
        target.mResultLayout = null;
        target.mImgBad = null;
    }
}
