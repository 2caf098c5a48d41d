/*
 * Wraps the real-question layout: a LinearLayout root with four TextViews (btnAll, btnCet4,
 * btnCet6, btnPostgraduate) and a ViewPager2 named questionPager. inflate builds
 * layout_real_question and passes its root to bind, or bind is called on an existing tree. bind
 * resolves the five ids in order and returns a binding only when all are present; otherwise it
 * throws naming the first absent one. No listeners or pager adapter are attached here; the binding
 * only holds references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zenritec.recite.R;

public final class LayoutRealQuestionBinding implements ViewBinding {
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
  public final ViewPager2 questionPager;

  private LayoutRealQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAll,
      @NonNull TextView btnCet4, @NonNull TextView btnCet6, @NonNull TextView btnPostgraduate,
      @NonNull ViewPager2 questionPager) {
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
  public static LayoutRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attach is false, while parent still
    // supplies layout params. When attachToParent is true, the root is added to parent afterwards,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.layout_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // For example, if btn_cet6 is missing, btnAll and btnCet4 are found, id is R.id.btn_cet6 at
    // the break, questionPager is never searched, and the message names btn_cet6.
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
      ViewPager2 questionPager = ViewBindings.findChildViewById(rootView, id);
      if (questionPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all five
      // lookups have succeeded.
      return new LayoutRealQuestionBinding((LinearLayout) rootView, btnAll, btnCet4, btnCet6,
          btnPostgraduate, questionPager);
    }
    // getResourceName turns the int id back into its full resource name, so the exception message
    // identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
