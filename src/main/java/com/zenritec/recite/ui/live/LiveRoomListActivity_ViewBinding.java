/*
 * Butter Knife binding for the room list activity: it finds the title bar, spring view, recycler
 * view and status layout under the given root, which defaults to the decor view, and assigns them
 * to the activity's fields. Each lookup throws if its view is missing or of another type. unbind
 * sets all four fields to null and throws if called a second time.
 */
package com.zenritec.recite.ui.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class LiveRoomListActivity_ViewBinding implements Unbinder {
  public LiveRoomListActivity target;

  @UiThread
  public LiveRoomListActivity_ViewBinding(LiveRoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomListActivity_ViewBinding(LiveRoomListActivity target, View source) {
    this.target = target;

    // The string argument names the field in any failure message, so a missing title_bar view is
    // reported as field 'mTitleBar'.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", FixedSpringView.class);
    target.mLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_video_list, "field 'mLiveRecyclerView'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the check above and fails.
    this.target = null;

    target.mTitleBar = null;
    target.mSpringView = null;
    target.mLiveRecyclerView = null;
    target.mStatusLayout = null;
  }
}
