/*
 * Butter Knife binding for MediaPickerActivity: it finds the recycler and title bar by id, assigns
 * them to the activity's fields, and clears them in unbind.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class MediaPickerActivity_ViewBinding implements Unbinder {
  public MediaPickerActivity target;

  @UiThread
  public MediaPickerActivity_ViewBinding(MediaPickerActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPickerActivity_ViewBinding(MediaPickerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of a different type, and its message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPickerActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
  }
}
