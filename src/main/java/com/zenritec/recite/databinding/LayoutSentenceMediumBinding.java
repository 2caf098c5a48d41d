/*
 * Holds a LinearLayout root and its single required SentenceMediumView child, found under the ID
 * content. The no-parent inflate delegates to the three-argument form with a null parent and no
 * attaching. Both paths end in bind, which throws if the child is missing.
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
import com.zenritec.recite.ui.speech.view.SentenceMediumView;

public final class LayoutSentenceMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SentenceMediumView content;

  private LayoutSentenceMediumBinding(@NonNull LinearLayout rootView,
      @NonNull SentenceMediumView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentenceMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSentenceMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and addView is called separately when requested. The
    // returned view is therefore the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.layout_sentence_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentenceMediumBinding bind(@NonNull View rootView) {

      SentenceMediumView content =
          ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.content);
        // The missing ID ends up in the message by name, for example
        // com.zenritec.recite:id/content.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    return new LayoutSentenceMediumBinding((LinearLayout) rootView, content);
  }
}
