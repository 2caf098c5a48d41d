/*
 * Connects the fragment's fields to views in the inflated layout by id and routes the clear
 * button's clicks to onClickView. unbind reverses this so the fragment keeps no references to the
 * views.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class UrlHelperSearchHistoryFragment_ViewBinding implements Unbinder {
  public UrlHelperSearchHistoryFragment target;

  /**
   * Kept so unbind can detach the click listener from the clear button.
   */
  public View clearUrlView;

  /**
   * Looks up each required view by id and assigns it to the fragment's field; the string describes
   * the field or method needing the view and goes into the error raised when a view is missing.
   */
  @UiThread
  public UrlHelperSearchHistoryFragment_ViewBinding(final UrlHelperSearchHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mUlrEditText = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mUlrEditText'", EditText.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'mExpandableListView'", ExpandableListView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mSpaceView = Utils.findRequiredView(source, R.id.space_view, "field 'mSpaceView'");
    view = Utils.findRequiredView(source, R.id.iv_clear_url, "method 'onClickView'");
    clearUrlView = view;
    // The debouncing listener ignores rapid repeated clicks before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException, then nulls every bound
   * field and removes the clear button's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    UrlHelperSearchHistoryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.mEditLayout = null;
    target.mUlrEditText = null;
    target.mExpandableListView = null;
    target.mStatusLayout = null;
    target.mSpaceView = null;

    clearUrlView.setOnClickListener(null);
    clearUrlView = null;
  }
}
