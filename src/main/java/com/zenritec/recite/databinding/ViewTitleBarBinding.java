/*
 * Wraps the inflated title bar layout and hands out typed references to its fourteen child views,
 * so callers never look them up by ID themselves. Both inflate overloads create the view tree and
 * pass its root to bind. bind checks every required child in a fixed order and builds the binding
 * only when all are present. If a child is missing, it throws an exception that names the ID. The
 * binding keeps no state beyond the references, which the private constructor sets once.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class ViewTitleBarBinding implements ViewBinding {
  /**
   * bind casts the view passed in to RelativeLayout, so binding a tree whose root is some other
   * type fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconTitleRight;

  @NonNull
  public final ImageView imgCenterImg;

  @NonNull
  public final TextView rightText1;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final TextView topLeftText;

  @NonNull
  public final TextView topLeftTextFunc;

  @NonNull
  public final ImageView topRightFirstImage;

  @NonNull
  public final ImageView topRightFourthImage;

  @NonNull
  public final LinearLayout topRightLayout;

  @NonNull
  public final ImageView topRightSecondImage;

  @NonNull
  public final TextView topRightSecondText;

  /**
   * Assigned from the generic lookup, so a view with this ID that is not a BtnTextView causes a
   * ClassCastException in bind.
   */
  @NonNull
  public final BtnTextView topRightText;

  @NonNull
  public final ImageView topRightThirdImage;

  @NonNull
  public final TextView topTitleText;

  /**
   * Private, and reached only from bind after every lookup has returned non-null, so each public
   * field stays non-null and unchanging for the life of the binding.
   */
  private ViewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconTitleRight,
      @NonNull ImageView imgCenterImg, @NonNull TextView rightText1,
      @NonNull ImageView topLeftImage, @NonNull TextView topLeftText,
      @NonNull TextView topLeftTextFunc, @NonNull ImageView topRightFirstImage,
      @NonNull ImageView topRightFourthImage, @NonNull LinearLayout topRightLayout,
      @NonNull ImageView topRightSecondImage, @NonNull TextView topRightSecondText,
      @NonNull BtnTextView topRightText, @NonNull ImageView topRightThirdImage,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.iconTitleRight = iconTitleRight;
    this.imgCenterImg = imgCenterImg;
    this.rightText1 = rightText1;
    this.topLeftImage = topLeftImage;
    this.topLeftText = topLeftText;
    this.topLeftTextFunc = topLeftTextFunc;
    this.topRightFirstImage = topRightFirstImage;
    this.topRightFourthImage = topRightFourthImage;
    this.topRightLayout = topRightLayout;
    this.topRightSecondImage = topRightSecondImage;
    this.topRightSecondText = topRightSecondText;
    this.topRightText = topRightText;
    this.topRightThirdImage = topRightThirdImage;
    this.topTitleText = topTitleText;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree with no parent; the caller must add getRoot() to a hierarchy before it shows.
   */
  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters for the root without
    // adding it yet; adding it happens on the next step only when asked.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root itself rather than on parent, so lookups search only the title
    // bar's own views.
    return bind(root);
  }

  /**
   * Accepts any already-inflated title bar view, for example one included in a larger layout, and
   * runs the same checks as inflate.
   */
  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below, so a binding is returned only when all
    // fourteen lookups succeed. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.icon_title_right;
      ImageView iconTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleRight == null) {
        break missingId;
      }

      // Example: if the layout lacks img_center_img, id still holds that value when the break
      // runs, and the message names img_center_img, not icon_title_right.
      id = R.id.img_center_img;
      ImageView imgCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterImg == null) {
        break missingId;
      }

      id = R.id.right_text_1;
      TextView rightText1 = ViewBindings.findChildViewById(rootView, id);
      if (rightText1 == null) {
        break missingId;
      }

      id = R.id.top_left_image;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.top_left_text;
      TextView topLeftText = ViewBindings.findChildViewById(rootView, id);
      if (topLeftText == null) {
        break missingId;
      }

      id = R.id.top_left_text_func;
      TextView topLeftTextFunc = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTextFunc == null) {
        break missingId;
      }

      id = R.id.top_right_first_image;
      ImageView topRightFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightFirstImage == null) {
        break missingId;
      }

      id = R.id.top_right_fourth_image;
      ImageView topRightFourthImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightFourthImage == null) {
        break missingId;
      }

      id = R.id.top_right_layout;
      LinearLayout topRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightLayout == null) {
        break missingId;
      }

      id = R.id.top_right_second_image;
      ImageView topRightSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightSecondImage == null) {
        break missingId;
      }

      id = R.id.top_right_second_text;
      TextView topRightSecondText = ViewBindings.findChildViewById(rootView, id);
      if (topRightSecondText == null) {
        break missingId;
      }

      id = R.id.top_right_text;
      BtnTextView topRightText = ViewBindings.findChildViewById(rootView, id);
      if (topRightText == null) {
        break missingId;
      }

      id = R.id.top_right_third_image;
      ImageView topRightThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightThirdImage == null) {
        break missingId;
      }

      id = R.id.top_title_text;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      return new ViewTitleBarBinding((RelativeLayout) rootView, iconTitleRight, imgCenterImg,
          rightText1, topLeftImage, topLeftText, topLeftTextFunc, topRightFirstImage,
          topRightFourthImage, topRightLayout, topRightSecondImage, topRightSecondText,
          topRightText, topRightThirdImage, topTitleText);
    }
    // getResourceName turns the integer ID into its resource name, in the package:type/entry form,
    // using the resources of the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries that name, so a
    // layout that no longer matches this class fails at bind time, not at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
