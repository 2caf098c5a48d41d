/*
 * Connects DictionaryWordListActivity's bound fields and its closePage click to the inflated
 * layout. The constructor looks each view up by id in source, and findRequiredViewAsType throws
 * IllegalStateException when a view is missing or of another type. The close button's clicks reach
 * closePage through DebouncingOnClickListener. unbind nulls the three fields, detaches the click
 * listener and clears target, so a second call throws IllegalStateException.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryWordListActivity_ViewBinding implements Unbinder {
  public DictionaryWordListActivity target;

  public View closeView;

  @UiThread
  public DictionaryWordListActivity_ViewBinding(final DictionaryWordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SpringView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mWordListContainer = Utils.findRequiredViewAsType(source, R.id.word_list_container, "field 'mWordListContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'closePage'");
    // The button is kept so unbind can remove its listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryWordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.mRecyclerView = null;
    target.mWordListContainer = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
