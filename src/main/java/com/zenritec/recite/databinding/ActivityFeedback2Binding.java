/*
 * Gives typed, non-null references to the views of the activity_feedback2 layout, whose root is a
 * SoftObservableFrameLayout. Either inflate overload builds the tree from the layout, adds it to a
 * parent if asked, and passes the root to bind. bind finds each required child by id and either
 * returns a binding or throws NullPointerException naming the first id it could not find. All
 * fields are final and set once by the private constructor, so a binding exists only after every
 * lookup has succeeded. The root is exposed twice, through getRoot and through the public
 * rootSoftLayout field, and both refer to the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.SoftObservableFrameLayout;

public final class ActivityFeedback2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it from a cast of the same root view that also fills
   * rootSoftLayout.
   */
  @NonNull
  private final SoftObservableFrameLayout rootView;

  @NonNull
  public final LinearLayout clearContainer;

  @NonNull
  public final RecyclerView contentFeedbackRecycler;

  @NonNull
  public final EditText editFeedbackContent;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final LinearLayout feedbackContentLayout;

  @NonNull
  public final LinearLayout feedbackDescLayout;

  @NonNull
  public final LinearLayout feedbackFunctionLayout;

  @NonNull
  public final LinearLayout feedbackOtherLayout;

  @NonNull
  public final LinearLayout feedbackSuggestLayout;

  @NonNull
  public final RecyclerView groupRecycler;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeedbackContent;

  @NonNull
  public final ImageView ivFeedbackFunction;

  @NonNull
  public final ImageView ivFeedbackOther;

  @NonNull
  public final ImageView ivFeedbackSuggest;

  /**
   * Declared as plain View, so a view of any type carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llContactLayout;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llScopeLayout;

  @NonNull
  public final ConstraintLayout llTypeLayout;

  @NonNull
  public final RelativeLayout rlContentLayout;

  /**
   * Not found by id: bind takes it from the root view itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final SoftObservableFrameLayout rootSoftLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackFunction;

  @NonNull
  public final TextView tvFeedbackOther;

  @NonNull
  public final TextView tvFeedbackSuggest;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTitle;

  @NonNull
  public final RecyclerView uploadImgRecycler;

  /**
   * Private, and called only from bind once every required view has been found, which is why none
   * of these parameters can be null.
   */
  private ActivityFeedback2Binding(@NonNull SoftObservableFrameLayout rootView,
      @NonNull LinearLayout clearContainer, @NonNull RecyclerView contentFeedbackRecycler,
      @NonNull EditText editFeedbackContent, @NonNull EditText etContact,
      @NonNull LinearLayout feedbackContentLayout, @NonNull LinearLayout feedbackDescLayout,
      @NonNull LinearLayout feedbackFunctionLayout, @NonNull LinearLayout feedbackOtherLayout,
      @NonNull LinearLayout feedbackSuggestLayout, @NonNull RecyclerView groupRecycler,
      @NonNull ImageView ivBack, @NonNull ImageView ivFeedbackContent,
      @NonNull ImageView ivFeedbackFunction, @NonNull ImageView ivFeedbackOther,
      @NonNull ImageView ivFeedbackSuggest, @NonNull View lineView,
      @NonNull LinearLayout llContactLayout, @NonNull LinearLayout llOperate,
      @NonNull LinearLayout llScopeLayout, @NonNull ConstraintLayout llTypeLayout,
      @NonNull RelativeLayout rlContentLayout, @NonNull SoftObservableFrameLayout rootSoftLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackFunction, @NonNull TextView tvFeedbackOther,
      @NonNull TextView tvFeedbackSuggest, @NonNull TextView tvNum, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvWord, @NonNull TextView tvWordTitle,
      @NonNull RecyclerView uploadImgRecycler) {
    // Only stores references; no view is created or changed here.
    this.rootView = rootView;
    this.clearContainer = clearContainer;
    this.contentFeedbackRecycler = contentFeedbackRecycler;
    this.editFeedbackContent = editFeedbackContent;
    this.etContact = etContact;
    this.feedbackContentLayout = feedbackContentLayout;
    this.feedbackDescLayout = feedbackDescLayout;
    this.feedbackFunctionLayout = feedbackFunctionLayout;
    this.feedbackOtherLayout = feedbackOtherLayout;
    this.feedbackSuggestLayout = feedbackSuggestLayout;
    this.groupRecycler = groupRecycler;
    this.ivBack = ivBack;
    this.ivFeedbackContent = ivFeedbackContent;
    this.ivFeedbackFunction = ivFeedbackFunction;
    this.ivFeedbackOther = ivFeedbackOther;
    this.ivFeedbackSuggest = ivFeedbackSuggest;
    this.lineView = lineView;
    this.llContactLayout = llContactLayout;
    this.llOperate = llOperate;
    this.llScopeLayout = llScopeLayout;
    this.llTypeLayout = llTypeLayout;
    this.rlContentLayout = rlContentLayout;
    this.rootSoftLayout = rootSoftLayout;
    this.tvDesc = tvDesc;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackFunction = tvFeedbackFunction;
    this.tvFeedbackOther = tvFeedbackOther;
    this.tvFeedbackSuggest = tvFeedbackSuggest;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.tvWordTitle = tvWordTitle;
    this.uploadImgRecycler = uploadImgRecycler;
  }

  /**
   * Narrows the ViewBinding return type to SoftObservableFrameLayout, so callers can use the
   * root's own methods without a cast.
   */
  @Override
  @NonNull
  public SoftObservableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach: the root gets no layout params from a parent and is
    // not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, because LayoutInflater
    // would otherwise return the parent rather than the layout's root, and bind needs the root.
    // The parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_feedback2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind; inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  /**
   * Accepts any tree already built from this layout. A root that is not a
   * SoftObservableFrameLayout fails with ClassCastException at the cast below, while a missing
   * child id ends in the NullPointerException at the end.
   */
  @NonNull
  public static ActivityFeedback2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before searching, so a break leaves id naming exactly the view that
    // was missing. The return at the end of the block means the code after it runs only on
    // failure.
    missingId: {
      id = R.id.clear_container;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. Because the result is assigned to LinearLayout, a view of another type with this id
      // throws ClassCastException instead of taking the null path.
      LinearLayout clearContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearContainer == null) {
        break missingId;
      }

      id = R.id.content_feedback_recycler;
      RecyclerView contentFeedbackRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentFeedbackRecycler == null) {
        break missingId;
      }

      id = R.id.edit_feedback_content;
      EditText editFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackContent == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.feedback_content_layout;
      LinearLayout feedbackContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentLayout == null) {
        break missingId;
      }

      id = R.id.feedback_desc_layout;
      LinearLayout feedbackDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescLayout == null) {
        break missingId;
      }

      id = R.id.feedback_function_layout;
      LinearLayout feedbackFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFunctionLayout == null) {
        break missingId;
      }

      id = R.id.feedback_other_layout;
      LinearLayout feedbackOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOtherLayout == null) {
        break missingId;
      }

      id = R.id.feedback_suggest_layout;
      LinearLayout feedbackSuggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSuggestLayout == null) {
        break missingId;
      }

      id = R.id.group_recycler;
      RecyclerView groupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycler == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_feedback_content;
      ImageView ivFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackContent == null) {
        break missingId;
      }

      id = R.id.iv_feedback_function;
      ImageView ivFeedbackFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackFunction == null) {
        break missingId;
      }

      id = R.id.iv_feedback_other;
      ImageView ivFeedbackOther = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackOther == null) {
        break missingId;
      }

      id = R.id.iv_feedback_suggest;
      ImageView ivFeedbackSuggest = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackSuggest == null) {
        break missingId;
      }

      id = R.id.line_view;
      // With no narrower type, only a missing id can make this step fail.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_contact_layout;
      LinearLayout llContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContactLayout == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_scope_layout;
      LinearLayout llScopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScopeLayout == null) {
        break missingId;
      }

      id = R.id.ll_type_layout;
      // The view with this id must be a ConstraintLayout or a subclass, otherwise the assignment
      // throws ClassCastException.
      ConstraintLayout llTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTypeLayout == null) {
        break missingId;
      }

      id = R.id.rl_content_layout;
      RelativeLayout rlContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlContentLayout == null) {
        break missingId;
      }

      // The only entry without a null check. Lookups run in the same order as the fields, so when
      // several ids are missing, the earliest in that order is reported. For example, if both
      // iv_back and tv_desc are absent, the message names iv_back because it is checked first.
      SoftObservableFrameLayout rootSoftLayout = (SoftObservableFrameLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_function;
      TextView tvFeedbackFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackFunction == null) {
        break missingId;
      }

      id = R.id.tv_feedback_other;
      TextView tvFeedbackOther = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackOther == null) {
        break missingId;
      }

      id = R.id.tv_feedback_suggest;
      TextView tvFeedbackSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSuggest == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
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

      id = R.id.tv_word_title;
      TextView tvWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTitle == null) {
        break missingId;
      }

      id = R.id.upload_img_recycler;
      RecyclerView uploadImgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgRecycler == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again for rootView and is the same object passed
      // as rootSoftLayout.
      return new ActivityFeedback2Binding((SoftObservableFrameLayout) rootView, clearContainer,
          contentFeedbackRecycler, editFeedbackContent, etContact, feedbackContentLayout,
          feedbackDescLayout, feedbackFunctionLayout, feedbackOtherLayout, feedbackSuggestLayout,
          groupRecycler, ivBack, ivFeedbackContent, ivFeedbackFunction, ivFeedbackOther,
          ivFeedbackSuggest, lineView, llContactLayout, llOperate, llScopeLayout, llTypeLayout,
          rlContentLayout, rootSoftLayout, tvDesc, tvFeedbackContent, tvFeedbackFunction,
          tvFeedbackOther, tvFeedbackSuggest, tvNum, tvSubmit, tvTitle, tvWord, tvWordTitle,
          uploadImgRecycler);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, so
    // the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown while binding, so a layout that lacks a view this class expects fails when the screen
    // is created rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
