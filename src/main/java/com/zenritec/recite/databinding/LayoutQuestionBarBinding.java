/*
 * Turns the view tree of the layout_question_bar resource, rooted at a RelativeLayout, into one
 * object holding a CollectImageView, a TextView and a QuestionStatusView. inflate expands the
 * layout and calls bind. bind checks the three ids in order and either returns a complete object
 * or throws a NullPointerException naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.QuestionStatusView;
import com.zenritec.recite.widget.img.CollectImageView;

public final class LayoutQuestionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CollectImageView ivCollect;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final QuestionStatusView viewQuestionStatus;

  /**
   * Private, so instances come only from bind, and all three fields are always non-null.
   */
  private LayoutQuestionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CollectImageView ivCollect, @NonNull TextView tvQuestionType,
      @NonNull QuestionStatusView viewQuestionStatus) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.tvQuestionType = tvQuestionType;
    this.viewQuestionStatus = viewQuestionStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated RelativeLayout is returned for bind to cast. A
    // non-null parent only supplies LayoutParams, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_question_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if iv_collect is missing, id stays
      // R.id.iv_collect and the other two are never searched.
      id = R.id.iv_collect;
      CollectImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.view_question_status;
      QuestionStatusView viewQuestionStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for a root of any other class.
      return new LayoutQuestionBarBinding((RelativeLayout) rootView, ivCollect, tvQuestionType,
          viewQuestionStatus);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
