/*
 * Binds the fragment's view fields to views in the inflated layout and later clears them. The
 * constructor looks up each id in source, checks its type and assigns it to the matching field of
 * target, failing when a view is absent or of another type. unbind drops its own reference to the
 * fragment and sets every bound field to null, and a second call throws IllegalStateException
 * because target is already null. Fields declared without @BindView, such as the adapters and
 * lists, are not touched.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.newcomer.widget.BookSelectionTitleBar;
import com.zenritec.recite.widget.StatusLayout;

public class BookSelectionFragment_ViewBinding implements Unbinder {
  private BookSelectionFragment target;

  @UiThread
  public BookSelectionFragment_ViewBinding(BookSelectionFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the error raised when the id is missing or has another type.
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", BookSelectionTitleBar.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.identityContainer = Utils.findRequiredViewAsType(source, R.id.identity_container, "field 'identityContainer'", ConstraintLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_layout, "field 'collapsingToolBarLayout'", CollapsingToolbarLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so only the first unbind clears the
    // fields.
    this.target = null;

    target.mRvMenu = null;
    target.mTitleLayout = null;
    target.mStatusLayout = null;
    target.mToolBar = null;
    target.imgIdentity = null;
    target.tvIdentity = null;
    target.identityContainer = null;
    target.appBar = null;
    target.collapsingToolBarLayout = null;
    target.mRecycler = null;
    target.tvDescription = null;
  }
}
