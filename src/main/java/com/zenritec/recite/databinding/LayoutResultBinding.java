/*
 * Binds the result layout, whose root view is itself a WordView, so bind needs no child lookup: it
 * only checks for null and casts, and rootView and wordView end up holding the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordView;

public final class LayoutResultBinding implements ViewBinding {
  @NonNull
  private final WordView rootView;

  @NonNull
  public final WordView wordView;

  private LayoutResultBinding(@NonNull WordView rootView, @NonNull WordView wordView) {
    this.rootView = rootView;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public WordView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it on the next line, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the binding would be built holding null
    // fields; the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WordView wordView = (WordView) rootView;

    return new LayoutResultBinding(wordView, wordView);
  }
}
