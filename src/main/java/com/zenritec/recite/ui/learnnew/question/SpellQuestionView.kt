/*
 * Base view for spelling questions. It hosts a SpellView, feeds it the question, and turns the
 * SpellView's results into answer events and spiral progress on the question's word. setData has
 * to run before the other members do anything useful, because it stores the question, finds the
 * SpellView and installs the ResultCallback. The spiral mode found in setData decides the dark
 * theme and how familiar state is loaded. During familiar marking the spelling input is disabled,
 * and onCancelAction turns it back on.
 */
package com.zenritec.recite.ui.learnnew.question

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.learn.LearnInfo
import app.learn.LearnQuestion
import app.learn.LearningSegment
import app.learn.view.SpellingQuestionView
import app.question.Question
import com.zenritec.recite.R
import com.zenritec.recite.net.bean.primary.Step
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.teaching.widget.SpellView
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.widget.FamiliarBtn
import com.zenritec.recite.utils.WordUtils
import view2.GestureHandler

/**
 * 拼写类的基类，拼写等
 */
abstract class SpellQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseQuestionView(context, attrs, defStyleAttr) {
    /**
     * Null until setData runs, so onReplay and onPrepareNext do nothing with a word before then.
     */
    private var question: Question? = null
    var spellView: SpellView? = null

    /**
     * True only when the hosting context is a SpiralLearnActivity; it is recomputed on each
     * setData call.
     */
    private var isSpiralMode = false

    override fun onPrepareNext() {
        // 刷新掌握状态
        familiarBtn?.loadFamiliarState(question, this is SpellingQuestionView, !isSpiralMode)
    }

    override fun onConfigurationChanged(config: Configuration?) {
        super.onConfigurationChanged(config)
        updateSpellLayout()
    }

    override fun getOptionViewHeight(): Int {
        // Spelling questions have no option list, so they report no option height.
        return 0
    }

    override fun onReplay() {
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(question?.mBaseWord, 0))
    }

    override fun setData(question: Question) {
        // Found from the context's type before anything else, because the theme choice below
        // depends on it.
        isSpiralMode = context is SpiralLearnActivity
        this.question = question
        spellView = findViewById(R.id.sv_spell)
        updateSpellLayout()
        if (isSpiralMode && this is SpellingQuestionView) {
            spellView?.applyDarkTheme()
        }
        val svSpell = spellView?.binding?.llScrollConatiner
        val layoutShape = spellView?.binding?.rlChoiceWords
        if (svSpell != null) {
            // Taps and double taps on the scroll container and on the choice-word area go to the
            // replay interceptor and the double-click listener.
            GestureHandler.attach(svSpell, { interceptReplayListener?.apply(it) }, doubleClickListener)
        }
        GestureHandler.attach(layoutShape, { interceptReplayListener?.apply(it) }, doubleClickListener)
        val localWord = question.mBaseWord
        // The word is attached to wordInfo before the LearnInfo is built, so the SpellView
        // receives it with the question.
        question.wordInfo.localWord = localWord
        spellView?.setData(
            LearnInfo(
                LearningSegment.SEGMENT_GYM,
                Step(question.questionType),
                LearnQuestion(question.wordInfo)
            )
        )
        // Installed after the SpellView gets its data, so every result it reports reaches this
        // question's callback.
        spellView?.resultCallback = ResultCallback(question, this)
    }

    /**
     * Translates SpellView results into answer events for the hosting view and spiral-progress
     * changes on the question's word.
     */
    class ResultCallback(
        private val question: Question,
        private val view: SpellQuestionView
    ) : SpellView.ResultCallback {
        override fun onResult(
            isSubmit: Boolean,
            isTip: Boolean,
        ) {
            // Overwrites the word's wrong count with the SpellView's current error count, or 0 if
            // there is no SpellView.
            question.mBaseWord.wrong_count = view.spellView?.errorCount ?: 0
            if (isTip) {
                // Only a tip result ends the answer. It counts as correct when there were no
                // errors, or on any error count when the two-day tag is set.
                view.answerListener?.onAnswerEnd(
                    BaseQuestionView.QuestionStateImpl(
                        (view.spellView?.errorCount == 0 || TodayLearningDataManager.getInstance()
                            .isTagTwoDay()),
                        131072,
                        -1
                    )
                )
            }
            // 螺旋进度逻辑
            if (TodayLearningDataManager.getInstance().isTagTwoDay()) {
                // With the two-day tag set, every submit advances progress by one whatever the
                // error count.
                if (isSubmit) {
                    view.spellView?.updateContent(
                        view.spellView!!.getTitleProgress() + 1,
                        view is SpellingQuestionView
                    )
                    question.mBaseWord.spiralProgress = question.mBaseWord.spiralProgress + 1
                }
            } else {
                // Otherwise only an error-free submit advances progress. Any other result resets
                // the shown progress to 0, and if progress was above 0, for example 2, the word's
                // spiral progress is zeroed and flagged for refresh.
                if (view.spellView?.errorCount == 0 && isSubmit) {
                    view.spellView?.updateContent(
                        view.spellView!!.getTitleProgress() + 1,
                        view is SpellingQuestionView
                    )
                    question.mBaseWord.spiralProgress = question.mBaseWord.spiralProgress + 1
                } else {
                    if ((view.spellView?.getTitleProgress() ?: 0) > 0) {
                        question.mBaseWord.spiralProgress = 0
                        question.mBaseWord.isRefreshSpiralProgress = true
                    }
                    view.spellView?.updateContent(0, view is SpellingQuestionView)
                }
            }
        }
    }

    fun updateSpellLayout() {
        // Runs on tablets only: it pads the SpellView equally on both sides by the screen's
        // horizontal offset. It is called from setData and again on every configuration change.
        if (ScreenUtil.isPadDevice()) {
            if (spellView?.layoutParams is ConstraintLayout.LayoutParams) {
                ConstraintBuilder(spellView?.parent as ConstraintLayout)
                    .beginBuild()
                    .setStartMargin(R.id.sv_spell, ScreenUtil.getHorizontalOffset())
                    .setEndMargin(R.id.sv_spell, ScreenUtil.getHorizontalOffset())
                    .applyOriginal()
            }
        }
    }

    override fun onCancelAction() {
        spellView?.isEnabled = true
    }

    override fun setMasterViewListener(listener: FamiliarBtn.MasterClickListener?) {
        familiarBtn?.setOnMasterClickListener { state, audio ->
            if (state != 0) {
                // Any nonzero familiar state counts as an answer and shows the content at progress
                // 3; the listener is notified for every state, including 0.
                onAnswerSelected(questionCount)
                spellView?.updateContent(3, this is SpellingQuestionView)
            }
            listener!!.onStateChanged(state, audio)
        }
    }

    override fun onStartFamiliar() {
        // Input stays disabled during familiar marking until onCancelAction enables it again.
        spellView?.isEnabled = false
    }

    override fun onAnswerSelected(i: Int) {
    }
}
