/*
 * Wraps the item_wrong_question_count_header layout, whose FrameLayout root holds one required
 * text view. inflate creates the layout and passes it to bind, which looks up tv_question_count
 * and throws a NullPointerException naming that id if it is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemWrongQuestionCountHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvQuestionCount;

  private ItemWrongQuestionCountHeaderBinding(@NonNull FrameLayout rootView,
                                              @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionCountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionCountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the view is added here,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_wrong_question_count_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionCountHeaderBinding bind(@NonNull View rootView) {
    TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, R.id.tv_question_count);
    if (tvQuestionCount == null) {
      // getResourceName gives a readable name of the form package:id/tv_question_count instead of
      // the bare integer.
      String missingId = rootView.getResources().getResourceName(R.id.tv_question_count);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a FrameLayout; any other root type raises
    // ClassCastException.
    return new ItemWrongQuestionCountHeaderBinding((FrameLayout) rootView, tvQuestionCount);
  }
}
