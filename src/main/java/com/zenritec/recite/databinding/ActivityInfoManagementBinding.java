/*
 * Holds typed references to the root LinearLayout and six views beneath it: a title bar, a switch
 * and four ConstraintLayout containers. inflate builds the tree from the layout resource and hands
 * the root to bind. bind looks up each child by id in a fixed order and either builds an instance
 * from all of them or throws, naming the first id it could not find. The constructor is private,
 * so instances only come from bind, and the final fields never change once set.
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
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityInfoManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout customRecommend;

  @NonNull
  public final ConstraintLayout deleteInfoContainer;

  @NonNull
  public final ConstraintLayout infoManagementAccessContainer;

  @NonNull
  public final ConstraintLayout infoManagementContainer;

  @NonNull
  public final ShSwitchView switchView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityInfoManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout customRecommend, @NonNull ConstraintLayout deleteInfoContainer,
      @NonNull ConstraintLayout infoManagementAccessContainer,
      @NonNull ConstraintLayout infoManagementContainer, @NonNull ShSwitchView switchView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.customRecommend = customRecommend;
    this.deleteInfoContainer = deleteInfoContainer;
    this.infoManagementAccessContainer = infoManagementAccessContainer;
    this.infoManagementContainer = infoManagementContainer;
    this.switchView = switchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is done by the addView below,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_info_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoManagementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, so any break leaves id naming the view that was missing.
    // Later lookups are skipped, so when several views are absent only the first one in this order
    // is reported.
    missingId: {
      id = R.id.custom_recommend;
      ConstraintLayout customRecommend = ViewBindings.findChildViewById(rootView, id);
      if (customRecommend == null) {
        break missingId;
      }

      id = R.id.delete_info_container;
      ConstraintLayout deleteInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfoContainer == null) {
        break missingId;
      }

      id = R.id.info_management_access_container;
      ConstraintLayout infoManagementAccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoManagementAccessContainer == null) {
        break missingId;
      }

      id = R.id.info_management_container;
      ConstraintLayout infoManagementContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoManagementContainer == null) {
        break missingId;
      }

      id = R.id.switch_view;
      ShSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new ActivityInfoManagementBinding((LinearLayout) rootView, customRecommend,
          deleteInfoContainer, infoManagementAccessContainer, infoManagementContainer, switchView,
          titleBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
