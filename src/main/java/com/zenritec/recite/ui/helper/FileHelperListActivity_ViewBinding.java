/*
 * Binds nine view fields of FileHelperListActivity to views found by id, in ButterKnife style, and
 * clears them again on unbind. No click listeners are attached here, so unbind only nulls fields.
 * It may run once per binding, since a later call finds target already null and throws.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.ReadHelperTitleView;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public class FileHelperListActivity_ViewBinding implements Unbinder {
  public FileHelperListActivity target;

  @UiThread
  public FileHelperListActivity_ViewBinding(FileHelperListActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileHelperListActivity_ViewBinding(FileHelperListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the given class, so all nine ids must stay in the activity's layout.
    target.resourceTitleImageView = Utils.findRequiredViewAsType(source, R.id.img_add_read_resource_title, "field 'resourceTitleImageView'", ImageView.class);
    target.resourceHistoryImageView = Utils.findRequiredViewAsType(source, R.id.img_read_history, "field 'resourceHistoryImageView'", ImageView.class);
    target.readHelperTitleView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'readHelperTitleView'", ReadHelperTitleView.class);
    target.addResourceTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_resource_tab, "field 'addResourceTabRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", FixedSpringView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.tvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tvVipTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileHelperListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any further unbind call fail the check above instead
    // of nulling fields twice.
    this.target = null;

    target.resourceTitleImageView = null;
    target.resourceHistoryImageView = null;
    target.readHelperTitleView = null;
    target.addResourceTabRecyclerView = null;
    target.mSpringView = null;
    target.mRecyclerView = null;
    target.mStatusLayout = null;
    target.imgFilter = null;
    target.tvVipTip = null;
  }
}
