/*
 * Holds typed references into the layout_simple_card_item_new_concept_sentence layout: a
 * ConstraintLayout root, an ivEndIcon ImageView, TextViews for the Chinese and English sentences,
 * and tvItemNewConceptSentence. Both inflate overloads inflate the layout without attaching and
 * pass its root to bind, attaching afterwards only on request. bind checks the four children by id
 * in a fixed order and builds the holder once all are found. The first child it cannot find makes
 * it throw a NullPointerException carrying that child's resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSimpleCardItemNewConceptSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEndIcon;

  @NonNull
  public final TextView tvCommonChineseSentence;

  @NonNull
  public final TextView tvCommonEnglishSentence;

  @NonNull
  public final TextView tvItemNewConceptSentence;

  private LayoutSimpleCardItemNewConceptSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEndIcon, @NonNull TextView tvCommonChineseSentence,
      @NonNull TextView tvCommonEnglishSentence, @NonNull TextView tvItemNewConceptSentence) {
    this.rootView = rootView;
    this.ivEndIcon = ivEndIcon;
    this.tvCommonChineseSentence = tvCommonChineseSentence;
    this.tvCommonEnglishSentence = tvCommonEnglishSentence;
    this.tvItemNewConceptSentence = tvItemNewConceptSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemNewConceptSentenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemNewConceptSentenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's ConstraintLayout root rather than the
    // parent, so bind receives the right view. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.layout_simple_card_item_new_concept_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemNewConceptSentenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run icon, Chinese sentence, English sentence, then item text, and id is reassigned
      // before each one. For example, if the icon and the Chinese sentence are found but
      // tv_common_english_sentence is not, the break leaves id on that third id and
      // tv_item_new_concept_sentence is never searched.
      id = R.id.iv_end_icon;
      ImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.tv_common_chinese_sentence;
      TextView tvCommonChineseSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonChineseSentence == null) {
        break missingId;
      }

      id = R.id.tv_common_english_sentence;
      TextView tvCommonEnglishSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonEnglishSentence == null) {
        break missingId;
      }

      id = R.id.tv_item_new_concept_sentence;
      TextView tvItemNewConceptSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNewConceptSentence == null) {
        break missingId;
      }

      // All four children passed their null checks, so the @NonNull fields hold real views. The
      // root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LayoutSimpleCardItemNewConceptSentenceBinding((ConstraintLayout) rootView,
          ivEndIcon, tvCommonChineseSentence, tvCommonEnglishSentence, tvItemNewConceptSentence);
    }
    // getResourceName expands the recorded id into its package:type/entry form, such as one ending
    // in id/tv_common_english_sentence in the case above, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
