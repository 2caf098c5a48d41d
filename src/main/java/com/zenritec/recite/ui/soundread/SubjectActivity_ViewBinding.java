/*
 * Looks up the six views of the subject screen by id and assigns them to the activity's fields;
 * unbind sets them back to null. The short constructor searches the whole window through its decor
 * view, which works only once the content layout has been set. No listeners are attached here; the
 * activity wires its own in initView. Unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.zenritec.recite.ui.soundread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.FixedSpringView;

public class SubjectActivity_ViewBinding implements Unbinder {
  public SubjectActivity target;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail immediately, with the field named
    // in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_title_text, "field 'titleView'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.top_left_image, "field 'imgBack'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshView'", FixedSpringView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imgBack = null;
    target.titleBar = null;
    target.recycler = null;
    target.refreshView = null;
    target.statusLayout = null;
  }
}
