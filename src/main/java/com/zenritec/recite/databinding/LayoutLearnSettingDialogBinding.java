/*
 * Binds the views of the layout_learn_setting_dialog resource, whose root is a LinearLayout, to
 * typed fields. inflate creates the view tree and passes its root to bind. bind searches for each
 * required view under that root in order and keeps the results in locals. It constructs the
 * instance only after all of them are found, so it never returns a partly filled instance; the
 * first absent view ends the search and is named in the exception.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutLearnSettingDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in rootContainer as well, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View because bind does not cast it, so a view of any class with this id is
   * accepted.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llFeedbackLayout;

  @NonNull
  public final LinearLayout llSettingLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvSetting;

  private LayoutLearnSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View centerLine, @NonNull ImageView ivFeedback, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llFeedbackLayout, @NonNull LinearLayout llSettingLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvFeedback,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.ivFeedback = ivFeedback;
    this.ivSetting = ivSetting;
    this.llFeedbackLayout = llFeedbackLayout;
    this.llSettingLayout = llSettingLayout;
    this.rootContainer = rootContainer;
    this.tvFeedback = tvFeedback;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from its XML attributes;
    // attachToRoot stays false because attaching is done below, and only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_learn_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first view that was not found,
    // counting in the order the searches are written.
    missingId: {
      id = R.id.center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = (ImageView) rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_feedback_layout;
      LinearLayout llFeedbackLayout = (LinearLayout) rootView.findViewById(id);
      if (llFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.ll_setting_layout;
      LinearLayout llSettingLayout = (LinearLayout) rootView.findViewById(id);
      if (llSettingLayout == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step cannot break out, and its place
      // among the searches does not change which id is reported.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = (TextView) rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      return new LayoutLearnSettingDialogBinding((LinearLayout) rootView, centerLine, ivFeedback,
          ivSetting, llFeedbackLayout, llSettingLayout, rootContainer, tvFeedback, tvSetting);
    }
    // getResourceName yields the full name, e.g. "com.zenritec.recite:id/tv_setting", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException before any instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
