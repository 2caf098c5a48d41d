/*
 * Binds the real-question item layout: a LinearLayout root with an option container, two text
 * views and two plain views. inflate builds R.layout.layout_item_real_question and hands the root
 * to bind. bind checks five ids in order and either returns a binding with every view set or
 * throws an exception naming the first id it cannot find.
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

import com.zenritec.recite.R;

public final class LayoutItemRealQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQuestionStem;

  /**
   * Kept as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewEmpty;

  private LayoutItemRealQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvQuestionStem, @NonNull View viewDivider, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.tvDesc = tvDesc;
    this.tvQuestionStem = tvQuestionStem;
    this.viewDivider = viewDivider;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so inflate returns the layout root. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRealQuestionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.option_layout;
      LinearLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_question_stem;
      TextView tvQuestionStem = rootView.findViewById(id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      // A plain View lookup accepts any view type under this id, so only absence fails.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // All five lookups have succeeded here, and the only remaining failure is the cast of the
      // root to LinearLayout.
      return new LayoutItemRealQuestionBinding((LinearLayout) rootView, optionLayout, tvDesc,
          tvQuestionStem, viewDivider, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
