/*
 * Binds the list_item_associated_word layout to typed fields. inflate builds the tree and passes
 * its root to bind. bind finds the mean_word, tv_title and txt_word text views and the word_layout
 * container, and wraps them with the root so callers can fill an item's text without repeated id
 * lookups.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ListItemAssociatedWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView meanWord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final LinearLayout wordLayout;

  private ListItemAssociatedWordBinding(@NonNull LinearLayout rootView, @NonNull TextView meanWord,
      @NonNull TextView tvTitle, @NonNull TextView txtWord, @NonNull LinearLayout wordLayout) {
    this.rootView = rootView;
    this.meanWord = meanWord;
    this.tvTitle = tvTitle;
    this.txtWord = txtWord;
    this.wordLayout = wordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAssociatedWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAssociatedWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_associated_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAssociatedWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mean_word;
      TextView meanWord = ViewBindings.findChildViewById(rootView, id);
      if (meanWord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // word_layout is checked last, so it is reported only when all three text views are present.
      id = R.id.word_layout;
      LinearLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException after all
      // four lookups have succeeded.
      return new ListItemAssociatedWordBinding((LinearLayout) rootView, meanWord, tvTitle, txtWord,
          wordLayout);
    }
    // For example, a root lacking only tv_title leaves id at R.id.tv_title, and txt_word and
    // word_layout are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
