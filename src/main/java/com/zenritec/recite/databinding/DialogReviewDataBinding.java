/*
 * Binds the review-data dialog layout, whose top view is a ConstraintLayout, to its content
 * button, close image and the two texts for the review date and description. inflate passes the
 * new view to bind, which finds all four children by ID and throws if any is absent, so a returned
 * instance never holds a null view.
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

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class DialogReviewDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BtnTextView btnContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvReviewDesc;

  private DialogReviewDataBinding(@NonNull ConstraintLayout root, @NonNull BtnTextView btnContent,
      @NonNull ImageView imgClose, @NonNull TextView tvReviewDate, @NonNull TextView tvReviewDesc) {
    this.root = root;
    this.btnContent = btnContent;
    this.imgClose = imgClose;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewDesc = tvReviewDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the inflater returns this layout's top view, which bind needs;
    // addView attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewDataBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a null result leaves it naming the first missing view
    // in this order.
    missingId: {
      id = R.id.btn_content;
      BtnTextView btnContent = (BtnTextView) rootView.findViewById(id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_review_date;
      TextView tvReviewDate = (TextView) rootView.findViewById(id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_review_desc;
      TextView tvReviewDesc = (TextView) rootView.findViewById(id);
      if (tvReviewDesc == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogReviewDataBinding((ConstraintLayout) rootView, btnContent, imgClose,
          tvReviewDate, tvReviewDesc);
    }
    // Turns the ID into a name such as com.zenritec.recite:id/img_close for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
