/*
 * Holds typed references to the ten named child views of the activity_content_browsing_setting
 * layout, plus its root ConstraintLayout. Either inflate overload builds the view hierarchy and
 * passes it to bind. A caller can also pass an already inflated view straight to bind. bind looks
 * up every id in a fixed order and creates the holder only when all of them are found. The
 * references never change after construction, so callers read them as fields instead of repeating
 * lookups.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityContentBrowsingSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract has a single source
   * for the top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BtnTextView btnClose;

  @NonNull
  public final BtnTextView btnEnable;

  @NonNull
  public final BtnTextView btnSave;

  @NonNull
  public final LinearLayout llEditButtons;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvSettingsTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null and comes from the same hierarchy.
   */
  private ActivityContentBrowsingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnTextView btnClose, @NonNull BtnTextView btnEnable, @NonNull BtnTextView btnSave,
      @NonNull LinearLayout llEditButtons, @NonNull RecyclerView rvSettings,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar topbar, @NonNull TextView tvDesc,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvSettingsTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEnable = btnEnable;
    this.btnSave = btnSave;
    this.llEditButtons = llEditButtons;
    this.rvSettings = rvSettings;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.tvDesc = tvDesc;
    this.tvPasswordTip = tvPasswordTip;
    this.tvSettingsTitle = tvSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout attributes into LayoutParams
   * here; the container the root is later added to supplies them.
   */
  @NonNull
  public static ActivityContentBrowsingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBrowsingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose, so parent is used only to build matching LayoutParams. Attaching is
    // done by hand below, so the returned root is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.activity_content_browsing_setting, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise addView runs on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBrowsingSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each failed lookup breaks out while id still holds the id being searched, so
    // the code after the block can name it. Lookups run in this order, so when several views are
    // missing only the first one is reported, btn_close before btn_enable and so on.
    missingId: {
      id = R.id.btn_close;
      BtnTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_enable;
      BtnTextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btn_save;
      BtnTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_edit_buttons;
      LinearLayout llEditButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEditButtons == null) {
        break missingId;
      }

      id = R.id.rv_settings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. A view of any other type passed
      // to bind throws ClassCastException here, and only after all ten children were found.
      return new ActivityContentBrowsingSettingBinding((ConstraintLayout) rootView, btnClose,
          btnEnable, btnSave, llEditButtons, rvSettings, scrollView, topbar, tvDesc, tvPasswordTip,
          tvSettingsTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/name
    // form, so a missing btn_save gives a message ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
