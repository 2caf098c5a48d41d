/*
 * Binds five required child views of a sentence layout, one GifTextView and four TextViews.
 * inflate places the layout's views directly into the caller's parent and binds against that
 * parent, so getRoot returns the parent itself. bind fails on the first absent ID in field order,
 * leaving no partly built binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;

import java.util.Objects;

public final class LayoutSentenceMediumViewBinding implements ViewBinding {
  /**
   * Holds the parent handed to inflate, or whatever view bind was called with; this class never
   * creates the root itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final GifTextView sentenceContent;

  @NonNull
  public final TextView sentenceType;

  @NonNull
  public final TextView spaceContent;

  @NonNull
  public final TextView title;

  private LayoutSentenceMediumViewBinding(@NonNull View rootView, @NonNull TextView meaning,
      @NonNull GifTextView sentenceContent, @NonNull TextView sentenceType,
      @NonNull TextView spaceContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.meaning = meaning;
    this.sentenceContent = sentenceContent;
    this.sentenceType = sentenceType;
    this.spaceContent = spaceContent;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentenceMediumViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because this overload attaches, the inflated children join parent immediately, and the
    // return value, which is parent itself, is not needed.
    inflater.inflate(R.layout.layout_sentence_medium_view, parent);
    // Binding against parent rather than an inflated root means the ID lookups also cover any
    // children parent already had before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutSentenceMediumViewBinding bind(@NonNull View rootView) {

      TextView meaning =
          ViewBindings.findChildViewById(rootView, R.id.meaning);
      if (meaning == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.meaning);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      GifTextView sentenceContent =
          ViewBindings.findChildViewById(rootView, R.id.sentence_content);
      if (sentenceContent == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.sentence_content);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      TextView sentenceType =
          ViewBindings.findChildViewById(rootView, R.id.sentence_type);
      if (sentenceType == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.sentence_type);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      TextView spaceContent =
          ViewBindings.findChildViewById(rootView, R.id.space_content);
      // spaceContent is checked after sentenceType, so if both are absent the error names
      // sentence_type.
      if (spaceContent == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.space_content);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      TextView title =
          ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.title);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // Argument order must match the constructor's parameter order. Four parameters share the
    // TextView type, so a swap would still compile.
    return new LayoutSentenceMediumViewBinding(rootView, meaning, sentenceContent, sentenceType,
        spaceContent, title);
  }
}
