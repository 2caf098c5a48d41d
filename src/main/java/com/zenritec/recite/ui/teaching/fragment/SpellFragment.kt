/*
 * Runs a spelling question inside a learning video screen. It inflates the binding, passes the
 * question data and answer manager to the SpellView, and receives each answer back through
 * ResultCallback. Every answer is added to learnResult, but only the first one is sent to
 * analytics. A correct answer that finishes the question can record the word and show a dropped
 * word card before the question is finished. When supportPad() is true, the content container is
 * held at 9:16 with side margins, and this layout step runs again on each orientation change.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentSpellBinding
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.widget.SpellView
import com.zenritec.recite.ui.wordcard.CardFallDialog
import com.zenritec.recite.ui.wordcard.CloseCardDropDialog
import com.zenritec.recite.ui.wordcard.primary.PriInLearningWordCardManager
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.extensions.wordCardDropOn
import app.analytics.TrackingHelper

class SpellFragment : BaseLearningVideoFragment(), SpellView.ResultCallback {

    private val tag = "SpellFragment"
    /**
     * Set in generateRootView, so initData and every later method must run after it.
     */
    lateinit var binding: FragmentSpellBinding
    /**
     * Collects every answer given, and is passed whole to doOnFinishQuestionClick when the
     * question ends.
     */
    val learnResult: LearnResult = LearnResult()

    // Only the first answer given for the question is reported
    private var reportPending = true

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentSpellBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        super.initData()
        binding.svSpell.findViewById<View>(R.id.ll_scroll_conatiner).setOnClickListener {
            onScrollContainerClick(it)
        }
        binding.svSpell.setData(learnInfo)
        // Registers this fragment so the SpellView's answers arrive in onResult.
        binding.svSpell.resultCallback = this
        binding.svSpell.answerManager = answerManager
        initDormeTia()
    }

    /**
     * Does nothing unless supportPad() is true, and it does not undo the ratio or margins if that
     * later becomes false.
     */
    fun initDormeTia() {
        val isPad = supportPad()
        if (isPad) {
            val constraintSet = ConstraintSet()
            if (binding.clContentContainer.getParent() is ConstraintLayout) {
                // Cloning the parent's current constraints before applying them back means only
                // the ratio of cl_content_container changes. If the parent is not a
                // ConstraintLayout, the ratio is skipped but the margins below are still set.
                constraintSet.clone(binding.clContentContainer.getParent() as ConstraintLayout)
                constraintSet.setDimensionRatio(R.id.cl_content_container, "9:16")
                constraintSet.applyTo(binding.clContentContainer.getParent() as ConstraintLayout)
            }
            // The cast throws if svSpell's layout params are not MarginLayoutParams. Assigning
            // them back makes the view lay out again with equal start and end margins.
            val lp = binding.svSpell.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = ScreenUtil.getVerticalOffset()
            lp.marginEnd = ScreenUtil.getVerticalOffset()
            binding.svSpell.layoutParams = lp

        }
    }

    override fun orientationLandscape() {
        initDormeTia()
        learnInfo?.let {
            // Only question type 9 gets the SpellView's own landscape handling. Other types only
            // get the layout step above.
            if (it.questionType() == 9) {
                binding.svSpell.orientationLandscape()
            }
        }
    }


    override fun orientationPortrait() {
        super.orientationPortrait()
        initDormeTia()
        learnInfo?.let {
            if (it.questionType() == 9) {
                binding.svSpell.orientationPortrait()
            }
        }
    }

    private fun onScrollContainerClick(view: View) {
        // Forwards the click to the player view, and does nothing if there is none.
        learnPlayerView?.let {
            it.performClick()
        }
    }

    /**
     * result is whether this answer was right, and finished is whether the question is over. With
     * no learnInfo nothing is recorded, and a null segment or step throws.
     */
    override fun onResult(result: Boolean, finished: Boolean) {
        val learnInfo = this.learnInfo ?: return
        learnResult.addResult(segment!!, step!!, learnInfo, if (result) 1 else 0)
        if (reportPending) {
            when (learnInfo.questionType()) {
                9 -> {
                    TrackingHelper.trackEvent(
                        "primary_write_word",
                        "correctness",
                        if (!result) "wrong" else "right",
                        "word_item_id",
                        this.learnInfo?.question?.word?.itemId
                    );
                }

                // Here a correct final answer counts as right only with no earlier errors. A
                // correct answer after one mistake (errorCount 1) is reported as wrong. Type 9
                // reports result alone.
                104 -> {
                    TrackingHelper.trackEvent(
                        "primary_sentence",
                        "correctness",
                        if (result && binding.svSpell.errorCount == 0) "right" else "wrong",
                        "word_item_id",
                        this.learnInfo?.question?.word?.itemId
                    );
                }
            }
            // Cleared for every question type, including those that sent no event, so later
            // answers are never reported.
            reportPending = false
        }
        if (result && finished) {

            // A null word is passed as an empty string.
            PriInLearningWordCardManager.instance.recordWordLearn(this.learnInfo?.word ?: "")
            val cardInfo =
                PriInLearningWordCardManager.instance.checkCards(this.learnInfo?.word ?: "")
            if (cardInfo != null) {
                // The return below skips the normal finish, so when a card drops the question is
                // finished only from the dialog callback, 200 ms later.
                if (wordCardDropOn > 0) {
                    // A word card dropped: show it first, the question is finished once it is closed
                    mHandler.postDelayed({
                        // If the dialog can be closed and the close tip was not shown yet, the tip
                        // dialog appears first and finishes the question when it closes. Otherwise
                        // the question is finished at once.
                        CardFallDialog.create(cardInfo, true, { canClose ->
                            if (canClose && !AppSettings.getInstance()
                                    .isWordCardDropCloseTipShown
                            ) {
                                CloseCardDropDialog.newInstance {
                                    operate?.let {
                                        if (learnInfo.questionType() == 206 || learnInfo.questionType() == 208) {
                                            it.doOnFinishQuestionClick(
                                                learnResult, this.learnInfo, result, true
                                            )
                                        } else {
                                            it.doOnFinishQuestionClick(
                                                learnResult,
                                                this.learnInfo
                                            )
                                        }
                                    }
                                }.show(parentFragmentManager, "close_card_drop")
                            } else {
                                if (learnInfo.questionType() == 206 || learnInfo.questionType() == 208) {
                                    operate?.let {
                                        it.doOnFinishQuestionClick(
                                            learnResult, this.learnInfo, result, true
                                        )
                                    }
                                } else {
                                    operate?.let {
                                        it.doOnFinishQuestionClick(
                                            learnResult,
                                            this.learnInfo
                                        )
                                    }
                                }
                            }
                        }, "learn").show(parentFragmentManager, "card_fall")
                    }, 200)
                    val secondLevelTipCounter =
                        AppSettings.getInstance().secondLevelTipCounter
                    // The counter only moves while below 4. For example, 3 becomes 4 and sets the
                    // pending flag, but 4 stays 4 and the flag is left unchanged.
                    if (secondLevelTipCounter < 4) {
                        AppSettings.getInstance()
                            .setSecondLevelTipCounter(secondLevelTipCounter + 1)
                        AppSettings.getInstance().isPendingShowSecondLevelTip = true
                    }
                    return
                }
            }
        }
        // Reached when the answer was wrong, no card dropped, or card drops are off. Types 206 and
        // 208 also pass the result and true.
        if (finished) {
            if (learnInfo.questionType() == 206 || learnInfo.questionType() == 208) {
                operate?.let {
                    it.doOnFinishQuestionClick(learnResult, this.learnInfo, result, true)
                }
            } else {
                operate?.let {
                    it.doOnFinishQuestionClick(learnResult, this.learnInfo)
                }
            }
        }
    }

}
