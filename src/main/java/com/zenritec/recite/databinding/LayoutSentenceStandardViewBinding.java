/*
 * Binds four required views of a sentence layout: meaning, sentenceType and title as TextViews,
 * and sentenceContent as a GifTextView. inflate pours the layout into the caller's parent and
 * binds against that parent, which becomes the binding's root. bind can also be called on a
 * container that is already populated. Each lookup is checked in field order, and the first
 * missing ID aborts with a NullPointerException.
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

public final class LayoutSentenceStandardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final GifTextView sentenceContent;

  @NonNull
  public final TextView sentenceType;

  @NonNull
  public final TextView title;

  private LayoutSentenceStandardViewBinding(@NonNull View rootView, @NonNull TextView meaning,
      @NonNull GifTextView sentenceContent, @NonNull TextView sentenceType,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.meaning = meaning;
    this.sentenceContent = sentenceContent;
    this.sentenceType = sentenceType;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentenceStandardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since parent is both where the views are attached and
    // the view bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_sentence_standard_view, parent);
    // bind receives parent rather than the return value of inflate, although for this attaching
    // overload both are the same view.
    return bind(parent);
  }

  @NonNull
  public static LayoutSentenceStandardViewBinding bind(@NonNull View rootView) {

      TextView meaning =
          ViewBindings.findChildViewById(rootView, R.id.meaning);
      // Checks run in the order meaning, sentenceContent, sentenceType, title. If only title is
      // missing, the first three lookups succeed and the message names
      // com.zenritec.recite:id/title.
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

      TextView title =
          ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.title);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    return new LayoutSentenceStandardViewBinding(rootView, meaning, sentenceContent, sentenceType,
        title);
  }
}
