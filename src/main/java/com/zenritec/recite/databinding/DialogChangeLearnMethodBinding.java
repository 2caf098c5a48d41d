/*
 * Binds the dialog layout for choosing a learning method to typed view references: a title, a
 * container, and two mode sections, each with a heading, a content text and a pair of check boxes.
 * Both inflate overloads end in bind, which looks up every child by ID and either returns a
 * complete instance or throws, so a returned instance never holds a null view. All fields are
 * final and set once, and getRoot hands back the top view to show in a dialog.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogChangeLearnMethodBinding implements ViewBinding {
  /**
   * Private top view of the layout, exposed only through getRoot; the child fields below are
   * public.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final CheckBox highCheckScene;

  @NonNull
  public final CheckBox highCheckSimple;

  @NonNull
  public final LinearLayout llDesignContainer;

  @NonNull
  public final LinearLayout llHighScoreContainer;

  /**
   * Looked up with R.id.rootView, not an ID named after this field, so renaming either one means
   * changing bind to match.
   */
  @NonNull
  public final DialogContainerView containerView;

  @NonNull
  public final CheckBox selfCheckScene;

  @NonNull
  public final CheckBox selfCheckSimple;

  @NonNull
  public final TextView tvHighScoreMode;

  @NonNull
  public final TextView tvHighScoreModeContent;

  @NonNull
  public final TextView tvSelfDesignMode;

  @NonNull
  public final TextView tvSelfDesignModeContent;

  private DialogChangeLearnMethodBinding(@NonNull RelativeLayout root,
      @NonNull DialogTitleView dialogTitle, @NonNull CheckBox highCheckScene,
      @NonNull CheckBox highCheckSimple, @NonNull LinearLayout llDesignContainer,
      @NonNull LinearLayout llHighScoreContainer, @NonNull DialogContainerView containerView,
      @NonNull CheckBox selfCheckScene, @NonNull CheckBox selfCheckSimple,
      @NonNull TextView tvHighScoreMode, @NonNull TextView tvHighScoreModeContent,
      @NonNull TextView tvSelfDesignMode, @NonNull TextView tvSelfDesignModeContent) {
    this.root = root;
    this.dialogTitle = dialogTitle;
    this.highCheckScene = highCheckScene;
    this.highCheckSimple = highCheckSimple;
    this.llDesignContainer = llDesignContainer;
    this.llHighScoreContainer = llHighScoreContainer;
    this.containerView = containerView;
    this.selfCheckScene = selfCheckScene;
    this.selfCheckSimple = selfCheckSimple;
    this.tvHighScoreMode = tvHighScoreMode;
    this.tvHighScoreModeContent = tvHighScoreModeContent;
    this.tvSelfDesignMode = tvSelfDesignMode;
    this.tvSelfDesignModeContent = tvSelfDesignModeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller adds getRoot itself.
   */
  @NonNull
  public static DialogChangeLearnMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLearnMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true the inflater would return the parent instead of
    // the layout's own top view, and bind needs that top view; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_change_learn_method, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLearnMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out with id naming
    // the missing view; when several are missing, only the first in this order is reported. A view
    // with the right ID but a different class makes its cast throw ClassCastException instead.
    missingId: {
      id = R.id.dialog_title;
      DialogTitleView dialogTitle = (DialogTitleView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.high_check_scene;
      CheckBox highCheckScene = (CheckBox) rootView.findViewById(id);
      if (highCheckScene == null) {
        break missingId;
      }

      id = R.id.high_check_simple;
      CheckBox highCheckSimple = (CheckBox) rootView.findViewById(id);
      if (highCheckSimple == null) {
        break missingId;
      }

      id = R.id.ll_design_container;
      LinearLayout llDesignContainer = (LinearLayout) rootView.findViewById(id);
      if (llDesignContainer == null) {
        break missingId;
      }

      id = R.id.ll_high_score_container;
      LinearLayout llHighScoreContainer = (LinearLayout) rootView.findViewById(id);
      if (llHighScoreContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      DialogContainerView containerView = (DialogContainerView) rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.self_check_scene;
      CheckBox selfCheckScene = (CheckBox) rootView.findViewById(id);
      if (selfCheckScene == null) {
        break missingId;
      }

      id = R.id.self_check_simple;
      CheckBox selfCheckSimple = (CheckBox) rootView.findViewById(id);
      if (selfCheckSimple == null) {
        break missingId;
      }

      id = R.id.tv_high_score_mode;
      TextView tvHighScoreMode = (TextView) rootView.findViewById(id);
      if (tvHighScoreMode == null) {
        break missingId;
      }

      id = R.id.tv_high_score_mode_content;
      TextView tvHighScoreModeContent = (TextView) rootView.findViewById(id);
      if (tvHighScoreModeContent == null) {
        break missingId;
      }

      id = R.id.tv_self_design_mode;
      TextView tvSelfDesignMode = (TextView) rootView.findViewById(id);
      if (tvSelfDesignMode == null) {
        break missingId;
      }

      id = R.id.tv_self_design_mode_content;
      TextView tvSelfDesignModeContent = (TextView) rootView.findViewById(id);
      if (tvSelfDesignModeContent == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must itself be a RelativeLayout or
      // this cast throws.
      return new DialogChangeLearnMethodBinding((RelativeLayout) rootView, dialogTitle,
          highCheckScene, highCheckSimple, llDesignContainer, llHighScoreContainer, containerView,
          selfCheckScene, selfCheckSimple, tvHighScoreMode, tvHighScoreModeContent,
          tvSelfDesignMode, tvSelfDesignModeContent);
    }
    // Resolves the numeric ID to a full name such as com.zenritec.recite:id/high_check_scene, so
    // the message names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
