/*
 * Binds CropImageActivity's crop view and its two buttons. Both button clicks go through
 * debouncing listeners to onViewClick, which branches on the clicked view's id. The button views
 * are kept so unbind can detach their listeners. unbind also clears the activity's fields and
 * throws if called twice.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.media.cropiwa.CropIwaView;

public class CropImageActivity_ViewBinding implements Unbinder {
  public CropImageActivity target;

  public View chooseView;

  public View cancelView;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // Looks the views up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropIwaView.class);
    View view;
    // Each button is looked up once and then used as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.crop_choose, "field 'choose' and method 'onViewClick'");
    target.choose = Utils.castView(view, R.id.crop_choose, "field 'choose'", TextView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_cancel, "field 'cancel' and method 'onViewClick'");
    target.cancel = Utils.castView(view, R.id.crop_cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail.
    this.target = null;

    target.cropView = null;
    target.choose = null;
    target.cancel = null;

    chooseView.setOnClickListener(null);
    chooseView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
