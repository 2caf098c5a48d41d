/*
 * Binds the word brief layout's phonetic container, phonetic view, word text and word container.
 * Unlike inflating a detached root, inflate here adds the layout's views straight into the
 * caller's parent and then binds that parent. The parent therefore becomes the binding's root, and
 * every findViewById in bind searches the whole parent, including any children it already had.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.widget.PhoneticView;

public final class LayoutWordBriefBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind wraps whatever view it is given without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout phoneticContainer;

  @NonNull
  public final PhoneticView phoneticView;

  @NonNull
  public final GifTextView wordText;

  @NonNull
  public final FrameLayout wordContainer;

  private LayoutWordBriefBinding(@NonNull View rootView, @NonNull RelativeLayout phoneticContainer,
      @NonNull PhoneticView phoneticView, @NonNull GifTextView wordText,
      @NonNull FrameLayout wordContainer) {
    this.rootView = rootView;
    this.phoneticContainer = phoneticContainer;
    this.phoneticView = phoneticView;
    this.wordText = wordText;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordBriefBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A non-null parent is required: LayoutInflater.inflate(int, ViewGroup) attaches the views and
    // returns the parent only when the parent is non-null, and bind(parent) depends on that.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null parent, it is the parent itself.
    inflater.inflate(R.layout.layout_word_brief, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWordBriefBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.phonetic_container;
      RelativeLayout phoneticContainer = rootView.findViewById(id);
      if (phoneticContainer == null) {
        break missingId;
      }

      id = R.id.phonetic_view;
      PhoneticView phoneticView = rootView.findViewById(id);
      if (phoneticView == null) {
        break missingId;
      }

      id = R.id.txt_word;
      GifTextView wordText = rootView.findViewById(id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.word_container;
      FrameLayout wordContainer = rootView.findViewById(id);
      if (wordContainer == null) {
        break missingId;
      }

      return new LayoutWordBriefBinding(rootView, phoneticContainer, phoneticView, wordText,
          wordContainer);
    }
    // For example, if phonetic_container and phonetic_view are found but txt_word is not, id holds
    // R.id.txt_word, and word_container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
