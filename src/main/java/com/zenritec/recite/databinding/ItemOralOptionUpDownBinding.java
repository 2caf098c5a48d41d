/*
 * Holds the views of an item_oral_option_up_down row: a ConstraintLayout root, an end-tag
 * ImageView, and two TextViews for the up and down text. Creation goes from inflate to bind to the
 * private constructor. bind looks up the three children in the order ivOptionEndTag, tvOptionDown,
 * tvOptionUp and returns only when all are present. The fields are final, so a binding keeps
 * referring to the same views.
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

public final class ItemOralOptionUpDownBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOptionEndTag;

  @NonNull
  public final TextView tvOptionDown;

  @NonNull
  public final TextView tvOptionUp;

  private ItemOralOptionUpDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOptionEndTag, @NonNull TextView tvOptionDown,
      @NonNull TextView tvOptionUp) {
    this.rootView = rootView;
    this.ivOptionEndTag = ivOptionEndTag;
    this.tvOptionDown = tvOptionDown;
    this.tvOptionUp = tvOptionUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralOptionUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience form that leaves the new row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralOptionUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind receives the row root itself. When attaching,
    // inflate returns the parent instead.
    View root = inflater.inflate(R.layout.item_oral_option_up_down, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralOptionUpDownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error
    // handling after it.
    missingId: {
      id = R.id.iv_option_end_tag;
      ImageView ivOptionEndTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionEndTag == null) {
        break missingId;
      }

      id = R.id.tv_option_down;
      TextView tvOptionDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDown == null) {
        break missingId;
      }

      id = R.id.tv_option_up;
      TextView tvOptionUp = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionUp == null) {
        break missingId;
      }

      // The argument order must match the constructor: end tag, then down text, then up text.
      return new ItemOralOptionUpDownBinding((ConstraintLayout) rootView, ivOptionEndTag,
          tvOptionDown, tvOptionUp);
    }
    // For example, if iv_option_end_tag and tv_option_down are found but tv_option_up is not, id
    // equals R.id.tv_option_up and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
