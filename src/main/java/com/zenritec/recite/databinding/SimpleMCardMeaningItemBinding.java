/*
 * Binds R.layout.simple_m_card_meaning_item, a LinearLayout root with a character TextView and a
 * DashLineTextView for meaning content. inflate creates the root and optionally attaches it. bind
 * finds both children by id and fails with a NullPointerException naming the first id that is
 * absent.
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
import com.zenritec.recite.utils.text.DashLineTextView;

public final class SimpleMCardMeaningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharacter;

  /**
   * Typed as DashLineTextView, so the view with id tv_meaning_content must be that class or a
   * subclass when it is assigned here.
   */
  @NonNull
  public final DashLineTextView tvMeaningContent;

  private SimpleMCardMeaningItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCharacter, @NonNull DashLineTextView tvMeaningContent) {
    this.rootView = rootView;
    this.tvCharacter = tvCharacter;
    this.tvMeaningContent = tvMeaningContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMCardMeaningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleMCardMeaningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_m_card_meaning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleMCardMeaningItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_meaning_content;
      DashLineTextView tvMeaningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningContent == null) {
        break missingId;
      }

      return new SimpleMCardMeaningItemBinding((LinearLayout) rootView, tvCharacter,
          tvMeaningContent);
    }
    // Reached only by a break; if both views are missing, id holds tv_character, since that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
