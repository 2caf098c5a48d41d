/*
 * Holds typed references to the views of the listen-words item layout, so callers can reach each
 * child without repeated id lookups. inflate builds the view tree from
 * R.layout.layout_item_listen_words and passes its root to bind. bind looks up every required
 * child by id in a fixed order and hands them all to the private constructor. It fails fast: the
 * first id that matches no view ends the lookups and becomes a NullPointerException naming that
 * resource. Every field is final, so a binding describes one view tree for its whole life.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SoundView;
import com.zenritec.recite.widget.BoldFontTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The binding keeps no
 * state beyond the view references captured at bind time.
 */
public final class LayoutItemListenWordsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class before passing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ConstraintLayout functionContainer;

  @NonNull
  public final ImageView ivHideContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView noExPlain;

  @NonNull
  public final TextView noExample;

  @NonNull
  public final LinearLayout realPhoneticLayout;

  @NonNull
  public final SimpleDraweeView realPhoneticPic;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvCnExample;

  @NonNull
  public final TextView tvCnExplain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEnExample;

  @NonNull
  public final SoundView tvEnExampleTts;

  @NonNull
  public final TextView tvExPlain;

  @NonNull
  public final SoundView tvExPlainTts;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvPhoneticAdvice;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final BoldFontTextView tvSpelling;

  @NonNull
  public final TextView tvSpellingTip;

  @NonNull
  public final BoldFontTextView tvWord;

  @NonNull
  public final SimpleDraweeView wordCloseStatus;

  @NonNull
  public final ConstraintLayout wordContainer;

  /**
   * Not looked up by id: bind passes the root view itself, so this field and getRoot() refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout wordContentContainer;

  @NonNull
  public final SoundView wordSoundView;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor only stores them.
   */
  private LayoutItemListenWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentContainer, @NonNull TextView exPlainDesc,
      @NonNull LinearLayout exampleContainer, @NonNull TextView exampleDesc,
      @NonNull LinearLayout explainContainer, @NonNull ConstraintLayout functionContainer,
      @NonNull ImageView ivHideContent, @NonNull LinearLayout llContent,
      @NonNull TextView noExPlain, @NonNull TextView noExample,
      @NonNull LinearLayout realPhoneticLayout, @NonNull SimpleDraweeView realPhoneticPic,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView tvCnExample,
      @NonNull TextView tvCnExplain, @NonNull TextView tvCount, @NonNull TextView tvEnExample,
      @NonNull SoundView tvEnExampleTts, @NonNull TextView tvExPlain,
      @NonNull SoundView tvExPlainTts, @NonNull TextView tvPhonetic,
      @NonNull TextView tvPhoneticAdvice, @NonNull TextView tvSearch,
      @NonNull BoldFontTextView tvSpelling, @NonNull TextView tvSpellingTip,
      @NonNull BoldFontTextView tvWord, @NonNull SimpleDraweeView wordCloseStatus,
      @NonNull ConstraintLayout wordContainer, @NonNull ConstraintLayout wordContentContainer,
      @NonNull SoundView wordSoundView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.exPlainDesc = exPlainDesc;
    this.exampleContainer = exampleContainer;
    this.exampleDesc = exampleDesc;
    this.explainContainer = explainContainer;
    this.functionContainer = functionContainer;
    this.ivHideContent = ivHideContent;
    this.llContent = llContent;
    this.noExPlain = noExPlain;
    this.noExample = noExample;
    this.realPhoneticLayout = realPhoneticLayout;
    this.realPhoneticPic = realPhoneticPic;
    this.titleContainer = titleContainer;
    this.tvCnExample = tvCnExample;
    this.tvCnExplain = tvCnExplain;
    this.tvCount = tvCount;
    this.tvEnExample = tvEnExample;
    this.tvEnExampleTts = tvEnExampleTts;
    this.tvExPlain = tvExPlain;
    this.tvExPlainTts = tvExPlainTts;
    this.tvPhonetic = tvPhonetic;
    this.tvPhoneticAdvice = tvPhoneticAdvice;
    this.tvSearch = tvSearch;
    this.tvSpelling = tvSpelling;
    this.tvSpellingTip = tvSpellingTip;
    this.tvWord = tvWord;
    this.wordCloseStatus = wordCloseStatus;
    this.wordContainer = wordContainer;
    this.wordContentContainer = wordContentContainer;
    this.wordSoundView = wordSoundView;
  }

  /**
   * Returns the view that was passed to bind, whether or not inflate also attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static LayoutItemListenWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static LayoutItemListenWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent. Passing a non-null parent still lets LayoutInflater derive layout
    // parameters from it.
    View root = inflater.inflate(R.layout.layout_item_listen_words, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the item layout, which bind needs.
      // Inflating with attachToRoot true would return parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. rootView must be
   * a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutItemListenWordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on failure, it still holds the id that was
      // not found. For example, if tv_count is absent, the checks through tv_cn_explain pass, id
      // stays at R.id.tv_count and the exception names that resource.
      id = R.id.content_container;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing when the id is absent. Its generic result takes the local's type, so a view of
      // another class under this id throws ClassCastException here.
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ex_plain_desc;
      TextView exPlainDesc = ViewBindings.findChildViewById(rootView, id);
      if (exPlainDesc == null) {
        break missingId;
      }

      id = R.id.example_container;
      LinearLayout exampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (exampleContainer == null) {
        break missingId;
      }

      id = R.id.example_desc;
      TextView exampleDesc = ViewBindings.findChildViewById(rootView, id);
      if (exampleDesc == null) {
        break missingId;
      }

      id = R.id.explain_container;
      LinearLayout explainContainer = ViewBindings.findChildViewById(rootView, id);
      if (explainContainer == null) {
        break missingId;
      }

      id = R.id.function_container;
      ConstraintLayout functionContainer = ViewBindings.findChildViewById(rootView, id);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.id.iv_hide_content;
      ImageView ivHideContent = ViewBindings.findChildViewById(rootView, id);
      if (ivHideContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.no_ex_plain;
      TextView noExPlain = ViewBindings.findChildViewById(rootView, id);
      if (noExPlain == null) {
        break missingId;
      }

      id = R.id.no_example;
      TextView noExample = ViewBindings.findChildViewById(rootView, id);
      if (noExample == null) {
        break missingId;
      }

      id = R.id.real_phonetic_layout;
      LinearLayout realPhoneticLayout = ViewBindings.findChildViewById(rootView, id);
      if (realPhoneticLayout == null) {
        break missingId;
      }

      id = R.id.real_phonetic_pic;
      SimpleDraweeView realPhoneticPic = ViewBindings.findChildViewById(rootView, id);
      if (realPhoneticPic == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_cn_example;
      TextView tvCnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCnExample == null) {
        break missingId;
      }

      id = R.id.tv_cn_explain;
      TextView tvCnExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCnExplain == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_en_example;
      TextView tvEnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvEnExample == null) {
        break missingId;
      }

      id = R.id.tv_en_example_tts;
      SoundView tvEnExampleTts = ViewBindings.findChildViewById(rootView, id);
      if (tvEnExampleTts == null) {
        break missingId;
      }

      id = R.id.tv_ex_plain;
      TextView tvExPlain = ViewBindings.findChildViewById(rootView, id);
      if (tvExPlain == null) {
        break missingId;
      }

      id = R.id.tv_ex_plain_tts;
      SoundView tvExPlainTts = ViewBindings.findChildViewById(rootView, id);
      if (tvExPlainTts == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_advice;
      TextView tvPhoneticAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticAdvice == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_spelling;
      BoldFontTextView tvSpelling = ViewBindings.findChildViewById(rootView, id);
      if (tvSpelling == null) {
        break missingId;
      }

      id = R.id.tv_spelling_tip;
      TextView tvSpellingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellingTip == null) {
        break missingId;
      }

      id = R.id.tv_word;
      BoldFontTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word_close_status;
      SimpleDraweeView wordCloseStatus = ViewBindings.findChildViewById(rootView, id);
      if (wordCloseStatus == null) {
        break missingId;
      }

      id = R.id.word_container;
      ConstraintLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // This step has no id and cannot break out of the block. It only throws ClassCastException
      // when the root is not a ConstraintLayout, the same cast the constructor call repeats.
      ConstraintLayout wordContentContainer = (ConstraintLayout) rootView;

      // This is the last lookup; reaching the return below means all 29 looked-up views were
      // found.
      id = R.id.word_sound_view;
      SoundView wordSoundView = ViewBindings.findChildViewById(rootView, id);
      if (wordSoundView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the arguments is null.
      return new LayoutItemListenWordsBinding((ConstraintLayout) rootView, contentContainer,
          exPlainDesc, exampleContainer, exampleDesc, explainContainer, functionContainer,
          ivHideContent, llContent, noExPlain, noExample, realPhoneticLayout, realPhoneticPic,
          titleContainer, tvCnExample, tvCnExplain, tvCount, tvEnExample, tvEnExampleTts,
          tvExPlain, tvExPlainTts, tvPhonetic, tvPhoneticAdvice, tvSearch, tvSpelling,
          tvSpellingTip, tvWord, wordCloseStatus, wordContainer, wordContentContainer,
          wordSoundView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
