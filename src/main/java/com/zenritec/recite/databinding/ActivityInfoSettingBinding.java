/*
 * Gives typed access to the root RelativeLayout of the info setting layout and thirty views
 * beneath it. These are a dialog title, button and container, a mask view, a mode content list, a
 * speed settings row with three speed text views, and four mode rows named dictate, listen,
 * running and standard. Each mode row has a container, a modify container and three text views.
 * inflate builds the tree and passes its root to bind. bind resolves every id in turn and either
 * returns a filled instance or throws, naming the first view it could not find. All fields are
 * final and set once in the private constructor.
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

public final class ActivityInfoSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final TextView dictate;

  @NonNull
  public final RelativeLayout dictateModeContainer;

  @NonNull
  public final LinearLayout dictateModeModifyContainer;

  @NonNull
  public final TextView idSpeedSettings;

  @NonNull
  public final TextView listen;

  @NonNull
  public final RelativeLayout listenModeContainer;

  @NonNull
  public final LinearLayout listenModeModifyContainer;

  @NonNull
  public final LinearLayout llModeContent;

  @NonNull
  public final LinearLayout llSpeedSettings;

  @NonNull
  public final View maskView;

  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView running;

  @NonNull
  public final RelativeLayout runningModeContainer;

  @NonNull
  public final LinearLayout runningModeModifyContainer;

  @NonNull
  public final TextView standard;

  @NonNull
  public final RelativeLayout standardModeContainer;

  @NonNull
  public final LinearLayout standardModeModifyContainer;

  @NonNull
  public final TextView textDictateMode;

  @NonNull
  public final TextView textListenMode;

  @NonNull
  public final TextView textRunningMode;

  @NonNull
  public final TextView textStandardMode;

  @NonNull
  public final TextView tvDictateModify;

  @NonNull
  public final TextView tvListenModify;

  @NonNull
  public final TextView tvRunningModify;

  @NonNull
  public final TextView tvSpeed08;

  @NonNull
  public final TextView tvSpeed10;

  @NonNull
  public final TextView tvSpeed12;

  @NonNull
  public final TextView tvStandardModify;

  /**
   * Private, so every instance comes from bind, which passes only views it has found. The
   * parameters follow the same order as the lookups in bind, so a new view has to be added in both
   * places at matching positions.
   */
  private ActivityInfoSettingBinding(@NonNull RelativeLayout rootLayout,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull TextView dictate, @NonNull RelativeLayout dictateModeContainer,
      @NonNull LinearLayout dictateModeModifyContainer, @NonNull TextView idSpeedSettings,
      @NonNull TextView listen, @NonNull RelativeLayout listenModeContainer,
      @NonNull LinearLayout listenModeModifyContainer, @NonNull LinearLayout llModeContent,
      @NonNull LinearLayout llSpeedSettings, @NonNull View maskView,
      @NonNull DialogContainerView rootView, @NonNull TextView running,
      @NonNull RelativeLayout runningModeContainer, @NonNull LinearLayout runningModeModifyContainer,
      @NonNull TextView standard, @NonNull RelativeLayout standardModeContainer,
      @NonNull LinearLayout standardModeModifyContainer, @NonNull TextView textDictateMode,
      @NonNull TextView textListenMode, @NonNull TextView textRunningMode,
      @NonNull TextView textStandardMode, @NonNull TextView tvDictateModify,
      @NonNull TextView tvListenModify, @NonNull TextView tvRunningModify,
      @NonNull TextView tvSpeed08, @NonNull TextView tvSpeed10, @NonNull TextView tvSpeed12,
      @NonNull TextView tvStandardModify) {
    this.rootLayout = rootLayout;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.dictate = dictate;
    this.dictateModeContainer = dictateModeContainer;
    this.dictateModeModifyContainer = dictateModeModifyContainer;
    this.idSpeedSettings = idSpeedSettings;
    this.listen = listen;
    this.listenModeContainer = listenModeContainer;
    this.listenModeModifyContainer = listenModeModifyContainer;
    this.llModeContent = llModeContent;
    this.llSpeedSettings = llSpeedSettings;
    this.maskView = maskView;
    this.rootView = rootView;
    this.running = running;
    this.runningModeContainer = runningModeContainer;
    this.runningModeModifyContainer = runningModeModifyContainer;
    this.standard = standard;
    this.standardModeContainer = standardModeContainer;
    this.standardModeModifyContainer = standardModeModifyContainer;
    this.textDictateMode = textDictateMode;
    this.textListenMode = textListenMode;
    this.textRunningMode = textRunningMode;
    this.textStandardMode = textStandardMode;
    this.tvDictateModify = tvDictateModify;
    this.tvListenModify = tvListenModify;
    this.tvRunningModify = tvRunningModify;
    this.tvSpeed08 = tvSpeed08;
    this.tvSpeed10 = tvSpeed10;
    this.tvSpeed12 = tvSpeed12;
    this.tvStandardModify = tvStandardModify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootLayout, the top of the inflated tree, rather than the child field called
    // rootView.
    return rootLayout;
  }

  @NonNull
  public static ActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is left detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sets id first, and a failed lookup breaks out of this block. That skips the
    // constructor call, so the code after the block only runs when a view is missing.
    missingId: {
      // Lookups run in alphabetical order of the ids, so when several views are missing the one
      // reported is the earliest in that order. For example, if dialog_button and mask_view are
      // both absent, the message names dialog_button.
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

      id = R.id.dictate;
      TextView dictate = ViewBindings.findChildViewById(rootView, id);
      if (dictate == null) {
        break missingId;
      }

      id = R.id.dictate_mode_container;
      RelativeLayout dictateModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dictateModeContainer == null) {
        break missingId;
      }

      id = R.id.dictate_mode_modify_container;
      LinearLayout dictateModeModifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dictateModeModifyContainer == null) {
        break missingId;
      }

      id = R.id.id_speed_settings;
      TextView idSpeedSettings = ViewBindings.findChildViewById(rootView, id);
      if (idSpeedSettings == null) {
        break missingId;
      }

      id = R.id.listen;
      TextView listen = ViewBindings.findChildViewById(rootView, id);
      if (listen == null) {
        break missingId;
      }

      id = R.id.listen_mode_container;
      RelativeLayout listenModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (listenModeContainer == null) {
        break missingId;
      }

      id = R.id.listen_mode_modify_container;
      LinearLayout listenModeModifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (listenModeModifyContainer == null) {
        break missingId;
      }

      id = R.id.ll_mode_content;
      LinearLayout llModeContent = ViewBindings.findChildViewById(rootView, id);
      if (llModeContent == null) {
        break missingId;
      }

      id = R.id.ll_speed_settings;
      LinearLayout llSpeedSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedSettings == null) {
        break missingId;
      }

      id = R.id.mask_view;
      // Looked up as a plain View, so a view of any type with this id satisfies the lookup.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootView_ because rootView is already the parameter holding the whole
      // tree. This searches beneath that parameter for the child whose id is R.id.rootView.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.running;
      TextView running = ViewBindings.findChildViewById(rootView, id);
      if (running == null) {
        break missingId;
      }

      id = R.id.running_mode_container;
      RelativeLayout runningModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (runningModeContainer == null) {
        break missingId;
      }

      id = R.id.running_mode_modify_container;
      LinearLayout runningModeModifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (runningModeModifyContainer == null) {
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

      id = R.id.text_dictate_mode;
      TextView textDictateMode = ViewBindings.findChildViewById(rootView, id);
      if (textDictateMode == null) {
        break missingId;
      }

      id = R.id.text_listen_mode;
      TextView textListenMode = ViewBindings.findChildViewById(rootView, id);
      if (textListenMode == null) {
        break missingId;
      }

      id = R.id.text_running_mode;
      TextView textRunningMode = ViewBindings.findChildViewById(rootView, id);
      if (textRunningMode == null) {
        break missingId;
      }

      id = R.id.text_standard_mode;
      TextView textStandardMode = ViewBindings.findChildViewById(rootView, id);
      if (textStandardMode == null) {
        break missingId;
      }

      id = R.id.tv_dictate_modify;
      TextView tvDictateModify = ViewBindings.findChildViewById(rootView, id);
      if (tvDictateModify == null) {
        break missingId;
      }

      id = R.id.tv_listen_modify;
      TextView tvListenModify = ViewBindings.findChildViewById(rootView, id);
      if (tvListenModify == null) {
        break missingId;
      }

      id = R.id.tv_running_modify;
      TextView tvRunningModify = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningModify == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_8;
      TextView tvSpeed08 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed08 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_0;
      TextView tvSpeed10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed10 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_2;
      TextView tvSpeed12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed12 == null) {
        break missingId;
      }

      id = R.id.tv_standard_modify;
      TextView tvStandardModify = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardModify == null) {
        break missingId;
      }

      // The root parameter is cast to RelativeLayout and becomes rootLayout, while rootView_ fills
      // the rootView field. Swapping these two arguments would still compile only if the types
      // matched, which they do not, so the cast throws ClassCastException for a root of any other
      // type.
      return new ActivityInfoSettingBinding((RelativeLayout) rootView, dialogButton, dialogTitle,
          dictate, dictateModeContainer, dictateModeModifyContainer, idSpeedSettings, listen,
          listenModeContainer, listenModeModifyContainer, llModeContent, llSpeedSettings, maskView,
          rootView_, running, runningModeContainer, runningModeModifyContainer, standard,
          standardModeContainer, standardModeModifyContainer, textDictateMode, textListenMode,
          textRunningMode, textStandardMode, tvDictateModify, tvListenModify, tvRunningModify,
          tvSpeed08, tvSpeed10, tvSpeed12, tvStandardModify);
    }
    // id still holds the failed lookup, and getResourceName converts it into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
