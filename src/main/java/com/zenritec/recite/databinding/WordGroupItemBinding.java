/*
 * Binds the word_group_item layout, whose root is a single TextView with no child views to look
 * up. bind only null-checks and casts that root, so the binding exposes nothing beyond getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

/**
 * 一系列的ViewBinding,它们持有特定布局文件中每个View的直接引用
 * 使用它们可以避免findViewById() 并且是类型安全的
 */
public final class WordGroupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WordGroupItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.word_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordGroupItemBinding bind(@NonNull View rootView) {
    // This checks for null explicitly despite the @NonNull annotation and reports the parameter
    // name. A non-null root that is not a TextView fails the cast below with ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WordGroupItemBinding((TextView) rootView);
  }
}
