/*
 * Wraps the inflated row layout layout_word_store_item in an object with typed references to its
 * nine named child views, so callers avoid repeated findViewById lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up every required id in a fixed order and
 * passes the results to the private constructor. getRoot returns the ConstraintLayout at the top
 * of the tree. The binding holds nothing but these final references, so it is valid only as long
 * as the inflated views are.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutDalviRixItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTranslationContainer;

  @NonNull
  public final FrameLayout flWordContainer;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivWordCheck;

  @NonNull
  public final FrameLayout translationCover;

  @NonNull
  public final TextView tvToDetail;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final FrameLayout wordCover;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the layout.
   */
  private LayoutDalviRixItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTranslationContainer, @NonNull FrameLayout flWordContainer,
      @NonNull ImageView ivSound, @NonNull ImageView ivWordCheck,
      @NonNull FrameLayout translationCover, @NonNull TextView tvToDetail,
      @NonNull TextView tvTranslation, @NonNull TextView tvWord, @NonNull FrameLayout wordCover) {
    this.rootView = rootView;
    this.flTranslationContainer = flTranslationContainer;
    this.flWordContainer = flWordContainer;
    this.ivSound = ivSound;
    this.ivWordCheck = ivWordCheck;
    this.translationCover = translationCover;
    this.tvToDetail = tvToDetail;
    this.tvTranslation = tvTranslation;
    this.tvWord = tvWord;
    this.wordCover = wordCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDalviRixItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no container LayoutParams until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDalviRixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent only shapes the
    // layout params, and the view is added explicitly below. That means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_word_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDalviRixItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of the labelled block, so the first absent
    // view in this order is the one reported. If all nine are found, the root is cast to
    // ConstraintLayout, which throws ClassCastException for any other root type.
    missingId: {
      FrameLayout flTranslationContainer = ViewBindings.findChildViewById(rootView,
          R.id.fl_translation_container);
      if (flTranslationContainer == null) {
        id = R.id.fl_translation_container;
        break missingId;
      }
      FrameLayout flWordContainer = ViewBindings.findChildViewById(rootView,
          R.id.fl_word_container);
      if (flWordContainer == null) {
        id = R.id.fl_word_container;
        break missingId;
      }
      ImageView ivSound = ViewBindings.findChildViewById(rootView, R.id.iv_sound);
      if (ivSound == null) {
        id = R.id.iv_sound;
        break missingId;
      }
      ImageView ivWordCheck = ViewBindings.findChildViewById(rootView, R.id.iv_word_check);
      if (ivWordCheck == null) {
        id = R.id.iv_word_check;
        break missingId;
      }
      FrameLayout translationCover = ViewBindings.findChildViewById(rootView,
          R.id.translation_cover);
      if (translationCover == null) {
        id = R.id.translation_cover;
        break missingId;
      }
      TextView tvToDetail = ViewBindings.findChildViewById(rootView, R.id.tv_to_detail);
      if (tvToDetail == null) {
        id = R.id.tv_to_detail;
        break missingId;
      }
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, R.id.tv_translation);
      if (tvTranslation == null) {
        id = R.id.tv_translation;
        break missingId;
      }
      TextView tvWord = ViewBindings.findChildViewById(rootView, R.id.tv_word);
      if (tvWord == null) {
        id = R.id.tv_word;
        break missingId;
      }
      FrameLayout wordCover = ViewBindings.findChildViewById(rootView, R.id.word_cover);
      if (wordCover == null) {
        id = R.id.word_cover;
        break missingId;
      }
      return new LayoutDalviRixItemBinding((ConstraintLayout) rootView, flTranslationContainer,
          flWordContainer, ivSound, ivWordCheck, translationCover, tvToDetail, tvTranslation, tvWord,
          wordCover);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
