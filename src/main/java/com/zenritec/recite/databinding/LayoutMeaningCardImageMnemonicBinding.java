/*
 * Binds the views of the layout_meaning_card_image_mnemonic layout to typed fields. The root is a
 * ConstraintLayout holding two example containers, two image views, a Fresco SimpleDraweeView, a
 * title container and three text views. Either inflate method inflates the layout without
 * attaching it and adds it to a parent only on request. It then hands the root to bind, which
 * looks up every required child by id and builds the instance through the private constructor. If
 * any child is absent, bind throws a NullPointerException naming the first missing id, so a
 * returned binding never holds a null field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutMeaningCardImageMnemonicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exampleContainer;

  @NonNull
  public final LinearLayout exampleEnContainer;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgTts;

  /**
   * A Fresco image view, declared with its own type so callers can use its image-loading methods
   * without casting.
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView txtCnExample;

  @NonNull
  public final TextView txtEnExample;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private LayoutMeaningCardImageMnemonicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exampleContainer, @NonNull LinearLayout exampleEnContainer,
      @NonNull ImageView imgLike, @NonNull ImageView imgTts, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView tvLikeCount,
      @NonNull TextView txtCnExample, @NonNull TextView txtEnExample) {
    this.rootView = rootView;
    this.exampleContainer = exampleContainer;
    this.exampleEnContainer = exampleEnContainer;
    this.imgLike = imgLike;
    this.imgTts = imgTts;
    this.simpleDraweeView = simpleDraweeView;
    this.titleContainer = titleContainer;
    this.tvLikeCount = tvLikeCount;
    this.txtCnExample = txtCnExample;
    this.txtEnExample = txtEnExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeaningCardImageMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the inflated root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeaningCardImageMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done separately by addView, which keeps root pointing at the
    // inflated view for bind. A non-null parent is still required when attachToParent is true, or
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_meaning_card_image_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeaningCardImageMnemonicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the failed lookup. Lookups run in this order, so if several views are
    // missing, only the first one checked is reported.
    missingId: {
      id = R.id.example_container;
      LinearLayout exampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (exampleContainer == null) {
        break missingId;
      }

      id = R.id.example_en_container;
      LinearLayout exampleEnContainer = ViewBindings.findChildViewById(rootView, id);
      if (exampleEnContainer == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_tts;
      ImageView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = R.id.simple_drawee_view;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.txt_cn_example;
      TextView txtCnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtCnExample == null) {
        break missingId;
      }

      id = R.id.txt_en_example;
      TextView txtEnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtEnExample == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Passing any other
      // view to bind fails here with a ClassCastException after all lookups have succeeded.
      return new LayoutMeaningCardImageMnemonicBinding((ConstraintLayout) rootView, exampleContainer,
          exampleEnContainer, imgLike, imgTts, simpleDraweeView, titleContainer, tvLikeCount,
          txtCnExample, txtEnExample);
    }
    // getResourceName turns the integer id into its full name, such as
    // com.zenritec.recite:id/img_like. The resulting message shows the layout entry to check
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
