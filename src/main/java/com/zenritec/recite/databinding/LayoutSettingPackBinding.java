/*
 * Binds a settings row made of a ShSwitchView and a TextView into one holder. inflate adds the
 * row's views straight into the given parent and binds against it, so the parent serves as the
 * root and must be non-null. bind alone can wrap a container that already has these children.
 * Lookups run switch first, then name, and the first absent one aborts binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

import java.util.Objects;

public final class LayoutSettingPackBinding implements ViewBinding {
  /**
   * Typed as a plain View because it may be any container the caller supplies.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShSwitchView settingSwitch;

  @NonNull
  public final TextView tvSettingName;

  private LayoutSettingPackBinding(@NonNull View rootView, @NonNull ShSwitchView settingSwitch,
      @NonNull TextView tvSettingName) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
    this.tvSettingName = tvSettingName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingPackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_setting_pack, parent);
    // Each call appends another set of the row's views to the same parent and returns a binding
    // whose getRoot is that parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingPackBinding bind(@NonNull View rootView) {

      ShSwitchView settingSwitch =
          ViewBindings.findChildViewById(rootView, R.id.setting_switch);
      if (settingSwitch == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.setting_switch);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      TextView tvSettingName =
          ViewBindings.findChildViewById(rootView, R.id.tv_setting_name);
      if (tvSettingName == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.tv_setting_name);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    return new LayoutSettingPackBinding(rootView, settingSwitch, tvSettingName);
  }
}
