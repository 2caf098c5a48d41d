/*
 * Wraps the multi_blank_textview layout, whose root is itself a TextView. Binding does no child
 * lookup, so it cannot fail on a missing ID, only on a null or non-TextView root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class MultiBlankTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTopQuestion;

  private MultiBlankTextviewBinding(@NonNull TextView rootView, @NonNull TextView tvTopQuestion) {
    this.rootView = rootView;
    this.tvTopQuestion = tvTopQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiBlankTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiBlankTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.multi_blank_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiBlankTextviewBinding bind(@NonNull View rootView) {
    // There is no lookup here that would fail on null, so the check is explicit and the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTopQuestion and the root are the same TextView object. A root of any other type throws
    // ClassCastException here.
    TextView tvTopQuestion = (TextView) rootView;

    return new MultiBlankTextviewBinding((TextView) rootView, tvTopQuestion);
  }
}
