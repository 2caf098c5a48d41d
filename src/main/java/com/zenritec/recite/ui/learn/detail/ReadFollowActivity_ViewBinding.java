/*
 * Binds ReadFollowActivity's four view fields and makes its root view call closePage on click,
 * using ButterKnife's Utils helpers. unbind clears those fields and detaches the listener, and it
 * can succeed only once.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

public class ReadFollowActivity_ViewBinding implements Unbinder {
  public ReadFollowActivity target;

  public View viewRootView;

  @UiThread
  public ReadFollowActivity_ViewBinding(ReadFollowActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadFollowActivity_ViewBinding(final ReadFollowActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or has
    // another type.
    target.mReadFollowTitle = Utils.findRequiredViewAsType(source, R.id.read_follow_title, "field 'mReadFollowTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mReadFollowContainer = Utils.findRequiredViewAsType(source, R.id.read_follow_container, "field 'mReadFollowContainer'", LinearLayout.class);
    target.mSwitchAutoReadMine = Utils.findRequiredViewAsType(source, R.id.switch_auto_read_mine, "field 'mSwitchAutoReadMine'", ShSwitchView.class);
    View view = Utils.findRequiredView(source, R.id.root_view, "method 'closePage'");
    viewRootView = view;
    // Debounced so a quick second tap does not call closePage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFollowActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReadFollowTitle = null;
    target.mRecyclerView = null;
    target.mReadFollowContainer = null;
    target.mSwitchAutoReadMine = null;

    viewRootView.setOnClickListener(null);
    viewRootView = null;
  }
}
