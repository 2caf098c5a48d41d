/*
 * Binds the title, container and list views of a CollectionDialog to its fields by id, throwing if
 * any is missing or has the wrong type, and nulls them in unbind. No click listeners are set, so
 * unbind only clears fields. A second unbind throws because target is already null.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.MaxHeightRecyclerView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class CollectionDialog_ViewBinding implements Unbinder {
  private CollectionDialog target;

  /**
   * The source view must contain all three ids, or construction throws.
   */
  @UiThread
  public CollectionDialog_ViewBinding(CollectionDialog target, View source) {
    this.target = target;

    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
    target.mRvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'mRvCollection'", MaxHeightRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.mRootView = null;
    target.mRvCollection = null;
  }
}
