/*
 * Wraps the layout_summary_pronounce_high_score_item_more layout, a ConstraintLayout root holding
 * one ImageView, imgMoreAction, in typed fields. inflate builds the view tree and passes it to
 * bind, which extracts the required child. Callers that already hold an inflated root can call
 * bind directly; it inflates nothing and only looks views up.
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

import com.zenritec.recite.R;

public final class LayoutSummaryPronounceHighScoreItemMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMoreAction;

  private LayoutSummaryPronounceHighScoreItemMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMoreAction) {
    this.rootView = rootView;
    this.imgMoreAction = imgMoreAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryPronounceHighScoreItemMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryPronounceHighScoreItemMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching happens only through the
    // explicit addView. A true attachToParent with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.layout_summary_pronounce_high_score_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryPronounceHighScoreItemMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_more_action;
      // The lookup covers the root's children and their descendants, not the root itself, so an
      // img_more_action id placed on the root view would not be found.
      ImageView imgMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreAction == null) {
        break missingId;
      }

      return new LayoutSummaryPronounceHighScoreItemMoreBinding((ConstraintLayout) rootView,
          imgMoreAction);
    }
    // Converts the int id of the failed lookup into its resource name, so the exception names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
