/*
 * Binds R.layout.simple_m_card_meaning, whose root is a SimpleMeaningView with no child views
 * referenced by id, so the binding only holds and returns that root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleMeaningView;

public final class SimpleMCardMeaningBinding implements ViewBinding {
  @NonNull
  private final SimpleMeaningView rootView;

  private SimpleMCardMeaningBinding(@NonNull SimpleMeaningView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleMeaningView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMCardMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleMCardMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_m_card_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleMCardMeaningBinding bind(@NonNull View rootView) {
    // Explicit runtime check because the @NonNull annotation is not enforced; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view reaches this cast, so the view passed in must be a SimpleMeaningView, as
    // when the card bindings pass their meaning_view.
    return new SimpleMCardMeaningBinding((SimpleMeaningView) rootView);
  }
}
