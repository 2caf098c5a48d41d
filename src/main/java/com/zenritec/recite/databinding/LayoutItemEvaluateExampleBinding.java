/*
 * Binds the evaluate-example item layout: a ConstraintLayout root with a FrameLayout container, a
 * player view and two text views. inflate builds R.layout.layout_item_evaluate_example and calls
 * bind. bind resolves the four children by id in order and also exposes the root a second time as
 * rootCopy. A missing child stops bind with an exception naming that id, so callers either get
 * every view or none.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class LayoutItemEvaluateExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PWPlayerView evaluatePlayer;

  /**
   * Refers to the same view that getRoot returns, because bind assigns it from the root itself.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final TextView tvMeaningCn;

  @NonNull
  public final TextView tvSentence;

  private LayoutItemEvaluateExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull PWPlayerView evaluatePlayer,
      @NonNull ConstraintLayout rootCopy, @NonNull TextView tvMeaningCn,
      @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.container = container;
    this.evaluatePlayer = evaluatePlayer;
    this.rootCopy = rootCopy;
    this.tvMeaningCn = tvMeaningCn;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEvaluateExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEvaluateExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when a parent is given.
    // Attaching happens only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_evaluate_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEvaluateExampleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.evaluate_player;
      PWPlayerView evaluatePlayer = rootView.findViewById(id);
      if (evaluatePlayer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is left at R.id.evaluate_player. This
      // step has no null check and no break, so that value is never reported from here.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      id = R.id.tv_meaning_cn;
      TextView tvMeaningCn = rootView.findViewById(id);
      if (tvMeaningCn == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new LayoutItemEvaluateExampleBinding((ConstraintLayout) rootView, container,
          evaluatePlayer, rootCopy, tvMeaningCn, tvSentence);
    }
    // Only reached after a break. For example, if tv_meaning_cn is absent, id holds
    // R.id.tv_meaning_cn and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
