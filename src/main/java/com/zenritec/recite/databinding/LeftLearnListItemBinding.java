/*
 * Gives typed access to the left_learn_list_item layout, whose root is the app's DrawerMenuItem
 * view, and exposes its child containers, images and text views as fields. Callers inflate it
 * through one of the inflate overloads, which end in bind, or call bind on a root they already
 * have. bind checks the eleven children one by one and throws with the first missing id's name. It
 * returns a binding only when all of them are present, and only when the root really is a
 * DrawerMenuItem.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.DrawerMenuItem;

/**
 * 学习页的单词菜单list item
 */
public final class LeftLearnListItemBinding implements ViewBinding {
  /**
   * Typed as DrawerMenuItem rather than View, so getRoot hands callers the custom item type
   * without a cast.
   */
  @NonNull
  private final DrawerMenuItem rootView;

  /**
   * Found by id among the root's children; its class must match LinearLayoutCompat, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat flActionContainer;

  @NonNull
  public final ImageView imgFamiliar;

  @NonNull
  public final ImageView imgKnown;

  /**
   * A FrameLayout found by id, checked in bind just before img_memory_level.
   */
  @NonNull
  public final FrameLayout imgKnownContainer;

  @NonNull
  public final ImageView imgMemoryLevel;

  @NonNull
  public final ImageView imgTargetWord;

  @NonNull
  public final ImageView ivAudioPlayState;

  @NonNull
  public final LinearLayoutCompat llTvWordContainer;

  @NonNull
  public final TextView tvOneLineGuideLine;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordMeaning;

  /**
   * Private, so the only way to build one is bind, after every child has been checked for null.
   */
  private LeftLearnListItemBinding(@NonNull DrawerMenuItem rootView,
      @NonNull LinearLayoutCompat flActionContainer, @NonNull ImageView imgFamiliar,
      @NonNull ImageView imgKnown, @NonNull FrameLayout imgKnownContainer,
      @NonNull ImageView imgMemoryLevel, @NonNull ImageView imgTargetWord,
      @NonNull ImageView ivAudioPlayState, @NonNull LinearLayoutCompat llTvWordContainer,
      @NonNull TextView tvOneLineGuideLine, @NonNull TextView tvWord,
      @NonNull TextView tvWordMeaning) {
    this.rootView = rootView;
    this.flActionContainer = flActionContainer;
    this.imgFamiliar = imgFamiliar;
    this.imgKnown = imgKnown;
    this.imgKnownContainer = imgKnownContainer;
    this.imgMemoryLevel = imgMemoryLevel;
    this.imgTargetWord = imgTargetWord;
    this.ivAudioPlayState = ivAudioPlayState;
    this.llTvWordContainer = llTvWordContainer;
    this.tvOneLineGuideLine = tvOneLineGuideLine;
    this.tvWord = tvWord;
    this.tvWordMeaning = tvWordMeaning;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, which Java allows, so callers get
   * DrawerMenuItem directly.
   */
  @Override
  @NonNull
  public DrawerMenuItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftLearnListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. Even when attachToParent is false, a
   * non-null parent still supplies layout params during inflation.
   */
  @NonNull
  public static LeftLearnListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root itself, which bind
    // requires; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.left_learn_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup either yields a non-null view of the field's type or ends the block. A view of the
   * wrong class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static LeftLearnListItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so its value after a break identifies the absent child.
    int id;
    missingId: {
      id = R.id.fl_action_container;
      // The first lookup: if fl_action_container is missing, the exception names it even when
      // later ids are also missing.
      LinearLayoutCompat flActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActionContainer == null) {
        break missingId;
      }

      id = R.id.img_familiar;
      ImageView imgFamiliar = ViewBindings.findChildViewById(rootView, id);
      if (imgFamiliar == null) {
        break missingId;
      }

      id = R.id.img_known;
      ImageView imgKnown = ViewBindings.findChildViewById(rootView, id);
      if (imgKnown == null) {
        break missingId;
      }

      id = R.id.img_known_container;
      FrameLayout imgKnownContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgKnownContainer == null) {
        break missingId;
      }

      id = R.id.img_memory_level;
      ImageView imgMemoryLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgMemoryLevel == null) {
        break missingId;
      }

      id = R.id.img_target_word;
      ImageView imgTargetWord = ViewBindings.findChildViewById(rootView, id);
      if (imgTargetWord == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_state;
      ImageView ivAudioPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayState == null) {
        break missingId;
      }

      // Like fl_action_container, this is a LinearLayoutCompat, so the layout must declare that
      // class for this id.
      id = R.id.ll_tv_word_container;
      LinearLayoutCompat llTvWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTvWordContainer == null) {
        break missingId;
      }

      id = R.id.tv_one_line_guide_line;
      TextView tvOneLineGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLineGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_meaning;
      TextView tvWordMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMeaning == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a DrawerMenuItem.
      return new LeftLearnListItemBinding((DrawerMenuItem) rootView, flActionContainer, imgFamiliar,
          imgKnown, imgKnownContainer, imgMemoryLevel, imgTargetWord, ivAudioPlayState,
          llTvWordContainer, tvOneLineGuideLine, tvWord, tvWordMeaning);
    }
    // Looks up the readable resource name for the id stored by the last lookup attempt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
