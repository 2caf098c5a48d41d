/*
 * Connects AssociatedCardFragment's layout to the fragment. The constructor looks up the list, the
 * word text and the empty container into the fragment's fields, and routes report-error taps to
 * onViewClick through a debouncing listener. unbind reverses this by nulling those fields and
 * removing the listener. A second unbind throws, because target is already null.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class AssociatedCardFragment_ViewBinding implements Unbinder {
  private AssociatedCardFragment target;

  /**
   * This reference is kept only so that unbind can remove the click listener set on it.
   */
  private View reportErrorView;

  @UiThread
  public AssociatedCardFragment_ViewBinding(final AssociatedCardFragment target, View source) {
    this.target = target;

    View view;
    target.mGroupList = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'mGroupList'", ExpandableListView.class);
    target.mTxtWord = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'mTxtWord'", TextView.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.layout_empty_container, "field 'mEmptyContainer'");
    view = Utils.findRequiredView(source, R.id.img_report_error, "method 'onViewClick'");
    reportErrorView = view;
    // The debouncing listener makes a rapid double tap reach onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AssociatedCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupList = null;
    target.mTxtWord = null;
    target.mEmptyContainer = null;

    reportErrorView.setOnClickListener(null);
    reportErrorView = null;
  }
}
