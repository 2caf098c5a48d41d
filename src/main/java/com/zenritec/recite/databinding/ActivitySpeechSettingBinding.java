/*
 * Binds the activity_speech_setting layout, whose root is a RelativeLayout, to fourteen typed
 * child views. These are two pairs of mode containers with their text and modify views, a dialog
 * title, button and container, and a mask view. Inflate builds the tree and calls bind, which
 * resolves the children one at a time and builds the binding only when every lookup succeeds; the
 * first missing id ends the process with a NullPointerException. The layout root is kept
 * separately from the child whose id is rootView, and getRoot returns the root, not that child.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class ActivitySpeechSettingBinding implements ViewBinding {
  /**
   * Named rootLayout because the name rootView is already taken by the DialogContainerView child
   * field, and getRoot returns this field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView basic;

  @NonNull
  public final RelativeLayout basicModeContainer;

  @NonNull
  public final LinearLayout basicModeModifyContainer;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  /**
   * Declared as plain View, so bind accepts any view class that carries the mask_view id.
   */
  @NonNull
  public final View maskView;

  /**
   * A child found under the id rootView, not the inflated root; code that needs the whole layout
   * must call getRoot instead.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView standard;

  @NonNull
  public final RelativeLayout standardModeContainer;

  @NonNull
  public final LinearLayout standardModeModifyContainer;

  @NonNull
  public final TextView textBasicMode;

  @NonNull
  public final TextView textStandardMode;

  @NonNull
  public final TextView tvBasicModify;

  @NonNull
  public final TextView tvStandardModify;

  /**
   * The parameter order must match the single call in bind, because several neighbouring
   * parameters share a type and swapping two of them would still compile.
   */
  private ActivitySpeechSettingBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView basic,
      @NonNull RelativeLayout basicModeContainer,
      @NonNull LinearLayout basicModeModifyContainer, @NonNull DialogButtonView dialogButton,
      @NonNull DialogTitleView dialogTitle, @NonNull View maskView,
      @NonNull DialogContainerView rootView, @NonNull TextView standard,
      @NonNull RelativeLayout standardModeContainer,
      @NonNull LinearLayout standardModeModifyContainer, @NonNull TextView textBasicMode,
      @NonNull TextView textStandardMode, @NonNull TextView tvBasicModify,
      @NonNull TextView tvStandardModify) {
    this.rootLayout = rootLayout;
    this.basic = basic;
    this.basicModeContainer = basicModeContainer;
    this.basicModeModifyContainer = basicModeModifyContainer;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.maskView = maskView;
    this.rootView = rootView;
    this.standard = standard;
    this.standardModeContainer = standardModeContainer;
    this.standardModeModifyContainer = standardModeModifyContainer;
    this.textBasicMode = textBasicMode;
    this.textStandardMode = textStandardMode;
    this.tvBasicModify = tvBasicModify;
    this.tvStandardModify = tvStandardModify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySpeechSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only so it gets fitting layout params. When attachToParent is true
    // it is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_speech_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message when it is missing.
    int id;
    // Each of the fourteen lookups sets id before searching, so a break always leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.basic;
      TextView basic = ViewBindings.findChildViewById(rootView, id);
      if (basic == null) {
        break missingId;
      }

      id = R.id.basic_mode_container;
      RelativeLayout basicModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicModeContainer == null) {
        break missingId;
      }

      id = R.id.basic_mode_modify_container;
      LinearLayout basicModeModifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicModeModifyContainer == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is called rootView2 because the parameter rootView is still needed as the search
      // root for the lookups after this one and for the error message.
      DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.standard;
      TextView standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      id = R.id.standard_mode_container;
      RelativeLayout standardModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardModeContainer == null) {
        break missingId;
      }

      id = R.id.standard_mode_modify_container;
      LinearLayout standardModeModifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardModeModifyContainer == null) {
        break missingId;
      }

      id = R.id.text_basic_mode;
      TextView textBasicMode = ViewBindings.findChildViewById(rootView, id);
      if (textBasicMode == null) {
        break missingId;
      }

      id = R.id.text_standard_mode;
      TextView textStandardMode = ViewBindings.findChildViewById(rootView, id);
      if (textStandardMode == null) {
        break missingId;
      }

      id = R.id.tv_basic_modify;
      TextView tvBasicModify = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicModify == null) {
        break missingId;
      }

      id = R.id.tv_standard_modify;
      TextView tvStandardModify = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardModify == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; a different root type fails
      // here after all lookups have passed.
      return new ActivitySpeechSettingBinding((RelativeLayout) rootView, basic, basicModeContainer,
          basicModeModifyContainer, dialogButton, dialogTitle, maskView, rootView2, standard,
          standardModeContainer, standardModeModifyContainer, textBasicMode, textStandardMode,
          tvBasicModify, tvStandardModify);
    }
    // getResourceName gives the full resource name of the failed id, so the exception names the
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
