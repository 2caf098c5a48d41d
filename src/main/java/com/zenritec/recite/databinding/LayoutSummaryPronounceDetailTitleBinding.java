/*
 * Wraps the inflated layout_summary_pronounce_detail_title view tree in typed fields: a
 * ConstraintLayout root holding two ImageViews, a nested ConstraintLayout and a TextView. Both
 * inflate overloads end in bind. bind finds each child by id once and passes the results to the
 * private constructor, so a binding it returns has all five references set. If a lookup fails,
 * bind throws a NullPointerException that names the first missing id, in the order the ids are
 * checked.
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

public final class LayoutSummaryPronounceDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPronounceTitle;

  @NonNull
  public final ConstraintLayout imgPronounceTitleContainer;

  @NonNull
  public final ImageView pronounceVDivider;

  @NonNull
  public final TextView tvDetail;

  private LayoutSummaryPronounceDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPronounceTitle, @NonNull ConstraintLayout imgPronounceTitleContainer,
      @NonNull ImageView pronounceVDivider, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.imgPronounceTitle = imgPronounceTitle;
    this.imgPronounceTitleContainer = imgPronounceTitleContainer;
    this.pronounceVDivider = pronounceVDivider;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryPronounceDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to read the root's layout attributes against,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryPronounceDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root gets suitable layout parameters; attaching is
    // left to the next step. If attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_summary_pronounce_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryPronounceDetailTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and drops to the throw, with id still
    // holding the lookup that failed. For example, if img_pronounce_title and tv_detail are both
    // absent, only img_pronounce_title is reported.
    missingId: {
      id = R.id.img_pronounce_title;
      ImageView imgPronounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgPronounceTitle == null) {
        break missingId;
      }

      id = R.id.img_pronounce_title_container;
      ConstraintLayout imgPronounceTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgPronounceTitleContainer == null) {
        break missingId;
      }

      id = R.id.pronounce_v_divider;
      ImageView pronounceVDivider = ViewBindings.findChildViewById(rootView, id);
      if (pronounceVDivider == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even after every lookup has succeeded.
      return new LayoutSummaryPronounceDetailTitleBinding((ConstraintLayout) rootView,
          imgPronounceTitle, imgPronounceTitleContainer, pronounceVDivider, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
