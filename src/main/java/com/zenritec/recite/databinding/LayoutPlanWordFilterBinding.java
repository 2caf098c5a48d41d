/*
 * Binds a layout that is inflated directly into a parent supplied by the caller, so the binding's
 * root is that parent and not a view of its own. The only inflate method needs the parent, adds
 * the layout's views to it, then binds against the parent. bind finds eight children by id in a
 * fixed order and throws at the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * Immutable holder; its only instances come from bind after every lookup succeeds.
 */
public final class LayoutPlanWordFilterBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind. It is typed as plain
   * View because bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img2SelectedIcon;

  @NonNull
  public final ImageView imgSelectedIcon;

  @NonNull
  public final RelativeLayout rlMasterContainer;

  @NonNull
  public final RelativeLayout rlReviewContainer;

  @NonNull
  public final TextView textMaster;

  @NonNull
  public final TextView textMasterCount;

  @NonNull
  public final TextView textReview;

  @NonNull
  public final TextView textReviewCount;

  /**
   * Private, so the eight child references are always views that bind actually found.
   */
  private LayoutPlanWordFilterBinding(@NonNull View rootView, @NonNull ImageView img2SelectedIcon,
      @NonNull ImageView imgSelectedIcon, @NonNull RelativeLayout rlMasterContainer,
      @NonNull RelativeLayout rlReviewContainer, @NonNull TextView textMaster,
      @NonNull TextView textMasterCount, @NonNull TextView textReview,
      @NonNull TextView textReviewCount) {
    this.rootView = rootView;
    this.img2SelectedIcon = img2SelectedIcon;
    this.imgSelectedIcon = imgSelectedIcon;
    this.rlMasterContainer = rlMasterContainer;
    this.rlReviewContainer = rlReviewContainer;
    this.textMaster = textMaster;
    this.textMasterCount = textMasterCount;
    this.textReview = textReview;
    this.textReviewCount = textReviewCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanWordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check fails early with a
    // message naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches because parent is non-null, so the layout's views become
    // children of parent. That is why bind is then given parent.
    inflater.inflate(R.layout.layout_plan_word_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPlanWordFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // The block's last statement returns, so the code after it runs only on a break, with id
    // holding the failed lookup.
    missingId: {
      id = R.id.img2_selected_icon;
      // The generic lookup casts to the declared type, so a view found under this id but of
      // another class throws ClassCastException, not the missing-view error.
      ImageView img2SelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (img2SelectedIcon == null) {
        break missingId;
      }

      id = R.id.img_selected_icon;
      ImageView imgSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedIcon == null) {
        break missingId;
      }

      id = R.id.rl_master_container;
      RelativeLayout rlMasterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMasterContainer == null) {
        break missingId;
      }

      id = R.id.rl_review_container;
      RelativeLayout rlReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewContainer == null) {
        break missingId;
      }

      id = R.id.text_master;
      TextView textMaster = ViewBindings.findChildViewById(rootView, id);
      if (textMaster == null) {
        break missingId;
      }

      id = R.id.text_master_count;
      TextView textMasterCount = ViewBindings.findChildViewById(rootView, id);
      if (textMasterCount == null) {
        break missingId;
      }

      id = R.id.text_review;
      TextView textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.text_review_count;
      TextView textReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textReviewCount == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view can serve as root, as long as all eight
      // children are found under it.
      return new LayoutPlanWordFilterBinding(rootView, img2SelectedIcon, imgSelectedIcon,
          rlMasterContainer, rlReviewContainer, textMaster, textMasterCount, textReview,
          textReviewCount);
    }
    // Reports the failing view by full resource name: a missing text_review_count gives a message
    // ending in :id/text_review_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
