/*
 * Binds the guide line, word list, menu list and description text of WordListFragment into its
 * fields and nulls them again on unbind. No click handlers are attached, and the caller must pass
 * the fragment's root view.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class WordListFragment_ViewBinding implements Unbinder {
  public WordListFragment target;

  @UiThread
  public WordListFragment_ViewBinding(WordListFragment target, View source) {
    this.target = target;

    // The guide line is bound as a plain View, so no type check is made beyond the view existing.
    target.vGuideLine = Utils.findRequiredView(source, R.id.v_guide_line, "field 'vGuideLine'");
    target.mRvWordList = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRvWordList'", RecyclerView.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    WordListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGuideLine = null;
    target.mRvWordList = null;
    target.mRvMenu = null;
    target.tvDescription = null;
  }
}
