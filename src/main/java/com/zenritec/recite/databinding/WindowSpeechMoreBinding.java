/*
 * Gives typed access to the window_speech_more layout: a ConstraintLayout root with two nested
 * ConstraintLayout containers. inflate builds the tree and passes its root to bind. bind finds
 * change_mode_container and then word_list_container by id and builds the binding, whose fields
 * are all final. Otherwise it throws NullPointerException naming the first missing one.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class WindowSpeechMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changeModeContainer;

  @NonNull
  public final ConstraintLayout wordListContainer;

  private WindowSpeechMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changeModeContainer,
      @NonNull ConstraintLayout wordListContainer) {
    this.rootView = rootView;
    this.changeModeContainer = changeModeContainer;
    this.wordListContainer = wordListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSpeechMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSpeechMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. It is added to parent below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.window_speech_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSpeechMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.change_mode_container;
      ConstraintLayout changeModeContainer = rootView.findViewById(id);
      if (changeModeContainer == null) {
        break missingId;
      }

      id = R.id.word_list_container;
      ConstraintLayout wordListContainer = rootView.findViewById(id);
      if (wordListContainer == null) {
        break missingId;
      }

      // The two containers are children found by id, while the root is cast directly and must
      // itself be a ConstraintLayout.
      return new WindowSpeechMoreBinding((ConstraintLayout) rootView, changeModeContainer,
          wordListContainer);
    }
    // If change_mode_container is missing, word_list_container is never looked up and only the
    // first id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
