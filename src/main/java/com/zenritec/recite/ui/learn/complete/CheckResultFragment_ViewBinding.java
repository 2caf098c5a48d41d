/*
 * Fills CheckResultFragment's list, count and empty-layout fields from an inflated root view, and
 * clears them again on unbind.
 */
package com.zenritec.recite.ui.learn.complete;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenritec.recite.widget.EmptyLayout;
import com.zenritec.recite.R;

import butterknife.internal.Utils;

public class CheckResultFragment_ViewBinding implements Unbinder {
  public CheckResultFragment target;

  @UiThread
  public CheckResultFragment_ViewBinding(CheckResultFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is absent or the view has another type, and the
    // error names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckResultFragment target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.recyclerView = null;
    target.tvCount = null;
    target.emptyLayout = null;
  }
}
