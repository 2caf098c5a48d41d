/*
 * Connects a PrimarySchoolPlanFragment to its layout. The constructor looks up each required child
 * of the source view by id, stores it in the fragment's fields, and sends clicks on four views to
 * the fragment's onViewClicked. unbind reverses this: it nulls every field and removes the four
 * click listeners. Because of that, unbind must run exactly once, after construction. The binding
 * keeps its own references to the clickable views, so their listeners can still be removed once
 * the fragment's fields are cleared. Two of those views, reset-plan and switch, have no fragment
 * field at all.
 */
package com.zenritec.recite.ui.teaching.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.CoordinatorScrollview;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class PrimarySchoolPlanFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  public PrimarySchoolPlanFragment target;

  /**
   * Kept here, apart from target.icon, so unbind can detach the click listener after the
   * fragment's field is nulled.
   */
  public View iconView;

  public View bookContainerView;

  /**
   * Only the binding holds this view; the fragment gets its clicks but no field for it.
   */
  public View resetPlanView;

  public View switchView;

  @UiThread
  public PrimarySchoolPlanFragment_ViewBinding(final PrimarySchoolPlanFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TitleBar. The quoted text
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmBtn'",
        BtnTextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvBookName'", TextView.class);
    target.tvBookDescribe = Utils.findRequiredViewAsType(source, R.id.tv_book_describe, "field 'tvBookDescribe'", TextView.class);
    target.tvBookWordCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvBookWordCount'", TextView.class);
    // The description names both the field and the handler, so a lookup failure reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    iconView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the fragment. Every
    // bound view shares the single onViewClicked handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_start_to_learn_content, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View, so the fragment can only use View-level calls on it without casting.
    target.textMiddle = Utils.findRequiredView(source, R.id.tv_start_learn_title, "field 'textMiddle'");
    target.textTitle = Utils.findRequiredView(source, R.id.tv_title, "field 'textTitle'");
    view = Utils.findRequiredView(source, R.id.tv_book_container, "field 'bookContainer' and method 'onViewClicked'");
    target.bookContainer = view;
    bookContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'textViewProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.modifyContainer = Utils.findRequiredViewAsType(source, R.id.ll_modify_plan, "field 'modifyContainer'", LinearLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.topContainer = Utils.findRequiredView(source, R.id.rl_top_container, "field 'topContainer'");
    target.coordinatorScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'coordinatorScrollview'", CoordinatorScrollview.class);
    // Wires only the click handler; the fragment has no field for fl_reset_plan.
    view = Utils.findRequiredView(source, R.id.fl_reset_plan, "method 'onViewClicked'");
    resetPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_switch, "method 'onViewClicked'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimarySchoolPlanFragment target = this.target;
    // A second unbind fails here instead of silently re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.confirmBtn = null;
    target.tvBookName = null;
    target.tvBookDescribe = null;
    target.tvBookWordCount = null;
    target.icon = null;
    target.recyclerView = null;
    target.textMiddle = null;
    target.textTitle = null;
    target.bookContainer = null;
    target.textViewProgress = null;
    target.progressBar = null;
    target.modifyContainer = null;
    target.mStatusLayout = null;
    target.topContainer = null;
    target.coordinatorScrollview = null;

    // Listeners are removed through the binding's own references, because the fragment's fields
    // were nulled just above.
    iconView.setOnClickListener(null);
    iconView = null;
    bookContainerView.setOnClickListener(null);
    bookContainerView = null;
    resetPlanView.setOnClickListener(null);
    resetPlanView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
