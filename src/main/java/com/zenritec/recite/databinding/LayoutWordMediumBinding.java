/*
 * Binds the medium-word layout: a LinearLayout root holding one required WordMediumView child.
 * inflate builds the tree and hands it to bind, which resolves that child or throws naming its id.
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
import com.zenritec.recite.ui.speech.view.WordMediumView;

public final class LayoutWordMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WordMediumView content;

  private LayoutWordMediumBinding(@NonNull LinearLayout rootView,
      @NonNull WordMediumView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_word_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup exists, so a missing content view always reports R.id.content in the exception
   * message.
   */
  @NonNull
  public static LayoutWordMediumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      WordMediumView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast happens after the lookup succeeds, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      return new LayoutWordMediumBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
