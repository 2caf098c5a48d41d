/*
 * Wraps dialog_bottom_user_role: a FrameLayout-rooted layout showing a user's icon, nickname and
 * role, plus two BtnTextView actions inside a bottom LinearLayout. inflate builds the tree,
 * optionally attaches it, and delegates to bind. bind resolves seven required children by id in a
 * fixed order and throws an exception naming the first one missing. The FrameLayout root is stored
 * in rootLayout, because rootView names a DialogContainerView child with id rootView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogBottomUserRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final SimpleDraweeView ivUserIcon;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * Found under the top view by R.id.rootView; it is not what getRoot returns.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final BtnTextView tvCancelAdmin;

  @NonNull
  public final BtnTextView tvForbidSpeak;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUserRole;

  private DialogBottomUserRoleBinding(@NonNull FrameLayout rootLayout,
      @NonNull SimpleDraweeView ivUserIcon, @NonNull LinearLayout llBottomLayout,
      @NonNull DialogContainerView rootView, @NonNull BtnTextView tvCancelAdmin,
      @NonNull BtnTextView tvForbidSpeak, @NonNull TextView tvUserNick,
      @NonNull TextView tvUserRole) {
    this.rootLayout = rootLayout;
    this.ivUserIcon = ivUserIcon;
    this.llBottomLayout = llBottomLayout;
    this.rootView = rootView;
    this.tvCancelAdmin = tvCancelAdmin;
    this.tvForbidSpeak = tvForbidSpeak;
    this.tvUserNick = tvUserNick;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBottomUserRoleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id set to that view's id. A layout lacking
    // tv_cancel_admin therefore reports that view, and tv_forbid_speak, tv_user_nick and
    // tv_user_role are never searched.
    missingId: {
      id = R.id.iv_user_icon;
      SimpleDraweeView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The underscore avoids shadowing the parameter, and every lookup, including this one, still
      // searches under that parameter.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_cancel_admin;
      BtnTextView tvCancelAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAdmin == null) {
        break missingId;
      }

      id = R.id.tv_forbid_speak;
      BtnTextView tvForbidSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidSpeak == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; that same object becomes rootLayout,
      // while the child found above becomes the rootView field.
      return new DialogBottomUserRoleBinding((FrameLayout) rootView, ivUserIcon, llBottomLayout,
          rootView_, tvCancelAdmin, tvForbidSpeak, tvUserNick, tvUserRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBottomUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At inflation, parent serves only as the source of layout params; the new view is added to it
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_user_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
