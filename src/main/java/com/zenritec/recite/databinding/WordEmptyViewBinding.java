/*
 * Binds the word_empty_view layout, whose root is the custom WordEmptyView, to eleven required
 * child views: three containers plus several text and image views. inflate creates the tree and
 * hands it to bind. bind resolves every child by id in a fixed order and returns a binding only
 * when all are found. The first id that is missing stops the search and is reported by name in a
 * NullPointerException, so a layout change that drops or renames any of these ids fails at bind
 * time.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.plan.view.WordEmptyView;

/**
 * 一系列的ViewBinding,它们持有特定布局文件中每个View的直接引用
 * 使用它们可以避免findViewById() 并且是类型安全的
 */
public final class WordEmptyViewBinding implements ViewBinding {
  /**
   * Typed as WordEmptyView, so getRoot returns that class and bind must cast the root to it.
   */
  @NonNull
  private final WordEmptyView rootView;

  @NonNull
  public final RelativeLayout collectEmptyContainer;

  @NonNull
  public final LinearLayout commonEmptyContainer;

  @NonNull
  public final TextView emptyTv1;

  @NonNull
  public final TextView emptyTv2;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final LinearLayout netErrorContainer;

  @NonNull
  public final TextView svDesc;

  @NonNull
  public final ImageView svEmptyIcon;

  @NonNull
  public final ImageView svErrorRetry;

  @NonNull
  public final TextView tvAddWord;

  @NonNull
  public final TextView tvEmptyTip;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private WordEmptyViewBinding(@NonNull WordEmptyView rootView,
      @NonNull RelativeLayout collectEmptyContainer, @NonNull LinearLayout commonEmptyContainer,
      @NonNull TextView emptyTv1, @NonNull TextView emptyTv2, @NonNull ImageView iconError,
      @NonNull LinearLayout netErrorContainer, @NonNull TextView svDesc,
      @NonNull ImageView svEmptyIcon, @NonNull ImageView svErrorRetry, @NonNull TextView tvAddWord,
      @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.collectEmptyContainer = collectEmptyContainer;
    this.commonEmptyContainer = commonEmptyContainer;
    this.emptyTv1 = emptyTv1;
    this.emptyTv2 = emptyTv2;
    this.iconError = iconError;
    this.netErrorContainer = netErrorContainer;
    this.svDesc = svDesc;
    this.svEmptyIcon = svEmptyIcon;
    this.svErrorRetry = svErrorRetry;
    this.tvAddWord = tvAddWord;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public WordEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.word_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordEmptyViewBinding bind(@NonNull View rootView) {
    // id 记录当前查找的View，找不到时用于报错
    int id;
    // The eleven lookups run from collect_empty_container down to tv_empty_tip, and id holds the
    // one being searched. For example, if sv_desc and tv_add_word are both absent, the search
    // stops at sv_desc, the seventh lookup, and only that name is thrown; tv_add_word is never
    // searched.
    missingId: {
      id = R.id.collect_empty_container;
      RelativeLayout collectEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectEmptyContainer == null) {
        break missingId;
      }

      id = R.id.common_empty_container;
      LinearLayout commonEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonEmptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_tv1;
      TextView emptyTv1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv1 == null) {
        break missingId;
      }

      id = R.id.empty_tv2;
      TextView emptyTv2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv2 == null) {
        break missingId;
      }

      id = R.id.icon_error;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.net_error_container;
      LinearLayout netErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (netErrorContainer == null) {
        break missingId;
      }

      id = R.id.sv_desc;
      TextView svDesc = ViewBindings.findChildViewById(rootView, id);
      if (svDesc == null) {
        break missingId;
      }

      id = R.id.sv_empty_icon;
      ImageView svEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyIcon == null) {
        break missingId;
      }

      id = R.id.sv_error_retry;
      ImageView svErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (svErrorRetry == null) {
        break missingId;
      }

      id = R.id.tv_add_word;
      TextView tvAddWord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWord == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a WordEmptyView.
      return new WordEmptyViewBinding((WordEmptyView) rootView, collectEmptyContainer,
          commonEmptyContainer, emptyTv1, emptyTv2, iconError, netErrorContainer, svDesc,
          svEmptyIcon, svErrorRetry, tvAddWord, tvEmptyTip);
    }
    // Reached only through a break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
