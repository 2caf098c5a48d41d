/*
 * Binds WordOrderFragment's views with Butter Knife. The constructor finds each required view in
 * source by id and assigns it to the fragment's matching field. It also routes clicks on the
 * search and more-order buttons to btnClick through DebouncingOnClickListener. unbind reverses all
 * of this.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.widget.StatusLayout;

public class WordOrderFragment_ViewBinding implements Unbinder {
  public WordOrderFragment target;

  /**
   * The button views are kept so that unbind can detach their click listeners after the fragment's
   * own fields are cleared.
   */
  public View btnSearchView;

  public View btnMoreView;

  @UiThread
  public WordOrderFragment_ViewBinding(final WordOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", RecyclerView.class);
    target.orderAdLayout = Utils.findRequiredViewAsType(source, R.id.order_ad_layout, "field 'orderAdLayout'", MeaningCardEquityAdLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'btnClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    // Butter Knife's debouncing listener drops a rapid second click. This is separate from the
    // ClickThrottle check inside showWordListDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_order, "field 'btnMore' and method 'btnClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more_order, "field 'btnMore'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.headerScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'headerScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordOrderFragment target = this.target;
    // A second unbind throws. Clearing target first marks the binding as spent before the
    // fragment's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.orderAdLayout = null;
    target.btnSearch = null;
    target.btnMore = null;
    target.statusLayout = null;
    target.headerScrollView = null;

    // Removing the listeners releases the anonymous classes, which reference the fragment.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
