/*
 * Binds a sentence row from R.layout.item_child_video_summary_origianl_example: a TextView for the
 * sentence and a plain View, vSpace, both under a ConstraintLayout root. bind looks up tv_sentence
 * and then v_space, and throws a NullPointerException naming the first one absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemChildVideoSummaryOrigianlExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSentence;

  /**
   * Held only as View, so it offers layout and visibility calls but no text or image methods.
   */
  @NonNull
  public final View vSpace;

  private ItemChildVideoSummaryOrigianlExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSentence, @NonNull View vSpace) {
    this.rootView = rootView;
    this.tvSentence = tvSentence;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildVideoSummaryOrigianlExampleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildVideoSummaryOrigianlExampleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so parent only provides layout parameters;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_child_video_summary_origianl_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildVideoSummaryOrigianlExampleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are missing, only tv_sentence is reported, because the block exits before
    // v_space is tried.
    missingId: {
      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached after both lookups succeed; a root of any type other than ConstraintLayout throws
      // ClassCastException on this cast.
      return new ItemChildVideoSummaryOrigianlExampleBinding((ConstraintLayout) rootView,
          tvSentence, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
