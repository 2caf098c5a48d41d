/*
 * Binds the word_list_footer_line layout, which has a LinearLayout root and no children resolved
 * by id. The binding therefore only gives typed access to that root through getRoot, and bind just
 * checks it for null and casts it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

/**
 * 一系列的ViewBinding,它们持有特定布局文件中每个View的直接引用
 * 使用它们可以避免findViewById() 并且是类型安全的
 */
public final class WordListFooterLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WordListFooterLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordListFooterLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordListFooterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params; adding it is done
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.word_list_footer_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordListFooterLineBinding bind(@NonNull View rootView) {
    // Guards against a null root even though the parameter is annotated @NonNull; a root of
    // another type than LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WordListFooterLineBinding((LinearLayout) rootView);
  }
}
