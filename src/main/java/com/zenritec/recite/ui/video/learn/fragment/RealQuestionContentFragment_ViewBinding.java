/*
 * Butter Knife view binding for RealQuestionContentFragment. The constructor looks up five views
 * by id in the inflated root and assigns them to the fragment's package-private fields, and unbind
 * clears those fields again. findRequiredViewAsType throws when a view is missing or has the wrong
 * type.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.liaoinstan.springview.widget.SpringView;

public class RealQuestionContentFragment_ViewBinding implements Unbinder {
  private RealQuestionContentFragment target;

  @UiThread
  public RealQuestionContentFragment_ViewBinding(RealQuestionContentFragment target, View source) {
    this.target = target;

    // Each id must exist under the source root; the quoted description appears only in the error
    // message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshLayout'", SpringView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealQuestionContentFragment target = this.target;
    // A second unbind finds target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.contentRecycler = null;
    target.statusScrollView = null;
    target.statusLayout = null;
    target.tvCount = null;
  }
}
