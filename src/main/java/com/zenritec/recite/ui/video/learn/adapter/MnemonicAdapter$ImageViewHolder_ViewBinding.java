/*
 * Binds the mIv view of an ImageViewHolder from R.id.iv when ButterKnife.bind runs in the holder's
 * constructor, and clears it again on unbind.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

import butterknife.internal.Utils;

public class MnemonicAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    public MnemonicAdapter.ImageViewHolder target;

    @UiThread
    public MnemonicAdapter$ImageViewHolder_ViewBinding(MnemonicAdapter.ImageViewHolder imageViewHolder, View view) {
        this.target = imageViewHolder;
        // findRequiredViewAsType throws if R.id.iv is missing from the inflated layout or is not a
        // SimpleDraweeView, so any layout used with ImageViewHolder must contain it.
        imageViewHolder.mIv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'mIv'", SimpleDraweeView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MnemonicAdapter.ImageViewHolder imageViewHolder = this.target;
        if (imageViewHolder != null) {
            this.target = null;
            imageViewHolder.mIv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
