/*
 * Binds a layout whose root is a LinearLayout holding one required SentenceHighView under the ID
 * content. Both inflate overloads lead to bind, which looks the child up and fails fast when it is
 * absent. Otherwise bind keeps the root and the child as final fields, so callers reach them
 * without repeated lookups.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.SentenceHighView;

public final class LayoutSentenceHighBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SentenceHighView content;

  private LayoutSentenceHighBinding(@NonNull LinearLayout rootView,
      @NonNull SentenceHighView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentenceHighBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSentenceHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout parameters and attaching is
    // done by hand below. With attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_sentence_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentenceHighBinding bind(@NonNull View rootView) {

      SentenceHighView content =
          ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.content);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new LayoutSentenceHighBinding((LinearLayout) rootView, content);
  }
}
