/*
 * Wraps the view tree of R.layout.activity_change_mode in an object whose final fields hold its
 * switches, image views, layouts, text views and title bar, so callers reach each view without
 * their own id lookups. Both inflate overloads build the tree from the layout and hand its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up the view for every
 * field beneath the root and stops at the first id it cannot find, throwing with that id's
 * resource name. Only when all are found does it call the private constructor, and getRoot then
 * returns the same root bind received.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

/**
 * Instances come only from bind, which passes the private constructor views it has already checked
 * for null, so every field is set once and never reassigned.
 */
public final class ActivityChangeModeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind was given, cast to
   * ConstraintLayout, not a view found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id is the field name in snake case, e.g. chnEngSwitch
   * from R.id.chn_eng_switch, as the lookups in bind show.
   */
  @NonNull
  public final ShSwitchView chnEngSwitch;

  @NonNull
  public final ConstraintLayout constraitLayout;

  @NonNull
  public final ShSwitchView engChnSwitch;

  @NonNull
  public final ImageView highModePreview;

  @NonNull
  public final ImageView ivKelinsVip;

  @NonNull
  public final ImageView ivSpeechSentenceVip;

  @NonNull
  public final ImageView ivSpeechWordVip;

  @NonNull
  public final LinearLayout layoutFree;

  @NonNull
  public final LinearLayout layoutHigh;

  @NonNull
  public final ConstraintLayout layoutListen;

  @NonNull
  public final LinearLayout layoutMode;

  @NonNull
  public final ConstraintLayout layoutSettting;

  @NonNull
  public final ConstraintLayout layoutSpeech;

  @NonNull
  public final ConstraintLayout layoutWrite;

  @NonNull
  public final ShSwitchView listenEngSelectChnSwitch;

  @NonNull
  public final ShSwitchView meaingWordSwitch;

  @NonNull
  public final ConstraintLayout readLayout;

  @NonNull
  public final ShSwitchView speechSentenceSwitch;

  @NonNull
  public final ShSwitchView speechWordSwitch;

  @NonNull
  public final ShSwitchView spellWordSwitch;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvAllSelectType;

  @NonNull
  public final TextView tvChnEng;

  @NonNull
  public final TextView tvEngChn;

  @NonNull
  public final TextView tvFree;

  /**
   * Typed AppCompatTextView rather than TextView, like tvHighDes, so bind only accepts a view of
   * that class under this id.
   */
  @NonNull
  public final AppCompatTextView tvFreeDes;

  @NonNull
  public final AppCompatTextView tvHighDes;

  @NonNull
  public final TextView tvHighScroe;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvListenEngSelectChn;

  @NonNull
  public final TextView tvMeaingSelectWord;

  @NonNull
  public final TextView tvNameRead;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvRandomSelectType;

  @NonNull
  public final TextView tvSpeech;

  @NonNull
  public final TextView tvSpeechSentence;

  @NonNull
  public final TextView tvSpeechWord;

  @NonNull
  public final TextView tvSpellWord;

  @NonNull
  public final TextView tvWrite;

  /**
   * Only stores its arguments and checks nothing; many parameters share the type TextView, so a
   * swapped argument in the call at the end of bind would bind the wrong view with no error.
   */
  private ActivityChangeModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShSwitchView chnEngSwitch, @NonNull ConstraintLayout constraitLayout,
      @NonNull ShSwitchView engChnSwitch, @NonNull ImageView highModePreview,
      @NonNull ImageView ivKelinsVip, @NonNull ImageView ivSpeechSentenceVip,
      @NonNull ImageView ivSpeechWordVip, @NonNull LinearLayout layoutFree,
      @NonNull LinearLayout layoutHigh, @NonNull ConstraintLayout layoutListen,
      @NonNull LinearLayout layoutMode, @NonNull ConstraintLayout layoutSettting,
      @NonNull ConstraintLayout layoutSpeech, @NonNull ConstraintLayout layoutWrite,
      @NonNull ShSwitchView listenEngSelectChnSwitch, @NonNull ShSwitchView meaingWordSwitch,
      @NonNull ConstraintLayout readLayout, @NonNull ShSwitchView speechSentenceSwitch,
      @NonNull ShSwitchView speechWordSwitch, @NonNull ShSwitchView spellWordSwitch,
      @NonNull TitleBar title, @NonNull TextView tvAllSelectType, @NonNull TextView tvChnEng,
      @NonNull TextView tvEngChn, @NonNull TextView tvFree, @NonNull AppCompatTextView tvFreeDes,
      @NonNull AppCompatTextView tvHighDes, @NonNull TextView tvHighScroe,
      @NonNull TextView tvListen, @NonNull TextView tvListenEngSelectChn,
      @NonNull TextView tvMeaingSelectWord, @NonNull TextView tvNameRead,
      @NonNull TextView tvQuestionType, @NonNull TextView tvRandomSelectType,
      @NonNull TextView tvSpeech, @NonNull TextView tvSpeechSentence,
      @NonNull TextView tvSpeechWord, @NonNull TextView tvSpellWord, @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.chnEngSwitch = chnEngSwitch;
    this.constraitLayout = constraitLayout;
    this.engChnSwitch = engChnSwitch;
    this.highModePreview = highModePreview;
    this.ivKelinsVip = ivKelinsVip;
    this.ivSpeechSentenceVip = ivSpeechSentenceVip;
    this.ivSpeechWordVip = ivSpeechWordVip;
    this.layoutFree = layoutFree;
    this.layoutHigh = layoutHigh;
    this.layoutListen = layoutListen;
    this.layoutMode = layoutMode;
    this.layoutSettting = layoutSettting;
    this.layoutSpeech = layoutSpeech;
    this.layoutWrite = layoutWrite;
    this.listenEngSelectChnSwitch = listenEngSelectChnSwitch;
    this.meaingWordSwitch = meaingWordSwitch;
    this.readLayout = readLayout;
    this.speechSentenceSwitch = speechSentenceSwitch;
    this.speechWordSwitch = speechWordSwitch;
    this.spellWordSwitch = spellWordSwitch;
    this.title = title;
    this.tvAllSelectType = tvAllSelectType;
    this.tvChnEng = tvChnEng;
    this.tvEngChn = tvEngChn;
    this.tvFree = tvFree;
    this.tvFreeDes = tvFreeDes;
    this.tvHighDes = tvHighDes;
    this.tvHighScroe = tvHighScroe;
    this.tvListen = tvListen;
    this.tvListenEngSelectChn = tvListenEngSelectChn;
    this.tvMeaingSelectWord = tvMeaingSelectWord;
    this.tvNameRead = tvNameRead;
    this.tvQuestionType = tvQuestionType;
    this.tvRandomSelectType = tvRandomSelectType;
    this.tvSpeech = tvSpeech;
    this.tvSpeechSentence = tvSpeechSentence;
    this.tvSpeechWord = tvSpeechWord;
    this.tvSpellWord = tvSpellWord;
    this.tvWrite = tvWrite;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root's
   * layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built detached, and with no parent the
   * root's layout_ attributes give it no LayoutParams until it is added somewhere.
   */
  @NonNull
  public static ActivityChangeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityChangeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and parent serves only to build the root's LayoutParams;
    // with true, LayoutInflater.inflate would return parent instead of the layout's root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_change_mode, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent after inflation, so the binding still wraps the
      // layout's own root.
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Expects a tree inflated from this layout; each lookup searches below rootView, so a matching
   * id anywhere among its descendants is accepted.
   */
  @NonNull
  public static ActivityChangeModeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, leaves the block
    // with its id so the exception can name it.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported:
      // if both chn_eng_switch and tv_write are absent, the message names chn_eng_switch and
      // tv_write is never looked up.
      id = R.id.chn_eng_switch;
      // The result is cast to the local's type on assignment, so a view with this id that is not a
      // ShSwitchView throws ClassCastException instead of taking the missing-view path.
      ShSwitchView chnEngSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chnEngSwitch == null) {
        break missingId;
      }

      id = R.id.constrait_layout;
      ConstraintLayout constraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraitLayout == null) {
        break missingId;
      }

      id = R.id.eng_chn_switch;
      ShSwitchView engChnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (engChnSwitch == null) {
        break missingId;
      }

      id = R.id.high_mode_preview;
      ImageView highModePreview = ViewBindings.findChildViewById(rootView, id);
      if (highModePreview == null) {
        break missingId;
      }

      id = R.id.iv_kelins_vip;
      ImageView ivKelinsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinsVip == null) {
        break missingId;
      }

      id = R.id.iv_speech_sentence_vip;
      ImageView ivSpeechSentenceVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechSentenceVip == null) {
        break missingId;
      }

      id = R.id.iv_speech_word_vip;
      ImageView ivSpeechWordVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechWordVip == null) {
        break missingId;
      }

      id = R.id.layout_free;
      LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = R.id.layout_high;
      LinearLayout layoutHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigh == null) {
        break missingId;
      }

      id = R.id.layout_listen;
      ConstraintLayout layoutListen = ViewBindings.findChildViewById(rootView, id);
      if (layoutListen == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      LinearLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.layout_settting;
      ConstraintLayout layoutSettting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettting == null) {
        break missingId;
      }

      id = R.id.layout_speech;
      ConstraintLayout layoutSpeech = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeech == null) {
        break missingId;
      }

      id = R.id.layout_write;
      ConstraintLayout layoutWrite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrite == null) {
        break missingId;
      }

      id = R.id.listen_eng_select_chn_switch;
      ShSwitchView listenEngSelectChnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listenEngSelectChnSwitch == null) {
        break missingId;
      }

      id = R.id.meaing_word_switch;
      ShSwitchView meaingWordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (meaingWordSwitch == null) {
        break missingId;
      }

      id = R.id.read_layout;
      ConstraintLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.speech_sentence_switch;
      ShSwitchView speechSentenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (speechSentenceSwitch == null) {
        break missingId;
      }

      id = R.id.speech_word_switch;
      ShSwitchView speechWordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (speechWordSwitch == null) {
        break missingId;
      }

      id = R.id.spell_word_switch;
      ShSwitchView spellWordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spellWordSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_all_select_type;
      TextView tvAllSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelectType == null) {
        break missingId;
      }

      id = R.id.tv_chn_eng;
      TextView tvChnEng = ViewBindings.findChildViewById(rootView, id);
      if (tvChnEng == null) {
        break missingId;
      }

      id = R.id.tv_eng_chn;
      TextView tvEngChn = ViewBindings.findChildViewById(rootView, id);
      if (tvEngChn == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_free_des;
      // A plain TextView under tv_free_des fails here with ClassCastException, because the local
      // is declared as AppCompatTextView.
      AppCompatTextView tvFreeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDes == null) {
        break missingId;
      }

      id = R.id.tv_high_des;
      AppCompatTextView tvHighDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHighDes == null) {
        break missingId;
      }

      id = R.id.tv_high_scroe;
      TextView tvHighScroe = ViewBindings.findChildViewById(rootView, id);
      if (tvHighScroe == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_listen_eng_select_chn;
      TextView tvListenEngSelectChn = ViewBindings.findChildViewById(rootView, id);
      if (tvListenEngSelectChn == null) {
        break missingId;
      }

      id = R.id.tv_meaing_select_word;
      TextView tvMeaingSelectWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaingSelectWord == null) {
        break missingId;
      }

      id = R.id.tv_name_read;
      TextView tvNameRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRead == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_random_select_type;
      TextView tvRandomSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomSelectType == null) {
        break missingId;
      }

      id = R.id.tv_speech;
      TextView tvSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.tv_speech_sentence;
      TextView tvSpeechSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechSentence == null) {
        break missingId;
      }

      id = R.id.tv_speech_word;
      TextView tvSpeechWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechWord == null) {
        break missingId;
      }

      id = R.id.tv_spell_word;
      TextView tvSpellWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellWord == null) {
        break missingId;
      }

      // Last of the 39 checks; reaching the return below means every field has a non-null view.
      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast, so a layout whose root is not a
      // ConstraintLayout throws ClassCastException here even when all 39 views exist.
      return new ActivityChangeModeBinding((ConstraintLayout) rootView, chnEngSwitch,
          constraitLayout, engChnSwitch, highModePreview, ivKelinsVip, ivSpeechSentenceVip,
          ivSpeechWordVip, layoutFree, layoutHigh, layoutListen, layoutMode, layoutSettting,
          layoutSpeech, layoutWrite, listenEngSelectChnSwitch, meaingWordSwitch, readLayout,
          speechSentenceSwitch, speechWordSwitch, spellWordSwitch, title, tvAllSelectType,
          tvChnEng, tvEngChn, tvFree, tvFreeDes, tvHighDes, tvHighScroe, tvListen,
          tvListenEngSelectChn, tvMeaingSelectWord, tvNameRead, tvQuestionType, tvRandomSelectType,
          tvSpeech, tvSpeechSentence, tvSpeechWord, tvSpellWord, tvWrite);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full name of
    // the form package:type/entry, e.g. one ending in id/tv_write.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, e.g. Missing required view with ID:
    // followed by a name ending in id/tv_write.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
