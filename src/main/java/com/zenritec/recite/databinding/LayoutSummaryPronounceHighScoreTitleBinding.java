/*
 * Wraps the layout_summary_pronounce_high_score_title layout in typed fields: an ImageView, a
 * TextView and a plain View under a ConstraintLayout root. The inflate overloads inflate the
 * layout and call bind. bind checks img_title, tv_detail and v_line in that order and stops at the
 * first one missing, throwing a NullPointerException that names it. A binding that is returned
 * always has all three children set.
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

public final class LayoutSummaryPronounceHighScoreTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final View vLine;

  private LayoutSummaryPronounceHighScoreTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTitle, @NonNull TextView tvDetail, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.tvDetail = tvDetail;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryPronounceHighScoreTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryPronounceHighScoreTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below does, and only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_summary_pronounce_high_score_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryPronounceHighScoreTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // Each lookup is scoped to this root, so a tv_detail id that other layouts also use resolves
      // only to the view inside this tree.
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as plain View, so a view of any class carrying this id passes the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutSummaryPronounceHighScoreTitleBinding((ConstraintLayout) rootView, imgTitle,
          tvDetail, vLine);
    }
    // id still holds the lookup that failed. For example, if tv_detail is missing, img_title has
    // already passed, and tv_detail is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
