/*
 * Gives typed access to the views of the test_bubble layout: a SpeechGameView and four TextViews
 * with the ids pause, resume, start and stop. inflate builds the tree and passes its root to bind.
 * bind finds the five children by id in that order and builds the binding, or throws
 * NullPointerException naming the first one it cannot find.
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

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.speechgame.view.SpeechGameView;

public final class TestBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeechGameView bubbleGame;

  @NonNull
  public final TextView pause;

  @NonNull
  public final TextView resume;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView stop;

  private TestBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeechGameView bubbleGame, @NonNull TextView pause, @NonNull TextView resume,
      @NonNull TextView start, @NonNull TextView stop) {
    this.rootView = rootView;
    this.bubbleGame = bubbleGame;
    this.pause = pause;
    this.resume = resume;
    this.start = start;
    this.stop = stop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root view itself comes back, and the parent only
    // shapes its layout params. A true attachToParent, which needs a non-null parent, adds the
    // root afterwards.
    View root = inflater.inflate(R.layout.test_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBubbleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bubble_game;
      SpeechGameView bubbleGame = rootView.findViewById(id);
      if (bubbleGame == null) {
        break missingId;
      }

      id = R.id.pause;
      TextView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.resume;
      TextView resume = rootView.findViewById(id);
      if (resume == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view error.
      return new TestBubbleBinding((ConstraintLayout) rootView, bubbleGame, pause, resume, start,
          stop);
    }
    // id still holds the lookup that broke out. If bubble_game, pause and resume exist but start
    // does not, the message names start, and stop is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
