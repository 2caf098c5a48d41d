/*
 * Binds the left-hand variant of the meaning speak-stem layout to typed fields. It holds the same
 * title question, word, phonetic, sentence and voice views as the plain speak-stem binding, plus a
 * nested binding for the fake_view subtree. bind first resolves fake_view and hands it to
 * LayoutFakeCoverShortLongThreeBinding.bind, then checks the remaining ten children by id in
 * order. It throws naming the first one missing. The root doubles as layoutSpeakStemContent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.widget.WordTextView;

public final class LayoutMeaningSpeakStemLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutFakeCoverShortLongThreeBinding fakeView;

  @NonNull
  public final ImageView imgSentenceVoice;

  /**
   * Same object as the root returned by getRoot; bind assigns it from the root cast, not from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout layoutSpeakStemContent;

  @NonNull
  public final LinearLayout llSentenceEng;

  @NonNull
  public final RelativeLayout sentenceContainer;

  @NonNull
  public final TitleQuestionView titleQuestionView;

  @NonNull
  public final TextView tvPhoneticSymbol;

  @NonNull
  public final TextView tvSentenceChn;

  @NonNull
  public final TextView tvSentenceEng;

  @NonNull
  public final TextView tvWordChn;

  @NonNull
  public final WordTextView tvWordEng;

  @NonNull
  public final LinearLayout wordContainer;

  private LayoutMeaningSpeakStemLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFakeCoverShortLongThreeBinding fakeView, @NonNull ImageView imgSentenceVoice,
      @NonNull RelativeLayout layoutSpeakStemContent, @NonNull LinearLayout llSentenceEng,
      @NonNull RelativeLayout sentenceContainer, @NonNull TitleQuestionView titleQuestionView,
      @NonNull TextView tvPhoneticSymbol, @NonNull TextView tvSentenceChn,
      @NonNull TextView tvSentenceEng, @NonNull TextView tvWordChn, @NonNull WordTextView tvWordEng,
      @NonNull LinearLayout wordContainer) {
    this.rootView = rootView;
    this.fakeView = fakeView;
    this.imgSentenceVoice = imgSentenceVoice;
    this.layoutSpeakStemContent = layoutSpeakStemContent;
    this.llSentenceEng = llSentenceEng;
    this.sentenceContainer = sentenceContainer;
    this.titleQuestionView = titleQuestionView;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.tvSentenceChn = tvSentenceChn;
    this.tvSentenceEng = tvSentenceEng;
    this.tvWordChn = tvWordChn;
    this.tvWordEng = tvWordEng;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeaningSpeakStemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root-level layout_* attributes go unresolved and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeaningSpeakStemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params here; attachment happens in the next step, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_meaning_speak_stem_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeaningSpeakStemLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the first missing view
    // out of the block; with fake_view present but img_sentence_voice absent, the message names
    // img_sentence_voice.
    missingId: {
      id = R.id.fake_view;
      // fake_view is fetched as a plain View so that a missing include is reported through the
      // same missing-id path as every other child.
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }
      // Binds the fake_view subtree through the nested binding class; anything that call throws is
      // not caught here and reaches the caller instead of this method's message.
      LayoutFakeCoverShortLongThreeBinding fakeViewBinding = LayoutFakeCoverShortLongThreeBinding.bind(fakeView);

      id = R.id.img_sentence_voice;
      ImageView imgSentenceVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgSentenceVoice == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out; a root that is not a RelativeLayout fails
      // with ClassCastException.
      RelativeLayout layoutSpeakStemContent = (RelativeLayout) rootView;

      id = R.id.ll_sentence_eng;
      LinearLayout llSentenceEng = ViewBindings.findChildViewById(rootView, id);
      if (llSentenceEng == null) {
        break missingId;
      }

      id = R.id.sentence_container;
      RelativeLayout sentenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentenceContainer == null) {
        break missingId;
      }

      id = R.id.title_question_view;
      TitleQuestionView titleQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (titleQuestionView == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_symbol;
      TextView tvPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.tv_sentence_chn;
      TextView tvSentenceChn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceChn == null) {
        break missingId;
      }

      id = R.id.tv_sentence_eng;
      TextView tvSentenceEng = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceEng == null) {
        break missingId;
      }

      id = R.id.tv_word_chn;
      TextView tvWordChn = ViewBindings.findChildViewById(rootView, id);
      if (tvWordChn == null) {
        break missingId;
      }

      id = R.id.tv_word_eng;
      WordTextView tvWordEng = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEng == null) {
        break missingId;
      }

      id = R.id.word_container;
      LinearLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // Reached only when fake_view and all ten direct lookups succeed; rootView and
      // layoutSpeakStemContent receive the same RelativeLayout.
      return new LayoutMeaningSpeakStemLeftBinding((RelativeLayout) rootView, fakeViewBinding,
          imgSentenceVoice, layoutSpeakStemContent, llSentenceEng, sentenceContainer,
          titleQuestionView, tvPhoneticSymbol, tvSentenceChn, tvSentenceEng, tvWordChn, tvWordEng,
          wordContainer);
    }
    // Runs only after a break; it turns the stored id into its resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
