/*
 * Binds the six views of a TextViewHolder, which is the default holder for text memory aids, from
 * the item view when ButterKnife.bind runs in its constructor. It shares five ids with the
 * inspiration binding but needs tv_child_type instead of tv. unbind clears them once.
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

public class MnemonicAdapter$TextViewHolder_ViewBinding implements Unbinder {
    public MnemonicAdapter.TextViewHolder target;

    @UiThread
    public MnemonicAdapter$TextViewHolder_ViewBinding(MnemonicAdapter.TextViewHolder textViewHolder, View view) {
        this.target = textViewHolder;
        textViewHolder.mTopImage = Utils.findRequiredViewAsType(view, R.id.top_image, "field 'mTopImage'", ImageView.class);
        textViewHolder.mIvType = Utils.findRequiredViewAsType(view, R.id.iv_type, "field 'mIvType'", ImageView.class);
        textViewHolder.mTvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'mTvType'", TextView.class);
        textViewHolder.mTvMore = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'mTvMore'", MoreTextView.class);
        textViewHolder.mBackGround = Utils.findRequiredViewAsType(view, R.id.background, "field 'mBackGround'", RelativeLayout.class);
        // tv_child_type is required, so holder_mnemonic_item_text must contain it; every type
        // outside 2, 11 and 12 inflates that layout and passes through this lookup.
        textViewHolder.mTvChildType = Utils.findRequiredViewAsType(view, R.id.tv_child_type, "field 'mTvChildType'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MnemonicAdapter.TextViewHolder textViewHolder = this.target;
        if (textViewHolder != null) {
            // After this point the holder's fields are null, and a repeated unbind throws.
            this.target = null;
            textViewHolder.mTopImage = null;
            textViewHolder.mIvType = null;
            textViewHolder.mTvType = null;
            textViewHolder.mTvMore = null;
            textViewHolder.mBackGround = null;
            textViewHolder.mTvChildType = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
