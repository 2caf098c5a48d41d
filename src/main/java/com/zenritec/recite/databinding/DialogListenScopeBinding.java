/*
 * Binds the dialog layout for picking a listening scope to typed view references: a title, a
 * button view, a container, several LinearLayout groups, two plain texts and many
 * LearnStatusTextView options. Both inflate overloads end in bind, which looks up twenty-four
 * children by ID and throws if any is absent, so every field of a returned instance is non-null.
 * Unlike the other fields, rootLayout is not looked up: it is the top view itself, so root and
 * rootLayout refer to the same object.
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

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogListenScopeBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LearnStatusTextView allWords;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final LearnStatusTextView learnRecord;

  @NonNull
  public final LearnStatusTextView learntMasterWord;

  @NonNull
  public final LinearLayout llMasterLayout;

  @NonNull
  public final LinearLayout llNotLearn;

  @NonNull
  public final LinearLayout llRecordSelect;

  @NonNull
  public final LinearLayout llTimeSelect;

  @NonNull
  public final LinearLayout llTimeSelect2;

  @NonNull
  public final LearnStatusTextView masteredWord;

  @NonNull
  public final LearnStatusTextView notLearned;

  /**
   * Bound from R.id.placeholder_2, the ID whose underscore the field name drops.
   */
  @NonNull
  public final LearnStatusTextView placeholder2;

  @NonNull
  public final LearnStatusTextView reviewRecord;

  @NonNull
  public final LearnStatusTextView reviewing;

  /**
   * Looked up with R.id.rootView, not an ID named after the field; not to be confused with
   * rootLayout, which is the top view taken without any lookup.
   */
  @NonNull
  public final DialogContainerView containerView;

  /**
   * Public alias of the top view, assigned by cast in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LearnStatusTextView timeDisplay1;

  @NonNull
  public final LearnStatusTextView timeDisplay2;

  @NonNull
  public final LearnStatusTextView timeMonth;

  @NonNull
  public final LearnStatusTextView timeToday;

  @NonNull
  public final LearnStatusTextView timeUndefined;

  @NonNull
  public final LearnStatusTextView timeWeek;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final TextView tvTimeSelect;

  /**
   * Private so that instances come only from bind; it takes twenty-six views, with the top view
   * passed twice, as root and as rootLayout.
   */
  private DialogListenScopeBinding(@NonNull RelativeLayout root,
      @NonNull LearnStatusTextView allWords, @NonNull DialogButtonView dialogButton,
      @NonNull DialogTitleView dialogTitle, @NonNull LearnStatusTextView learnRecord,
      @NonNull LearnStatusTextView learntMasterWord, @NonNull LinearLayout llMasterLayout,
      @NonNull LinearLayout llNotLearn, @NonNull LinearLayout llRecordSelect,
      @NonNull LinearLayout llTimeSelect, @NonNull LinearLayout llTimeSelect2,
      @NonNull LearnStatusTextView masteredWord, @NonNull LearnStatusTextView notLearned,
      @NonNull LearnStatusTextView placeholder2, @NonNull LearnStatusTextView reviewRecord,
      @NonNull LearnStatusTextView reviewing, @NonNull DialogContainerView containerView,
      @NonNull RelativeLayout rootLayout, @NonNull LearnStatusTextView timeDisplay1,
      @NonNull LearnStatusTextView timeDisplay2, @NonNull LearnStatusTextView timeMonth,
      @NonNull LearnStatusTextView timeToday, @NonNull LearnStatusTextView timeUndefined,
      @NonNull LearnStatusTextView timeWeek, @NonNull TextView tvReviewContent,
      @NonNull TextView tvTimeSelect) {
    this.root = root;
    this.allWords = allWords;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.learnRecord = learnRecord;
    this.learntMasterWord = learntMasterWord;
    this.llMasterLayout = llMasterLayout;
    this.llNotLearn = llNotLearn;
    this.llRecordSelect = llRecordSelect;
    this.llTimeSelect = llTimeSelect;
    this.llTimeSelect2 = llTimeSelect2;
    this.masteredWord = masteredWord;
    this.notLearned = notLearned;
    this.placeholder2 = placeholder2;
    this.reviewRecord = reviewRecord;
    this.reviewing = reviewing;
    this.containerView = containerView;
    this.rootLayout = rootLayout;
    this.timeDisplay1 = timeDisplay1;
    this.timeDisplay2 = timeDisplay2;
    this.timeMonth = timeMonth;
    this.timeToday = timeToday;
    this.timeUndefined = timeUndefined;
    this.timeWeek = timeWeek;
    this.tvReviewContent = tvReviewContent;
    this.tvTimeSelect = tvTimeSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place getRoot into a container
   * itself, and the root gets no layout parameters from a parent.
   */
  @NonNull
  public static DialogListenScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the inflater returns the layout's top view rather than the parent,
    // which bind requires; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_listen_scope, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's top view, which must be a RelativeLayout; passing a child view makes the
   * lookups fail or the root cast throw.
   */
  @NonNull
  public static DialogListenScopeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a null result breaks out with id naming the first
    // missing view; a found view of another class throws ClassCastException at its cast instead.
    // The lookups run in alphabetical order of their ID names, which is also the order in which a
    // missing view gets reported.
    missingId: {
      id = R.id.all_words;
      LearnStatusTextView allWords = (LearnStatusTextView) rootView.findViewById(id);
      if (allWords == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      DialogButtonView dialogButton = (DialogButtonView) rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      DialogTitleView dialogTitle = (DialogTitleView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.learn_record;
      LearnStatusTextView learnRecord = (LearnStatusTextView) rootView.findViewById(id);
      if (learnRecord == null) {
        break missingId;
      }

      id = R.id.learnt_master_word;
      LearnStatusTextView learntMasterWord = (LearnStatusTextView) rootView.findViewById(id);
      if (learntMasterWord == null) {
        break missingId;
      }

      id = R.id.ll_master_layout;
      LinearLayout llMasterLayout = (LinearLayout) rootView.findViewById(id);
      if (llMasterLayout == null) {
        break missingId;
      }

      id = R.id.ll_not_learn;
      LinearLayout llNotLearn = (LinearLayout) rootView.findViewById(id);
      if (llNotLearn == null) {
        break missingId;
      }

      id = R.id.ll_record_select;
      LinearLayout llRecordSelect = (LinearLayout) rootView.findViewById(id);
      if (llRecordSelect == null) {
        break missingId;
      }

      id = R.id.ll_time_select;
      LinearLayout llTimeSelect = (LinearLayout) rootView.findViewById(id);
      if (llTimeSelect == null) {
        break missingId;
      }

      id = R.id.ll_time_select2;
      LinearLayout llTimeSelect2 = (LinearLayout) rootView.findViewById(id);
      if (llTimeSelect2 == null) {
        break missingId;
      }

      id = R.id.mastered_word;
      LearnStatusTextView masteredWord = (LearnStatusTextView) rootView.findViewById(id);
      if (masteredWord == null) {
        break missingId;
      }

      id = R.id.not_learned;
      LearnStatusTextView notLearned = (LearnStatusTextView) rootView.findViewById(id);
      if (notLearned == null) {
        break missingId;
      }

      id = R.id.placeholder_2;
      LearnStatusTextView placeholder2 = (LearnStatusTextView) rootView.findViewById(id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = R.id.review_record;
      LearnStatusTextView reviewRecord = (LearnStatusTextView) rootView.findViewById(id);
      if (reviewRecord == null) {
        break missingId;
      }

      id = R.id.reviewing;
      LearnStatusTextView reviewing = (LearnStatusTextView) rootView.findViewById(id);
      if (reviewing == null) {
        break missingId;
      }

      id = R.id.rootView;
      DialogContainerView containerView = (DialogContainerView) rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      // The top view is cast here, between the lookups, so a root that is not a RelativeLayout
      // throws ClassCastException before the time and text views are checked, and no ID is
      // reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.time_display_1;
      LearnStatusTextView timeDisplay1 = (LearnStatusTextView) rootView.findViewById(id);
      if (timeDisplay1 == null) {
        break missingId;
      }

      id = R.id.time_display_2;
      LearnStatusTextView timeDisplay2 = (LearnStatusTextView) rootView.findViewById(id);
      if (timeDisplay2 == null) {
        break missingId;
      }

      id = R.id.time_month;
      LearnStatusTextView timeMonth = (LearnStatusTextView) rootView.findViewById(id);
      if (timeMonth == null) {
        break missingId;
      }

      id = R.id.time_today;
      LearnStatusTextView timeToday = (LearnStatusTextView) rootView.findViewById(id);
      if (timeToday == null) {
        break missingId;
      }

      id = R.id.time_undefined;
      LearnStatusTextView timeUndefined = (LearnStatusTextView) rootView.findViewById(id);
      if (timeUndefined == null) {
        break missingId;
      }

      id = R.id.time_week;
      LearnStatusTextView timeWeek = (LearnStatusTextView) rootView.findViewById(id);
      if (timeWeek == null) {
        break missingId;
      }

      id = R.id.tv_review_content;
      TextView tvReviewContent = (TextView) rootView.findViewById(id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tv_time_select;
      TextView tvTimeSelect = (TextView) rootView.findViewById(id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; rootLayout fills both the root and
      // rootLayout parameters.
      return new DialogListenScopeBinding(rootLayout, allWords, dialogButton,
          dialogTitle, learnRecord, learntMasterWord, llMasterLayout, llNotLearn, llRecordSelect,
          llTimeSelect, llTimeSelect2, masteredWord, notLearned, placeholder2, reviewRecord,
          reviewing, containerView, rootLayout, timeDisplay1, timeDisplay2, timeMonth, timeToday,
          timeUndefined, timeWeek, tvReviewContent, tvTimeSelect);
    }
    // Resolves the numeric ID to a full resource name, for example
    // com.zenritec.recite:id/time_week when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with that name is the only signal of a missing view; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
