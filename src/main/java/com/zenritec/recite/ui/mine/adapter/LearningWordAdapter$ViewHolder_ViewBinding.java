/*
 * Fills the six TextView fields of a LearningWordAdapter.ViewHolder from the views text_1 to
 * text_6 under a source view, and clears them on unbind. Unbind works only once, because it nulls
 * the stored holder.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class LearningWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats null as a sign that unbind already
   * ran.
   */
  public LearningWordAdapter.ViewHolder holder;

  @UiThread
  public LearningWordAdapter$ViewHolder_ViewBinding(LearningWordAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails at once if the id is missing or the view is not a TextView, and the quoted
    // name appears in that error.
    holder.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
    holder.textView2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'textView2'", TextView.class);
    holder.textView3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'textView3'", TextView.class);
    holder.textView4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'textView4'", TextView.class);
    holder.textView5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'textView5'", TextView.class);
    holder.textView6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'textView6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningWordAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.textView1 = null;
    holder.textView2 = null;
    holder.textView3 = null;
    holder.textView4 = null;
    holder.textView5 = null;
    holder.textView6 = null;
  }
}
