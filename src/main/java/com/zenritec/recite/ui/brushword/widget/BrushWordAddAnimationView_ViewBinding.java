/*
 * ButterKnife binding for BrushWordAddAnimationView. The constructor looks up each @BindView id
 * under source and assigns the view to the matching field, and unbind clears those fields.
 * findRequiredViewAsType throws when a view is missing or has another type, and names the field in
 * its message.
 */
package com.zenritec.recite.ui.brushword.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class BrushWordAddAnimationView_ViewBinding implements Unbinder {
    public BrushWordAddAnimationView target;

    @UiThread
    public BrushWordAddAnimationView_ViewBinding(BrushWordAddAnimationView target) {
        // With one argument the view is its own source, since its children are inflated into it.
        this(target, target);
    }

    @UiThread
    public BrushWordAddAnimationView_ViewBinding(BrushWordAddAnimationView target, View source) {
        this.target = target;

        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.numView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numView'", BrushWordResultNumView.class);
        target.animArea = Utils.findRequiredViewAsType(source, R.id.anim_area, "field 'animArea'", LinearLayout.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
        target.imgWord = Utils.findRequiredViewAsType(source, R.id.img_word, "field 'imgWord'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrushWordAddAnimationView target = this.target;
        // target is nulled below, so a second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottieAnimationView = null;
        target.numView = null;
        target.animArea = null;
        target.imgAdd = null;
        target.imgWord = null;
    }
}
