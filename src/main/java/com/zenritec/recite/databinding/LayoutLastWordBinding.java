/*
 * Binds the layout_last_word views, an ImageView and two TextViews, without a root of its own.
 * inflate adds the layout into a required parent and then binds that parent, so getRoot returns
 * the caller's ViewGroup.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

public final class LayoutLastWordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLastWord;

  /**
   * 最后一个单词
   */
  @NonNull
  public final TextView tvLastWord;

  /**
   * 最后一个单词的解释
   */
  @NonNull
  public final TextView tvLastWordCnExplain;

  private LayoutLastWordBinding(@NonNull View rootView, @NonNull ImageView ivLastWord,
      @NonNull TextView tvLastWord, @NonNull TextView tvLastWordCnExplain) {
    this.rootView = rootView;
    this.ivLastWord = ivLastWord;
    this.tvLastWord = tvLastWord;
    this.tvLastWordCnExplain = tvLastWordCnExplain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Accepts any View as root with no cast. The three ids are checked in order, and the first
   * absent one is named in the NullPointerException.
   */
  @NonNull
  public static LayoutLastWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_last_word;
      ImageView ivLastWord = ViewBindings.findChildViewById(rootView, id);
      if (ivLastWord == null) {
        break missingId;
      }

      id = R.id.tv_last_word;
      TextView tvLastWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWord == null) {
        break missingId;
      }

      id = R.id.tv_last_word_cn_explain;
      TextView tvLastWordCnExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWordCnExplain == null) {
        break missingId;
      }

      return new LayoutLastWordBinding(rootView, ivLastWord, tvLastWord, tvLastWordCnExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLastWordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of somewhere deeper inside the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why binding parent
    // afterwards finds them.
    inflater.inflate(R.layout.layout_last_word, parent);
    return LayoutLastWordBinding.bind(parent);
  }
}
