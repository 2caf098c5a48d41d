/*
 * Fills SearchEmptyFragment's not-found image and text views from the inflated view and nulls them
 * on unbind. target is cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.zenritec.recite.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class SearchEmptyFragment_ViewBinding implements Unbinder {
  public SearchEmptyFragment target;

  @UiThread
  public SearchEmptyFragment_ViewBinding(SearchEmptyFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type; the quoted field name is
    // used in the error message.
    target.mIvNotFound = Utils.findRequiredViewAsType(source, R.id.iv_not_found, "field 'mIvNotFound'", ImageView.class);
    target.mTvNotFound = Utils.findRequiredViewAsType(source, R.id.tv_not_found, "field 'mTvNotFound'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchEmptyFragment target = this.target;
    // Guards against a double unbind, which would otherwise silently repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNotFound = null;
    target.mTvNotFound = null;
  }
}
