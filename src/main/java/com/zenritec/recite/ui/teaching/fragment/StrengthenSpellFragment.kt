/*
 * Runs one consolidation spelling question. initView reads the question from learnInfo, gives its
 * masked text and answers to the stem view and its options to the option view, and registers this
 * fragment as the callback for both. Tapping an option fills or clears a blank in the stem view.
 * The stem view reports right or wrong answers back here; these log a tracking event, show
 * feedback and finally pass a LearnResult built by reportData to operate. Layout and feedback
 * differ between question types 106/107 and 108/109, and pronunciation uses the shared focus TTS
 * player while voicePlay tracks whether it is sounding.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentStrengthenSpellBinding
import com.zenritec.recite.net.bean.primary.StrengthenResultRequest
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.widget.PrimaryStemTextView
import com.zenritec.recite.ui.teaching.widget.SpellOptionView
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils

import app.player3.PlaybackCallback

import app.analytics.TrackingHelper
import com.torlalin.enviornment.utils.ScreenUtils2

class StrengthenSpellFragment : BaseLearningFragment(), SpellOptionView.OptionClickCallback,
    PrimaryStemTextView.ResultCallback {
    companion object {
        const val TAG = "StrengthenSpellFragment"
    }

    private lateinit var binding: FragmentStrengthenSpellBinding

    /**
     * Set in initView from learnInfo. When it is null, every read falls back to an empty string,
     * an empty list or 0.
     */
    var strengthenQuestion: WordInfo? = null //巩固题
    /**
     * Defaults to 0, which matches no branch. A question without a type gets no type-specific
     * layout, no auto-play, no tracking and no tip on a wrong answer.
     */
    var questionType: Int = 0 //题目类型

    /**
     * Set true by onStart and false by complete, stop, error or stopVoice. The llcVoice click
     * handler reads it to choose between stopping and playing.
     */
    var voicePlay = false

    /**
     * 播放发音
     */
    private fun playVoice() {
        // The cast on the next line depends on the background being this animated drawable, so it
        // must be set first.
        binding.ivVoice.setBackgroundResource(R.drawable.strengthen_voice_anim)
        val animationDrawable = binding.ivVoice.background as AnimationDrawable
        val word = strengthenQuestion?.word ?: ""
        val wordId = strengthenQuestion?.word ?: ""

        val focusPlayer = TTSAudioPlayer.getFocusPlayer()
        // Stops anything already playing on the shared focus player so two sounds never overlap.
        focusPlayer.stopIfPlaying()
        val player = TTSAudioPlayer.getFocusPlayer()
        // Each end callback (complete, stop, error) stops the animation, restores the static icon
        // and removes this listener. This keeps listeners from piling up across repeated plays.
        player.addListener(object : PlaybackCallback {
            override fun onStart() {
                voicePlay = true
                animationDrawable.start()
            }

            override fun onComplete() {
                voicePlay = false
                animationDrawable.stop()
                binding.ivVoice.setBackgroundResource(R.drawable.icon_choose_voice_3)
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
            }

            override fun onPause() {
            }

            override fun onStop() {
                voicePlay = false
                animationDrawable.stop()
                binding.ivVoice.setBackgroundResource(R.drawable.icon_choose_voice_3)
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
            }

            override fun onPrepared() {
            }

            override fun onBufferingUpdate(mediaPlayer: MediaPlayer, i: Int) {
            }

            override fun onError(i: Int, bundle: Bundle?) {
                voicePlay = false
                animationDrawable.stop()
                binding.ivVoice.setBackgroundResource(R.drawable.icon_choose_voice_3)
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
            }
        })
        val url: String? = WordUtils.buildWordAudioUrl(word, wordId, 0)
        player.playUrlAllowOffline(url)
    }

    /**
     * The layout comes from this binding, which is why getRootViewResource returns -1. The binding
     * must exist before initView touches any view.
     */
    override fun generateRootView(inflater: LayoutInflater, parent: ViewGroup?): ViewGroup {
        binding = FragmentStrengthenSpellBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 巩固题
        strengthenQuestion = learnInfo?.question?.word
        questionType = strengthenQuestion?.questionType ?: 0
        // Read before the type branches; only the 108/109 branch changes its topMargin.
        val contentLayoutParams: ConstraintLayout.LayoutParams =
            binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        binding.pstvInput.setQuestion(
            0,
            strengthenQuestion?.maskedText ?: "",
            strengthenQuestion?.answers ?: listOf(),
            true
        )
        binding.pstvInput.resultCallback = this
        binding.sovOptionView.setViewData(strengthenQuestion?.options ?: listOf())
        binding.sovOptionView.resultCallback = this
        if (questionType == 106 || questionType == 107) {
            binding.pstvInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50f)
            context?.let {
                (binding.rlTip.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Pulls the tip up by one input line and then back down 8dp so it sits just
                    // under the text. Example: lineHeight 120px and 8dp at density 2 (16px) give a
                    // topMargin of -104px.
                    topMargin =
                        -binding.pstvInput.lineHeight + ScreenUtils2.dpToPxFloat(it, 8).toInt()
                }
            }
        } else if (questionType == 108 || questionType == 109) {
            var topMargin = contentLayoutParams.topMargin
            // Type 109 takes the margin from a dimension resource and type 108 uses 207dp. If the
            // fragment has no context, the existing margin is kept.
            topMargin = if (questionType == 109) {
                resources.getDimensionPixelSize(R.dimen.spell_input_area_margin_top)
            } else {
                context?.let { ScreenUtils2.dpToPxFloat(it, 207).toInt() } ?: topMargin
            }
            contentLayoutParams.topMargin = topMargin
            // The voice button is hidden for 108/109, so only other types offer pronunciation.
            binding.llcVoice.visibility = View.GONE

            if (questionType == 109) {
                binding.pstvInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.spell_word_text_size))
                binding.tvContentInterpretation.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.spell_meaning_text_size))
            } else {
                binding.pstvInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.spell_phrase_text_size))
            }

            val wordMeaning = learnInfo?.question?.word?.meaningText ?: ""
            // When a meaning exists, the meaning view is pulled up one line under the input
            // instead of the tip. Otherwise the tip gets that offset.
            if (!TextUtils.isEmpty(wordMeaning)) {
                binding.tvContentInterpretation.visibility = View.VISIBLE
                binding.tvContentInterpretation.text = wordMeaning
                context?.let {
                    (binding.tvContentInterpretation.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // 获取输入框的行高
                        // 向上偏移一行高度
                        topMargin =
                            -binding.pstvInput.lineHeight + ScreenUtils2.dpToPxFloat(it, 8).toInt()
                    }
                }
            } else {
                context?.let {
                    (binding.rlTip.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // 获取输入框的行高
                        // 向上偏移一行高度
                        topMargin =
                            -binding.pstvInput.lineHeight + ScreenUtils2.dpToPxFloat(it, 8).toInt()
                    }
                }
            }
        }
        binding.tvWord.text = strengthenQuestion?.word
        binding.tvWordInterpretation.text =
            PrimaryUtils.readCharacterAndMeaningMergeStr(strengthenQuestion?.meanings)
        // The same button toggles playback: it stops while sounding and plays otherwise.
        binding.llcVoice.setOnClickListener {
            if (voicePlay) {
                stopVoice()
            } else {
                playVoice()
            }
        }

        // Only made visible after a second wrong answer on 108/109. It reports the question as
        // failed (result 0).
        binding.acivContinue.setOnClickListener {
            binding.rlTip.visibility = View.GONE
            operate?.doOnFinishQuestionClick(reportData(0), learnInfo)
        }
        // Tapping the tip only dismisses it and reports nothing.
        binding.rlTip.setOnClickListener {
            binding.rlTip.visibility = View.GONE
        }
        // Runs last, so questionType is already set. It also overrides the scroll margin for
        // 106/107.
        adjustPad()
    }

    //停止播放发音
    fun stopVoice() {
        // Stops the animation and the shared player together and resets the icon, so the button
        // shows idle right away.
        val speaker = binding.ivVoice.background as AnimationDrawable
        voicePlay = false
        speaker.stop()
        binding.ivVoice.setBackgroundResource(R.drawable.icon_choose_voice_3)
        val player = TTSAudioPlayer.getFocusPlayer()
        player.stopIfPlaying()
    }

    override fun getRootViewResource(): Int {
        return -1
    }


    /**
     * 横竖屏切换的时候
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustPad()
    }

    override fun onResume() {
        super.onResume()
        // Plays on every resume, so returning to this fragment replays the word for 106/107.
        if (questionType == 106 || questionType == 107) {
            playVoice()
        }
    }

    fun adjustPad() {
        if (supportPad()) {
            binding.clContentContainer.layoutParams.width = ScreenUtil.getContentHeight()
        }

        if (questionType == 106 || questionType == 107) {
            context?.let {
                // Reassigning the layout params makes the view lay out again with the new margin:
                // 230dp on a landscape tablet, 272dp otherwise. This runs again on every
                // configuration change.
                binding.scrollView.layoutParams =
                    (binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        if (ScreenUtil.isLandscapeTablet()) {
                            topMargin = ScreenUtils2.dpToPxFloat(it, 230).toInt()
                        } else {
                            topMargin = ScreenUtils2.dpToPxFloat(it, 272).toInt()
                        }
                    }
            }
        }
    }

    /**
     * A cancel clears the given blank. A pick hides the tip and writes the option into that blank.
     */
    override fun onClickCallBack(word: String, blankIndex: Int, isCancel: Boolean) {
        if (isCancel) {
            binding.pstvInput.clearWord(blankIndex)
        } else {
            //隐藏hover提示
            binding.rlTip.visibility = View.GONE
            binding.pstvInput.fillBlank(word, blankIndex)
        }
    }

    /**
     * Options stop taking taps once every blank in the stem view is filled.
     */
    override fun isClickable(): Boolean {
        return !binding.pstvInput.isComplete()
    }

    override fun onAnswerRight() {
        // A "right" event is logged only with zero mistakes. A question solved after a mistake
        // keeps only the earlier "wrong" event.
        if (binding.pstvInput.wrongTimes == 0) {
            // 回答正确没有错误就算一次正确的
            var trackEventKey = ""
            when (questionType) {
                106, 107 -> {
                    trackEventKey = "primary_fill_word"
                }

                108 -> {
                    trackEventKey = "primary_write_phrase"
                }

                109 -> {
                    trackEventKey = "primary_write_sentence"
                }
                else -> {}
            }
            if (!TextUtils.isEmpty(trackEventKey)) {
                TrackingHelper.trackEvent(
                    trackEventKey,
                    "correctness",
                    "right",
                    "word_item_id",
                    learnInfo?.question?.word?.itemId
                )
            }
        }

        // The success sound depends on the user setting, while the result animation always plays.
        val autoRead = UserSettings.getInstance().isAutoReadMineOn
        if (autoRead) {
            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.strengthen_answer_right)
        }
        binding.lottieStudyResult.visibility = View.VISIBLE
        binding.lottieStudyResult.playAnimation()

        // The 500ms delay lets the result animation show before the next question. The Handler
        // posts to the looper of the calling thread. The result is reported as 1.
        Handler().postDelayed({
            operate?.doOnFinishQuestionClick(reportData(1), learnInfo)
        }, 500)
    }

    /**
     * Wraps a single StrengthenResultRequest in a new list. result is 1 from onAnswerRight and 0
     * from a failed or continued question, and ids fall back to 0 without a question.
     */
    fun reportData(result: Int): LearnResult {
        val learnResult = LearnResult()
        learnResult.strengthenResult = mutableListOf()
        val strengthenResult = StrengthenResultRequest()
        strengthenResult.questionId = strengthenQuestion?.questionId ?: 0
        strengthenResult.questionType = strengthenQuestion?.questionType ?: 0
        strengthenResult.itemId = strengthenQuestion?.itemId ?: 0L
        strengthenResult.result = result
        learnResult.strengthenResult!!.add(strengthenResult)
        return learnResult
    }

    /**
     * Called by the stem view so the option view can restore the option that had filled this
     * blank.
     */
    override fun revertView(blankIndex: Int) {
        binding.sovOptionView.revertView(blankIndex)
    }

    override fun onComplete() {
    }

    /**
     * wrongTimes counts from 1, so tracking fires once per question, on the first mistake.
     */
    override fun onAnswerWrong(wrongTimes: Int) {
        // wrongTimes == 1 表示第一次回答错误
        if (wrongTimes == 1) {
            when (questionType) {
                106, 107 -> {
                    val trackEventKey = "primary_fill_word"
                    if (!TextUtils.isEmpty(trackEventKey)) {
                        TrackingHelper.trackEvent(
                            trackEventKey,
                            "correctness",
                            "wrong",
                            "word_item_id",
                            learnInfo?.question?.word?.itemId
                        )
                    }
                }
                108 -> {
                    val trackEventKey = "primary_write_phrase"
                    if (!TextUtils.isEmpty(trackEventKey)) {
                        TrackingHelper.trackEvent(
                            trackEventKey,
                            "correctness",
                            "wrong",
                            "word_item_id",
                            learnInfo?.question?.word?.itemId
                        )
                    }
                }
                109 -> {
                    val trackEventKey = "primary_write_sentence"
                    if (!TextUtils.isEmpty(trackEventKey)) {
                        TrackingHelper.trackEvent(
                            trackEventKey,
                            "correctness",
                            "wrong",
                            "word_item_id",
                            learnInfo?.question?.word?.itemId
                        )
                    }
                }
                else -> {}
            }
        }

        // For 106/107 the tip fades in over 200ms. The first mistake resets all options for
        // another try. From the second on, the tip is hidden and result 0 is reported after 700ms,
        // which is the 200ms fade plus 500ms.
        if (questionType == 106 || questionType == 107) {
            binding.rlTip.visibility = View.VISIBLE

            val alpha = ObjectAnimator.ofFloat(binding.rlTip, "alpha", 0f, 1f)
            alpha.duration = 200
            alpha.start()

            // 首次答错重置选项，之后延时进入下一题
            if (wrongTimes <= 1) {
                binding.sovOptionView.revertAllView()
            } else {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        binding.rlTip.visibility = View.GONE
                        operate?.doOnFinishQuestionClick(reportData(0), learnInfo)
                    }
                }, 200 + 500)
            }
        } else if (questionType == 108 || questionType == 109) {
            // For 108/109 a second or later mistake hides the options and shows the continue
            // button. The user must then tap it to report result 0.
            binding.rlTip.visibility = View.VISIBLE

            val alpha = ObjectAnimator.ofFloat(binding.rlTip, "alpha", 0f, 1f)
            alpha.duration = 200
            alpha.start()

            // 首次答错重置选项，之后显示继续按钮
            if (wrongTimes <= 1) {
                binding.sovOptionView.revertAllView()
            } else {
                binding.sovOptionView.visibility = View.GONE
                binding.acivContinue.visibility = View.VISIBLE
            }
        }

    }

}
