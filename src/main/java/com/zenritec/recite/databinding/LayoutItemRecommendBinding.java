/*
 * Binds layout_item_recommend: a ConstraintLayout root exposed both as rootView and as
 * clRecommend, plus a required CardView and SimpleDraweeView found below it. inflate passes the
 * new root to bind, which either returns the filled binding or throws, naming the first id not
 * found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView, because bind casts the root once for each.
   */
  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final SimpleDraweeView image;

  private LayoutItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clRecommend,
      @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clRecommend = clRecommend;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // card_view is looked up first, so if both lookups would fail, the message names card_view.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // clRecommend is the root itself, so no lookup can fail here. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRecommend = (ConstraintLayout) rootView;

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRecommend.
      return new LayoutItemRecommendBinding((ConstraintLayout) rootView, cardView, clRecommend,
          image);
    }
    // For example, a missing image view gives "Missing required view with ID: " plus the name of
    // R.id.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
