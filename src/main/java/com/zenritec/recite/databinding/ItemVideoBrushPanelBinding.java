/*
 * Binds the small panel layout that holds three text views, either right after inflating it or on
 * a view already in a larger tree, as ItemVideoBrushBinding does. bind checks tv_collect,
 * tv_details and tv_like in that order and throws on the first absent one, so a returned binding
 * never holds nulls.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemVideoBrushPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLike;

  /**
   * Private, so only bind creates instances, and only after all three lookups have succeeded.
   */
  private ItemVideoBrushPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollect, @NonNull TextView tvDetails, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvDetails = tvDetails;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBrushPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBrushPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params. When attachToParent is true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_video_brush_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBrushPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break leaves id holding the lookup that failed; the code after the block turns it into
    // the error message.
    missingId: {
      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs after the three lookups, so a root of
      // the wrong type that has all its children throws a ClassCastException.
      return new ItemVideoBrushPanelBinding((ConstraintLayout) rootView, tvCollect, tvDetails,
          tvLike);
    }
    // getResourceName gives the failed id in package:type/entry form, so the message names, for
    // example, id/tv_details when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
