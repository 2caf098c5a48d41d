/*
 * Connects a SettingTitleLayout to its child views. The constructor looks up each view by id,
 * stores it in the target's field and attaches a click listener on the container row that forwards
 * to onViewClicked. unbind undoes this by clearing the fields and the listener, and it may run
 * only once.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SettingTitleLayout_ViewBinding implements Unbinder {
  public SettingTitleLayout target;

  public View containerView;

  @UiThread
  public SettingTitleLayout_ViewBinding(SettingTitleLayout target) {
    // The one-argument form searches the layout's own view tree, which works because initView
    // inflates into the layout itself before binding.
    this(target, target);
  }

  @UiThread
  public SettingTitleLayout_ViewBinding(final SettingTitleLayout target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the layout must contain all of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tvFold'", TextView.class);
    target.imgFold = Utils.findRequiredViewAsType(source, R.id.img_fold, "field 'imgFold'", ImageView.class);
    target.foldContainer = Utils.findRequiredViewAsType(source, R.id.fold_container, "field 'foldContainer'", ConstraintLayout.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.imgUpdate = Utils.findRequiredViewAsType(source, R.id.img_update, "field 'imgUpdate'", ImageView.class);
    target.updateContainer = Utils.findRequiredViewAsType(source, R.id.update_container, "field 'updateContainer'", ConstraintLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.imgDescription = Utils.findRequiredViewAsType(source, R.id.img_description, "field 'imgDescription'", ImageView.class);
    target.descriptionContainer = Utils.findRequiredViewAsType(source, R.id.description_container, "field 'descriptionContainer'", ConstraintLayout.class);
    target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'settingSwitch'", ShSwitchView.class);
    // The container is kept in a field only so unbind can remove its listener. Its clicks pass
    // through ButterKnife's DebouncingOnClickListener before reaching onViewClicked.
    containerView = Utils.findRequiredView(source, R.id.container, "method 'onViewClicked'");
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingTitleLayout target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFold = null;
    target.imgFold = null;
    target.foldContainer = null;
    target.tvUpdate = null;
    target.imgUpdate = null;
    target.updateContainer = null;
    target.tvDescription = null;
    target.imgDescription = null;
    target.descriptionContainer = null;
    target.settingSwitch = null;

    // After this the row no longer reaches onViewClicked, and any use of the target's view fields
    // would hit null.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
