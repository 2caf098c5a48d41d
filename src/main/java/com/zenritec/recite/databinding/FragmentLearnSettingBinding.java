/*
 * Holds typed references to the views of the fragment_learn_setting layout, whose root is a
 * NestedScrollView. Either inflate method creates the layout and hands it to bind. bind looks up
 * each required child by id in a fixed order and builds the holder only when all of them are
 * found. The first id that is not found stops the lookup and raises a NullPointerException naming
 * that id. Callers reach the views through the public final fields and reach the root through
 * getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.ShSwitchView;

/**
 * The constructor is private, so instances exist only through bind, and every field is set and
 * non-null once one is returned.
 */
public final class FragmentLearnSettingBinding implements ViewBinding {
  /**
   * The view that bind received, cast to NestedScrollView; it is returned by getRoot rather than
   * exposed as a field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Containers come first: nine rows, seven of them ConstraintLayout and two LinearLayout, whose
   * ids use a container_ prefix.
   */
  @NonNull
  public final ConstraintLayout cnToEnContainer;

  @NonNull
  public final LinearLayout questionTypeSettingContainer;

  @NonNull
  public final LinearLayout reviewSettingContainer;

  @NonNull
  public final ConstraintLayout enToCnContainer;

  @NonNull
  public final ConstraintLayout listenChooseWordsContainer;

  @NonNull
  public final ConstraintLayout meaningChooseWordsContainer;

  @NonNull
  public final ConstraintLayout meaningSpeakSentenceContainer;

  @NonNull
  public final ConstraintLayout meaningSpeakWordsContainer;

  @NonNull
  public final ConstraintLayout spellWordsContainer;

  /**
   * The five SettingTitleLayout fields map one to one to the st_ ids of the layout.
   */
  @NonNull
  public final SettingTitleLayout stExtraLearningCount;

  @NonNull
  public final SettingTitleLayout stQuestionSetting;

  @NonNull
  public final SettingTitleLayout stReviewSettings;

  @NonNull
  public final SettingTitleLayout stTextPracticeLimit;

  @NonNull
  public final SettingTitleLayout stTextReviewSettingsLimit;

  /**
   * Each ShSwitchView field name is the camel-case form of its switch_ id; for example,
   * switchCnToEn comes from switch_cn_to_en.
   */
  @NonNull
  public final ShSwitchView switchCnToEn;

  @NonNull
  public final ShSwitchView switchEnToCn;

  @NonNull
  public final ShSwitchView switchListenChooseWords;

  @NonNull
  public final ShSwitchView switchMeaningChooseWords;

  @NonNull
  public final ShSwitchView switchMeaningSpeakSentence;

  @NonNull
  public final ShSwitchView switchMeaningSpeakWords;

  @NonNull
  public final ShSwitchView switchReviewScope;

  @NonNull
  public final ShSwitchView switchSpellWords;

  /**
   * The TextView fields follow the same naming, taken from tv_ ids.
   */
  @NonNull
  public final TextView tvAllSelectType;

  @NonNull
  public final TextView tvRandomSelectType;

  @NonNull
  public final TextView tvReviewScope;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvWritingSetTag;

