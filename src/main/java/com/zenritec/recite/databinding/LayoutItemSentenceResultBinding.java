/*
 * Gives typed access to the root of the layout_item_sentence_result layout and to sixteen views
 * beneath it: three ConstraintLayout groups, two plain views and eleven text views. Callers get an
 * instance from inflate, which inflates the layout and delegates to bind, or from bind on a view
 * inflated elsewhere. bind resolves the sixteen ids in the same order the fields are declared and
 * throws on the first one it cannot find. As a result, every field of a returned binding refers to
 * a real view.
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

public final class LayoutItemSentenceResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the view passed to bind after that view is cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and cannot be re-pointed afterwards, but
   * the views it refers to can still be changed.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final ConstraintLayout clInEvaluate;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView detail;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView resultScore;

  @NonNull
  public final TextView tvInEvaluate;

  @NonNull
  public final TextView tvOtherScore;

  @NonNull
  public final TextView tvReadLiaison;

  @NonNull
  public final TextView tvReadRearTone;

  @NonNull
  public final TextView tvReadSpeed;

  @NonNull
  public final TextView tvReadStress;

  @NonNull
  public final TextView tvReadTip;

  @NonNull
  public final TextView tvSourceSentence;

  @NonNull
  public final TextView unit;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutItemSentenceResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull ConstraintLayout clInEvaluate, @NonNull ConstraintLayout clResult,
      @NonNull ConstraintLayout container, @NonNull TextView detail, @NonNull View divider,
      @NonNull TextView resultScore, @NonNull TextView tvInEvaluate, @NonNull TextView tvOtherScore,
      @NonNull TextView tvReadLiaison, @NonNull TextView tvReadRearTone,
      @NonNull TextView tvReadSpeed, @NonNull TextView tvReadStress, @NonNull TextView tvReadTip,
      @NonNull TextView tvSourceSentence, @NonNull TextView unit) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.clInEvaluate = clInEvaluate;
    this.clResult = clResult;
    this.container = container;
    this.detail = detail;
    this.divider = divider;
    this.resultScore = resultScore;
    this.tvInEvaluate = tvInEvaluate;
    this.tvOtherScore = tvOtherScore;
    this.tvReadLiaison = tvReadLiaison;
    this.tvReadRearTone = tvReadRearTone;
    this.tvReadSpeed = tvReadSpeed;
    this.tvReadStress = tvReadStress;
    this.tvReadTip = tvReadTip;
    this.tvSourceSentence = tvSourceSentence;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSentenceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no parent-derived layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSentenceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as the inflater's attach flag, and attaching is done separately
    // below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_item_sentence_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSentenceResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out leaves id naming the first
    // absent view. For example, if bg_1 and cl_result were both missing, bg_1 is checked first and
    // is the only one reported. findChildViewById is generic, so the declared local type implies a
    // cast. A view that exists under the right id but has the wrong class fails with
    // ClassCastException instead of breaking out.
    missingId: {
      id = R.id.bg_1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.cl_in_evaluate;
      ConstraintLayout clInEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (clInEvaluate == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.result_score;
      TextView resultScore = ViewBindings.findChildViewById(rootView, id);
      if (resultScore == null) {
        break missingId;
      }

      id = R.id.tv_in_evaluate;
      TextView tvInEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_other_score;
      TextView tvOtherScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherScore == null) {
        break missingId;
      }

      id = R.id.tv_read_liaison;
      TextView tvReadLiaison = ViewBindings.findChildViewById(rootView, id);
      if (tvReadLiaison == null) {
        break missingId;
      }

      id = R.id.tv_read_rear_tone;
      TextView tvReadRearTone = ViewBindings.findChildViewById(rootView, id);
      if (tvReadRearTone == null) {
        break missingId;
      }

      id = R.id.tv_read_speed;
      TextView tvReadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_read_stress;
      TextView tvReadStress = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStress == null) {
        break missingId;
      }

      id = R.id.tv_read_tip;
      TextView tvReadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTip == null) {
        break missingId;
      }

      id = R.id.tv_source_sentence;
      TextView tvSourceSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceSentence == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemSentenceResultBinding((ConstraintLayout) rootView, bg1, clInEvaluate,
          clResult, container, detail, divider, resultScore, tvInEvaluate, tvOtherScore,
          tvReadLiaison, tvReadRearTone, tvReadSpeed, tvReadStress, tvReadTip, tvSourceSentence,
          unit);
    }
    // The numeric id left by the failed lookup is turned into its resource name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
