/*
 * Binds the listen-word dictation screen: five playback control buttons, the title bar, the tip
 * and timing texts, the guide views and a ViewPager2 for the words. Both inflate overloads end in
 * bind. bind looks up fifteen child views one by one and builds the binding only when every one is
 * found; otherwise it throws NullPointerException naming the missing id. The fields and lookup
 * order match LayoutListenWords2Binding except for the extra first-guide image. The two classes
 * also inflate different layout resources.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportPressImageView;
import androidx.viewpager2.widget.ViewPager2;

public final class LayoutListenWordDictationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five icon fields all use SupportPressImageView. findChildViewById is generic, so the type
   * is checked at the assignment in bind, which throws ClassCastException if the layout puts
   * another view class under one of these ids.
   */
  @NonNull
  public final SupportPressImageView iconTtsPlayList;

  @NonNull
  public final SupportPressImageView iconTtsPlayNext;

  @NonNull
  public final SupportPressImageView iconTtsPlayOrPause;

  @NonNull
  public final SupportPressImageView iconTtsPlayPre;

  @NonNull
  public final SupportPressImageView iconTtsPlayTiming;

  @NonNull
  public final ImageView imgBack;

  /**
   * The view under img_resource_setting must be a TextView or a subclass of it, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView imgResourceSetting;

  /**
   * This field does not exist in LayoutListenWords2Binding, so code shared between the two screens
   * cannot rely on it.
   */
  @NonNull
  public final ImageView ivFirstGuide;

  /**
   * This is the androidx ViewPager2, so the layout must declare that class.
   */
  @NonNull
  public final ViewPager2 listenWordsPager;

  @NonNull
  public final ConstraintLayout playerControllerContainer;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTtsPlayTiming;

  /**
   * Typed as a plain View, so any view class under v_guide_view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vGuideView;

  private LayoutListenWordDictationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportPressImageView iconTtsPlayList,
      @NonNull SupportPressImageView iconTtsPlayNext,
      @NonNull SupportPressImageView iconTtsPlayOrPause,
      @NonNull SupportPressImageView iconTtsPlayPre,
      @NonNull SupportPressImageView iconTtsPlayTiming, @NonNull ImageView imgBack,
      @NonNull TextView imgResourceSetting, @NonNull ImageView ivFirstGuide,
      @NonNull ViewPager2 listenWordsPager, @NonNull ConstraintLayout playerControllerContainer,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTtsPlayTiming, @NonNull View vGuideView) {
    this.rootView = rootView;
    this.iconTtsPlayList = iconTtsPlayList;
    this.iconTtsPlayNext = iconTtsPlayNext;
    this.iconTtsPlayOrPause = iconTtsPlayOrPause;
    this.iconTtsPlayPre = iconTtsPlayPre;
    this.iconTtsPlayTiming = iconTtsPlayTiming;
    this.imgBack = imgBack;
    this.imgResourceSetting = imgResourceSetting;
    this.ivFirstGuide = ivFirstGuide;
    this.listenWordsPager = listenWordsPager;
    this.playerControllerContainer = playerControllerContainer;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTtsPlayTiming = tvTtsPlayTiming;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListenWordDictationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListenWordDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout's own root even when attaching.
    // Attaching happens separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.layout_listen_word_dictation, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListenWordDictationBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that a break leaves it on the failing view. For
    // example, if tv_tip is absent, the eleven lookups before it succeed, id stays at R.id.tv_tip,
    // and the exception names that id.
    int id;
    missingId: {
      id = R.id.icon_tts_play_list;
      SupportPressImageView iconTtsPlayList = ViewBindings.findChildViewById(rootView, id);
      if (iconTtsPlayList == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_next;
      SupportPressImageView iconTtsPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (iconTtsPlayNext == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_or_pause;
      SupportPressImageView iconTtsPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (iconTtsPlayOrPause == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_pre;
      SupportPressImageView iconTtsPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (iconTtsPlayPre == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_timing;
      SupportPressImageView iconTtsPlayTiming = ViewBindings.findChildViewById(rootView, id);
      if (iconTtsPlayTiming == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_resource_setting;
      TextView imgResourceSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgResourceSetting == null) {
        break missingId;
      }

      // Because this lookup sits between img_resource_setting and listen_words_pager, reordering
      // the lookups changes which id is reported when several views are missing.
      id = R.id.iv_first_guide;
      ImageView ivFirstGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstGuide == null) {
        break missingId;
      }

      id = R.id.listen_words_pager;
      ViewPager2 listenWordsPager = ViewBindings.findChildViewById(rootView, id);
      if (listenWordsPager == null) {
        break missingId;
      }

      id = R.id.player_controller_container;
      ConstraintLayout playerControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerControllerContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tts_play_timing;
      TextView tvTtsPlayTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsPlayTiming == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutListenWordDictationBinding((ConstraintLayout) rootView, iconTtsPlayList,
          iconTtsPlayNext, iconTtsPlayOrPause, iconTtsPlayPre, iconTtsPlayTiming, imgBack,
          imgResourceSetting, ivFirstGuide, listenWordsPager, playerControllerContainer, titleBar,
          tvTip, tvTitle, tvTtsPlayTiming, vGuideView);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
