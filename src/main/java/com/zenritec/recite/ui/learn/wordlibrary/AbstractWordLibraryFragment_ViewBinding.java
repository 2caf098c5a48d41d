/*
 * ButterKnife binding that looks up the six annotated views of AbstractWordLibraryFragment in the
 * inflated view tree on construction and nulls them again in unbind.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.EmptyLayout;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.indexbar.IndexBarView;

public class AbstractWordLibraryFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind call is detected.
   */
  public AbstractWordLibraryFragment target;

  @UiThread
  public AbstractWordLibraryFragment_ViewBinding(AbstractWordLibraryFragment target, View source) {
    this.target = target;

    target.mWordToolsLayout = Utils.findRequiredViewAsType(source, R.id.word_tools_layout, "field 'mWordToolsLayout'", WordToolsLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBarView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mRlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'mRlOperate'", WordOperateLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  /**
   * A second unbind throws IllegalStateException, because the target reference is cleared before
   * the view fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    AbstractWordLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordToolsLayout = null;
    target.mIndexBar = null;
    target.mRecycler = null;
    target.mRlContainer = null;
    target.mRlOperate = null;
    target.mEmptyLayout = null;
  }
}