  /**
   * Takes the views in the order bind finds them. Many parameters share a type, so swapping two of
   * the same type would still compile; each argument's position must match the field it is
   * assigned to.
   */
  private FragmentLearnSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cnToEnContainer,
      @NonNull LinearLayout questionTypeSettingContainer,
      @NonNull LinearLayout reviewSettingContainer, @NonNull ConstraintLayout enToCnContainer,
      @NonNull ConstraintLayout listenChooseWordsContainer,
      @NonNull ConstraintLayout meaningChooseWordsContainer,
      @NonNull ConstraintLayout meaningSpeakSentenceContainer,
      @NonNull ConstraintLayout meaningSpeakWordsContainer,
      @NonNull ConstraintLayout spellWordsContainer,
      @NonNull SettingTitleLayout stExtraLearningCount,
      @NonNull SettingTitleLayout stQuestionSetting,
      @NonNull SettingTitleLayout stReviewSettings,
      @NonNull SettingTitleLayout stTextPracticeLimit,
      @NonNull SettingTitleLayout stTextReviewSettingsLimit, @NonNull ShSwitchView switchCnToEn,
      @NonNull ShSwitchView switchEnToCn, @NonNull ShSwitchView switchListenChooseWords,
      @NonNull ShSwitchView switchMeaningChooseWords,
      @NonNull ShSwitchView switchMeaningSpeakSentence,
      @NonNull ShSwitchView switchMeaningSpeakWords, @NonNull ShSwitchView switchReviewScope,
      @NonNull ShSwitchView switchSpellWords, @NonNull TextView tvAllSelectType,
      @NonNull TextView tvRandomSelectType, @NonNull TextView tvReviewScope,
      @NonNull TextView tvSpell, @NonNull TextView tvWritingSetTag) {
    this.rootView = rootView;
    this.cnToEnContainer = cnToEnContainer;
    this.questionTypeSettingContainer = questionTypeSettingContainer;
    this.reviewSettingContainer = reviewSettingContainer;
    this.enToCnContainer = enToCnContainer;
    this.listenChooseWordsContainer = listenChooseWordsContainer;
    this.meaningChooseWordsContainer = meaningChooseWordsContainer;
    this.meaningSpeakSentenceContainer = meaningSpeakSentenceContainer;
    this.meaningSpeakWordsContainer = meaningSpeakWordsContainer;
    this.spellWordsContainer = spellWordsContainer;
    this.stExtraLearningCount = stExtraLearningCount;
    this.stQuestionSetting = stQuestionSetting;
    this.stReviewSettings = stReviewSettings;
    this.stTextPracticeLimit = stTextPracticeLimit;
    this.stTextReviewSettingsLimit = stTextReviewSettingsLimit;
    this.switchCnToEn = switchCnToEn;
    this.switchEnToCn = switchEnToCn;
    this.switchListenChooseWords = switchListenChooseWords;
    this.switchMeaningChooseWords = switchMeaningChooseWords;
    this.switchMeaningSpeakSentence = switchMeaningSpeakSentence;
    this.switchMeaningSpeakWords = switchMeaningSpeakWords;
    this.switchReviewScope = switchReviewScope;
    this.switchSpellWords = switchSpellWords;
    this.tvAllSelectType = tvAllSelectType;
    this.tvRandomSelectType = tvRandomSelectType;
    this.tvReviewScope = tvReviewScope;
    this.tvSpell = tvSpell;
    this.tvWritingSetTag = tvWritingSetTag;
  }

  /**
   * Always the same NestedScrollView that was passed to bind, so a fragment can return it from
   * onCreateView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root in the layout are not applied.
   */
  @NonNull
  public static FragmentLearnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params here and
    // the root is added below when requested. This keeps the result the root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_learn_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    // bind then runs every lookup on the newly inflated root.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree holds every id and its root is a
   * NestedScrollView.
   */
  @NonNull
  public static FragmentLearnSettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below.
    // The block ends in a return, so no other path leaves it.
    missingId: {
      id = R.id.cn_to_en_container;
      ConstraintLayout cnToEnContainer = rootView.findViewById(id);
      if (cnToEnContainer == null) {
        // A missing view stops the search at once, so only the first missing id in this order is
        // reported, even if several are absent.
        break missingId;
      }

      // The lookup id and the field name differ here: container_question_type_setting fills
      // questionTypeSettingContainer, and container_review_setting below fills
      // reviewSettingContainer.
      id = R.id.container_question_type_setting;
      LinearLayout questionTypeSettingContainer = rootView.findViewById(id);
      if (questionTypeSettingContainer == null) {
        break missingId;
      }

      id = R.id.container_review_setting;
      LinearLayout reviewSettingContainer = rootView.findViewById(id);
      if (reviewSettingContainer == null) {
        break missingId;
      }

      id = R.id.en_to_cn_container;
      ConstraintLayout enToCnContainer = rootView.findViewById(id);
      if (enToCnContainer == null) {
        break missingId;
      }

      id = R.id.listen_choose_words_container;
      ConstraintLayout listenChooseWordsContainer = rootView.findViewById(id);
      if (listenChooseWordsContainer == null) {
        break missingId;
      }

      id = R.id.meaning_choose_words_container;
      ConstraintLayout meaningChooseWordsContainer = rootView.findViewById(id);
      if (meaningChooseWordsContainer == null) {
        break missingId;
      }

      id = R.id.meaning_speak_sentence_container;
      ConstraintLayout meaningSpeakSentenceContainer = rootView.findViewById(id);
      if (meaningSpeakSentenceContainer == null) {
        break missingId;
      }

      id = R.id.meaning_speak_words_container;
      ConstraintLayout meaningSpeakWordsContainer = rootView.findViewById(id);
      if (meaningSpeakWordsContainer == null) {
        break missingId;
      }

      id = R.id.spell_words_container;
      ConstraintLayout spellWordsContainer = rootView.findViewById(id);
      if (spellWordsContainer == null) {
        break missingId;
      }

      // From here the SettingTitleLayout headers are looked up, then the switches, then the text
      // views, matching the constructor's parameter order.
      id = R.id.st_extra_learning_count;
      SettingTitleLayout stExtraLearningCount = rootView.findViewById(id);
      if (stExtraLearningCount == null) {
        break missingId;
      }

      id = R.id.st_question_setting;
      SettingTitleLayout stQuestionSetting = rootView.findViewById(id);
      if (stQuestionSetting == null) {
        break missingId;
      }

      id = R.id.st_review_settings;
      SettingTitleLayout stReviewSettings = rootView.findViewById(id);
      if (stReviewSettings == null) {
        break missingId;
      }

      id = R.id.st_text_practice_limit;
      SettingTitleLayout stTextPracticeLimit = rootView.findViewById(id);
      if (stTextPracticeLimit == null) {
        break missingId;
      }

      id = R.id.st_text_review_settings_limit;
      SettingTitleLayout stTextReviewSettingsLimit = rootView.findViewById(id);
      if (stTextReviewSettingsLimit == null) {
        break missingId;
      }

      id = R.id.switch_cn_to_en;
      ShSwitchView switchCnToEn = rootView.findViewById(id);
      if (switchCnToEn == null) {
        break missingId;
      }

      id = R.id.switch_en_to_cn;
      ShSwitchView switchEnToCn = rootView.findViewById(id);
      if (switchEnToCn == null) {
        break missingId;
      }

      id = R.id.switch_listen_choose_words;
      ShSwitchView switchListenChooseWords = rootView.findViewById(id);
      if (switchListenChooseWords == null) {
        break missingId;
      }

      id = R.id.switch_meaning_choose_words;
      ShSwitchView switchMeaningChooseWords = rootView.findViewById(id);
      if (switchMeaningChooseWords == null) {
        break missingId;
      }

      id = R.id.switch_meaning_speak_sentence;
      ShSwitchView switchMeaningSpeakSentence = rootView.findViewById(id);
      if (switchMeaningSpeakSentence == null) {
        break missingId;
      }

      id = R.id.switch_meaning_speak_words;
      ShSwitchView switchMeaningSpeakWords = rootView.findViewById(id);
      if (switchMeaningSpeakWords == null) {
        break missingId;
      }

      id = R.id.switch_review_scope;
      ShSwitchView switchReviewScope = rootView.findViewById(id);
      if (switchReviewScope == null) {
        break missingId;
      }

      id = R.id.switch_spell_words;
      ShSwitchView switchSpellWords = rootView.findViewById(id);
      if (switchSpellWords == null) {
        break missingId;
      }

      id = R.id.tv_all_select_type;
      TextView tvAllSelectType = rootView.findViewById(id);
      if (tvAllSelectType == null) {
        break missingId;
      }

      id = R.id.tv_random_select_type;
      TextView tvRandomSelectType = rootView.findViewById(id);
      if (tvRandomSelectType == null) {
        break missingId;
      }

      id = R.id.tv_review_scope;
      TextView tvReviewScope = rootView.findViewById(id);
      if (tvReviewScope == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      TextView tvSpell = rootView.findViewById(id);
      if (tvSpell == null) {
        break missingId;
      }

      // This is the last of the 27 lookups; once it succeeds, control reaches the return.
      id = R.id.tv_writing_set_tag;
      TextView tvWritingSetTag = rootView.findViewById(id);
      if (tvWritingSetTag == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another type fails
      // with ClassCastException instead of the missing-id error.
      return new FragmentLearnSettingBinding((NestedScrollView) rootView, cnToEnContainer,
          questionTypeSettingContainer, reviewSettingContainer, enToCnContainer,
          listenChooseWordsContainer, meaningChooseWordsContainer, meaningSpeakSentenceContainer,
          meaningSpeakWordsContainer, spellWordsContainer, stExtraLearningCount, stQuestionSetting,
          stReviewSettings, stTextPracticeLimit, stTextReviewSettingsLimit, switchCnToEn,
          switchEnToCn, switchListenChooseWords, switchMeaningChooseWords,
          switchMeaningSpeakSentence, switchMeaningSpeakWords, switchReviewScope, switchSpellWords,
          tvAllSelectType, tvRandomSelectType, tvReviewScope, tvSpell, tvWritingSetTag);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.zenritec.recite:id/tv_spell". An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time, rather than later when a null field is first used, keeps every
    // field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
