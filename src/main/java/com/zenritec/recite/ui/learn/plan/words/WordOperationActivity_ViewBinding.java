/*
 * Butter Knife view binding for WordOperationActivity. The constructor looks up eleven views
 * inside the given source view and stores each one in a field of the activity. unbind sets every
 * one of those fields back to null. The binding holds the activity in target until unbind clears
 * it, so unbind can succeed only once.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BookDetailView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.indexbar.IndexBarView;

public class WordOperationActivity_ViewBinding implements Unbinder {
  public WordOperationActivity target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws if the id is absent from source
   * or the view is not of the given class, and the quoted field name is used in that error.
   */
  @UiThread
  public WordOperationActivity_ViewBinding(WordOperationActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_book_detail, "field 'mTitleBar'", TitleBar.class);
    target.mToolsLayout = Utils.findRequiredViewAsType(source, R.id.book_detail_tool, "field 'mToolsLayout'", WordToolsLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_book_list, "field 'mRv'", RecyclerView.class);
    target.mRlOperate = Utils.findRequiredViewAsType(source, R.id.rl_word_operate, "field 'mRlOperate'", WordOperateLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.sl_status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mBookDetail = Utils.findRequiredViewAsType(source, R.id.book_detail, "field 'mBookDetail'", BookDetailView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'mFlContainer'", RelativeLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content_view, "field 'mRlContent'", RelativeLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBarView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordOperationActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding stops referring to the activity even while the
    // fields are being reset.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mTitleBar = null;
    target.mToolsLayout = null;
    target.mRv = null;
    target.mRlOperate = null;
    target.mStatusLayout = null;
    target.mBookDetail = null;
    target.mAppBarLayout = null;
    target.mFlContainer = null;
    target.mRlContent = null;
    target.mIndexBar = null;
    target.mToolBar = null;
  }
}
