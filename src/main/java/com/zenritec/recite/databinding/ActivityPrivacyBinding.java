/*
 * Binds the views of R.layout.activity_privacy to typed fields. Either inflate overload expands
 * the layout, optionally attaches it to a parent, and passes the root to bind. bind looks up each
 * of the ten required child views by id and builds the holder. If any lookup fails, no instance is
 * created and a NullPointerException naming the missing resource is thrown. So every public field
 * of an existing instance refers to a found view, and getRoot returns the LinearLayout the layout
 * was inflated into.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind casts the view it is given
   * to LinearLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout authorizationManagementContainer;

  @NonNull
  public final ConstraintLayout cancelAccountContainer;

  @NonNull
  public final ConstraintLayout feedbackContainer;

  @NonNull
  public final ConstraintLayout infoManagementContainer;

  @NonNull
  public final ConstraintLayout personalInfoListContainer;

  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final ConstraintLayout recommendationManagementContainer;

  @NonNull
  public final ConstraintLayout sdkSharingListContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout userProtocolContainer;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout authorizationManagementContainer,
      @NonNull ConstraintLayout cancelAccountContainer,
      @NonNull ConstraintLayout feedbackContainer,
      @NonNull ConstraintLayout infoManagementContainer,
      @NonNull ConstraintLayout personalInfoListContainer,
      @NonNull ConstraintLayout privacyPolicyContainer,
      @NonNull ConstraintLayout recommendationManagementContainer,
      @NonNull ConstraintLayout sdkSharingListContainer, @NonNull TitleBar titleBar,
      @NonNull ConstraintLayout userProtocolContainer) {
    this.rootView = rootView;
    this.authorizationManagementContainer = authorizationManagementContainer;
    this.cancelAccountContainer = cancelAccountContainer;
    this.feedbackContainer = feedbackContainer;
    this.infoManagementContainer = infoManagementContainer;
    this.personalInfoListContainer = personalInfoListContainer;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.recommendationManagementContainer = recommendationManagementContainer;
    this.sdkSharingListContainer = sdkSharingListContainer;
    this.titleBar = titleBar;
    this.userProtocolContainer = userProtocolContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while parent
    // still supplies the root's layout params. Attaching happens by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, and the checks run in field order. For
    // example, if only cancel_account_container is absent, the first lookup succeeds, the second
    // breaks, and id is R.id.cancel_account_container.
    missingId: {
      id = R.id.authorization_management_container;
      ConstraintLayout authorizationManagementContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizationManagementContainer == null) {
        break missingId;
      }

      id = R.id.cancel_account_container;
      ConstraintLayout cancelAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountContainer == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      ConstraintLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.info_management_container;
      ConstraintLayout infoManagementContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoManagementContainer == null) {
        break missingId;
      }

      id = R.id.personal_info_list_container;
      ConstraintLayout personalInfoListContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoListContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_container;
      ConstraintLayout privacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.recommendation_management_container;
      ConstraintLayout recommendationManagementContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendationManagementContainer == null) {
        break missingId;
      }

      id = R.id.sdk_sharing_list_container;
      ConstraintLayout sdkSharingListContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdkSharingListContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_protocol_container;
      ConstraintLayout userProtocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast to LinearLayout can still
      // throw if the root has another type.
      return new ActivityPrivacyBinding((LinearLayout) rootView, authorizationManagementContainer,
          cancelAccountContainer, feedbackContainer, infoManagementContainer,
          personalInfoListContainer, privacyPolicyContainer, recommendationManagementContainer,
          sdkSharingListContainer, titleBar, userProtocolContainer);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
