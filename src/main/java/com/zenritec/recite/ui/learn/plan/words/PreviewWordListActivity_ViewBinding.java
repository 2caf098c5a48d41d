/*
 * Connects PreviewWordListActivity's fields to the views found in the given root and routes clicks
 * on the modify, filter and submit views to its onViewClick. The three clickable views are kept
 * here so unbind can detach their listeners after clearing the activity's fields. unbind may run
 * once, and a second call throws.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public class PreviewWordListActivity_ViewBinding implements Unbinder {
  public PreviewWordListActivity target;

  public View modifyWordView;

  public View filterView;

  public View submitView;

  @UiThread
  public PreviewWordListActivity_ViewBinding(PreviewWordListActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewWordListActivity_ViewBinding(final PreviewWordListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // findRequiredView fails with the description string if the id is missing from the layout, and
    // castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.tv_modify_word, "field 'tvModifyWord' and method 'onViewClick'");
    target.tvModifyWord = Utils.castView(view, R.id.tv_modify_word, "field 'tvModifyWord'", TextView.class);
    modifyWordView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click too closely, so
    // a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.totalWordNum = Utils.findRequiredViewAsType(source, R.id.tv_total_word_num, "field 'totalWordNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = Utils.castView(view, R.id.submit, "field 'tvSubmit'", BtnTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llNotFoundTip = Utils.findRequiredViewAsType(source, R.id.ll_not_found_tip, "field 'llNotFoundTip'", LinearLayout.class);
    target.tvLeftCapacity = Utils.findRequiredViewAsType(source, R.id.tv_left_capacity, "field 'tvLeftCapacity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewWordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvModifyWord = null;
    target.totalWordNum = null;
    target.tvFilter = null;
    target.recyclerView = null;
    target.tvSubmit = null;
    target.llNotFoundTip = null;
    target.tvLeftCapacity = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // back into the activity.
    modifyWordView.setOnClickListener(null);
    modifyWordView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
