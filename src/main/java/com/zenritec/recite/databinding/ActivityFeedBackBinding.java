/*
 * Wraps the activity_feed_back layout, exposing fifteen ID'd children as public final fields next
 * to a private ConstraintLayout root. The two inflate overloads inflate the layout and forward the
 * root to bind, and bind can also be called on a view tree inflated elsewhere. bind searches the
 * tree for each ID in a fixed order and builds the instance only if all fifteen are found.
 * Otherwise it throws a NullPointerException naming the first missing ID. As a result, every field
 * of a returned binding is non-null, and the only state held is these view references, fixed at
 * construction.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editFeedbackContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEditContainer;

  /**
   * rv1, rv2 and rv3 are three distinct RecyclerViews found under the IDs rv_1, rv_2 and rv_3; the
   * field names drop the underscore.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvQuestionContentTitle;

  @NonNull
  public final TextView tvQuestionTypeTitle;

  @NonNull
  public final BtnTextView tvSubmit;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View vSplitLine;

  @NonNull
  public final LinearLayout wordContainer;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editFeedbackContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEditContainer, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull RecyclerView rv3, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvQuestionContentTitle, @NonNull TextView tvQuestionTypeTitle,
      @NonNull BtnTextView tvSubmit, @NonNull TextView tvTextCount, @NonNull TextView tvTitle,
      @NonNull TextView tvWord, @NonNull View vSplitLine, @NonNull LinearLayout wordContainer) {
    this.rootView = rootView;
    this.editFeedbackContent = editFeedbackContent;
    this.ivBack = ivBack;
    this.llEditContainer = llEditContainer;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.titleContainer = titleContainer;
    this.tvQuestionContentTitle = tvQuestionContentTitle;
    this.tvQuestionTypeTitle = tvQuestionTypeTitle;
    this.tvSubmit = tvSubmit;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.vSplitLine = vSplitLine;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout is inflated without a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params. Attaching is left to the next step,
    // so the root handed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: break skips the constructor call
    // and falls through to the error path with id still set to the ID that was not found.
    missingId: {
      id = R.id.edit_feedback_content;
      // findChildViewById searches rootView's children for the ID. Assigning the result to a typed
      // local means a view of another class under this ID fails with ClassCastException rather
      // than the missing-view error.
      EditText editFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_edit_container;
      LinearLayout llEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEditContainer == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_question_content_title;
      TextView tvQuestionContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_type_title;
      TextView tvQuestionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BtnTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_split_line;
      View vSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLine == null) {
        break missingId;
      }

      id = R.id.word_container;
      LinearLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, editFeedbackContent, ivBack,
          llEditContainer, rv1, rv2, rv3, titleContainer, tvQuestionContentTitle,
          tvQuestionTypeTitle, tvSubmit, tvTextCount, tvTitle, tvWord, vSplitLine, wordContainer);
    }
    // Example: if the layout has no tv_word, the twelve lookups before it succeed and id is left
    // at R.id.tv_word. The message then ends with that ID's full resource name in
    // package:id/tv_word form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
