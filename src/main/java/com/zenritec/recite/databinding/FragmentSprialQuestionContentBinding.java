/*
 * Holds typed references to the fragment_sprial_question_content layout, rooted at a
 * ConstraintLayout. inflate creates the layout and passes it to bind. bind looks up five child
 * views by id and builds the holder only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class FragmentSprialQuestionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomCoverView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View questionCover;

  @NonNull
  public final PWPlayerView questionPlayer;

  @NonNull
  public final View questionTopBg;

  /**
   * The root again under another name, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentSprialQuestionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomCoverView, @NonNull LinearLayout container, @NonNull View questionCover,
      @NonNull PWPlayerView questionPlayer, @NonNull View questionTopBg,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomCoverView = bottomCoverView;
    this.container = container;
    this.questionCover = questionCover;
    this.questionPlayer = questionPlayer;
    this.questionTopBg = questionTopBg;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSprialQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSprialQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when requested; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sprial_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSprialQuestionContentBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still holding the id that was not found.
    // Lookups run in field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.bottom_cover_view;
      View bottomCoverView = rootView.findViewById(id);
      if (bottomCoverView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.question_cover;
      View questionCover = rootView.findViewById(id);
      if (questionCover == null) {
        break missingId;
      }

      id = R.id.question_player;
      PWPlayerView questionPlayer = rootView.findViewById(id);
      if (questionPlayer == null) {
        break missingId;
      }

      id = R.id.question_top_bg;
      View questionTopBg = rootView.findViewById(id);
      if (questionTopBg == null) {
        break missingId;
      }

      // Not looked up: the root itself fills rootLayout, so this cast and the one below throw
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentSprialQuestionContentBinding((ConstraintLayout) rootView,
          bottomCoverView, container, questionCover, questionPlayer, questionTopBg, rootLayout);
    }
    // The name and the message both come from the same id variable, so the error names exactly the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
