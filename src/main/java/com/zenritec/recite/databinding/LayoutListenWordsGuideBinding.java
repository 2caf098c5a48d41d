/*
 * Wraps the guide layout so callers get typed references to its six GuidePageImageView views and
 * its ConstraintLayout root. Either inflate method inflates the layout without attaching it, adds
 * it to a parent only on request, and then hands the root to bind. bind looks up every view by ID
 * and builds an instance only when all six are present. Instances are fixed after construction,
 * and the views they hold stay part of the layout hierarchy.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.GuidePageImageView;

public final class LayoutListenWordsGuideBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuidePageImageView guide11;

  @NonNull
  public final GuidePageImageView guide12;

  @NonNull
  public final GuidePageImageView guide2;

  @NonNull
  public final GuidePageImageView guide3;

  @NonNull
  public final GuidePageImageView guide41;

  @NonNull
  public final GuidePageImageView guide42;

  private LayoutListenWordsGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuidePageImageView guide11, @NonNull GuidePageImageView guide12,
      @NonNull GuidePageImageView guide2, @NonNull GuidePageImageView guide3,
      @NonNull GuidePageImageView guide41, @NonNull GuidePageImageView guide42) {
    this.rootView = rootView;
    this.guide11 = guide11;
    this.guide12 = guide12;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide41 = guide41;
    this.guide42 = guide42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListenWordsGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id holding the first
    // view that was not found. Views are checked as guide_1_1, guide_1_2, guide_2, guide_3,
    // guide_4_1, guide_4_2, so if guide_2 and guide_4_1 are both absent the error names guide_2.
    missingId: {
      id = R.id.guide_1_1;
      GuidePageImageView guide11 = ViewBindings.findChildViewById(rootView, id);
      if (guide11 == null) {
        break missingId;
      }

      id = R.id.guide_1_2;
      GuidePageImageView guide12 = ViewBindings.findChildViewById(rootView, id);
      if (guide12 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      GuidePageImageView guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide_3;
      GuidePageImageView guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide_4_1;
      GuidePageImageView guide41 = ViewBindings.findChildViewById(rootView, id);
      if (guide41 == null) {
        break missingId;
      }

      id = R.id.guide_4_2;
      GuidePageImageView guide42 = ViewBindings.findChildViewById(rootView, id);
      if (guide42 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new LayoutListenWordsGuideBinding((ConstraintLayout) rootView, guide11, guide12,
          guide2, guide3, guide41, guide42);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutListenWordsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListenWordsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false still lets a non-null parent supply LayoutParams, yet returns the
    // layout's own root; attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_listen_words_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
