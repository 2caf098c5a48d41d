/*
 * Binds the views of the layout_module_learn_layout resource to typed, final fields, so callers
 * reach each setting row, switch, label and divider without their own findViewById calls. Both
 * inflate overloads inflate the resource and pass the resulting root to bind. bind looks up every
 * required id under that root in a fixed order and hands the views to the private constructor. If
 * any id is absent, bind stops at the first one and throws a NullPointerException naming it, so a
 * finished instance never holds a null view. The root must be a LinearLayout, and getRoot returns
 * it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TextSwitchView;

/**
 * Implements ViewBinding, so getRoot is the one view a caller attaches to show the whole section;
 * every other field is a view found under that root.
 */
public final class LayoutModuleLearnLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and assigned once in the constructor, so a binding
   * keeps pointing at the views of the one inflation it came from, even if the same layout is
   * inflated again elsewhere.
   */
  @NonNull
  public final ConstraintLayout containerLearnModel;

  @NonNull
  public final LinearLayout containerQuestionTypeSetting;

  @NonNull
  public final ConstraintLayout containerReviewModel;

  @NonNull
  public final LinearLayout settingOne;

  @NonNull
  public final ConstraintLayout settingTwo;

  @NonNull
  public final ConstraintLayout settingWordCardDrop;

  /**
   * SettingTitleLayout rows. The declared type must match the class given for that id in the
   * layout, or the typed assignment in bind fails with a ClassCastException at runtime.
   */
  @NonNull
  public final SettingTitleLayout stAutoRead;

  @NonNull
  public final SettingTitleLayout stExtraLearningCount;

  @NonNull
  public final SettingTitleLayout stHideOptionBeforeReply;

  @NonNull
  public final SettingTitleLayout stMeaningCardContentOrder;

  @NonNull
  public final SettingTitleLayout stPronunciationSettingView;

  @NonNull
  public final SettingTitleLayout stQuestionTypeSetting;

  @NonNull
  public final SettingTitleLayout stShowDoubleFamiliarClick;

  @NonNull
  public final SettingTitleLayout stShowWrongOptionMeaning;

  @NonNull
  public final SettingTitleLayout stTeenmodel;

  @NonNull
  public final SettingTitleLayout stTextLearnVoice;

  @NonNull
  public final SettingTitleLayout stTextPracticeLimit;

  @NonNull
  public final SettingTitleLayout stTextReviewSettingsLimit;

  /**
   * Both ShSwitchView fields are bound by id alone; any listener or checked state must be set by
   * the caller after bind returns.
   */
  @NonNull
  public final ShSwitchView switchOnlyTextDefinition;

  @NonNull
  public final ShSwitchView switchWordCardDrop;

  /**
   * tsLearn and tsReview are bound like every other view; this class sets no listeners or state on
   * them and leaves that to whoever holds the binding.
   */
  @NonNull
  public final TextSwitchView tsLearn;

  @NonNull
  public final TextSwitchView tsReview;

  /**
   * Plain TextView labels; their text and visibility stay as the layout defines them until a
   * caller changes them.
   */
  @NonNull
  public final TextView tvDescriptionOnlyTextDefinition;

  @NonNull
  public final TextView tvDescriptionWordCardDrop;

  @NonNull
  public final TextView tvLearnModel;

  @NonNull
  public final TextView tvLearnText;

  @NonNull
  public final TextView tvReviewAllPlan;

  @NonNull
  public final TextView tvReviewCurrentPlan;

  @NonNull
  public final TextView tvReviewModel;

  @NonNull
  public final TextView tvReviewScope;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvTitleOnlyTextDefinition;

  @NonNull
  public final TextView tvTitleWordCardDrop;

  /**
   * A SettingTitleLayout even though it sits after the TextView fields, because the fields are
   * ordered by name, not by type.
   */
  @NonNull
  public final SettingTitleLayout upgradeDicView;

  /**
   * viewDivideEight and viewDividerEight are separate fields bound to separate ids
   * (view_divide_eight and view_divider_eight); renaming either id in the layout affects only its
   * own field.
   */
  @NonNull
  public final View viewDivideEight;

  @NonNull
  public final View viewDividerEight;

  @NonNull
  public final View viewDividerEleven;

  @NonNull
  public final View viewDividerFive;

  @NonNull
  public final View viewDividerFour;

  @NonNull
  public final View viewDividerNine;

  @NonNull
  public final View viewDividerOne;

  @NonNull
  public final View viewDividerSeven;

  /**
   * Maps to the id view_divider_seven_1; the digit at the end of the id becomes part of the field
   * name.
   */
  @NonNull
  public final View viewDividerSeven1;

  @NonNull
  public final View viewDividerTen;

  @NonNull
  public final View viewDividerThree;

  @NonNull
  public final View viewDividerTwo;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check first. The parameter order must match both the field list and the argument list in bind.
   * Many parameters share a type, so swapping two of them would still compile and silently bind
   * the wrong views.
   */
  private LayoutModuleLearnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerLearnModel,
      @NonNull LinearLayout containerQuestionTypeSetting,
      @NonNull ConstraintLayout containerReviewModel, @NonNull LinearLayout settingOne,
      @NonNull ConstraintLayout settingTwo, @NonNull ConstraintLayout settingWordCardDrop,
      @NonNull SettingTitleLayout stAutoRead, @NonNull SettingTitleLayout stExtraLearningCount,
      @NonNull SettingTitleLayout stHideOptionBeforeReply,
      @NonNull SettingTitleLayout stMeaningCardContentOrder,
      @NonNull SettingTitleLayout stPronunciationSettingView,
      @NonNull SettingTitleLayout stQuestionTypeSetting,
      @NonNull SettingTitleLayout stShowDoubleFamiliarClick,
      @NonNull SettingTitleLayout stShowWrongOptionMeaning,
      @NonNull SettingTitleLayout stTeenmodel, @NonNull SettingTitleLayout stTextLearnVoice,
      @NonNull SettingTitleLayout stTextPracticeLimit,
      @NonNull SettingTitleLayout stTextReviewSettingsLimit,
      @NonNull ShSwitchView switchOnlyTextDefinition, @NonNull ShSwitchView switchWordCardDrop,
      @NonNull TextSwitchView tsLearn, @NonNull TextSwitchView tsReview,
      @NonNull TextView tvDescriptionOnlyTextDefinition,
      @NonNull TextView tvDescriptionWordCardDrop, @NonNull TextView tvLearnModel,
      @NonNull TextView tvLearnText, @NonNull TextView tvReviewAllPlan,
      @NonNull TextView tvReviewCurrentPlan, @NonNull TextView tvReviewModel,
      @NonNull TextView tvReviewScope, @NonNull TextView tvReviewText,
      @NonNull TextView tvTitleOnlyTextDefinition, @NonNull TextView tvTitleWordCardDrop,
      @NonNull SettingTitleLayout upgradeDicView, @NonNull View viewDivideEight,
      @NonNull View viewDividerEight, @NonNull View viewDividerEleven, @NonNull View viewDividerFive,
      @NonNull View viewDividerFour, @NonNull View viewDividerNine, @NonNull View viewDividerOne,
      @NonNull View viewDividerSeven, @NonNull View viewDividerSeven1,
      @NonNull View viewDividerTen, @NonNull View viewDividerThree, @NonNull View viewDividerTwo) {
    // Plain assignments with no copying or checks; the views were already checked for null in
    // bind.
    this.rootView = rootView;
    this.containerLearnModel = containerLearnModel;
    this.containerQuestionTypeSetting = containerQuestionTypeSetting;
    this.containerReviewModel = containerReviewModel;
    this.settingOne = settingOne;
    this.settingTwo = settingTwo;
    this.settingWordCardDrop = settingWordCardDrop;
    this.stAutoRead = stAutoRead;
    this.stExtraLearningCount = stExtraLearningCount;
    this.stHideOptionBeforeReply = stHideOptionBeforeReply;
    this.stMeaningCardContentOrder = stMeaningCardContentOrder;
    this.stPronunciationSettingView = stPronunciationSettingView;
    this.stQuestionTypeSetting = stQuestionTypeSetting;
    this.stShowDoubleFamiliarClick = stShowDoubleFamiliarClick;
    this.stShowWrongOptionMeaning = stShowWrongOptionMeaning;
    this.stTeenmodel = stTeenmodel;
    this.stTextLearnVoice = stTextLearnVoice;
    this.stTextPracticeLimit = stTextPracticeLimit;
    this.stTextReviewSettingsLimit = stTextReviewSettingsLimit;
    this.switchOnlyTextDefinition = switchOnlyTextDefinition;
    this.switchWordCardDrop = switchWordCardDrop;
    this.tsLearn = tsLearn;
    this.tsReview = tsReview;
    this.tvDescriptionOnlyTextDefinition = tvDescriptionOnlyTextDefinition;
    this.tvDescriptionWordCardDrop = tvDescriptionWordCardDrop;
    this.tvLearnModel = tvLearnModel;
    this.tvLearnText = tvLearnText;
    this.tvReviewAllPlan = tvReviewAllPlan;
    this.tvReviewCurrentPlan = tvReviewCurrentPlan;
    this.tvReviewModel = tvReviewModel;
    this.tvReviewScope = tvReviewScope;
    this.tvReviewText = tvReviewText;
    this.tvTitleOnlyTextDefinition = tvTitleOnlyTextDefinition;
    this.tvTitleWordCardDrop = tvTitleWordCardDrop;
    this.upgradeDicView = upgradeDicView;
    this.viewDivideEight = viewDivideEight;
    this.viewDividerEight = viewDividerEight;
    this.viewDividerEleven = viewDividerEleven;
    this.viewDividerFive = viewDividerFive;
    this.viewDividerFour = viewDividerFour;
    this.viewDividerNine = viewDividerNine;
    this.viewDividerOne = viewDividerOne;
    this.viewDividerSeven = viewDividerSeven;
    this.viewDividerSeven1 = viewDividerSeven1;
    this.viewDividerTen = viewDividerTen;
    this.viewDividerThree = viewDividerThree;
    this.viewDividerTwo = viewDividerTwo;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent, LayoutInflater does not turn the root's layout_
   * attributes into LayoutParams, so the caller must supply them when adding the root to a
   * container.
   */
  @NonNull
  public static LayoutModuleLearnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView branch
    // entirely.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleLearnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root itself. Passing parent still lets the
    // inflater build LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.layout_module_learn_layout, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only once the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated by the methods above. rootView must be a
   * LinearLayout that contains every listed id, otherwise the lookups or the final cast throw.
   */
  @NonNull
  public static LayoutModuleLearnLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message then reports.
    int id;
    // Each lookup either falls through to the next or breaks out of this block, so reaching the
    // return means all of them succeeded. The checks run in alphabetical id order, so with several
    // ids missing only the first in that order is reported. For example, if view_divider_two and
    // container_learn_model are both absent, the message names container_learn_model.
    missingId: {
      id = R.id.container_learn_model;
      // ViewBindings.findChildViewById searches the views under rootView. If an id occurs more
      // than once, only the first match found is bound, and the others are not reachable through
      // this binding.
      ConstraintLayout containerLearnModel = ViewBindings.findChildViewById(rootView, id);
      if (containerLearnModel == null) {
        break missingId;
      }

      id = R.id.container_question_type_setting;
      LinearLayout containerQuestionTypeSetting = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestionTypeSetting == null) {
        break missingId;
      }

      id = R.id.container_review_model;
      ConstraintLayout containerReviewModel = ViewBindings.findChildViewById(rootView, id);
      if (containerReviewModel == null) {
        break missingId;
      }

      id = R.id.setting_one;
      LinearLayout settingOne = ViewBindings.findChildViewById(rootView, id);
      if (settingOne == null) {
        break missingId;
      }

      id = R.id.setting_two;
      ConstraintLayout settingTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingTwo == null) {
        break missingId;
      }

      id = R.id.setting_word_card_drop;
      ConstraintLayout settingWordCardDrop = ViewBindings.findChildViewById(rootView, id);
      if (settingWordCardDrop == null) {
        break missingId;
      }

      // From here, the SettingTitleLayout rows are checked one by one in the same pattern. Adding
      // a row to the layout requires a new field, a constructor parameter, a lookup here and an
      // argument in the final call, all in matching positions.
      id = R.id.st_auto_read;
      SettingTitleLayout stAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (stAutoRead == null) {
        break missingId;
      }

      id = R.id.st_extra_learning_count;
      SettingTitleLayout stExtraLearningCount = ViewBindings.findChildViewById(rootView, id);
      if (stExtraLearningCount == null) {
        break missingId;
      }

      id = R.id.st_hide_option_before_reply;
      SettingTitleLayout stHideOptionBeforeReply = ViewBindings.findChildViewById(rootView, id);
      if (stHideOptionBeforeReply == null) {
        break missingId;
      }

      id = R.id.st_meaning_card_content_order;
      SettingTitleLayout stMeaningCardContentOrder = ViewBindings.findChildViewById(rootView, id);
      if (stMeaningCardContentOrder == null) {
        break missingId;
      }

      id = R.id.st_pronunciation_setting_view;
      SettingTitleLayout stPronunciationSettingView = ViewBindings.findChildViewById(rootView, id);
      if (stPronunciationSettingView == null) {
        break missingId;
      }

      id = R.id.st_question_type_setting;
      SettingTitleLayout stQuestionTypeSetting = ViewBindings.findChildViewById(rootView, id);
      if (stQuestionTypeSetting == null) {
        break missingId;
      }

      id = R.id.st_show_double_familiar_click;
      SettingTitleLayout stShowDoubleFamiliarClick = ViewBindings.findChildViewById(rootView, id);
      if (stShowDoubleFamiliarClick == null) {
        break missingId;
      }

      id = R.id.st_show_wrong_option_meaning;
      SettingTitleLayout stShowWrongOptionMeaning = ViewBindings.findChildViewById(rootView, id);
      if (stShowWrongOptionMeaning == null) {
        break missingId;
      }

      id = R.id.st_teenmodel;
      SettingTitleLayout stTeenmodel = ViewBindings.findChildViewById(rootView, id);
      if (stTeenmodel == null) {
        break missingId;
      }

      id = R.id.st_text_learn_voice;
      SettingTitleLayout stTextLearnVoice = ViewBindings.findChildViewById(rootView, id);
      if (stTextLearnVoice == null) {
        break missingId;
      }

      id = R.id.st_text_practice_limit;
      SettingTitleLayout stTextPracticeLimit = ViewBindings.findChildViewById(rootView, id);
      if (stTextPracticeLimit == null) {
        break missingId;
      }

      id = R.id.st_text_review_settings_limit;
      SettingTitleLayout stTextReviewSettingsLimit = ViewBindings.findChildViewById(rootView, id);
      if (stTextReviewSettingsLimit == null) {
        break missingId;
      }

      id = R.id.switch_only_text_definition;
      ShSwitchView switchOnlyTextDefinition = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyTextDefinition == null) {
        break missingId;
      }

      id = R.id.switch_word_card_drop;
      ShSwitchView switchWordCardDrop = ViewBindings.findChildViewById(rootView, id);
      if (switchWordCardDrop == null) {
        break missingId;
      }

      id = R.id.ts_learn;
      TextSwitchView tsLearn = ViewBindings.findChildViewById(rootView, id);
      if (tsLearn == null) {
        break missingId;
      }

      id = R.id.ts_review;
      TextSwitchView tsReview = ViewBindings.findChildViewById(rootView, id);
      if (tsReview == null) {
        break missingId;
      }

      id = R.id.tv_description_only_text_definition;
      TextView tvDescriptionOnlyTextDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionOnlyTextDefinition == null) {
        break missingId;
      }

      id = R.id.tv_description_word_card_drop;
      TextView tvDescriptionWordCardDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionWordCardDrop == null) {
        break missingId;
      }

      id = R.id.tv_learn_model;
      TextView tvLearnModel = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnModel == null) {
        break missingId;
      }

      id = R.id.tv_learn_text;
      TextView tvLearnText = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnText == null) {
        break missingId;
      }

      id = R.id.tv_review_all_plan;
      TextView tvReviewAllPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAllPlan == null) {
        break missingId;
      }

      id = R.id.tv_review_current_plan;
      TextView tvReviewCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tv_review_model;
      TextView tvReviewModel = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewModel == null) {
        break missingId;
      }

      id = R.id.tv_review_scope;
      TextView tvReviewScope = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewScope == null) {
        break missingId;
      }

      id = R.id.tv_review_text;
      TextView tvReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      id = R.id.tv_title_only_text_definition;
      TextView tvTitleOnlyTextDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOnlyTextDefinition == null) {
        break missingId;
      }

      id = R.id.tv_title_word_card_drop;
      TextView tvTitleWordCardDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWordCardDrop == null) {
        break missingId;
      }

      id = R.id.upgrade_dic_view;
      SettingTitleLayout upgradeDicView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDicView == null) {
        break missingId;
      }

      // Divider views are typed as plain View, so any view class carrying these ids satisfies the
      // assignment; only their presence is checked.
      id = R.id.view_divide_eight;
      View viewDivideEight = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideEight == null) {
        break missingId;
      }

      id = R.id.view_divider_eight;
      View viewDividerEight = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerEight == null) {
        break missingId;
      }

      id = R.id.view_divider_eleven;
      View viewDividerEleven = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerEleven == null) {
        break missingId;
      }

      id = R.id.view_divider_five;
      View viewDividerFive = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFive == null) {
        break missingId;
      }

      id = R.id.view_divider_four;
      View viewDividerFour = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFour == null) {
        break missingId;
      }

      id = R.id.view_divider_nine;
      View viewDividerNine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerNine == null) {
        break missingId;
      }

      id = R.id.view_divider_one;
      View viewDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = R.id.view_divider_seven;
      View viewDividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSeven == null) {
        break missingId;
      }

      id = R.id.view_divider_seven_1;
      View viewDividerSeven1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSeven1 == null) {
        break missingId;
      }

      id = R.id.view_divider_ten;
      View viewDividerTen = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTen == null) {
        break missingId;
      }

      id = R.id.view_divider_three;
      View viewDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerThree == null) {
        break missingId;
      }

      id = R.id.view_divider_two;
      View viewDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTwo == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root itself. A root of another type
      // throws a ClassCastException here, and only after every child lookup has succeeded.
      return new LayoutModuleLearnLayoutBinding((LinearLayout) rootView, containerLearnModel,
          containerQuestionTypeSetting, containerReviewModel, settingOne, settingTwo,
          settingWordCardDrop, stAutoRead, stExtraLearningCount, stHideOptionBeforeReply,
          stMeaningCardContentOrder, stPronunciationSettingView, stQuestionTypeSetting,
          stShowDoubleFamiliarClick, stShowWrongOptionMeaning, stTeenmodel, stTextLearnVoice,
          stTextPracticeLimit, stTextReviewSettingsLimit, switchOnlyTextDefinition,
          switchWordCardDrop, tsLearn, tsReview, tvDescriptionOnlyTextDefinition,
          tvDescriptionWordCardDrop, tvLearnModel, tvLearnText, tvReviewAllPlan,
          tvReviewCurrentPlan, tvReviewModel, tvReviewScope, tvReviewText,
          tvTitleOnlyTextDefinition, tvTitleWordCardDrop, upgradeDicView, viewDivideEight,
          viewDividerEight, viewDividerEleven, viewDividerFive, viewDividerFour, viewDividerNine,
          viewDividerOne, viewDividerSeven, viewDividerSeven1, viewDividerTen, viewDividerThree,
          viewDividerTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable id. If the id has no resource entry, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never need a null
    // check on the result or on any of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
