/*
 * Gives typed access to the views of the layout_known_or_unknown_question resource, whose root is
 * a ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * searches for each required view under that root in a fixed order and keeps the results in
 * locals. Only when every search succeeds does it construct an instance; the first view it cannot
 * find ends the search and is named in the exception it throws.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.avatar.RoundImageView;

public final class LayoutKnownOrUnknownQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView bgOptionRoot;

  @NonNull
  public final LinearLayout llOpC;

  @NonNull
  public final TextView opt1;

  @NonNull
  public final LinearLayout opt1Container;

  @NonNull
  public final TextView opt2;

  @NonNull
  public final LinearLayout opt2Container;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvLastQuestionTip;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutKnownOrUnknownQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bgOptionRoot, @NonNull LinearLayout llOpC, @NonNull TextView opt1,
      @NonNull LinearLayout opt1Container, @NonNull TextView opt2,
      @NonNull LinearLayout opt2Container, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView tvLastQuestionTip) {
    this.rootView = rootView;
    this.bgOptionRoot = bgOptionRoot;
    this.llOpC = llOpC;
    this.opt1 = opt1;
    this.opt1Container = opt1Container;
    this.opt2 = opt2;
    this.opt2Container = opt2Container;
    this.rootContainer = rootContainer;
    this.tvLastQuestionTip = tvLastQuestionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKnownOrUnknownQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKnownOrUnknownQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its XML
    // attributes, while attachToRoot stays false so that attaching happens just below; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_known_or_unknown_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKnownOrUnknownQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id of the view
    // that was not found. The checks run in the order written, so if two views are missing, only
    // the earlier one is reported.
    missingId: {
      id = R.id.bg_option_root;
      RoundImageView bgOptionRoot = (RoundImageView) rootView.findViewById(id);
      if (bgOptionRoot == null) {
        break missingId;
      }

      id = R.id.ll_op_c;
      LinearLayout llOpC = (LinearLayout) rootView.findViewById(id);
      if (llOpC == null) {
        break missingId;
      }

      id = R.id.opt_1;
      TextView opt1 = (TextView) rootView.findViewById(id);
      if (opt1 == null) {
        break missingId;
      }

      id = R.id.opt_1_container;
      LinearLayout opt1Container = (LinearLayout) rootView.findViewById(id);
      if (opt1Container == null) {
        break missingId;
      }

      id = R.id.opt_2;
      TextView opt2 = (TextView) rootView.findViewById(id);
      if (opt2 == null) {
        break missingId;
      }

      id = R.id.opt_2_container;
      LinearLayout opt2Container = (LinearLayout) rootView.findViewById(id);
      if (opt2Container == null) {
        break missingId;
      }

      // No search is needed because the root itself is this container; if the layout's root is not
      // a ConstraintLayout, the cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_last_question_tip;
      TextView tvLastQuestionTip = (TextView) rootView.findViewById(id);
      if (tvLastQuestionTip == null) {
        break missingId;
      }

      return new LayoutKnownOrUnknownQuestionBinding((ConstraintLayout) rootView, bgOptionRoot,
          llOpC, opt1, opt1Container, opt2, opt2Container, rootContainer, tvLastQuestionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if opt_2 is absent, id still holds R.id.opt_2, and the message ends with that
    // view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
