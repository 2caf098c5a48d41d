/*
 * Binds the resource dialog's RecyclerView and title TextView by id into the target's fields and
 * clears them in unbind; each lookup fails if the view is missing or has the wrong type.
 */
package com.zenritec.recite.widget.dialog;

import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class ResourceSelectDialog_ViewBinding implements butterknife.Unbinder {

  public ResourceSelectDialog target;

  @UiThread
  public ResourceSelectDialog_ViewBinding(ResourceSelectDialog target, android.view.View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceSelectDialog target = this.target;
    // Because target is already null after the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTextView = null;
  }
}
