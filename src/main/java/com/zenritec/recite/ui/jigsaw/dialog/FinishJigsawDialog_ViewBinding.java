/*
 * Binds FinishJigsawDialog's view fields from the inflated layout. Clicks on the close icon, the
 * jigsaw image and the continue button are routed to the dialog's onClick through debouncing
 * listeners. unbind nulls every bound field and detaches those listeners; calling it twice throws.
 */
package com.zenritec.recite.ui.jigsaw.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;

public class FinishJigsawDialog_ViewBinding implements Unbinder {
  public FinishJigsawDialog target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  public View closeView;

  public View jigsawView;

  public View continueView;

  @UiThread
  public FinishJigsawDialog_ViewBinding(final FinishJigsawDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string goes
    // into that error.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jigsaw, "field 'imgJigsaw' and method 'onClick'");
    target.imgJigsaw = Utils.castView(view, R.id.img_jigsaw, "", SimpleJigsawView.class);
    jigsawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vShadow = Utils.findRequiredViewAsType(source, R.id.v_shadow, "field 'vShadow'", GradientView.class);
    target.tvPaintCount = Utils.findRequiredViewAsType(source, R.id.tv_paint_count, "field 'tvPaintCount'", AppCompatTextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvPicNameEn = Utils.findRequiredViewAsType(source, R.id.tv_pic_name_en, "", AppCompatTextView.class);
    target.tvPicNameCn = Utils.findRequiredViewAsType(source, R.id.tv_pic_name_cn, "", TextView.class);
    // The continue button has no field on the dialog; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishJigsawDialog target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgJigsaw = null;
    target.vShadow = null;
    target.tvPaintCount = null;
    target.tvDayCount = null;
    target.tvPicNameEn = null;
    target.tvPicNameCn = null;

    // Listeners are detached after the fields are cleared, and each view reference is nulled right
    // after.
    closeView.setOnClickListener(null);
    closeView = null;
    jigsawView.setOnClickListener(null);
    jigsawView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
