package com.zenritec.recite.ui.speech.ani;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

/**
 * Looks up the four image views in a source view by id and assigns them to the target's fields,
 * then sets those fields to null again on unbind.
 */
public class AniColorTextView_ViewBinding implements Unbinder {
    public AniColorTextView target;

    @UiThread
    public AniColorTextView_ViewBinding(AniColorTextView target) {
        // The target view is also used as the view in which the ids are looked up.
        this(target, target);
    }

    @UiThread
    public AniColorTextView_ViewBinding(AniColorTextView target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails when the id is missing or the view is not an
        // ImageView.
        target.imgXxx = Utils.findRequiredViewAsType(source, R.id.img_xxx, "field 'imgXxx'", ImageView.class);
        target.imgXx = Utils.findRequiredViewAsType(source, R.id.img_xx, "field 'imgXx'", ImageView.class);
        target.imgX = Utils.findRequiredViewAsType(source, R.id.img_x, "field 'imgX'", ImageView.class);
        target.imgUnit = Utils.findRequiredViewAsType(source, R.id.img_unit, "field 'imgUnit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AniColorTextView target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgXxx = null;
        target.imgXx = null;
        target.imgX = null;
        target.imgUnit = null;
    }
}
