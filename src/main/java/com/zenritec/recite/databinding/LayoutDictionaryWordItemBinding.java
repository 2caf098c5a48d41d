/*
 * Binds the dictionary word item layout, rooted at a LinearLayout, to a holder exposing an
 * ImageView, two LinearLayouts and two TextViews. The inflate overloads produce the root and pass
 * it to bind, which finds the children by id in a fixed order and throws with the first missing
 * one's name. layoutChild is not looked up: it is the root itself, so layoutChild and getRoot()
 * return the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutDictionaryWordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout layoutChild;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWord;

  private LayoutDictionaryWordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSound, @NonNull LinearLayout layoutChild,
      @NonNull LinearLayout llWord, @NonNull TextView tvTranslation, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.layoutChild = layoutChild;
    this.llWord = llWord;
    this.tvTranslation = tvTranslation;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionaryWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it stays detached and any layout attributes on
    // it have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind receives the inflated root; the separate addView then
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dictionary_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryWordItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // No lookup happens here, so this step never takes the missing-id path; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout layoutChild = (LinearLayout) rootView;

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new LayoutDictionaryWordItemBinding((LinearLayout) rootView, ivSound, layoutChild,
          llWord, tvTranslation, tvWord);
    }
    // Example: iv_sound found but ll_word absent leaves id = R.id.ll_word, so its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
