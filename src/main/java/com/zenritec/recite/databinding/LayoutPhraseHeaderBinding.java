/*
 * Binds the phrase header layout: an exam-point container with its content text, an explain tip,
 * and a "usually used" section made of a text view, an outer ConstraintLayout and an inner
 * LinearLayout, all under a LinearLayout root. Both inflate paths inflate without attaching,
 * optionally add the root to parent, and then call bind. bind checks the six ids in field order
 * and throws, naming the first that is absent.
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
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutPhraseHeaderBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike most sibling layouts. Its children are stacked in a
   * single line, and getRoot returns this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout examPointContainer;

  @NonNull
  public final TextView exampleExplainTip;

  @NonNull
  public final TextView tvExamPointContent;

  @NonNull
  public final TextView tvUsuallyUse;

  @NonNull
  public final ConstraintLayout usuallyPhraseAllContainer;

  /**
   * This is the inner LinearLayout inside usuallyPhraseAllContainer. The binding only holds it and
   * adds no child views of its own.
   */
  @NonNull
  public final LinearLayout usuallyPhraseContainer;

  private LayoutPhraseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout examPointContainer, @NonNull TextView exampleExplainTip,
      @NonNull TextView tvExamPointContent, @NonNull TextView tvUsuallyUse,
      @NonNull ConstraintLayout usuallyPhraseAllContainer,
      @NonNull LinearLayout usuallyPhraseContainer) {
    this.rootView = rootView;
    this.examPointContainer = examPointContainer;
    this.exampleExplainTip = exampleExplainTip;
    this.tvExamPointContent = tvExamPointContent;
    this.tvUsuallyUse = tvUsuallyUse;
    this.usuallyPhraseAllContainer = usuallyPhraseAllContainer;
    this.usuallyPhraseContainer = usuallyPhraseContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhraseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the header comes back detached and its root
    // layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhraseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only to resolve layout params. The false argument keeps the inflater from
    // returning or attaching to parent.
    View root = inflater.inflate(R.layout.layout_phrase_header, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since attaching is done by this explicit addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhraseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the constructor to the throw. Because id is set before each
    // search, the error names the earliest missing view in this order.
    missingId: {
      id = R.id.exam_point_container;
      ConstraintLayout examPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (examPointContainer == null) {
        break missingId;
      }

      id = R.id.example_explain_tip;
      TextView exampleExplainTip = ViewBindings.findChildViewById(rootView, id);
      if (exampleExplainTip == null) {
        break missingId;
      }

      id = R.id.tv_exam_point_content;
      TextView tvExamPointContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPointContent == null) {
        break missingId;
      }

      id = R.id.tv_usually_use;
      TextView tvUsuallyUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUsuallyUse == null) {
        break missingId;
      }

      id = R.id.usually_phrase_all_container;
      ConstraintLayout usuallyPhraseAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (usuallyPhraseAllContainer == null) {
        break missingId;
      }

      id = R.id.usually_phrase_container;
      LinearLayout usuallyPhraseContainer = ViewBindings.findChildViewById(rootView, id);
      if (usuallyPhraseContainer == null) {
        break missingId;
      }

      // All six children were found by this point. The cast assumes rootView is this layout's
      // LinearLayout root.
      return new LayoutPhraseHeaderBinding((LinearLayout) rootView, examPointContainer,
          exampleExplainTip, tvExamPointContent, tvUsuallyUse, usuallyPhraseAllContainer,
          usuallyPhraseContainer);
    }
    // The numeric id is resolved to its full resource name so the NullPointerException says which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
