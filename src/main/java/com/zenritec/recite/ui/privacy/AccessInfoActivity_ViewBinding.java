/*
 * A ButterKnife binder for AccessInfoActivity: it sets the titleBar field and routes clicks on the
 * account and history rows to onViewClicked. It keeps those two row views so that unbind can
 * detach their listeners and null its references.
 */
package com.zenritec.recite.ui.privacy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class AccessInfoActivity_ViewBinding implements Unbinder {
  public AccessInfoActivity target;

  /**
   * Kept only so unbind can remove the listener. The same holds for historyContainerView.
   */
  public View accountContainerView;

  public View historyContainerView;

  @UiThread
  public AccessInfoActivity_ViewBinding(AccessInfoActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessInfoActivity_ViewBinding(final AccessInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // Only the click is bound here and no field is set. A missing view throws, naming the method
    // in the message.
    view = Utils.findRequiredView(source, R.id.account_container, "method 'onViewClicked'");
    accountContainerView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_container, "method 'onViewClicked'");
    historyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessInfoActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Listeners are removed before the references are dropped, so the row views no longer call
    // back into the activity.
    accountContainerView.setOnClickListener(null);
    accountContainerView = null;
    historyContainerView.setOnClickListener(null);
    historyContainerView = null;
  }
}
