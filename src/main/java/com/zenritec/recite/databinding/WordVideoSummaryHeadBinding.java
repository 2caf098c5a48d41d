/*
 * Binds the word_video_summary_head layout: a ConstraintLayout root holding a BoldFontTextView and
 * a plain TextView. inflate builds the tree and passes it to bind. bind resolves both children by
 * id and throws, naming the first one missing, if either is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BoldFontTextView;

/**
 * 一系列的ViewBinding,它们持有特定布局文件中每个View的直接引用
 * 使用它们可以避免findViewById() 并且是类型安全的
 */
public final class WordVideoSummaryHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigning the generic lookup result to BoldFontTextView casts it, so the layout must declare
   * that class for tv_word or bind throws ClassCastException.
   */
  @NonNull
  public final BoldFontTextView tvWord;

  @NonNull
  public final TextView tvWordMeaning;

  private WordVideoSummaryHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldFontTextView tvWord, @NonNull TextView tvWordMeaning) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.tvWordMeaning = tvWordMeaning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordVideoSummaryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordVideoSummaryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.word_video_summary_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordVideoSummaryHeadBinding bind(@NonNull View rootView) {
    // id 记录当前查找的View，找不到时用于报错
    int id;
    // tv_word is searched before tv_word_meaning, and id always holds the one being searched, so
    // if both are missing tv_word is the name reported.
    missingId: {
      id = R.id.tv_word;
      BoldFontTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_meaning;
      TextView tvWordMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMeaning == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded; the root must be a ConstraintLayout or
      // the cast throws.
      return new WordVideoSummaryHeadBinding((ConstraintLayout) rootView, tvWord, tvWordMeaning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
