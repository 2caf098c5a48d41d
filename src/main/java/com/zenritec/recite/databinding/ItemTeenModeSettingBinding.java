/*
 * Gives typed access to the item_teen_mode_setting layout: a ConstraintLayout root holding a
 * ShSwitchView and two TextViews. inflate creates the views and passes the root to bind. bind
 * finds switch_view, tv_description and tv_title in that order and stops at the first one not
 * found, so callers never get a partly filled instance.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

public final class ItemTeenModeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShSwitchView switchView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemTeenModeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShSwitchView switchView, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeenModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeenModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can read its layout params; adding the view to parent is
    // left to the next step, so it happens once, after inflation.
    View root = inflater.inflate(R.layout.item_teen_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeenModeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view. For example,
    // a layout without tv_description gives an exception naming that ID, and tv_title is not
    // searched.
    missingId: {
      id = R.id.switch_view;
      ShSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout has a
      // different root type.
      return new ItemTeenModeSettingBinding((ConstraintLayout) rootView, switchView, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned, so bind never gives back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
