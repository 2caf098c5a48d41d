/*
 * Connects ImageMnemonicFragment to its layout. The constructor finds the required recycler_view
 * view as a RecyclerView and stores it in mRecyclerView, and unbind releases it.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class ImageMnemonicFragment_ViewBinding implements Unbinder {
    private ImageMnemonicFragment target;

    @UiThread
    public ImageMnemonicFragment_ViewBinding(ImageMnemonicFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    public final void unbind() {
        ImageMnemonicFragment target = this.target;
        // Reaching this point means unbind was already called for this binding, so the binding
        // cannot be used again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
    }
}
