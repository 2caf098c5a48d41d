/*
 * Binds layout_simple_card_item_sentence, a LinearLayout root that holds three TextViews. Both
 * inflate overloads inflate the layout and then call bind. bind resolves the Chinese sentence
 * view, then the English sentence view, then the item sentence view. The binding is built only
 * when all three are found, and its fields keep those exact view instances for later text updates.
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

public final class LayoutSimpleCardItemSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommonChineseSentence;

  @NonNull
  public final TextView tvCommonEnglishSentence;

  @NonNull
  public final TextView tvItemSentence;

  private LayoutSimpleCardItemSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonChineseSentence, @NonNull TextView tvCommonEnglishSentence,
      @NonNull TextView tvItemSentence) {
    this.rootView = rootView;
    this.tvCommonChineseSentence = tvCommonChineseSentence;
    this.tvCommonEnglishSentence = tvCommonEnglishSentence;
    this.tvItemSentence = tvItemSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute layout params; attaching waits for attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_simple_card_item_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemSentenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; if, say,
    // tv_common_english_sentence is missing, id keeps that value and tv_item_sentence is never
    // searched.
    missingId: {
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

      // Because id is reassigned before each lookup, the error message below always matches the
      // most recent failed search.
      id = R.id.tv_item_sentence;
      TextView tvItemSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSentence == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; any other root
      // type throws ClassCastException here.
      return new LayoutSimpleCardItemSentenceBinding((LinearLayout) rootView,
          tvCommonChineseSentence, tvCommonEnglishSentence, tvItemSentence);
    }
    // Resolves the failing id to its full resource name and raises a NullPointerException instead
    // of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
