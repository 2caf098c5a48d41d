/*
 * Binds the five TextView fields of a ReviewWordAdapter.ViewHolder to the views text_1 to text_5
 * inside a source view, and releases them on unbind.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class ReviewWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReviewWordAdapter.ViewHolder holder;

  @UiThread
  public ReviewWordAdapter$ViewHolder_ViewBinding(ReviewWordAdapter.ViewHolder holder,
      View source) {
    // The holder is kept so that unbind can clear the same fields. Unbind nulls it, so a second
    // unbind throws.
    this.holder = holder;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and it
    // names the field in the error.
    holder.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
    holder.textView2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'textView2'", TextView.class);
    holder.textView3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'textView3'", TextView.class);
    holder.textView4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'textView4'", TextView.class);
    holder.textView5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'textView5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewWordAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.textView1 = null;
    holder.textView2 = null;
    holder.textView3 = null;
    holder.textView4 = null;
    holder.textView5 = null;
  }
}
