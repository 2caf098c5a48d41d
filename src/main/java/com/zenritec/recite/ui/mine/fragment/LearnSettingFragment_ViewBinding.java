/*
 * Connects a LearnSettingFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and writes it into the fragment's fields. It also sends clicks on the two
 * selection-type text views to the fragment's onViewClick. The binder keeps the fragment and the
 * two clickable views so that unbind can later null every field it filled and detach both click
 * listeners. Construction runs on the UI thread against an existing layout, and unbind may run
 * only once, because a second call throws.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.ShSwitchView;

public class LearnSettingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binder fills; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public LearnSettingFragment target;

    /**
     * Held only so unbind can remove the click listener attached in the constructor; the
     * fragment's own field for this view is cleared separately.
     */
    public View viewAllSelectType;

    public View viewRandomSelectType;

    /**
     * Each findRequiredViewAsType call looks up the id under source and casts it to the given
     * class. Butter Knife's Utils throws IllegalStateException naming the quoted field when the id
     * is absent or the type does not match, so the layout must contain every one of these ids.
     */
    @UiThread
    public LearnSettingFragment_ViewBinding(final LearnSettingFragment target, View source) {
        this.target = target;

        target.mTvSpell = Utils.findRequiredViewAsType(source, R.id.tv_spell, "field 'mTvSpell'", TextView.class);
        target.mTvWritingSetTag = Utils.findRequiredViewAsType(source, R.id.tv_writing_set_tag, "field 'mTvWritingSetTag'", TextView.class);
        target.mStQuestionSetting = Utils.findRequiredViewAsType(source, R.id.st_question_setting, "field 'mStQuestionSetting'", SettingTitleLayout.class);
        target.mStExtraLearningCount = Utils.findRequiredViewAsType(source,R.id.st_extra_learning_count,"field 'mStExtraLearningCount'",SettingTitleLayout.class);
        target.mReviewSetting = Utils.findRequiredViewAsType(source,R.id.st_review_settings,"field 'mReviewSetting'",SettingTitleLayout.class);
        target.mStTextReviewSettingsLimit = Utils.findRequiredViewAsType(source,R.id.st_text_review_settings_limit,"field 'mStTextReviewSettingsLimit'",SettingTitleLayout.class);
        target.mStTextPracticeLimit = Utils.findRequiredViewAsType(source,R.id.st_text_practice_limit,"field 'mStTextPracticeLimit'",SettingTitleLayout.class);
        target.mSwitchEnToCn = Utils.findRequiredViewAsType(source, R.id.switch_en_to_cn, "field 'mSwitchEnToCn'", ShSwitchView.class);
        target.mEnToCnContainer = Utils.findRequiredViewAsType(source, R.id.en_to_cn_container, "field 'mEnToCnContainer'", ConstraintLayout.class);
        target.mSwitchCnToEn = Utils.findRequiredViewAsType(source, R.id.switch_cn_to_en, "field 'mSwitchCnToEn'", ShSwitchView.class);
        target.mCnToEnContainer = Utils.findRequiredViewAsType(source, R.id.cn_to_en_container, "field 'mCnToEnContainer'", ConstraintLayout.class);
        target.mSwitchMeaningChooseWords = Utils.findRequiredViewAsType(source, R.id.switch_meaning_choose_words, "field 'mSwitchMeaningChooseWords'", ShSwitchView.class);
        target.mMeaningChooseWordsContainer = Utils.findRequiredViewAsType(source, R.id.meaning_choose_words_container, "field 'mMeaningChooseWordsContainer'", ConstraintLayout.class);
        target.mSwitchListenChooseWords = Utils.findRequiredViewAsType(source, R.id.switch_listen_choose_words, "field 'mSwitchListenChooseWords'", ShSwitchView.class);
        target.mListenChooseWordsContainer = Utils.findRequiredViewAsType(source, R.id.listen_choose_words_container, "field 'mListenChooseWordsContainer'", ConstraintLayout.class);
        target.mSwitchMeaningSpeakWords = Utils.findRequiredViewAsType(source, R.id.switch_meaning_speak_words, "field 'mSwitchMeaningSpeakWords'", ShSwitchView.class);
        target.mMeaningSpeakWordsContainer = Utils.findRequiredViewAsType(source, R.id.meaning_speak_words_container, "field 'mMeaningSpeakWordsContainer'", ConstraintLayout.class);
        target.mContainerQuestionTypeSetting = Utils.findRequiredViewAsType(source, R.id.container_question_type_setting, "field 'mContainerQuestionTypeSetting'", LinearLayout.class);
        target.mContainerReviewSetting = Utils.findRequiredViewAsType(source, R.id.container_review_setting, "field 'mContainerReviewSetting'", LinearLayout.class);
        target.mSwitchReviewScope = Utils.findRequiredViewAsType(source, R.id.switch_review_scope, "field 'mSwitchReviewScope'", ShSwitchView.class);
        target.mSwitchSpellWords = Utils.findRequiredViewAsType(source, R.id.switch_spell_words, "field 'mSwitchSpellWords'", ShSwitchView.class);
        target.mSpellWordsContainer = Utils.findRequiredViewAsType(source, R.id.spell_words_container, "field 'mSpellWordsContainer'", ConstraintLayout.class);
        target.mSwitchMeaningSpeakSentence = Utils.findRequiredViewAsType(source, R.id.switch_meaning_speak_sentence, "field 'mSwitchMeaningSpeakSentence'", ShSwitchView.class);
        target.meaningSpeakSentenceContainer = Utils.findRequiredViewAsType(source, R.id.meaning_speak_sentence_container, "field 'meaningSpeakSentenceContainer'", ConstraintLayout.class);
        // The two clickable views are fetched with findRequiredView and then cast, so one View can
        // both fill a field and receive a listener; the description names both the field and the
        // method for the error message.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_all_select_type, "field 'allSelectTypeTv' and method 'onViewClick'");
        target.allSelectTypeTv = Utils.castView(view, R.id.tv_all_select_type, "field 'allSelectTypeTv'", TextView.class);
        viewAllSelectType = view;
        // DebouncingOnClickListener filters rapid repeated taps; this anonymous listener captures
        // the final target parameter, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same onViewClick, so the fragment has to tell the two
                // views apart from the View argument.
                target.onViewClick(v);
            }
        });
        
        // Same pattern for the random-selection view; reusing the local view variable is fine
        // because viewAllSelectType already holds the first view.
        view = Utils.findRequiredView(source, R.id.tv_random_select_type, "field 'randomSelectTypeTv' and method 'onViewClick'");
        target.randomSelectTypeTv = Utils.castView(view, R.id.tv_random_select_type, "field 'randomSelectTypeTv'", TextView.class);
        viewRandomSelectType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * The target is read into a local and nulled before any field is cleared, so a second unbind
     * finds null and throws instead of running again.
     */
    @CallSuper
    @Override
    public void unbind() {
        final LearnSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every fragment field filled in the constructor, so the fragment no longer
        // references views from the layout it was bound to.
        target.mTvSpell= null;
        target.mTvWritingSetTag = null;
        target.mStQuestionSetting = null;
        target.mStExtraLearningCount = null;
        target.mReviewSetting = null;
        target.mStTextReviewSettingsLimit =null;
        target.mStTextPracticeLimit = null;
        target.mSwitchEnToCn = null;
        target.mEnToCnContainer = null;
        target.mSwitchCnToEn = null;
        target.mCnToEnContainer = null;
        target.mSwitchMeaningChooseWords = null;
        target.mMeaningChooseWordsContainer = null;
        target.mSwitchListenChooseWords = null;
        target.mListenChooseWordsContainer = null;
        target.mSwitchMeaningSpeakWords = null;
        target.mMeaningSpeakWordsContainer = null;
        target.mContainerQuestionTypeSetting = null;
        target.mContainerReviewSetting = null;
        target.mSwitchReviewScope = null;
        target.mSwitchSpellWords = null;
        target.mSpellWordsContainer = null;
        target.mSwitchMeaningSpeakSentence = null;
        target.meaningSpeakSentenceContainer = null;
        target.allSelectTypeTv = null;
        target.randomSelectTypeTv = null;

        // Removing the listeners drops the anonymous listeners, and with them their captured
        // fragment reference, from the views; the held views are then nulled.
        viewAllSelectType.setOnClickListener(null);
        viewAllSelectType = null;
        viewRandomSelectType.setOnClickListener(null);
        viewRandomSelectType = null;
    }
}
