/*
 * Binds the activity's title bar, tools, list, status layout and operate bar by their layout ids,
 * and clears them again on unbind.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;

public class AddMasterWordActivity_ViewBinding implements Unbinder {
  public AddMasterWordActivity target;

  @UiThread
  public AddMasterWordActivity_ViewBinding(AddMasterWordActivity target) {
    // With no source view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMasterWordActivity_ViewBinding(AddMasterWordActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name is used in the
    // error message when one is missing.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLlTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'mLlTools'", WordToolsLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mRlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'mRlOperate'", WordOperateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMasterWordActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then each bound field on the activity is set back to null.
    this.target = null;

    target.mTitleBar = null;
    target.mLlTools = null;
    target.mRv = null;
    target.mStatusLayout = null;
    target.mRlOperate = null;
  }
}
