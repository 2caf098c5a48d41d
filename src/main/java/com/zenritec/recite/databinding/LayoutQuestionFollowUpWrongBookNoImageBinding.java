/*
 * Holds typed references to the three child views of the
 * layout_question_follow_up_wrong_book_no_image layout, which sits under a ConstraintLayout root.
 * Callers either inflate the layout with one of the two inflate methods, both of which end in
 * bind, or call bind on a view that is already inflated. bind throws at the first required id it
 * cannot find, so every instance it returns holds non-null views.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutQuestionFollowUpWrongBookNoImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleAudioSmall;

  @NonNull
  public final TextView tvTitleCn;

  @NonNull
  public final TextView tvTitleEn;

  private LayoutQuestionFollowUpWrongBookNoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleAudioSmall, @NonNull TextView tvTitleCn,
      @NonNull TextView tvTitleEn) {
    this.rootView = rootView;
    this.ivTitleAudioSmall = ivTitleAudioSmall;
    this.tvTitleCn = tvTitleCn;
    this.tvTitleEn = tvTitleEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static LayoutQuestionFollowUpWrongBookNoImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionFollowUpWrongBookNoImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent can still supply layout params while the call returns
    // the layout's own root instead of parent; attaching is done separately below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_question_follow_up_wrong_book_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionFollowUpWrongBookNoImageBinding bind(@NonNull View rootView) {
    int ivTitleAudioSmallId = R.id.iv_title_audio_small;
    ImageView ivTitleAudioSmall = ViewBindings.findChildViewById(rootView, ivTitleAudioSmallId);
    if (ivTitleAudioSmall == null) {
      // getResourceName turns the numeric id into its package:type/name form, which makes the
      // exception message readable.
      String missingId = rootView.getResources().getResourceName(ivTitleAudioSmallId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int tvTitleCnId = R.id.tv_title_cn;
    TextView tvTitleCn = ViewBindings.findChildViewById(rootView, tvTitleCnId);
    if (tvTitleCn == null) {
      String missingId = rootView.getResources().getResourceName(tvTitleCnId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int tvTitleEnId = R.id.tv_title_en;
    TextView tvTitleEn = ViewBindings.findChildViewById(rootView, tvTitleEnId);
    if (tvTitleEn == null) {
      String missingId = rootView.getResources().getResourceName(tvTitleEnId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException,
    // and it does so only after all three lookups have passed.
    return new LayoutQuestionFollowUpWrongBookNoImageBinding((ConstraintLayout) rootView,
        ivTitleAudioSmall, tvTitleCn, tvTitleEn);
  }
}
