/*
 * Connects the recycler, refresh view and status layout of VideoSubjectHistoryActivity's layout to
 * its fields by id. unbind nulls them and may run only once per binding.
 */
package com.zenritec.recite.ui.video.videotab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public class VideoSubjectHistoryActivity_ViewBinding implements Unbinder {
  public VideoSubjectHistoryActivity target;

  @UiThread
  public VideoSubjectHistoryActivity_ViewBinding(VideoSubjectHistoryActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSubjectHistoryActivity_ViewBinding(VideoSubjectHistoryActivity target, View source) {
    this.target = target;

    // Lookup fails with the quoted field description if an id is missing or has the wrong view
    // type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", FixedSpringView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSubjectHistoryActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mRefresh = null;
    target.statusLayout = null;
  }
}
