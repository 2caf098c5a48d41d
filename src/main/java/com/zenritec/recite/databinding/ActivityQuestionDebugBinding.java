/*
 * Binds the views of R.layout.activity_question_debug to typed fields. The root view doubles as
 * the content field, so content and getRoot return the same LinearLayout. bind searches for only
 * two children, the title bar and the question state text. A missing one raises a
 * NullPointerException carrying that view's resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityQuestionDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvQuestionState;

  private ActivityQuestionDebugBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TitleBar titleBar,
      @NonNull TextView tvQuestionState) {
    this.rootView = rootView;
    this.content = content;
    this.titleBar = titleBar;
    this.tvQuestionState = tvQuestionState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root; parent, when given, only shapes its
    // layout params. With attachToParent true the root is added by hand, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_question_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDebugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // content needs no lookup because it is the root cast to LinearLayout. A root of another
      // type throws a ClassCastException here, before any id is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_question_state;
      TextView tvQuestionState = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionState == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, as rootView and as content.
      return new ActivityQuestionDebugBinding((LinearLayout) rootView, content, titleBar,
          tvQuestionState);
    }
    // id still holds the view that was not found. If title_bar is missing, the check stops there
    // and tv_question_state is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
