/*
 * Butterknife unbinder that fills NewWordAdapter's three TextView fields from a source view and
 * later sets them back to null.
 */
package com.zenritec.recite.ui.read.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class NewWordAdapter_ViewBinding implements Unbinder {
    public NewWordAdapter target;

    @UiThread
    public NewWordAdapter_ViewBinding(NewWordAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or is not a TextView; the
        // string names the field in that error.
        target.mWord = Utils.findRequiredViewAsType(source, R.id.word, "field 'mWord'", TextView.class);
        target.mPhonetic = Utils.findRequiredViewAsType(source, R.id.phonetic, "field 'mPhonetic'", TextView.class);
        target.mTranslate = Utils.findRequiredViewAsType(source, R.id.translate, "field 'mTranslate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewWordAdapter target = this.target;
        // Because target is set to null right after this check, unbind works once and a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWord = null;
        target.mPhonetic = null;
        target.mTranslate = null;
    }
}
