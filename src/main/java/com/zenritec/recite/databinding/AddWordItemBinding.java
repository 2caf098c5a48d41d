/*
 * Binds the add_word_item layout, rooted in an AddWordItemLayout, to typed fields for two
 * ImageViews and three TextViews. inflate turns the layout into views and passes the root to bind.
 * bind resolves the five children in declaration order and returns a binding whose fields are all
 * non-null, or throws on the first missing ID. The root keeps its custom type through getRoot, so
 * callers need no cast to reach AddWordItemLayout behavior.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.plan.words.AddWordItemLayout;

public final class AddWordItemBinding implements ViewBinding {
  /**
   * Declared as AddWordItemLayout so getRoot can return that exact type.
   */
  @NonNull
  private final AddWordItemLayout rootView;

  @NonNull
  public final ImageView ivDeleteWord;

  @NonNull
  public final ImageView ivEditWord;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordMeaning;

  @NonNull
  public final TextView tvWordTag;

  private AddWordItemBinding(@NonNull AddWordItemLayout rootView, @NonNull ImageView ivDeleteWord,
      @NonNull ImageView ivEditWord, @NonNull TextView tvWord, @NonNull TextView tvWordMeaning,
      @NonNull TextView tvWordTag) {
    this.rootView = rootView;
    this.ivDeleteWord = ivDeleteWord;
    this.ivEditWord = ivEditWord;
    this.tvWord = tvWord;
    this.tvWordMeaning = tvWordMeaning;
    this.tvWordTag = tvWordTag;
  }

  @Override
  @NonNull
  public AddWordItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container LayoutParams are generated for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching LayoutParams, while attachment is left to the
    // explicit branch below, so bind always gets the item's own root.
    View root = inflater.inflate(R.layout.add_word_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWordItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_delete_word, iv_edit_word, tv_word, tv_word_meaning, tv_word_tag. Breaking on
    // the first null keeps id set to that view and skips the constructor.
    missingId: {
      id = R.id.iv_delete_word;
      ImageView ivDeleteWord = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteWord == null) {
        break missingId;
      }

      id = R.id.iv_edit_word;
      ImageView ivEditWord = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWord == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_meaning;
      TextView tvWordMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMeaning == null) {
        break missingId;
      }

      id = R.id.tv_word_tag;
      TextView tvWordTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTag == null) {
        break missingId;
      }

      // A top element other than AddWordItemLayout fails this cast with ClassCastException.
      return new AddWordItemBinding((AddWordItemLayout) rootView, ivDeleteWord, ivEditWord, tvWord,
          tvWordMeaning, tvWordTag);
    }
    // For example, if tv_word_meaning is absent, id was set to it just before the failed lookup,
    // and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
