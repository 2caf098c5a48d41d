/*
 * Holds typed references to the root of one item layout and to its required child views, so
 * callers reach them without lookups of their own. Instances come only from bind, which both
 * inflate methods end in. bind finds each required child by id in a fixed order and stops at the
 * first one that is absent. The nested panel is bound by ItemVideoBrushPanelBinding.bind and kept
 * as that binding, so its text views are reached through layoutPanel. All fields are final and set
 * once, so a binding always matches the view tree it was built from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsWithGreenBgTextView2;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class ItemVideoBrushBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout dailyGuide;

  @NonNull
  public final TextView dailyGuideTxt;

  @NonNull
  public final PWPlayerView evaluatePlayer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView iconTogglePlay;

  /**
   * Holds a nested binding, not a view. Its root is the view found under the layout_panel id, and
   * its own fields hold the panel's text views.
   */
  @NonNull
  public final ItemVideoBrushPanelBinding layoutPanel;

  @NonNull
  public final LinearLayout llMeaning;

  @NonNull
  public final Guideline shadowGuideLine;

  @NonNull
  public final TextView tvCnCover;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvPhoneticSymbol;

  @NonNull
  public final TextView tvWordSpeechPart;

  @NonNull
  public final TextView videoMaking;

  @NonNull
  public final View viewGuide;

  @NonNull
  public final WordCaptionsTextView norsaRia;

  @NonNull
  public final WordCaptionsWithGreenBgTextView2 norsaRiaWithGreenBg;

  /**
   * Private, so instances exist only through bind. It stores the references without checking them
   * because bind has already rejected every null.
   */
  private ItemVideoBrushBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTop,
      @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout dailyGuide,
      @NonNull TextView dailyGuideTxt, @NonNull PWPlayerView evaluatePlayer,
      @NonNull Guideline guideLine, @NonNull ImageView iconTogglePlay,
      @NonNull ItemVideoBrushPanelBinding layoutPanel, @NonNull LinearLayout llMeaning,
      @NonNull Guideline shadowGuideLine, @NonNull TextView tvCnCover, @NonNull TextView tvMeaning,
      @NonNull TextView tvPhoneticSymbol, @NonNull TextView tvWordSpeechPart,
      @NonNull TextView videoMaking, @NonNull View viewGuide,
      @NonNull WordCaptionsTextView norsaRia,
      @NonNull WordCaptionsWithGreenBgTextView2 norsaRiaWithGreenBg) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.contentContainer = contentContainer;
    this.dailyGuide = dailyGuide;
    this.dailyGuideTxt = dailyGuideTxt;
    this.evaluatePlayer = evaluatePlayer;
    this.guideLine = guideLine;
    this.iconTogglePlay = iconTogglePlay;
    this.layoutPanel = layoutPanel;
    this.llMeaning = llMeaning;
    this.shadowGuideLine = shadowGuideLine;
    this.tvCnCover = tvCnCover;
    this.tvMeaning = tvMeaning;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.tvWordSpeechPart = tvWordSpeechPart;
    this.videoMaking = videoMaking;
    this.viewGuide = viewGuide;
    this.norsaRia = norsaRia;
    this.norsaRiaWithGreenBg = norsaRiaWithGreenBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBrushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout params from a parent until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params and attaching is
    // done by hand below. When attachToParent is true, parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_video_brush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required child is missing, bind's exception comes
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemVideoBrushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block it still names
    // the view that was absent. Checks run in field order: if both tv_meaning and video_making
    // were missing, the error would name tv_meaning.
    missingId: {
      id = R.id.barrier_top;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // rootView is not a ViewGroup, so a leaf root fails on this first id.
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.daily_guide;
      LinearLayout dailyGuide = ViewBindings.findChildViewById(rootView, id);
      if (dailyGuide == null) {
        break missingId;
      }

      id = R.id.daily_guide_txt;
      TextView dailyGuideTxt = ViewBindings.findChildViewById(rootView, id);
      if (dailyGuideTxt == null) {
        break missingId;
      }

      id = R.id.evaluate_player;
      PWPlayerView evaluatePlayer = ViewBindings.findChildViewById(rootView, id);
      if (evaluatePlayer == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.icon_toggle_play;
      ImageView iconTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (iconTogglePlay == null) {
        break missingId;
      }

      id = R.id.layout_panel;
      // Looked up as a plain View because only its presence is checked here. The panel's own bind
      // then checks its three children and throws its own exception if one is absent, naming for
      // example tv_collect rather than layout_panel.
      View layoutPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel == null) {
        break missingId;
      }
      ItemVideoBrushPanelBinding binding_layoutPanel = ItemVideoBrushPanelBinding.bind(layoutPanel);

      id = R.id.ll_meaning;
      LinearLayout llMeaning = ViewBindings.findChildViewById(rootView, id);
      if (llMeaning == null) {
        break missingId;
      }

      id = R.id.shadow_guide_line;
      Guideline shadowGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_cn_cover;
      TextView tvCnCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCnCover == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_symbol;
      TextView tvPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.tv_word_speech_part;
      TextView tvWordSpeechPart = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSpeechPart == null) {
        break missingId;
      }

      id = R.id.video_making;
      TextView videoMaking = ViewBindings.findChildViewById(rootView, id);
      if (videoMaking == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      id = R.id.word_caption;
      WordCaptionsTextView norsaRia = ViewBindings.findChildViewById(rootView, id);
      if (norsaRia == null) {
        break missingId;
      }

      id = R.id.word_caption_with_green_bg;
      WordCaptionsWithGreenBgTextView2 norsaRiaWithGreenBg = ViewBindings.findChildViewById(rootView, id);
      if (norsaRiaWithGreenBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds. A root of another type
      // that still has all its children fails with a ClassCastException instead of the
      // missing-view message.
      return new ItemVideoBrushBinding((ConstraintLayout) rootView, barrierTop, contentContainer,
          dailyGuide, dailyGuideTxt, evaluatePlayer, guideLine, iconTogglePlay,
          binding_layoutPanel, llMeaning, shadowGuideLine, tvCnCover, tvMeaning, tvPhoneticSymbol,
          tvWordSpeechPart, videoMaking, viewGuide, norsaRia, norsaRiaWithGreenBg);
    }
    // Reached only by a break. getResourceName turns the id into package:type/entry form, so the
    // message ends in something like id/barrier_top.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind never returns a binding with null fields; every missing required view ends in
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
