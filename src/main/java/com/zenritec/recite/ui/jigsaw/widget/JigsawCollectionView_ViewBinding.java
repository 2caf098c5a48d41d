/*
 * Connects JigsawCollectionView's view fields to children found by id in a source view. Clicks on
 * the toggle and show-jigsaw views are routed to target.onClick through debouncing listeners.
 * unbind clears the fields and detaches the listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.zenritec.recite.ui.jigsaw.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class JigsawCollectionView_ViewBinding implements Unbinder {
  public JigsawCollectionView target;

  public View openCloseView;

  public View showJigsawView;

  @UiThread
  public JigsawCollectionView_ViewBinding(JigsawCollectionView target) {
    // Uses the target as its own view source, which is what ButterKnife.bind(view) relies on.
    this(target, target);
  }

  @UiThread
  public JigsawCollectionView_ViewBinding(final JigsawCollectionView target, View source) {
    this.target = target;

    // findRequired* throws when the id is absent from source. The description string names the
    // field in that error.
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_open_close, "field 'vOpenClose' and method 'onClick'");
    target.vOpenClose = view;
    // The view is kept here so unbind can still detach its listener after the target's field has
    // been cleared.
    openCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_show_jigsaw, "field 'vShowJigsaw' and method 'onClick'");
    target.vShowJigsaw = view;
    showJigsawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vBg = Utils.findRequiredViewAsType(source, R.id.v_bg, "field 'vBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JigsawCollectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind reaches the exception
    // above.
    this.target = null;

    target.lottie = null;
    target.vOpenClose = null;
    target.vShowJigsaw = null;
    target.vBg = null;

    openCloseView.setOnClickListener(null);
    openCloseView = null;
    showJigsawView.setOnClickListener(null);
    showJigsawView = null;
  }
}
