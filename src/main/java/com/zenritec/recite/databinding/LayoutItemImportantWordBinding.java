/*
 * Holds typed references to an important word item: the word, its paraphrase, a wrong count, a
 * line view and a bottom space, all under a ConstraintLayout root. inflate builds the tree from
 * layout_item_important_word and hands it to bind. bind checks the five required children in a
 * fixed order and returns a binding only when all are found, otherwise it throws with the first
 * missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemImportantWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordParaphrase;

  @NonNull
  public final TextView tvWrongCount;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the binding.
   */
  @NonNull
  public final View vLine;

  private LayoutItemImportantWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull TextView tvWord, @NonNull TextView tvWordParaphrase,
      @NonNull TextView tvWrongCount, @NonNull View vLine) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.tvWord = tvWord;
    this.tvWordParaphrase = tvWordParaphrase;
    this.tvWrongCount = tvWrongCount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemImportantWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemImportantWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and adding happens below. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_important_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemImportantWordBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error reports. If tv_word and v_line are both missing,
    // the message names tv_word, because tv_word is checked first.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_paraphrase;
      TextView tvWordParaphrase = ViewBindings.findChildViewById(rootView, id);
      if (tvWordParaphrase == null) {
        break missingId;
      }

      id = R.id.tv_wrong_count;
      TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCount == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a missing child is reported
      // before a root of the wrong type.
      return new LayoutItemImportantWordBinding((ConstraintLayout) rootView, bottomSpace, tvWord,
          tvWordParaphrase, tvWrongCount, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
