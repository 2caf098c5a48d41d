/*
 * Binds the cover view of an ExampleVideoViewHolder by finding R.id.iv_cover in the item view and
 * casting it to SimpleDraweeView; ButterKnife.bind in the holder's constructor creates this
 * binding. unbind clears the holder's field and drops the target.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

import butterknife.internal.Utils;

public class MnemonicAdapter$ExampleVideoViewHolder_ViewBinding implements Unbinder {
    public MnemonicAdapter.ExampleVideoViewHolder target;

    @UiThread
    public MnemonicAdapter$ExampleVideoViewHolder_ViewBinding(MnemonicAdapter.ExampleVideoViewHolder exampleVideoViewHolder, View view) {
        this.target = exampleVideoViewHolder;
        exampleVideoViewHolder.cover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'cover'", SimpleDraweeView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MnemonicAdapter.ExampleVideoViewHolder exampleVideoViewHolder = this.target;
        if (exampleVideoViewHolder != null) {
            this.target = null;
            exampleVideoViewHolder.cover = null;
            return;
        }
        // A second unbind finds target already null and throws rather than passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
