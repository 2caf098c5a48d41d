/*
 * Binds each @BindView field of ListenResourceSelectActivity2 to the view with its id, looked up
 * under a given root view. unbind sets the same fields back to null and can run only once.
 */
package com.zenritec.recite.ui.listen;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class ListenResourceSelectActivity2_ViewBinding implements Unbinder {
  private ListenResourceSelectActivity2 target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the lookups below fail.
   */
  @UiThread
  public ListenResourceSelectActivity2_ViewBinding(
      ListenResourceSelectActivity2 target) { this(target, target.getWindow().getDecorView()); }

  @UiThread
  public ListenResourceSelectActivity2_ViewBinding(ListenResourceSelectActivity2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mScope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'mScope'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLearn = Utils.findRequiredViewAsType(source, R.id.learn, "field 'mLearn'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mDivider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'mDivider'", TextView.class);
    target.rlDivider = Utils.findRequiredViewAsType(source, R.id.rl_divider, "field 'rlDivider'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenResourceSelectActivity2 target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbinding.
    target.mTitleBar = null;
    target.mRv = null;
    target.mStatusLayout = null;
    target.mIcon = null;
    target.mName = null;
    target.mScope = null;
    target.mTvTime = null;
    target.mLearn = null;
    target.mRoot = null;
    target.mDivider = null;
    target.rlDivider = null;
  }
}
