/*
 * Binds the views of R.layout.activity_question_mode to typed fields. The fields are two
 * ImageViews, two ConstraintLayout containers and a TitleBar stored as title. inflate expands the
 * layout, attaches it only on request and delegates to bind. bind fetches each view by id and
 * either returns a holder whose fields are all found views or throws a NullPointerException naming
 * the first view it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityQuestionModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView choiceModeSelected;

  @NonNull
  public final ConstraintLayout modeChoice;

  @NonNull
  public final ConstraintLayout modeRandom;

  @NonNull
  public final ImageView randomModeSelected;

  @NonNull
  public final TitleBar title;

  private ActivityQuestionModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView choiceModeSelected, @NonNull ConstraintLayout modeChoice,
      @NonNull ConstraintLayout modeRandom, @NonNull ImageView randomModeSelected,
      @NonNull TitleBar title) {
    this.rootView = rootView;
    this.choiceModeSelected = choiceModeSelected;
    this.modeChoice = modeChoice;
    this.modeRandom = modeRandom;
    this.randomModeSelected = randomModeSelected;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; the manual addView below does the
    // attaching. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_question_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order: choice_mode_selected, mode_choice, mode_random,
    // random_mode_selected, title. If both mode_random and title are missing, id ends as
    // R.id.mode_random, because the block is left at the first failure.
    missingId: {
      id = R.id.choice_mode_selected;
      ImageView choiceModeSelected = ViewBindings.findChildViewById(rootView, id);
      if (choiceModeSelected == null) {
        break missingId;
      }

      id = R.id.mode_choice;
      ConstraintLayout modeChoice = ViewBindings.findChildViewById(rootView, id);
      if (modeChoice == null) {
        break missingId;
      }

      id = R.id.mode_random;
      ConstraintLayout modeRandom = ViewBindings.findChildViewById(rootView, id);
      if (modeRandom == null) {
        break missingId;
      }

      id = R.id.random_mode_selected;
      ImageView randomModeSelected = ViewBindings.findChildViewById(rootView, id);
      if (randomModeSelected == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById returns its generic type, so a view with id title that is not a TitleBar
      // fails with a ClassCastException at this assignment rather than as a missing view.
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must also be a LinearLayout for the
      // cast to pass.
      return new ActivityQuestionModeBinding((LinearLayout) rootView, choiceModeSelected,
          modeChoice, modeRandom, randomModeSelected, title);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
