/*
 * Binds the dialog_memory_number_tip layout, holding its RelativeLayout root and seven children: a
 * DialogContainerView, a MemoryNumberTagTextView and five text views. The layout has a child whose
 * id is rootView, so the binding keeps two roots. rootView_ is what getRoot returns, while the
 * public rootView field is that inner container. bind looks every child up by id and fails on the
 * first one absent, so a constructed binding never holds null fields.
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
import com.zenritec.recite.ui.learnnew.learn.widget.MemoryNumberTagTextView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogMemoryNumberTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * The child with id rootView, found inside rootView_. Code that wants the whole dialog view
   * should call getRoot instead.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tvHistoryWrongCount;

  @NonNull
  public final TextView tvLastAnswerTime;

  @NonNull
  public final MemoryNumberTagTextView tvMemoryNumber;

  @NonNull
  public final TextView tvMemoryNumberDesc;

  @NonNull
  public final TextView tvPrefectReviewTime;

  @NonNull
  public final TextView tvRestoreDes;

  private DialogMemoryNumberTipBinding(@NonNull RelativeLayout rootView_,
      @NonNull DialogContainerView rootView, @NonNull TextView tvHistoryWrongCount,
      @NonNull TextView tvLastAnswerTime, @NonNull MemoryNumberTagTextView tvMemoryNumber,
      @NonNull TextView tvMemoryNumberDesc, @NonNull TextView tvPrefectReviewTime,
      @NonNull TextView tvRestoreDes) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvHistoryWrongCount = tvHistoryWrongCount;
    this.tvLastAnswerTime = tvLastAnswerTime;
    this.tvMemoryNumber = tvMemoryNumber;
    this.tvMemoryNumberDesc = tvMemoryNumberDesc;
    this.tvPrefectReviewTime = tvPrefectReviewTime;
    this.tvRestoreDes = tvRestoreDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogMemoryNumberTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemoryNumberTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the view is added afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_memory_number_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemoryNumberTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first child not found, in
    // the order listed below.
    missingId: {
      id = R.id.rootView;
      // Named rootView1 because the parameter already uses rootView; this is the inner container,
      // not the argument.
      DialogContainerView rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_history_wrong_count;
      TextView tvHistoryWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryWrongCount == null) {
        break missingId;
      }

      id = R.id.tv_last_answer_time;
      TextView tvLastAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_memory_number;
      MemoryNumberTagTextView tvMemoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryNumber == null) {
        break missingId;
      }

      id = R.id.tv_memory_number_desc;
      TextView tvMemoryNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryNumberDesc == null) {
        break missingId;
      }

      id = R.id.tv_prefect_review_time;
      TextView tvPrefectReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefectReviewTime == null) {
        break missingId;
      }

      id = R.id.tv_restore_des;
      TextView tvRestoreDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreDes == null) {
        break missingId;
      }

      // The argument becomes rootView_ through a RelativeLayout cast, and rootView1 becomes the
      // public rootView field.
      return new DialogMemoryNumberTipBinding((RelativeLayout) rootView, rootView1,
          tvHistoryWrongCount, tvLastAnswerTime, tvMemoryNumber, tvMemoryNumberDesc,
          tvPrefectReviewTime, tvRestoreDes);
    }
    // Converts the id left by the failing step into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
