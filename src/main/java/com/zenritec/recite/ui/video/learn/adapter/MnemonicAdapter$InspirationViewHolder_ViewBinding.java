/*
 * Binds the six views of an InspirationViewHolder (top image, type icon, type label, expandable
 * text, background layout and plain label) from the item view when ButterKnife.bind runs in the
 * holder's constructor. unbind nulls each field so the holder stops referencing the views, and it
 * may run only once.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.widget.MoreTextView;

import butterknife.internal.Utils;

public class MnemonicAdapter$InspirationViewHolder_ViewBinding implements Unbinder {
    public MnemonicAdapter.InspirationViewHolder target;

    @UiThread
    public MnemonicAdapter$InspirationViewHolder_ViewBinding(MnemonicAdapter.InspirationViewHolder inspirationViewHolder, View view) {
        this.target = inspirationViewHolder;
        // Each lookup is required: an id missing from holder_mnemonic_item_inspiration, or a view
        // of the wrong class, throws here and the page is never created.
        inspirationViewHolder.mTopImage = Utils.findRequiredViewAsType(view, R.id.top_image, "field 'mTopImage'", ImageView.class);
        inspirationViewHolder.mIvType = Utils.findRequiredViewAsType(view, R.id.iv_type, "field 'mIvType'", ImageView.class);
        inspirationViewHolder.mTvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'mTvType'", TextView.class);
        inspirationViewHolder.mTvMore = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'mTvMore'", MoreTextView.class);
        inspirationViewHolder.mBackGround = Utils.findRequiredViewAsType(view, R.id.background, "field 'mBackGround'", RelativeLayout.class);
        inspirationViewHolder.mTv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'mTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MnemonicAdapter.InspirationViewHolder inspirationViewHolder = this.target;
        if (inspirationViewHolder != null) {
            // target is cleared before the fields, so any later unbind reaches the
            // IllegalStateException below and does not nullify again.
            this.target = null;
            inspirationViewHolder.mTopImage = null;
            inspirationViewHolder.mIvType = null;
            inspirationViewHolder.mTvType = null;
            inspirationViewHolder.mTvMore = null;
            inspirationViewHolder.mBackGround = null;
            inspirationViewHolder.mTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
