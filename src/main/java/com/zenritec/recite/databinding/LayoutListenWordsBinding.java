/*
 * Binds the views of the layout_listen_words resource, whose root is a FrameLayout, to typed
 * public fields. Some of these views are of project widget classes or a Fresco SimpleDraweeView.
 * inflate creates the view tree and hands its root to bind, so inflating and binding an existing
 * tree produce the same kind of instance. bind searches for each required id under the root in a
 * fixed order and keeps each result in a local. It constructs the instance only after every search
 * succeeds; the first absent view stops the search and is reported by resource name in a
 * NullPointerException. Once built, an instance never changes its fields.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutListenWordsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object again as rootContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final TextView exPlainDesc;

  @NonNull
  public final LinearLayout exampleContainer;

  @NonNull
  public final TextView exampleDesc;

  @NonNull
  public final LinearLayout explainContainer;

  @NonNull
  public final ImageView iconTtsContentShow;

  @NonNull
  public final ImageView iconTtsPlayList;

  @NonNull
  public final ImageView iconTtsPlayNext;

  @NonNull
  public final ImageView iconTtsPlayOrPause;

  @NonNull
  public final ImageView iconTtsPlayPre;

  @NonNull
  public final ImageView iconTtsPlayRepeat;

  @NonNull
  public final ImageView iconTtsPlaySpeed;

  @NonNull
  public final ImageView iconTtsPlayTiming;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgResourceSetting;

  @NonNull
  public final ImageView imgSetting;

  /**
   * Declared as plain View because bind does not cast it, so a view of any class with this id is
   * accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView noExPlain;

  @NonNull
  public final TextView noExample;

  @NonNull
  public final ConstraintLayout playerControllerContainer;

  @NonNull
  public final ConstraintLayout playerSettingContainer;

  /**
   * Not found by id: bind sets it to the root itself, so it is always the same object as rootView.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCnExample;

  @NonNull
  public final TextView tvCnExplain;

  @NonNull
  public final TextView tvEnExample;

  @NonNull
  public final TextView tvExPlain;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final BoldFontTextView tvSpelling;

  @NonNull
  public final TextView tvSpellingTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTtsPlayTiming;

  @NonNull
  public final BoldFontTextView tvWord;

  @NonNull
  public final SimpleDraweeView wordCloseStatus;

  @NonNull
  public final ConstraintLayout wordContainer;

  @NonNull
  public final ConstraintLayout wordContentContainer;

  @NonNull
  public final ConstraintLayout wordHiddenContentContainer;

  /**
   * Private, so only bind calls it, after every value has passed its null check. Arguments are
   * positional and many share a type, so swapping two TextView or ImageView arguments here or in
   * the call would still compile but bind the wrong views; the order must match the call in bind
   * exactly.
   */
  private LayoutListenWordsBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView contentContainer, @NonNull TextView exPlainDesc,
      @NonNull LinearLayout exampleContainer, @NonNull TextView exampleDesc,
      @NonNull LinearLayout explainContainer, @NonNull ImageView iconTtsContentShow,
      @NonNull ImageView iconTtsPlayList, @NonNull ImageView iconTtsPlayNext,
      @NonNull ImageView iconTtsPlayOrPause, @NonNull ImageView iconTtsPlayPre,
      @NonNull ImageView iconTtsPlayRepeat, @NonNull ImageView iconTtsPlaySpeed,
      @NonNull ImageView iconTtsPlayTiming, @NonNull ImageView imgBack,
      @NonNull ImageView imgResourceSetting, @NonNull ImageView imgSetting, @NonNull View line,
      @NonNull LinearLayout llContent, @NonNull TextView noExPlain, @NonNull TextView noExample,
      @NonNull ConstraintLayout playerControllerContainer,
      @NonNull ConstraintLayout playerSettingContainer, @NonNull FrameLayout rootContainer,
      @NonNull StatusLayout statusLayout, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvCnExample, @NonNull TextView tvCnExplain, @NonNull TextView tvEnExample,
      @NonNull TextView tvExPlain, @NonNull TextView tvPhonetic, @NonNull BoldFontTextView tvSpelling,
      @NonNull TextView tvSpellingTip, @NonNull TextView tvTitle, @NonNull TextView tvTtsPlayTiming,
      @NonNull BoldFontTextView tvWord, @NonNull SimpleDraweeView wordCloseStatus,
      @NonNull ConstraintLayout wordContainer, @NonNull ConstraintLayout wordContentContainer,
      @NonNull ConstraintLayout wordHiddenContentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.exPlainDesc = exPlainDesc;
    this.exampleContainer = exampleContainer;
    this.exampleDesc = exampleDesc;
    this.explainContainer = explainContainer;
    this.iconTtsContentShow = iconTtsContentShow;
    this.iconTtsPlayList = iconTtsPlayList;
    this.iconTtsPlayNext = iconTtsPlayNext;
    this.iconTtsPlayOrPause = iconTtsPlayOrPause;
    this.iconTtsPlayPre = iconTtsPlayPre;
    this.iconTtsPlayRepeat = iconTtsPlayRepeat;
    this.iconTtsPlaySpeed = iconTtsPlaySpeed;
    this.iconTtsPlayTiming = iconTtsPlayTiming;
    this.imgBack = imgBack;
    this.imgResourceSetting = imgResourceSetting;
    this.imgSetting = imgSetting;
    this.line = line;
    this.llContent = llContent;
    this.noExPlain = noExPlain;
    this.noExample = noExample;
    this.playerControllerContainer = playerControllerContainer;
    this.playerSettingContainer = playerSettingContainer;
    this.rootContainer = rootContainer;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.tvCnExample = tvCnExample;
    this.tvCnExplain = tvCnExplain;
    this.tvEnExample = tvEnExample;
    this.tvExPlain = tvExPlain;
    this.tvPhonetic = tvPhonetic;
    this.tvSpelling = tvSpelling;
    this.tvSpellingTip = tvSpellingTip;
    this.tvTitle = tvTitle;
    this.tvTtsPlayTiming = tvTtsPlayTiming;
    this.tvWord = tvWord;
    this.wordCloseStatus = wordCloseStatus;
    this.wordContainer = wordContainer;
    this.wordContentContainer = wordContentContainer;
    this.wordHiddenContentContainer = wordHiddenContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListenWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build layout params for the root, so
    // the root's layout attributes are not applied, and the caller must attach the view and give
    // it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListenWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from its XML attributes;
    // attachToRoot stays false so that attaching is decided just below.
    View root = inflater.inflate(R.layout.layout_listen_words, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; addView adds the root as the
      // parent's last child, using the params built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListenWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id at the first view that was not
    // found. The steps run in the order written, so with both ex_plain_desc and tv_word missing,
    // only ex_plain_desc is reported.
    missingId: {
      id = R.id.content_container;
      ScrollView contentContainer = (ScrollView) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ex_plain_desc;
      TextView exPlainDesc = (TextView) rootView.findViewById(id);
      if (exPlainDesc == null) {
        break missingId;
      }

      id = R.id.example_container;
      LinearLayout exampleContainer = (LinearLayout) rootView.findViewById(id);
      if (exampleContainer == null) {
        break missingId;
      }

      id = R.id.example_desc;
      TextView exampleDesc = (TextView) rootView.findViewById(id);
      if (exampleDesc == null) {
        break missingId;
      }

      id = R.id.explain_container;
      LinearLayout explainContainer = (LinearLayout) rootView.findViewById(id);
      if (explainContainer == null) {
        break missingId;
      }

      id = R.id.icon_tts_content_show;
      ImageView iconTtsContentShow = (ImageView) rootView.findViewById(id);
      if (iconTtsContentShow == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_list;
      ImageView iconTtsPlayList = (ImageView) rootView.findViewById(id);
      if (iconTtsPlayList == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_next;
      ImageView iconTtsPlayNext = (ImageView) rootView.findViewById(id);
      if (iconTtsPlayNext == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_or_pause;
      ImageView iconTtsPlayOrPause = (ImageView) rootView.findViewById(id);
      if (iconTtsPlayOrPause == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_pre;
      ImageView iconTtsPlayPre = (ImageView) rootView.findViewById(id);
      if (iconTtsPlayPre == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_repeat;
      ImageView iconTtsPlayRepeat = (ImageView) rootView.findViewById(id);
      if (iconTtsPlayRepeat == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_speed;
      ImageView iconTtsPlaySpeed = (ImageView) rootView.findViewById(id);
      if (iconTtsPlaySpeed == null) {
        break missingId;
      }

      id = R.id.icon_tts_play_timing;
      ImageView iconTtsPlayTiming = (ImageView) rootView.findViewById(id);
      if (iconTtsPlayTiming == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_resource_setting;
      ImageView imgResourceSetting = (ImageView) rootView.findViewById(id);
      if (imgResourceSetting == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = (ImageView) rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.no_ex_plain;
      TextView noExPlain = (TextView) rootView.findViewById(id);
      if (noExPlain == null) {
        break missingId;
      }

      id = R.id.no_example;
      TextView noExample = (TextView) rootView.findViewById(id);
      if (noExample == null) {
        break missingId;
      }

      id = R.id.player_controller_container;
      ConstraintLayout playerControllerContainer = (ConstraintLayout) rootView.findViewById(id);
      if (playerControllerContainer == null) {
        break missingId;
      }

      id = R.id.player_setting_container;
      ConstraintLayout playerSettingContainer = (ConstraintLayout) rootView.findViewById(id);
      if (playerSettingContainer == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step cannot break out, and sitting
      // between searches it does not affect which id is reported.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.status_layout;
      // The cast checks the view's class at bind time; a view of another class carrying this id
      // throws ClassCastException rather than the missing-view error.
      StatusLayout statusLayout = (StatusLayout) rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cn_example;
      TextView tvCnExample = (TextView) rootView.findViewById(id);
      if (tvCnExample == null) {
        break missingId;
      }

      id = R.id.tv_cn_explain;
      TextView tvCnExplain = (TextView) rootView.findViewById(id);
      if (tvCnExplain == null) {
        break missingId;
      }

      id = R.id.tv_en_example;
      TextView tvEnExample = (TextView) rootView.findViewById(id);
      if (tvEnExample == null) {
        break missingId;
      }

      id = R.id.tv_ex_plain;
      TextView tvExPlain = (TextView) rootView.findViewById(id);
      if (tvExPlain == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = (TextView) rootView.findViewById(id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_spelling;
      // The layout must declare BoldFontTextView or a subclass for this id; a plain TextView there
      // fails the cast. The same holds for tv_word below.
      BoldFontTextView tvSpelling = (BoldFontTextView) rootView.findViewById(id);
      if (tvSpelling == null) {
        break missingId;
      }

      id = R.id.tv_spelling_tip;
      TextView tvSpellingTip = (TextView) rootView.findViewById(id);
      if (tvSpellingTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tts_play_timing;
      TextView tvTtsPlayTiming = (TextView) rootView.findViewById(id);
      if (tvTtsPlayTiming == null) {
        break missingId;
      }

      id = R.id.tv_word;
      BoldFontTextView tvWord = (BoldFontTextView) rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word_close_status;
      // As with the other casts, a view of a different class under this id fails with
      // ClassCastException instead of being reported as missing.
      SimpleDraweeView wordCloseStatus = (SimpleDraweeView) rootView.findViewById(id);
      if (wordCloseStatus == null) {
        break missingId;
      }

      id = R.id.word_container;
      ConstraintLayout wordContainer = (ConstraintLayout) rootView.findViewById(id);
      if (wordContainer == null) {
        break missingId;
      }

      id = R.id.word_content_container;
      ConstraintLayout wordContentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (wordContentContainer == null) {
        break missingId;
      }

      // This is the last search; even here, a missing view discards every view found so far, and
      // no instance is created.
      id = R.id.word_hidden_content_container;
      ConstraintLayout wordHiddenContentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (wordHiddenContentContainer == null) {
        break missingId;
      }

      // The root is cast once more here; this and rootContainer are the same object, passed in two
      // positions.
      return new LayoutListenWordsBinding((FrameLayout) rootView, contentContainer, exPlainDesc,
          exampleContainer, exampleDesc, explainContainer, iconTtsContentShow, iconTtsPlayList,
          iconTtsPlayNext, iconTtsPlayOrPause, iconTtsPlayPre, iconTtsPlayRepeat, iconTtsPlaySpeed,
          iconTtsPlayTiming, imgBack, imgResourceSetting, imgSetting, line, llContent, noExPlain,
          noExample, playerControllerContainer, playerSettingContainer, rootContainer, statusLayout,
          titleBar, tvCnExample, tvCnExplain, tvEnExample, tvExPlain, tvPhonetic, tvSpelling,
          tvSpellingTip, tvTitle, tvTtsPlayTiming, tvWord, wordCloseStatus, wordContainer,
          wordContentContainer, wordHiddenContentContainer);
    }
    // Reached only through a break. The resource name, e.g. "com.zenritec.recite:id/tv_word", makes
    // the missing view identifiable where the numeric id would not.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout without one of these views must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
