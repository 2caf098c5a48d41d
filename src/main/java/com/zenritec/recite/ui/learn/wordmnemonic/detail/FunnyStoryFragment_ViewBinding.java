/*
 * Connects FunnyStoryFragment to its layout. The constructor looks up the required txt_content
 * view as a TextView and assigns it to mTxtStory, and unbind drops that reference once.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class FunnyStoryFragment_ViewBinding implements Unbinder {
    private FunnyStoryFragment target;

    @UiThread
    public FunnyStoryFragment_ViewBinding(FunnyStoryFragment target, View source) {
        this.target = target;
        target.mTxtStory = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtStory'", TextView.class);
    }

    public final void unbind() {
        FunnyStoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared before the field, any later unbind call throws.
        this.target = null;
        target.mTxtStory = null;
    }
}
