/*
 * Binds the four required views of the activity_authorization_detail layout (a ShSwitchView, a
 * TitleBar and two TextViews) to public final fields under a LinearLayout root. The inflate
 * overloads expand the layout and pass the root to bind. bind finds each child by ID and throws at
 * the first one missing; otherwise it calls the private constructor, so every field of a returned
 * binding is non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityAuthorizationDetailBinding implements ViewBinding {
  /**
   * Root given to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShSwitchView switchView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private ActivityAuthorizationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShSwitchView switchView, @NonNull TitleBar titleBar, @NonNull TextView tvPermissionTip,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvPermissionTip = tvPermissionTip;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView; with false,
   * the parent only lends layout params.
   */
  @NonNull
  public static ActivityAuthorizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authorization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID left in id.
    int id;
    missingId: {
      // IDs are checked alphabetically: switch_view, title_bar, tv_permission_tip,
      // tv_permission_title.
      id = R.id.switch_view;
      ShSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // R.id.title_bar is shared with other layouts, but the search covers only views under this
      // root, so it finds this layout's title bar.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after all lookups
      // passed.
      return new ActivityAuthorizationDetailBinding((LinearLayout) rootView, switchView, titleBar,
          tvPermissionTip, tvPermissionTitle);
    }
    // The id left by the break is turned into its qualified name, for example
    // "com.zenritec.recite:id/switch_view", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
