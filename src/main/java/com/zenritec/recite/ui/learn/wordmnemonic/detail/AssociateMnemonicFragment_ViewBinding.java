/*
 * Connects AssociateMnemonicFragment to its layout. The constructor finds the txt_content view in
 * the given root and stores it in the fragment's field, and unbind clears that field again. unbind
 * may run only once for each binding.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class AssociateMnemonicFragment_ViewBinding implements Unbinder {
    private AssociateMnemonicFragment target;

    @UiThread
    public AssociateMnemonicFragment_ViewBinding(AssociateMnemonicFragment target, View source) {
        this.target = target;
        target.mTxtAssociateContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtAssociateContent'", TextView.class);
    }

    public final void unbind() {
        AssociateMnemonicFragment target = this.target;
        // On a second unbind, target is already null, so the call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTxtAssociateContent = null;
    }
}
