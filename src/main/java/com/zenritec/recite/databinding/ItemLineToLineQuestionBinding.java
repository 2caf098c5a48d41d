/*
 * Wraps the item_line_to_line_question layout: a LinearLayout root holding an AppCompatTextView,
 * tvLineContent, and a plain View, viewLine. inflate() creates the view tree and hands it to
 * bind(). bind() checks that both children exist before the private constructor stores them, so
 * callers reach them as final fields with no casts or lookups.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemLineToLineQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLineContent;

  /**
   * Typed as View, so bind() accepts any view class carrying R.id.view_line.
   */
  @NonNull
  public final View viewLine;

  private ItemLineToLineQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLineContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvLineContent = tvLineContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineToLineQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineToLineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root is added by hand below, after the
    // parent has been used for its layout params.
    View root = inflater.inflate(R.layout.item_line_to_line_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineToLineQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id is checked first, so when both children are absent the message names
      // tv_line_content.
      id = R.id.tv_line_content;
      AppCompatTextView tvLineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLineContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Calling bind() on another root type throws
      // ClassCastException here, after both lookups succeed.
      return new ItemLineToLineQuestionBinding((LinearLayout) rootView, tvLineContent, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
