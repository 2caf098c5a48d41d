/*
 * Binds the views of one inflated layout to typed fields so callers can use them without repeated
 * id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id and stops at the first one that is missing.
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

public final class LayoutChnSearchResultListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSound;

  /**
   * This is the same object as the root. bind casts rootView itself into this field and does not
   * search for a child.
   */
  @NonNull
  public final LinearLayout layoutChild;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWord;

  private LayoutChnSearchResultListItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutChnSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChnSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the view layout params
    // that suit parent. When attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.layout_chn_search_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChnSearchResultListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. When a lookup returns null and breaks out of this
    // block, the code below reports exactly that view.
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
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

      return new LayoutChnSearchResultListItemBinding((LinearLayout) rootView, ivSound,
          layoutChild, llWord, tvTranslation, tvWord);
    }
    // Example: if tv_word is absent, id is R.id.tv_word at the break, and the message ends with
    // its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
