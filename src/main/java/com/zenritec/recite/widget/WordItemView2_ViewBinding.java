/*
 * Connects WordItemView2's annotated fields to views found under a source view and routes taps on
 * the word cover, translation cover, word text and translation text to onViewClicked. The
 * constructor looks up each view by id, casting where the field has a narrower type, and keeps its
 * own references to the four clickable views. unbind clears the target reference, nulls every
 * bound field and then detaches the four listeners through the saved references. A second unbind
 * throws IllegalStateException.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;

public class WordItemView2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the sign that bindings were already cleared.
   */
  public WordItemView2 target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  public View wordCoverView;

  public View translationCoverView;

  public View wordView;

  public View translationView;

  @UiThread
  public WordItemView2_ViewBinding(WordItemView2 target) {
    this(target, target);
  }

  @UiThread
  public WordItemView2_ViewBinding(final WordItemView2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.word_cover, "field 'mWordCover' and method 'onViewClicked'");
    target.mWordCover = view;
    wordCoverView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.translation_cover, "field 'mTranslationCover' and method 'onViewClicked'");
    target.mTranslationCover = view;
    translationCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTranslationCoverTips = Utils.findRequiredView(source, R.id.translation_cover_tips, "field 'mTranslationCoverTips'");
    target.mIvWordCheck = Utils.findRequiredViewAsType(source, R.id.iv_word_check, "field 'mIvWordCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_word, "field 'mTvWord' and method 'onViewClicked'");
    // castView checks the found view is a TextView and reports the field name if not.
    target.mTvWord = Utils.castView(view, R.id.tv_word, "field 'mTvWord'", TextView.class);
    wordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_translation, "field 'mTvTranslation' and method 'onViewClicked'");
    target.mTvTranslation = Utils.castView(view, R.id.tv_translation, "field 'mTvTranslation'", TextView.class);
    translationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'mIvSound'", ImageView.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.mLayoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'mLayoutMenu'", SwipeMenuLayout.class);
    target.mLayoutStar = Utils.findRequiredViewAsType(source, R.id.layout_star, "field 'mLayoutStar'", WordStarLayout.class);
    target.mIvMaster = Utils.findRequiredViewAsType(source, R.id.iv_master, "field 'mIvMaster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordItemView2 target = this.target;
    // Clearing this.target first makes a repeated unbind fail at this check instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordCover = null;
    target.mTranslationCover = null;
    target.mTranslationCoverTips = null;
    target.mIvWordCheck = null;
    target.mTvWord = null;
    target.mTvTranslation = null;
    target.mIvSound = null;
    target.mIv1 = null;
    target.mLlMenu = null;
    target.mLayoutMenu = null;
    target.mLayoutStar = null;
    target.mIvMaster = null;

    // The listeners are removed through the saved references because the target's fields are
    // already null at this point.
    wordCoverView.setOnClickListener(null);
    wordCoverView = null;
    translationCoverView.setOnClickListener(null);
    translationCoverView = null;
    wordView.setOnClickListener(null);
    wordView = null;
    translationView.setOnClickListener(null);
    translationView = null;
  }
}
