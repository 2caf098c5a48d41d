/*
 * Wraps a LinearLayout root with one required SentenceStandardView child under the ID content,
 * exposing both through final fields. Callers can inflate with or without a parent, or call bind
 * on an existing view. Each route verifies the child before building the holder.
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
import com.zenritec.recite.ui.speech.view.SentenceStandardView;

public final class LayoutSentenceStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SentenceStandardView content;

  private LayoutSentenceStandardBinding(@NonNull LinearLayout rootView,
      @NonNull SentenceStandardView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentenceStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSentenceStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sentence_standard, parent, false);
    // Attaching is done here rather than by the inflater, so the same inflated root is returned
    // and bound either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentenceStandardBinding bind(@NonNull View rootView) {

      SentenceStandardView content =
          ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.content);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // Roots that are not a LinearLayout fail this cast.
    return new LayoutSentenceStandardBinding((LinearLayout) rootView, content);
  }
}
