/*
 * Exposes the dialog_primary_practice_result layout as typed fields: a submit BtnTextView, three
 * star ImageViews, a title TextView and an inner ConstraintLayout with id root_view. Inflation
 * goes through the inflate overloads into bind. bind checks the six children in a fixed order and
 * throws on the first one missing, so a binding is only built when all are present. Two
 * ConstraintLayout references exist: getRoot returns the outer root, while the public rootView
 * field is the inner child.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class DialogPrimaryPracticeResultBinding implements ViewBinding {
  /**
   * This is the outer layout root. It is separate from the public rootView field below, which is a
   * nested ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BtnTextView btnSubmit;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private DialogPrimaryPracticeResultBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BtnTextView btnSubmit, @NonNull ImageView imgStar1, @NonNull ImageView imgStar2,
      @NonNull ImageView imgStar3, @NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPrimaryPracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimaryPracticeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root itself. Attaching happens only
    // through the explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_primary_practice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimaryPracticeResultBinding bind(@NonNull View rootView) {
    // Lookups run in the order btn_submit, img_star_1, img_star_2, img_star_3, root_view,
    // tv_title. For example, if both img_star_2 and tv_title are absent, the block exits at
    // img_star_2 with id set to it, so only that view is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      BtnTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_star_1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star_2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star_3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The outer root is cast to ConstraintLayout and rootView2 fills the inner rootView field.
      // Swapping the two would make getRoot return the nested view.
      return new DialogPrimaryPracticeResultBinding((ConstraintLayout) rootView, btnSubmit, imgStar1,
          imgStar2, imgStar3, rootView2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
