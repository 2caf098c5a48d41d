/*
 * Butter Knife view binding for the detail activity: it looks up the drawer layout under the
 * activity's decor view, stores it in the activity field, and clears it again on unbind, which may
 * run only once.
 */
package com.zenritec.recite.ui.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class LiveRoomDetailActivity_ViewBinding implements Unbinder {
  public LiveRoomDetailActivity target;

  @UiThread
  public LiveRoomDetailActivity_ViewBinding(LiveRoomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomDetailActivity_ViewBinding(LiveRoomDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a DrawerLayout, naming the
    // field in the message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDetailActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
  }
}
