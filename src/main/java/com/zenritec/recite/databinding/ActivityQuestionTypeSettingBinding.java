/*
 * Wraps the activity_question_type_setting layout in a holder of typed, non-null view references.
 * Either inflate overload builds the tree from the layout resource and hands its root to bind,
 * which looks up 27 required children by id and passes them with the root to the private
 * constructor. bind can also be called directly on a root inflated elsewhere. Every field is final
 * and set once, and getRoot returns the root for the caller to install. A missing child makes bind
 * throw a NullPointerException naming the first absent id instead of producing a partly filled
 * object.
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
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityQuestionTypeSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShSwitchView chnEngSwitch;

  @NonNull
  public final ShSwitchView engChnSwitch;

  @NonNull
  public final ImageView ivKelinsVip;

  @NonNull
  public final ConstraintLayout layoutListen;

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
  public final TextView tvListen;

  @NonNull
  public final TextView tvListenEngSelectChn;

  @NonNull
  public final TextView tvMeaingSelectWord;

  @NonNull
  public final TextView tvNameRead;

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
   * Private so that instances come only from bind, after every lookup has succeeded. Several
   * neighbouring parameters share a type, such as chnEngSwitch and engChnSwitch. Reordering them
   * here without matching the argument list in bind would still compile, but each field would be
   * bound to the wrong view.
   */
  private ActivityQuestionTypeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShSwitchView chnEngSwitch, @NonNull ShSwitchView engChnSwitch,
      @NonNull ImageView ivKelinsVip, @NonNull ConstraintLayout layoutListen,
      @NonNull ConstraintLayout layoutSettting, @NonNull ConstraintLayout layoutSpeech,
      @NonNull ConstraintLayout layoutWrite, @NonNull ShSwitchView listenEngSelectChnSwitch,
      @NonNull ShSwitchView meaingWordSwitch, @NonNull ConstraintLayout readLayout,
      @NonNull ShSwitchView speechSentenceSwitch, @NonNull ShSwitchView speechWordSwitch,
      @NonNull ShSwitchView spellWordSwitch, @NonNull TitleBar title,
      @NonNull TextView tvAllSelectType, @NonNull TextView tvChnEng, @NonNull TextView tvEngChn,
      @NonNull TextView tvListen, @NonNull TextView tvListenEngSelectChn,
      @NonNull TextView tvMeaingSelectWord, @NonNull TextView tvNameRead,
      @NonNull TextView tvRandomSelectType, @NonNull TextView tvSpeech,
      @NonNull TextView tvSpeechSentence, @NonNull TextView tvSpeechWord,
      @NonNull TextView tvSpellWord, @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.chnEngSwitch = chnEngSwitch;
    this.engChnSwitch = engChnSwitch;
    this.ivKelinsVip = ivKelinsVip;
    this.layoutListen = layoutListen;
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
    this.tvListen = tvListen;
    this.tvListenEngSelectChn = tvListenEngSelectChn;
    this.tvMeaingSelectWord = tvMeaingSelectWord;
    this.tvNameRead = tvNameRead;
    this.tvRandomSelectType = tvRandomSelectType;
    this.tvSpeech = tvSpeech;
    this.tvSpeechSentence = tvSpeechSentence;
    this.tvSpeechWord = tvSpeechWord;
    this.tvSpellWord = tvSpellWord;
    this.tvWrite = tvWrite;
  }

  /**
   * Returns the root held since construction; repeated calls give the same object, not a fresh
   * inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element have no container to resolve
   * against; the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityQuestionTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater can build layout parameters for the root from that container, and
   * attaching is then done by hand below. If attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityQuestionTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false so that it returns the inflated root. With
    // true it would return parent instead, and bind would receive the container rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_question_type_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree came from this layout. The root itself must be a
   * ConstraintLayout; otherwise every lookup can succeed and the cast at construction still throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityQuestionTypeSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the value of
    // the lookup that failed, which the code after the block turns into a name.
    missingId: {
      // Lookups run in the fixed order of the fields. If both chn_eng_switch and tv_write were
      // absent, only chn_eng_switch would be reported; tv_write would surface on the next run,
      // once the first is present.
      id = R.id.chn_eng_switch;
      // The found view reaches this typed local through a generic return, so a view with this id
      // but of another class throws ClassCastException here instead of yielding null.
      ShSwitchView chnEngSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chnEngSwitch == null) {
        break missingId;
      }

      id = R.id.eng_chn_switch;
      ShSwitchView engChnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (engChnSwitch == null) {
        break missingId;
      }

      id = R.id.iv_kelins_vip;
      ImageView ivKelinsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinsVip == null) {
        break missingId;
      }

      id = R.id.layout_listen;
      ConstraintLayout layoutListen = ViewBindings.findChildViewById(rootView, id);
      if (layoutListen == null) {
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
      // The title bar must be a TitleBar, and a null result here leaves the remaining thirteen
      // TextView lookups unrun.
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

      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null, so the constructor never receives a
      // null argument.
      return new ActivityQuestionTypeSettingBinding((ConstraintLayout) rootView, chnEngSwitch,
          engChnSwitch, ivKelinsVip, layoutListen, layoutSettting, layoutSpeech, layoutWrite,
          listenEngSelectChnSwitch, meaingWordSwitch, readLayout, speechSentenceSwitch,
          speechWordSwitch, spellWordSwitch, title, tvAllSelectType, tvChnEng, tvEngChn, tvListen,
          tvListenEngSelectChn, tvMeaingSelectWord, tvNameRead, tvRandomSelectType, tvSpeech,
          tvSpeechSentence, tvSpeechWord, tvSpellWord, tvWrite);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the layout id rather than a bare number; an id unknown to these resources would instead
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at inflate or bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
