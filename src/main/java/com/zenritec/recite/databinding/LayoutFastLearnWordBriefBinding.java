/*
 * Binds the word brief layout's phonetic and word views, using the container they were inflated
 * into as the root instead of a root view of the layout itself. inflate adds the layout's views
 * straight into the given parent and then calls bind on that parent. bind finds four child ids in
 * order and throws a NullPointerException naming the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.widget.PhoneticView;

import java.util.Objects;

/**
 * LayoutFastLearnWordBriefBinding 是一个实现了 ViewBinding 接口的容器类，
 * 用于对单词简介布局的各个组件进行绑定管理。
 *
 * 其内部包含以下主要字段（所有字段均为 public）：
 * 1. RelativeLayout phoneticContainer：音标容器；
 * 2. PhoneticView phoneticView：音标视图；
 * 3. GifTextView txtWord：单词文本；
 * 4. FrameLayout wordContainer：单词容器。
 * 根视图为 inflate 时传入的父布局。
 *
 * 使用说明：
 * - 调用 inflate() 方法可以将布局资源展开到父布局中并绑定；
 * - 调用 bind() 方法可在已有视图结构上生成相应的绑定对象。
 */
public final class LayoutFastLearnWordBriefBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate that is the caller's parent, a view that
   * existed before inflation, and getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout phoneticContainer;

  @NonNull
  public final PhoneticView phoneticView;

  @NonNull
  public final GifTextView txtWord;

  @NonNull
  public final FrameLayout wordContainer;

  private LayoutFastLearnWordBriefBinding(@NonNull View rootView,
      @NonNull RelativeLayout phoneticContainer, @NonNull PhoneticView phoneticView,
      @NonNull GifTextView txtWord, @NonNull FrameLayout wordContainer) {
    this.rootView = rootView;
    this.phoneticContainer = phoneticContainer;
    this.phoneticView = phoneticView;
    this.txtWord = txtWord;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastLearnWordBriefBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying the message parent, before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views end up inside
    // parent, and parent rather than the layout root is handed to bind.
    inflater.inflate(R.layout.layout_fast_learn_word_brief, parent);
    return bind(parent);
  }

  /**
   * rootView may be any view whose descendants include the four ids; unlike the other bindings it
   * is never cast, so no layout type is required.
   */
  @NonNull
  public static LayoutFastLearnWordBriefBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports its resource name.
    int id;
    // Lookups run in order, so if both phonetic_view and word_container are missing, phonetic_view
    // is the one reported.
    missingId: {
      id = R.id.phonetic_container;
      RelativeLayout phoneticContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneticContainer == null) {
        break missingId;
      }

      id = R.id.phonetic_view;
      PhoneticView phoneticView = ViewBindings.findChildViewById(rootView, id);
      if (phoneticView == null) {
        break missingId;
      }

      id = R.id.txt_word;
      GifTextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.word_container;
      FrameLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      return new LayoutFastLearnWordBriefBinding(rootView, phoneticContainer, phoneticView,
          txtWord, wordContainer);
    }
    // id still holds the failed id here, and getResourceName expands it into the full name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
