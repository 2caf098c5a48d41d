/*
 * Holds typed references to the views of a dictation word item whose root is a ConstraintLayout.
 * inflate builds the tree from R.layout.layout_item_dictation_words and hands it to bind. bind
 * resolves fifteen child views by id in a fixed order and takes the sixteenth public field,
 * wordContentContainer, as the root itself. If any lookup fails, bind stops at that view and
 * throws a NullPointerException naming its resource, so a returned binding never holds a null
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SoundView;
import com.zenritec.recite.widget.BoldFontTextView;

public final class LayoutItemDictationWordsBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; the same object is also stored in
   * wordContentContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout functionContainer;

  @NonNull
  public final ImageView ivHideContent;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayout realPhoneticLayout;

  @NonNull
  public final SimpleDraweeView realPhoneticPic;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvCnExplain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvPhoneticAdvice;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final BoldFontTextView tvWord;

  /**
   * A SimpleDraweeView found by id word_close_status, required like every other child.
   */
  @NonNull
  public final SimpleDraweeView wordCloseStatus;

  /**
   * Found by id word_container. It is a different view from wordContentContainer, which is the
   * root.
   */
  @NonNull
  public final ConstraintLayout wordContainer;

  /**
   * Not looked up by id: bind stores the root here, so this field and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout wordContentContainer;

  /**
   * A SoundView, the last child looked up, so it is reported only if every earlier lookup
   * succeeded.
   */
  @NonNull
  public final SoundView wordSoundView;

  private LayoutItemDictationWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout functionContainer, @NonNull ImageView ivHideContent,
      @NonNull FrameLayout llContent, @NonNull LinearLayout realPhoneticLayout,
      @NonNull SimpleDraweeView realPhoneticPic, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView tvCnExplain, @NonNull TextView tvCount, @NonNull TextView tvPhonetic,
      @NonNull TextView tvPhoneticAdvice, @NonNull TextView tvSearch,
      @NonNull BoldFontTextView tvWord, @NonNull SimpleDraweeView wordCloseStatus,
      @NonNull ConstraintLayout wordContainer, @NonNull ConstraintLayout wordContentContainer,
      @NonNull SoundView wordSoundView) {
    this.rootView = rootView;
    this.functionContainer = functionContainer;
    this.ivHideContent = ivHideContent;
    this.llContent = llContent;
    this.realPhoneticLayout = realPhoneticLayout;
    this.realPhoneticPic = realPhoneticPic;
    this.titleContainer = titleContainer;
    this.tvCnExplain = tvCnExplain;
    this.tvCount = tvCount;
    this.tvPhonetic = tvPhonetic;
    this.tvPhoneticAdvice = tvPhoneticAdvice;
    this.tvSearch = tvSearch;
    this.tvWord = tvWord;
    this.wordCloseStatus = wordCloseStatus;
    this.wordContainer = wordContainer;
    this.wordContentContainer = wordContentContainer;
    this.wordSoundView = wordSoundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDictationWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDictationWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional step below adds the root itself, so parent
    // must be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_dictation_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutItemDictationWordsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    // Example: if ll_content is the only view missing, function_container and iv_hide_content are
    // found, and the third check breaks out with id set to R.id.ll_content. A run that finds all
    // fifteen returns from inside the block and never reaches the throw.
    missingId: {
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
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // No lookup here: the field is the root itself, cast to ConstraintLayout. id keeps its
      // previous value, and this step cannot lead to the missing-view exception.
      ConstraintLayout wordContentContainer = (ConstraintLayout) rootView;

      id = R.id.word_sound_view;
      SoundView wordSoundView = ViewBindings.findChildViewById(rootView, id);
      if (wordSoundView == null) {
        break missingId;
      }

      // The root argument and wordContentContainer are the same cast object. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemDictationWordsBinding((ConstraintLayout) rootView, functionContainer,
          ivHideContent, llContent, realPhoneticLayout, realPhoneticPic, titleContainer,
          tvCnExplain, tvCount, tvPhonetic, tvPhoneticAdvice, tvSearch, tvWord, wordCloseStatus,
          wordContainer, wordContentContainer, wordSoundView);
    }
    // getResourceName gives the package-qualified name in the form package:type/entry, and concat
    // appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
