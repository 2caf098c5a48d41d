/*
 * Binds layout_word_standard, whose LinearLayout root must contain a WordStandardView with id
 * content. inflate creates the tree and passes it to bind, which finds that child or throws. The
 * resulting object exposes the root through getRoot and the child through content.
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
import com.zenritec.recite.ui.speech.view.WordStandardView;

public final class LayoutWordStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WordStandardView content;

  private LayoutWordStandardBinding(@NonNull LinearLayout rootView,
      @NonNull WordStandardView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so a null parent is accepted only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_word_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordStandardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      WordStandardView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException even though content was found.
      return new LayoutWordStandardBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
