/*
 * Binds the summary progress container layout, which pairs three ProgressBars with three
 * TextViews. inflate builds the view tree, bind resolves all six children by id, and the private
 * constructor keeps them with the root in final fields. Lookups check the bars first and then the
 * labels. They stop at the first absent id and throw with its resource name, so a partial binding
 * is never returned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSummaryProgressContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ProgressBars and the three TextViews that follow form matching method, speech and
   * spell pairs by name; bind requires all six.
   */
  @NonNull
  public final ProgressBar pbProgressMethodProgress;

  @NonNull
  public final ProgressBar pbProgressSpeechProgress;

  @NonNull
  public final ProgressBar pbProgressSpellProgress;

  @NonNull
  public final TextView tvProgressMethodName;

  @NonNull
  public final TextView tvProgressSpeechName;

  @NonNull
  public final TextView tvProgressSpellName;

  private LayoutSummaryProgressContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressMethodProgress,
      @NonNull ProgressBar pbProgressSpeechProgress,
      @NonNull ProgressBar pbProgressSpellProgress, @NonNull TextView tvProgressMethodName,
      @NonNull TextView tvProgressSpeechName, @NonNull TextView tvProgressSpellName) {
    this.rootView = rootView;
    this.pbProgressMethodProgress = pbProgressMethodProgress;
    this.pbProgressSpeechProgress = pbProgressSpeechProgress;
    this.pbProgressSpellProgress = pbProgressSpellProgress;
    this.tvProgressMethodName = tvProgressMethodName;
    this.tvProgressSpeechName = tvProgressSpeechName;
    this.tvProgressSpellName = tvProgressSpellName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryProgressContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryProgressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root itself; parent only supplies
    // layout params. attachToParent true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.layout_summary_progress_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryProgressContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The order is method, speech, spell bars, then the same three labels. If the tree holds all
    // three bars but no labels, the break occurs with id set to tv_progress_method_name, and the
    // other two labels are never looked up.
    missingId: {
      id = R.id.pb_progress_method_progress;
      ProgressBar pbProgressMethodProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressMethodProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress_speech_progress;
      ProgressBar pbProgressSpeechProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressSpeechProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress_spell_progress;
      ProgressBar pbProgressSpellProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressSpellProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_method_name;
      TextView tvProgressMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMethodName == null) {
        break missingId;
      }

      id = R.id.tv_progress_speech_name;
      TextView tvProgressSpeechName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSpeechName == null) {
        break missingId;
      }

      id = R.id.tv_progress_spell_name;
      TextView tvProgressSpellName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSpellName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root type throws
      // ClassCastException even when all six children exist.
      return new LayoutSummaryProgressContainerBinding((ConstraintLayout) rootView,
          pbProgressMethodProgress, pbProgressSpeechProgress, pbProgressSpellProgress,
          tvProgressMethodName, tvProgressSpeechName, tvProgressSpellName);
    }
    // The resource name of the first absent id is put into the message, so the failure names the
    // view instead of showing only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
