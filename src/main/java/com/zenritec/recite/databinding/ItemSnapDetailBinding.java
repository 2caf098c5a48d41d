/*
 * Wraps the item_snap_detail layout, a ConstraintLayout root with five required children: an audio
 * ImageView, three TextViews and a plain View. inflate builds the tree and passes its root to
 * bind. bind fetches the children by ID in field order and stops at the first absent one, throwing
 * a NullPointerException that names it instead of returning a partly filled object. All fields are
 * final and are set once by the private constructor.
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

public final class ItemSnapDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineBottom;

  /**
   * Only bind calls this, once every lookup has returned a view, so no argument is null.
   */
  private ItemSnapDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudio,
      @NonNull TextView tvCn, @NonNull TextView tvEn, @NonNull TextView tvTitle,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root and not the parent; the parent
    // serves only for layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_snap_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnapDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_audio;
      // The order of lookups fixes which ID is reported: if iv_audio and tv_title are both
      // missing, the message names iv_audio.
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      // view_line_bottom is looked up as a plain View, so any view type with that ID satisfies it.
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSnapDetailBinding((ConstraintLayout) rootView, ivAudio, tvCn, tvEn, tvTitle,
          viewLineBottom);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
