/*
 * Binds layout_real_question_old, exposing four TextView buttons and a NoHorizontalScrollViewPager
 * alongside the LinearLayout root. Both inflate overloads end in bind. bind looks up the five
 * children in the order the fields are declared and stops at the first one that is absent. Only
 * when all five are present does it build the holder, whose final fields are set once in the
 * constructor and never reassigned.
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
import com.zenritec.recite.widget.viewpager.NoHorizontalScrollViewPager;

public final class LayoutRealQuestionOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnCet4;

  @NonNull
  public final TextView btnCet6;

  @NonNull
  public final TextView btnPostgraduate;

  @NonNull
  public final NoHorizontalScrollViewPager questionPager;

  /**
   * Private, so every instance comes from bind after each of the five views has been found.
   */
  private LayoutRealQuestionOldBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAll,
      @NonNull TextView btnCet4, @NonNull TextView btnCet6, @NonNull TextView btnPostgraduate,
      @NonNull NoHorizontalScrollViewPager questionPager) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnCet4 = btnCet4;
    this.btnCet6 = btnCet6;
    this.btnPostgraduate = btnPostgraduate;
    this.questionPager = questionPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealQuestionOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealQuestionOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked for. The parent contributes only layout
    // params, and any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.layout_real_question_old, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealQuestionOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the exception code, so the holder is built only when no
    // lookup came back null.
    missingId: {
      id = R.id.btn_all;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_cet4;
      TextView btnCet4 = ViewBindings.findChildViewById(rootView, id);
      if (btnCet4 == null) {
        break missingId;
      }

      id = R.id.btn_cet6;
      TextView btnCet6 = ViewBindings.findChildViewById(rootView, id);
      if (btnCet6 == null) {
        break missingId;
      }

      id = R.id.btn_postgraduate;
      TextView btnPostgraduate = ViewBindings.findChildViewById(rootView, id);
      if (btnPostgraduate == null) {
        break missingId;
      }

      id = R.id.question_pager;
      NoHorizontalScrollViewPager questionPager = ViewBindings.findChildViewById(rootView, id);
      if (questionPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRealQuestionOldBinding((LinearLayout) rootView, btnAll, btnCet4, btnCet6,
          btnPostgraduate, questionPager);
    }
    // id still holds the lookup that failed. For example, with btn_all and btn_cet4 present but
    // btn_cet6 absent, the break leaves id at R.id.btn_cet6, and the message names it as
    // package:id/btn_cet6. btn_postgraduate and question_pager are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
