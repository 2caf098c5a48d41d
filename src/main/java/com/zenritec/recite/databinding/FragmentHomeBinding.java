/*
 * Binds the fragment_home layout to eleven typed fields. Among them are a SupportImageView, a
 * Space, a RecyclerView, five ImageViews, a RedPointView, a RelativeLayout and a plain View. Both
 * inflate overloads end in bind, which looks up each child by id and stops at the first one that
 * is absent, throwing with its name. Otherwise bind passes them all to the private constructor.
 * getRoot then returns the ConstraintLayout root that bind was handed.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.RedPointView;
import com.zenritec.recite.widget.SupportImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgHeader;

  /**
   * A Space is still a required lookup; bind throws if guide_space is absent even though the field
   * is never drawn.
   */
  @NonNull
  public final Space guideSpace;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final ImageView imageMessageCenter;

  @NonNull
  public final ImageView imageRemindSettings;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RedPointView redPoint;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Declared as plain View, so a view of any class with the v_remind_settings id satisfies the
   * lookup.
   */
  @NonNull
  public final View vRemindSettings;

  /**
   * Constructed only by bind after all eleven lookups succeed, which is why every field can be
   * final and annotated NonNull.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgHeader, @NonNull Space guideSpace,
      @NonNull RecyclerView homeRecyclerView, @NonNull ImageView imageMessageCenter,
      @NonNull ImageView imageRemindSettings, @NonNull ImageView imgClose,
      @NonNull ImageView imgSetting, @NonNull ImageView imgShare, @NonNull RedPointView redPoint,
      @NonNull RelativeLayout titleLayout, @NonNull View vRemindSettings) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.guideSpace = guideSpace;
    this.homeRecyclerView = homeRecyclerView;
    this.imageMessageCenter = imageMessageCenter;
    this.imageRemindSettings = imageRemindSettings;
    this.imgClose = imgClose;
    this.imgSetting = imgSetting;
    this.imgShare = imgShare;
    this.redPoint = redPoint;
    this.titleLayout = titleLayout;
    this.vRemindSettings = vRemindSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller must place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root rather than parent; passing parent
    // still lets the root pick up its layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: set id, search beneath rootView, break to the throw
    // on null. Adding a view means adding a field, a constructor parameter and one such step.
    missingId: {
      id = R.id.bg_header;
      SupportImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.guide_space;
      Space guideSpace = ViewBindings.findChildViewById(rootView, id);
      if (guideSpace == null) {
        break missingId;
      }

      id = R.id.home_recycler_view;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_message_center;
      ImageView imageMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageCenter == null) {
        break missingId;
      }

      id = R.id.image_remind_settings;
      ImageView imageRemindSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageRemindSettings == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.red_point;
      // The assignment casts the found view to RedPointView, so a view of a different class with
      // the red_point id throws ClassCastException.
      RedPointView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.v_remind_settings;
      View vRemindSettings = ViewBindings.findChildViewById(rootView, id);
      if (vRemindSettings == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; a root of any other class fails here
      // after all lookups have passed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bgHeader, guideSpace,
          homeRecyclerView, imageMessageCenter, imageRemindSettings, imgClose, imgSetting, imgShare,
          redPoint, titleLayout, vRemindSettings);
    }
    // For example, if only img_share is missing, the lookups through img_setting pass, id is
    // R.id.img_share when the block exits, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
