/*
 * Collects typed references to the views of an evaluate item with a ConstraintLayout root. The
 * item holds a video player view, a play toggle icon, phrase and sentence texts, meaning and
 * phonetic texts, a daily guide row and two caption views. inflate builds the tree from
 * R.layout.layout_item_evaluate and passes it to bind. bind resolves seventeen children by id in a
 * fixed order and stores the root itself as itemRoot. The first lookup that fails ends bind with a
 * NullPointerException naming that id, so a returned binding has all eighteen public fields
 * non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsWithGreenBgTextView2;
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class LayoutItemEvaluateBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind stores the same object in itemRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper view, but it has an id here and is required like any
   * other child.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout dailyGuide;

  @NonNull
  public final TextView dailyGuideTxt;

  /**
   * PWPlayerView found by id evaluate_player; a missing player fails binding just as a missing
   * label would.
   */
  @NonNull
  public final PWPlayerView evaluatePlayer;

  @NonNull
  public final ImageView iconTogglePlay;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvMeaningCn;

  /**
   * Bound to id tv_no_exmaple; the field name follows that id's spelling.
   */
  @NonNull
  public final TextView tvNoExmaple;

  @NonNull
  public final TextView tvPhoneticSymbol;

  @NonNull
  public final BoldFontTextView tvPhrase;

  @NonNull
  public final FrameLayout tvPhraseContainer;

  @NonNull
  public final BoldFontTextView tvSentence;

  @NonNull
  public final TextView videoMaking;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewShader;

  /**
   * Bound to the view with id word_caption; this field name does not follow that id.
   */
  @NonNull
  public final WordCaptionsTextView norsaRia;

  /**
   * Bound to id word_caption_with_green_bg, the last child looked up in bind.
   */
  @NonNull
  public final WordCaptionsWithGreenBgTextView2 norsaRiaWithGreenBg;

  /**
   * Only bind calls this, once all seventeen lookups have succeeded, so no argument is null.
   */
  private LayoutItemEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull ConstraintLayout clContentContainer,
      @NonNull FrameLayout container, @NonNull LinearLayout dailyGuide,
      @NonNull TextView dailyGuideTxt, @NonNull PWPlayerView evaluatePlayer,
      @NonNull ImageView iconTogglePlay, @NonNull ConstraintLayout itemRoot,
      @NonNull TextView tvMeaningCn, @NonNull TextView tvNoExmaple,
      @NonNull TextView tvPhoneticSymbol, @NonNull BoldFontTextView tvPhrase,
      @NonNull FrameLayout tvPhraseContainer, @NonNull BoldFontTextView tvSentence,
      @NonNull TextView videoMaking, @NonNull View viewShader,
      @NonNull WordCaptionsTextView norsaRia,
      @NonNull WordCaptionsWithGreenBgTextView2 norsaRiaWithGreenBg) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.clContentContainer = clContentContainer;
    this.container = container;
    this.dailyGuide = dailyGuide;
    this.dailyGuideTxt = dailyGuideTxt;
    this.evaluatePlayer = evaluatePlayer;
    this.iconTogglePlay = iconTogglePlay;
    this.itemRoot = itemRoot;
    this.tvMeaningCn = tvMeaningCn;
    this.tvNoExmaple = tvNoExmaple;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.tvPhrase = tvPhrase;
    this.tvPhraseContainer = tvPhraseContainer;
    this.tvSentence = tvSentence;
    this.videoMaking = videoMaking;
    this.viewShader = viewShader;
    this.norsaRia = norsaRia;
    this.norsaRiaWithGreenBg = norsaRiaWithGreenBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent supplying only layout params. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    // Lookups stop at the first failure. Example: if evaluate_player and tv_sentence are both
    // missing, the search ends at evaluate_player, so only R.id.evaluate_player is reported and
    // tv_sentence is never checked.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.icon_toggle_play;
      ImageView iconTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (iconTogglePlay == null) {
        break missingId;
      }

      // No lookup and no update of id: itemRoot is the root cast to ConstraintLayout. A root of
      // another type throws a ClassCastException here, before the later lookups run.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_meaning_cn;
      TextView tvMeaningCn = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningCn == null) {
        break missingId;
      }

      id = R.id.tv_no_exmaple;
      TextView tvNoExmaple = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExmaple == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_symbol;
      TextView tvPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      BoldFontTextView tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      id = R.id.tv_phrase_container;
      FrameLayout tvPhraseContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseContainer == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      BoldFontTextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.video_making;
      TextView videoMaking = ViewBindings.findChildViewById(rootView, id);
      if (videoMaking == null) {
        break missingId;
      }

      id = R.id.view_shader;
      View viewShader = ViewBindings.findChildViewById(rootView, id);
      if (viewShader == null) {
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

      // The root is cast again for the rootView argument, so rootView and itemRoot end up as the
      // same instance.
      return new LayoutItemEvaluateBinding((ConstraintLayout) rootView, barrierTop,
          clContentContainer, container, dailyGuide, dailyGuideTxt, evaluatePlayer, iconTogglePlay,
          itemRoot, tvMeaningCn, tvNoExmaple, tvPhoneticSymbol, tvPhrase, tvPhraseContainer,
          tvSentence, videoMaking, viewShader, norsaRia, norsaRiaWithGreenBg);
    }
    // getResourceName yields the full package:type/entry name, which concat joins to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
