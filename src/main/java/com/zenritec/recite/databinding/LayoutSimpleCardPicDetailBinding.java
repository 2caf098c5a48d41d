/*
 * Binds layout_simple_card_pic_detail, a ConstraintLayout root that holds a content container, a
 * close ImageView, a second ImageView and a SubsamplingScaleImageView. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves these four children one at a time in
 * a fixed order. It returns the binding only after all four are found, and otherwise throws with
 * the name of the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenritec.recite.R;

public final class LayoutSimpleCardPicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ImageView ivCloseView;

  @NonNull
  public final ImageView sivFakeView;

  @NonNull
  public final SubsamplingScaleImageView sivView;

  private LayoutSimpleCardPicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull ImageView ivCloseView,
      @NonNull ImageView sivFakeView, @NonNull SubsamplingScaleImageView sivView) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.ivCloseView = ivCloseView;
    this.sivFakeView = sivFakeView;
    this.sivView = sivView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardPicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the root take its params from parent; the manual addView runs only
    // for attachToParent true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_card_pic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardPicDetailBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before every search so that a break leaves the failing id behind. For
    // example, a missing siv_fake_view skips the siv_view search, and siv_fake_view is reported.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_view;
      ImageView ivCloseView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseView == null) {
        break missingId;
      }

      // siv_fake_view is bound as a plain ImageView, while siv_view below must be a
      // SubsamplingScaleImageView; a view of any other type under either id makes the assignment
      // throw ClassCastException.
      id = R.id.siv_fake_view;
      ImageView sivFakeView = ViewBindings.findChildViewById(rootView, id);
      if (sivFakeView == null) {
        break missingId;
      }

      id = R.id.siv_view;
      SubsamplingScaleImageView sivView = ViewBindings.findChildViewById(rootView, id);
      if (sivView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind rejects any other root type with
      // ClassCastException.
      return new LayoutSimpleCardPicDetailBinding((ConstraintLayout) rootView, clContentContainer,
          ivCloseView, sivFakeView, sivView);
    }
    // Reached only after a break; the resource name, not the raw integer, is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
