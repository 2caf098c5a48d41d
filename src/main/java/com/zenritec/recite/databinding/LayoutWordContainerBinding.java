/*
 * Binds the word container layout's phrase text and word captions text view. inflate places the
 * layout's views directly into the caller's parent and binds that parent, so the binding's root is
 * the parent and both lookups search everything under it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.widget.BoldFontTextView;

public final class LayoutWordContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BoldFontTextView phraseText;

  @NonNull
  public final WordCaptionsTextView wordText;

  private LayoutWordContainerBinding(@NonNull View rootView, @NonNull BoldFontTextView phraseText,
      @NonNull WordCaptionsTextView wordText) {
    this.rootView = rootView;
    this.phraseText = phraseText;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would make the inflater return the detached views instead of attaching them,
    // and bind(parent) would then have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored; with a non-null parent the inflater attaches the views and
    // returns the parent itself.
    inflater.inflate(R.layout.layout_word_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWordContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_phrase;
      BoldFontTextView phraseText = rootView.findViewById(id);
      if (phraseText == null) {
        break missingId;
      }

      id = R.id.tv_word;
      WordCaptionsTextView wordText = rootView.findViewById(id);
      if (wordText == null) {
        break missingId;
      }

      return new LayoutWordContainerBinding(rootView, phraseText, wordText);
    }
    // The phrase id is checked first, so when both views are missing the message names tv_phrase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
