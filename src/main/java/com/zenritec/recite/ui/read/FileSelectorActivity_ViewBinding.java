/*
 * Binds FileSelectorActivity's title bar, query field and recycler from a source view, and sends
 * debounced clicks on the query field to onViewClicked; unbind clears those fields and the
 * listener again.
 */
package com.zenritec.recite.ui.read;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class FileSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws IllegalStateException.
   */
  private FileSelectorActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewQueryEdit;

  @UiThread
  public FileSelectorActivity_ViewBinding(final FileSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    // The one view lookup serves as both the mQueryEdit value and the click source.
    view = Utils.findRequiredView(source, R.id.query_edit, "field 'mQueryEdit' and method 'onViewClicked'");
    target.mQueryEdit = Utils.castView(view, R.id.query_edit, "field 'mQueryEdit'", EditText.class);
    viewQueryEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mQueryEdit = null;
    target.mRecycler = null;

    viewQueryEdit.setOnClickListener(null);
    viewQueryEdit = null;
  }
}
