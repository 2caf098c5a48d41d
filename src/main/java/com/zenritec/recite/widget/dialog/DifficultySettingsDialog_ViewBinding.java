/*
 * ButterKnife binder for DifficultySettingsDialog: the constructor finds the dialog's four views
 * in the inflated source view and stores them in the target's fields. unbind nulls those fields
 * again. It must be built on the UI thread after the layout exists, and it can be unbound only
 * once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.MaxHeightRecyclerView;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class DifficultySettingsDialog_ViewBinding implements Unbinder {
  public DifficultySettingsDialog target;

  @UiThread
  public DifficultySettingsDialog_ViewBinding(DifficultySettingsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", MaxHeightRecyclerView.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DifficultySettingsDialog target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mDialogTitle = null;
    target.mDialogButton = null;
    target.mRootView = null;
  }
}
