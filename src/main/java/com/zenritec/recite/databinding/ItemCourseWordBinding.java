/*
 * Binds the item_course_word layout, a FrameLayout with a word text view and a separate line view.
 * inflate creates the tree and bind locates both children, throwing a NullPointerException that
 * names the first one absent.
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

public final class ItemCourseWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvWord;

  private ItemCourseWordBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.line = line;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // line is checked before tv_word, so when both are missing the message names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemCourseWordBinding((FrameLayout) rootView, line, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
