/*
 * Binds a layout that consists of a single TextView, so the root and tvAnals are the same object
 * and bind performs no child lookup.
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

public final class ItemQuestionWrongBookAnalsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAnals;

  private ItemQuestionWrongBookAnalsBinding(@NonNull TextView rootView, @NonNull TextView tvAnals) {
    this.rootView = rootView;
    this.tvAnals = tvAnals;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionWrongBookAnalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionWrongBookAnalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_wrong_book_anals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionWrongBookAnalsBinding bind(@NonNull View rootView) {
    // Explicit check because the parameter annotation is not enforced at run time. A null view
    // fails here with a message naming the parameter rather than yielding a holder with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts assume the inflated root is a TextView; any other view type throws
    // ClassCastException.
    TextView tvAnals = (TextView) rootView;

    return new ItemQuestionWrongBookAnalsBinding((TextView) rootView, tvAnals);
  }
}
