/*
 * Binds six required child views to fields of one holder object: two GifTextViews, three TextViews
 * and one RelativeLayout. inflate adds the layout's views straight into the given parent and then
 * binds against that parent. The binding's root is therefore the caller's own container, and no
 * new root view is created. bind checks each ID in field order and stops at the first one missing,
 * reporting it by resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;

import java.util.Objects;

public final class LayoutSentenceHighViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GifTextView hide;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final RelativeLayout mediumContainer;

  @NonNull
  public final GifTextView sentenceContent;

  @NonNull
  public final TextView sentenceType;

  @NonNull
  public final TextView title;

  private LayoutSentenceHighViewBinding(@NonNull View rootView, @NonNull GifTextView hide,
      @NonNull TextView meaning, @NonNull RelativeLayout mediumContainer,
      @NonNull GifTextView sentenceContent, @NonNull TextView sentenceType,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.hide = hide;
    this.meaning = meaning;
    this.mediumContainer = mediumContainer;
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
  public static LayoutSentenceHighViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it becomes both the binding's root and the view that bind
    // searches. A null parent fails here, before inflation, with a NullPointerException whose
    // message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they are already in the
    // hierarchy when bind searches it.
    inflater.inflate(R.layout.layout_sentence_high_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSentenceHighViewBinding bind(@NonNull View rootView) {

      GifTextView hide =
          ViewBindings.findChildViewById(rootView, R.id.hide);
      // A missing view surfaces as a NullPointerException rather than a null field, so every
      // public field can stay non-null. The message carries the full resource name, such as
      // com.zenritec.recite:id/hide.
      if (hide == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.hide);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      TextView meaning =
          ViewBindings.findChildViewById(rootView, R.id.meaning);
      if (meaning == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.meaning);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      RelativeLayout mediumContainer =
          ViewBindings.findChildViewById(rootView, R.id.medium_container);
      if (mediumContainer == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.medium_container);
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

    // Reaching this line means all six lookups succeeded. rootView is stored uncast, so any View
    // type can serve as the root.
    return new LayoutSentenceHighViewBinding(rootView, hide, meaning, mediumContainer,
        sentenceContent, sentenceType, title);
  }
}
