/*
 * Connects the activity_review_settings layout to typed view references, so callers reach each
 * view through a field instead of looking it up by id. The inflate overloads build the view tree,
 * optionally add it to a parent, and then hand the root to bind. bind looks up each required id in
 * a fixed order and stops at the first one it cannot find, throwing an exception that names that
 * id. When every lookup succeeds, one instance is returned that holds the root and all
 * twenty-seven child views, and getRoot gives the root back.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.CustomTitleBar;
import com.zenritec.recite.widget.SupportImageView;

/**
 * Holds the views found under one inflated root; every field is final and set only in the private
 * constructor, so an instance never changes after bind returns it.
 */
public final class ActivityReviewSettingsBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout; it is kept private
   * and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout allRandomReviewContainer;

  @NonNull
  public final SupportImageView bgHeader;

  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final ImageView imgAll;

  @NonNull
  public final ImageView imgChange;

  /**
   * Unlike the plain ImageView fields, the cover is a SimpleDraweeView, so the cast in bind needs
   * the layout to use that class for img_cover.
   */
  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final ImageView imgKnow;

  @NonNull
  public final ImageView imgListen;

  @NonNull
  public final ImageView imgListenWords;

  @NonNull
  public final ImageView imgSpeech;

  @NonNull
  public final ImageView imgSpeechWords;

  @NonNull
  public final ImageView imgWrite;

  @NonNull
  public final RelativeLayout knowRandomReviewContainer;

  @NonNull
  public final RelativeLayout listenRandomReviewContainer;

  @NonNull
  public final RelativeLayout listenWordsContainer;

  @NonNull
  public final RelativeLayout speechRandomReviewContainer;

  @NonNull
  public final RelativeLayout speechWordsContainer;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final TextView tvSpeech;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout writerContainer;

  /**
   * A Space draws nothing, so this field gives callers a spacer to position or resize rather than
   * content to show.
   */
  @NonNull
  public final Space writingNewTag;

  private ActivityReviewSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout allRandomReviewContainer, @NonNull SupportImageView bgHeader,
      @NonNull ConstraintLayout clChange, @NonNull ImageView imgAll, @NonNull ImageView imgChange,
      @NonNull SimpleDraweeView imgCover, @NonNull ImageView imgKnow, @NonNull ImageView imgListen,
      @NonNull ImageView imgListenWords, @NonNull ImageView imgSpeech,
      @NonNull ImageView imgSpeechWords, @NonNull ImageView imgWrite,
      @NonNull RelativeLayout knowRandomReviewContainer,
      @NonNull RelativeLayout listenRandomReviewContainer,
      @NonNull RelativeLayout listenWordsContainer,
      @NonNull RelativeLayout speechRandomReviewContainer,
      @NonNull RelativeLayout speechWordsContainer, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvAll, @NonNull TextView tvListen, @NonNull TextView tvScope,
      @NonNull TextView tvSettingsTitle, @NonNull TextView tvSpeech, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull RelativeLayout writerContainer,
      @NonNull Space writingNewTag) {
    this.rootView = rootView;
    this.allRandomReviewContainer = allRandomReviewContainer;
    this.bgHeader = bgHeader;
    this.clChange = clChange;
    this.imgAll = imgAll;
    this.imgChange = imgChange;
    this.imgCover = imgCover;
    this.imgKnow = imgKnow;
    this.imgListen = imgListen;
    this.imgListenWords = imgListenWords;
    this.imgSpeech = imgSpeech;
    this.imgSpeechWords = imgSpeechWords;
    this.imgWrite = imgWrite;
    this.knowRandomReviewContainer = knowRandomReviewContainer;
    this.listenRandomReviewContainer = listenRandomReviewContainer;
    this.listenWordsContainer = listenWordsContainer;
    this.speechRandomReviewContainer = speechRandomReviewContainer;
    this.speechWordsContainer = speechWordsContainer;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvListen = tvListen;
    this.tvScope = tvScope;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvSpeech = tvSpeech;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.writerContainer = writerContainer;
    this.writingNewTag = writingNewTag;
  }

  /**
   * Returns the root held by this instance, so the activity can pass it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes are not resolved against any
   * parent, and the caller attaches the view later.
   */
  @NonNull
  public static ActivityReviewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the call returns the
    // layout's own root rather than the parent; with true, the parent would come back and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_review_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws for a missing id, the root stays
      // attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing and the code after the block can report it.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, which
    // leaves the error report below as the only path out.
    missingId: {
      // findViewById checks the root and all of its descendants; each cast is unchecked, so a view
      // that has the right id but the wrong class throws ClassCastException here rather than the
      // missing-view error.
      id = R.id.all_random_review_container;
      RelativeLayout allRandomReviewContainer = (RelativeLayout) rootView.findViewById(id);
      if (allRandomReviewContainer == null) {
        break missingId;
      }

      id = R.id.bg_header;
      SupportImageView bgHeader = (SupportImageView) rootView.findViewById(id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.cl_change;
      ConstraintLayout clChange = (ConstraintLayout) rootView.findViewById(id);
      if (clChange == null) {
        break missingId;
      }

      id = R.id.img_all;
      ImageView imgAll = (ImageView) rootView.findViewById(id);
      if (imgAll == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = (ImageView) rootView.findViewById(id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.img_cover;
      SimpleDraweeView imgCover = (SimpleDraweeView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_know;
      ImageView imgKnow = (ImageView) rootView.findViewById(id);
      if (imgKnow == null) {
        break missingId;
      }

      id = R.id.img_listen;
      ImageView imgListen = (ImageView) rootView.findViewById(id);
      if (imgListen == null) {
        break missingId;
      }

      id = R.id.img_listen_words;
      ImageView imgListenWords = (ImageView) rootView.findViewById(id);
      if (imgListenWords == null) {
        break missingId;
      }

      id = R.id.img_speech;
      ImageView imgSpeech = (ImageView) rootView.findViewById(id);
      if (imgSpeech == null) {
        break missingId;
      }

      id = R.id.img_speech_words;
      ImageView imgSpeechWords = (ImageView) rootView.findViewById(id);
      if (imgSpeechWords == null) {
        break missingId;
      }

      id = R.id.img_write;
      ImageView imgWrite = (ImageView) rootView.findViewById(id);
      if (imgWrite == null) {
        break missingId;
      }

      id = R.id.know_random_review_container;
      RelativeLayout knowRandomReviewContainer = (RelativeLayout) rootView.findViewById(id);
      if (knowRandomReviewContainer == null) {
        break missingId;
      }

      id = R.id.listen_random_review_container;
      RelativeLayout listenRandomReviewContainer = (RelativeLayout) rootView.findViewById(id);
      if (listenRandomReviewContainer == null) {
        break missingId;
      }

      id = R.id.listen_words_container;
      RelativeLayout listenWordsContainer = (RelativeLayout) rootView.findViewById(id);
      if (listenWordsContainer == null) {
        break missingId;
      }

      id = R.id.speech_random_review_container;
      RelativeLayout speechRandomReviewContainer = (RelativeLayout) rootView.findViewById(id);
      if (speechRandomReviewContainer == null) {
        break missingId;
      }

      id = R.id.speech_words_container;
      RelativeLayout speechWordsContainer = (RelativeLayout) rootView.findViewById(id);
      if (speechWordsContainer == null) {
        break missingId;
      }

      // titleBar must be a CustomTitleBar in the layout, or the cast fails even though the id is
      // present.
      id = R.id.title_bar;
      CustomTitleBar titleBar = (CustomTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = (TextView) rootView.findViewById(id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = (TextView) rootView.findViewById(id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = (TextView) rootView.findViewById(id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_speech;
      TextView tvSpeech = (TextView) rootView.findViewById(id);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.writer_container;
      RelativeLayout writerContainer = (RelativeLayout) rootView.findViewById(id);
      if (writerContainer == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call means all twenty-seven ids were
      // found.
      id = R.id.writing_new_tag;
      Space writingNewTag = (Space) rootView.findViewById(id);
      if (writingNewTag == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a tree whose top view is another
      // type fails here after every child lookup has succeeded.
      return new ActivityReviewSettingsBinding((ConstraintLayout) rootView,
          allRandomReviewContainer, bgHeader, clChange, imgAll, imgChange, imgCover, imgKnow,
          imgListen, imgListenWords, imgSpeech, imgSpeechWords, imgWrite, knowRandomReviewContainer,
          listenRandomReviewContainer, listenWordsContainer, speechRandomReviewContainer,
          speechWordsContainer, titleBar, tvAll, tvListen, tvScope, tvSettingsTitle, tvSpeech,
          tvTime, tvTitle, writerContainer, writingNewTag);
    }
    // Converts the numeric id left in id into its resource name, in the form package:type/entry,
    // so a missing tv_time is reported as that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only after the whole root has been searched and only for the first
    // missing id in lookup order; ids checked later are not reported even if they are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
