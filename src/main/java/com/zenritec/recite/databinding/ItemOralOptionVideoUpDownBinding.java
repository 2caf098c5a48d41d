/*
 * Binds the item_oral_option_video_up_down layout: a ConstraintLayout root with two ImageViews,
 * ivOptionEndTag and ivOptionVoiceIcon, and four TextViews, tvOptionUp, tvOptionUpWordType,
 * tvOptionDown and tvOptionDownWordType. inflate produces the view tree, and bind resolves all six
 * children in a fixed order. Only then does the private constructor store them in final fields. A
 * root inflated by other means can be passed to bind directly.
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

public final class ItemOralOptionVideoUpDownBinding implements ViewBinding {
  /**
   * This field is private and is returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOptionEndTag;

  @NonNull
  public final ImageView ivOptionVoiceIcon;

  @NonNull
  public final TextView tvOptionDown;

  @NonNull
  public final TextView tvOptionDownWordType;

  @NonNull
  public final TextView tvOptionUp;

  @NonNull
  public final TextView tvOptionUpWordType;

  private ItemOralOptionVideoUpDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOptionEndTag, @NonNull ImageView ivOptionVoiceIcon,
      @NonNull TextView tvOptionDown, @NonNull TextView tvOptionDownWordType,
      @NonNull TextView tvOptionUp, @NonNull TextView tvOptionUpWordType) {
    this.rootView = rootView;
    this.ivOptionEndTag = ivOptionEndTag;
    this.ivOptionVoiceIcon = ivOptionVoiceIcon;
    this.tvOptionDown = tvOptionDown;
    this.tvOptionDownWordType = tvOptionDownWordType;
    this.tvOptionUp = tvOptionUp;
    this.tvOptionUpWordType = tvOptionUpWordType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralOptionVideoUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a container, so the caller must add the returned root to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralOptionVideoUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the row root, which bind needs for its lookups
    // and its cast.
    View root = inflater.inflate(R.layout.item_oral_option_video_up_down, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralOptionVideoUpDownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The six checks run in sequence. Any failure leaves the block through break, with id set to
    // the resource of that check.
    missingId: {
      // The end tag is checked first, so a layout lacking every child reports iv_option_end_tag.
      id = R.id.iv_option_end_tag;
      ImageView ivOptionEndTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionEndTag == null) {
        break missingId;
      }

      id = R.id.iv_option_voice_icon;
      ImageView ivOptionVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionVoiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_option_down;
      TextView tvOptionDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDown == null) {
        break missingId;
      }

      id = R.id.tv_option_down_word_type;
      TextView tvOptionDownWordType = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDownWordType == null) {
        break missingId;
      }

      id = R.id.tv_option_up;
      TextView tvOptionUp = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionUp == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, all six references passed to the constructor
      // are non-null.
      id = R.id.tv_option_up_word_type;
      TextView tvOptionUpWordType = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionUpWordType == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a ConstraintLayout. The arguments
      // follow the constructor's parameter order.
      return new ItemOralOptionVideoUpDownBinding((ConstraintLayout) rootView, ivOptionEndTag,
          ivOptionVoiceIcon, tvOptionDown, tvOptionDownWordType, tvOptionUp, tvOptionUpWordType);
    }
    // getResourceName gives the failed id in its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
