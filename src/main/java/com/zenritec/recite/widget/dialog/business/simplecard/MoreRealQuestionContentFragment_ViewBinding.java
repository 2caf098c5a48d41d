/*
 * Binds the content fragment's list, status scroll view, status layout and count text to its
 * fields by id, and clears them again on unbind; findRequiredViewAsType fails if a view is missing
 * or has another type.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.MyRecyclerView;
import com.zenritec.recite.widget.StatusLayout;

public class MoreRealQuestionContentFragment_ViewBinding implements Unbinder {
  public MoreRealQuestionContentFragment target;

  @UiThread
  public MoreRealQuestionContentFragment_ViewBinding(MoreRealQuestionContentFragment target,
      View source) {
    this.target = target;

    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", MyRecyclerView.class);
    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreRealQuestionContentFragment target = this.target;
    // Clearing target makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecycler = null;
    target.statusScrollView = null;
    target.statusLayout = null;
    target.tvCount = null;
  }
}
