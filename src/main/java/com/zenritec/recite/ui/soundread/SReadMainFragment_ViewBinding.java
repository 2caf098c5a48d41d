/*
 * Binds the views of a fragment's layout onto its fields and routes clicks from four of them to
 * one handler. The constructor looks up each view by id in the given root and casts it to the
 * field's type. For the clickable views it also keeps a reference here, so unbind can detach their
 * listeners later. Unbind reverses the work: it clears the fragment's fields and the listeners,
 * and it may run only once per binding.
 */
package com.zenritec.recite.ui.soundread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.FixedSpringView;

public class SReadMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  public SReadMainFragment target;

  /**
   * Kept only so unbind can remove the click listener; the three view fields below serve the same
   * purpose.
   */
  public View imgReadHistoryView;

  public View imgReadHelperView;

  public View imgReadStudyInfoView;

  public View btnFiltrateView;

  @UiThread
  public SReadMainFragment_ViewBinding(final SReadMainFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the source
    // layout or the view has another type. A layout edit that drops one of these ids therefore
    // breaks binding at once.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", FixedSpringView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    View view;
    // Clickable views are found as plain View first, so the same object can both receive the
    // listener and be cast into the typed field.
    view = Utils.findRequiredView(source, R.id.img_read_history, "field 'imgReadHistory' and method 'onViewClicked'");
    target.imgReadHistory = Utils.castView(view, R.id.img_read_history, "field 'imgReadHistory'", ImageView.class);
    imgReadHistoryView = view;
    // DebouncingOnClickListener drops rapid repeated taps. All four clickable views share the
    // fragment's onViewClicked, which must tell them apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_read_helper, "field 'imgReadHelper' and method 'onViewClicked'");
    target.imgReadHelper = Utils.castView(view, R.id.img_read_helper, "field 'imgReadHelper'", ImageView.class);
    imgReadHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_read_study_info, "field 'imgReadStudyInfo' and method 'onViewClicked'");
    target.imgReadStudyInfo = Utils.castView(view, R.id.img_read_study_info, "field 'imgReadStudyInfo'", ImageView.class);
    imgReadStudyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filtrateLayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'filtrateLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.filtrate_layout, "field 'btnFiltrate' and method 'onViewClicked'");
    target.btnFiltrate = Utils.castView(view, R.id.filtrate_layout, "field 'btnFiltrate'", ConstraintLayout.class);
    btnFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    target.ivFiltrate = Utils.findRequiredViewAsType(source, R.id.iv_filtrate, "field 'ivFiltrate'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SReadMainFragment target = this.target;
    // Target is read and cleared before any field is touched, so a repeated call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.recycler = null;
    target.refreshView = null;
    target.statusLayout = null;
    target.imgReadHistory = null;
    target.imgReadHelper = null;
    target.imgReadStudyInfo = null;
    target.filtrateLayout = null;
    target.btnFiltrate = null;
    target.tvFiltrate = null;
    target.ivFiltrate = null;
    target.layoutTop = null;
    target.titleBack = null;

    // Listeners are removed because each anonymous listener captures the fragment; leaving them in
    // place would keep it reachable through the views.
    imgReadHistoryView.setOnClickListener(null);
    imgReadHistoryView = null;
    imgReadHelperView.setOnClickListener(null);
    imgReadHelperView = null;
    imgReadStudyInfoView.setOnClickListener(null);
    imgReadStudyInfoView = null;
    btnFiltrateView.setOnClickListener(null);
    btnFiltrateView = null;
  }
}
