/*
 * Gives typed access to seven child views of the layout_simple_card_item_common layout under its
 * LinearLayout root. They are one SimpleDraweeView img, a title TextView, four TextViews for
 * Chinese and English content and sentences, and tvItemCommon. Both inflate overloads produce the
 * view tree and pass its root to bind, which looks up each child by id in the order the fields are
 * declared. The holder is built only once all seven are found. The first missing one aborts the
 * bind with a NullPointerException naming that id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutSimpleCardItemCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCommonChineseContent;

  @NonNull
  public final TextView tvCommonChineseSentence;

  @NonNull
  public final TextView tvCommonEnglishContent;

  @NonNull
  public final TextView tvCommonEnglishSentence;

  @NonNull
  public final TextView tvItemCommon;

  private LayoutSimpleCardItemCommonBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull TextView title,
      @NonNull TextView tvCommonChineseContent, @NonNull TextView tvCommonChineseSentence,
      @NonNull TextView tvCommonEnglishContent, @NonNull TextView tvCommonEnglishSentence,
      @NonNull TextView tvItemCommon) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
    this.tvCommonChineseContent = tvCommonChineseContent;
    this.tvCommonChineseSentence = tvCommonChineseSentence;
    this.tvCommonEnglishContent = tvCommonEnglishContent;
    this.tvCommonEnglishSentence = tvCommonEnglishSentence;
    this.tvItemCommon = tvItemCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens in the next
    // step, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_simple_card_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Seven lookups follow in a fixed order, and id is overwritten before each one, so at a
      // break it holds the id that just failed. For example, if img and title are found but
      // tv_common_chinese_content is not, the checks stop at the third lookup and the last four
      // ids are never searched.
      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_common_chinese_content;
      TextView tvCommonChineseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonChineseContent == null) {
        break missingId;
      }

      id = R.id.tv_common_chinese_sentence;
      TextView tvCommonChineseSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonChineseSentence == null) {
        break missingId;
      }

      id = R.id.tv_common_english_content;
      TextView tvCommonEnglishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonEnglishContent == null) {
        break missingId;
      }

      id = R.id.tv_common_english_sentence;
      TextView tvCommonEnglishSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonEnglishSentence == null) {
        break missingId;
      }

      id = R.id.tv_item_common;
      TextView tvItemCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommon == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which keeps the @NonNull fields non-null.
      // The cast requires a LinearLayout root.
      return new LayoutSimpleCardItemCommonBinding((LinearLayout) rootView, img, title,
          tvCommonChineseContent, tvCommonChineseSentence, tvCommonEnglishContent,
          tvCommonEnglishSentence, tvItemCommon);
    }
    // getResourceName on the recorded id gives a readable name for the message, for example one
    // ending in id/tv_common_chinese_content in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
