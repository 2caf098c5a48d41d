/*
 * Shows one unit-test spelling question: a stem whose blanks are filled from an option panel, an
 * optional picture and audio clip, and one bottom button that either submits or goes back.
 * initView reads the question from learnInfo, connects the stem and option views back to this
 * fragment, and sets up the media and the button. onResume then sets the button's mode from the
 * shared view model's positionManager and starts the audio. Each fill, clear or revert re-runs
 * checkAnswerComplete. The button's tag holds its mode (true submits, false goes back), and every
 * submission passes through reportData and getInput to operate.
 */
package com.zenritec.recite.ui.teaching.fragment

import app.analytics.TrackingHelper
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentUnitTestingSpellBinding
import com.zenritec.recite.net.bean.primary.SelectResult
import com.zenritec.recite.net.bean.primary.UnitExamAnswer
import com.zenritec.recite.net.bean.primary.UnitExamQuestion
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.viewmodel.UnitTestingViewModel
import com.zenritec.recite.ui.teaching.widget.PrimaryStemTextView
import com.zenritec.recite.ui.teaching.widget.SpellOptionView
import app.player3.PlaybackCallback
import com.torlalin.enviornment.utils.ScreenUtils2
import throttle.ClickThrottle

class UnitTestingSpellFragment : BaseLearningFragment(), PrimaryStemTextView.ResultCallback, SpellOptionView.OptionClickCallback {
    /**
     * An empty value means the question has no audio: initView hides or skips the voice button,
     * and onResume does not autoplay.
     */
    var audioUrl = ""
    /**
     * True from the player's onStart until error, stop or completion, or until stopVoice runs; the
     * voice button toggles on it.
     */
    var voicePlay = false
    /**
     * 0 for ordinary blanks and 1 for question type -3; it is passed to the stem view and decides
     * which span list getInput reads.
     */
    var displayType: Int = 0
    var unitExamQuestion: UnitExamQuestion? = null
    /**
     * Only checkAnswerComplete updates this, and only while the button is in submit mode; the
     * click handler submits only when it is true.
     */
    var continueBtnClickable = false
    var isFirstVisible = true
    //进入下一步骤，有一个延迟，期间不允许再次进入下一步骤，避免连击产生问题
    var inTheNextStep: Boolean = false
    private lateinit var binding: FragmentUnitTestingSpellBinding
    /**
     * Comes from the activity's ViewModel store, so it is shared with anything else asking the
     * same activity, and it is created on first access.
     */
    private val unitTestingViewModel: UnitTestingViewModel by lazy {
        ViewModelProviders.of(baseActivity).get(UnitTestingViewModel::class.java)
    }

    /**
     * Tells the option view whether more options may be taken, and turns false once every blank of
     * the stem is filled.
     */
    override fun isClickable(): Boolean {
        return !binding.pstvInput.isComplete()
    }

    /**
     * Routes an option tap into the stem: type -3 fills through fillDraggedWord and every other
     * type through fillBlank. In both cases isClear empties the blank at index instead, and the
     * button state is then refreshed.
     */
    override fun onClickCallBack(word: String, index: Int, isClear: Boolean) {
        val isDragType = learnInfo?.questionType() == -3
        if (isDragType) {
            if (isClear) {
                binding.pstvInput.clearWord(index)
            } else {
                binding.pstvInput.fillDraggedWord(word, index)
            }
        } else {
            if (isClear) {
                binding.pstvInput.clearWord(index)
            } else {
                binding.pstvInput.fillBlank(word, index)
            }
        }
        checkAnswerComplete()
    }

    override fun onAnswerRight() {

    }

    override fun onAnswerWrong(index: Int) {

    }

    /**
     * Acts only in submit mode (tag true); in previous-question mode neither the flag nor the
     * color changes. Full green marks a complete input and the translucent green an incomplete
     * one.
     */
    private fun checkAnswerComplete() {
        val answerComplete = binding.tvBeforeOrNext.tag == true
        if (answerComplete) {
            continueBtnClickable = binding.pstvInput.isComplete()
            if (continueBtnClickable) {
                binding.tvBeforeOrNext.setTextColor(resources.getColor(R.color.color_46de43))
            } else {
                binding.tvBeforeOrNext.setTextColor(resources.getColor(R.color.color_4c46de43))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val info = learnInfo
        if (info != null) {
            unitExamQuestion = info.question.unitExamQuestion
            val content = unitExamQuestion?.content
            val options = content?.optionList ?: listOf()
            // Only type -3 switches to displayType 1; every other type keeps 0.
            if (info.questionType() != -2 && info.questionType() == -3) {
                displayType = 1
            }
            binding.pstvInput.setQuestion(displayType, content?.title?.text
                    ?: "", options, false)
            // LinkMovementMethod lets the clickable spans in the stem receive taps.
            binding.pstvInput.movementMethod = LinkMovementMethod.getInstance()
            binding.pstvInput.resultCallback = this
            binding.sovOptionView.setViewData(options)
            binding.sovOptionView.resultCallback = this
            binding.tvUnitTitle.text = learnInfo?.question?.unitExamQuestion?.origin ?: ""
            if (content != null) {
                val picUrl = content.title?.picUrl ?: ""
                audioUrl = content.title?.audioUrl ?: ""
                // With neither a picture nor audio, the media frame is removed and the stem gets a
                // 30 dp top margin instead. The cast assumes the stem sits in a LinearLayout.
                if (TextUtils.isEmpty(picUrl) && TextUtils.isEmpty(audioUrl)) {
                    binding.flVideoPictureContainer.visibility = View.GONE
                    val layoutParams: LinearLayout.LayoutParams = binding.pstvInput.layoutParams as LinearLayout.LayoutParams
                    //无图的话题目title，跟header认为高一点
                    context?.let {
                        layoutParams.topMargin = ScreenUtils2.dpToPxFloat(it, 30).toInt()
                    }
                } else {
                    binding.sdvChoosePic.setImageURI(picUrl)
                    // A picture-only question hides the voice button; with audio the button starts
                    // or stops playback depending on voicePlay.
                    if (!TextUtils.isEmpty(audioUrl)) {
                        binding.flChooseVoice.setOnClickListener {
                            if (voicePlay) {
                                stopVoice()
                            } else {
                                playVoice()
                            }
                        }
                    } else {
                        binding.flChooseVoice.visibility = View.GONE
                    }
                }
            }

            // Submit mode by default; onResume may switch it to previous-question mode.
            binding.tvBeforeOrNext.tag = true
            binding.tvBeforeOrNext.setOnClickListener {
                // Taps that fall within the throttle interval are dropped.
                if (ClickThrottle.isWithinInterval()) {
                    return@setOnClickListener
                }
                // Submits only in submit mode with a complete input, and not while a delayed
                // submission from onComplete is pending. In previous-question mode it steps back
                // and logs the click event.
                if (binding.tvBeforeOrNext.tag == true && continueBtnClickable) {
                    if (!inTheNextStep) {
                        operate?.doOnFinishQuestionClick(reportData(), learnInfo)
                    }
                } else if (binding.tvBeforeOrNext.tag == false) {
                    operate?.learnPrevious(unitTestingViewModel)
                    TrackingHelper.uploadEvent3("primary_previous_click")
                }
            }
        }

        adjustPad()
    }

    private fun playVoice() {
        // The voice icon's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        val animDrawable: AnimationDrawable = binding.ivVoice.background as AnimationDrawable
        // Whatever the shared player is playing is stopped before the new clip starts.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        // The listener keeps voicePlay and the icon animation in step with the player. It removes
        // itself on error, stop or completion, so it does not stay attached after its clip ends.
        TTSAudioPlayer.getFocusPlayer().addListener(object : PlaybackCallback {
            override fun onError(p0: Int, p1: Bundle?) {
                voicePlay = false
                animDrawable.stop()
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
            }

            override fun onStart() {
                voicePlay = true
                animDrawable.start()
            }

            override fun onStop() {
                voicePlay = false
                animDrawable.stop()
                TTSAudioPlayer.getFocusPlayer().removeListener(this)

            }

            override fun onPrepared() {

            }

            override fun onComplete() {
                voicePlay = false
                animDrawable.stop()
                TTSAudioPlayer.getFocusPlayer().removeListener(this)

            }

            override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, percent: Int) {

            }

            override fun onPause() {

            }

        })
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(audioUrl)
    }

    /**
     * On pads, sets a 9:16 width-to-height ratio on the content container through a ConstraintSet
     * cloned from its parent. Nothing happens if the parent is not a ConstraintLayout.
     */
    fun adjustPad() {
        if (supportPad()) {
            val constraintSet = ConstraintSet()
            if (binding.clContentContainer.parent is ConstraintLayout) {
                val parentLayout = binding.clContentContainer.parent as ConstraintLayout
                constraintSet.clone(parentLayout)
                constraintSet.setDimensionRatio(R.id.cl_content_container, "9:16")
                constraintSet.applyTo(binding.clContentContainer.parent as ConstraintLayout)
            }
        }
    }

    /**
     * binding is assigned here and every other method reads it, so none of them may run before
     * this inflation.
     */
    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentUnitTestingSpellBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getRootViewResource(): Int {
        return -1
    }

    override fun onResume() {
        super.onResume()
        var positionManager = unitTestingViewModel.positionManager
        // When positionManager is enabled, the button becomes the previous-question button (tag
        // false). At the first position it is made INVISIBLE, which still keeps its space.
        // Otherwise it returns to submit mode and clears inTheNextStep, which releases a
        // submission lock left from an earlier visit.
        if (positionManager != null && positionManager.enabled) {
            binding.tvBeforeOrNext.visibility = View.VISIBLE
            binding.tvBeforeOrNext.text = "上一题"
            binding.tvBeforeOrNext.tag = false
            binding.tvBeforeOrNext.setTextColor(Color.parseColor("#8EA0DD"))
            if (positionInContainer == 0) {
                binding.tvBeforeOrNext.visibility = View.INVISIBLE
            }
        } else {
            binding.tvBeforeOrNext.visibility = View.VISIBLE
            binding.tvBeforeOrNext.text = "继续答题"
            binding.tvBeforeOrNext.tag = true
            inTheNextStep = false
            //这里处理的情况是前进、再后退、进入该问题。需要根据输入状态来刷新结果
            checkAnswerComplete()
        }
        // Audio starts automatically every time the fragment resumes, when the question has audio.
        if (!TextUtils.isEmpty(audioUrl)) {
            playVoice()
        }
    }

    /**
     * 上报，课时答题记录
     */
    fun reportData(): LearnResult {
        // Wraps a single answer: the question id and content type, each 0 when the question is
        // missing, plus the current input as the selected list.
        val learnResult = LearnResult()
        learnResult.unitTestingAnswer = ArrayList()
        val unitExamAnswer = UnitExamAnswer()
        unitExamAnswer.id = unitExamQuestion?.id ?: 0L
        unitExamAnswer.contentType = unitExamQuestion?.contentType ?: 0
        val selectResult = SelectResult()
        selectResult.selectedList = getInput()
        unitExamAnswer.answer = selectResult
        learnResult.unitTestingAnswer!!.add(unitExamAnswer)
        return learnResult
    }

    /**
     * For displayType 0 it collects the answer of each clickable span that has one, so three
     * blanks with two filled give two entries. For displayType 1 it takes the text of every
     * non-null underline span. Any other displayType gives an empty list.
     */
    fun getInput(): List<String> {
        var result = ArrayList<String>()
        if (displayType == 0) {
            binding.pstvInput.clickableSpanList.forEach {
                if (it != null && it.answer != null) {
                    result.add(it.answer!!)
                }
            }
        } else if (displayType == 1) {
            binding.pstvInput.underLineDrawableSpanList.forEach {
                if (it != null) {
                    result.add(it.text)
                }
            }
        }
        return result
    }

    /**
     * Submits automatically once the stem reports completion. inTheNextStep is set first so the
     * button cannot submit again during the wait, and it is cleared only in onResume's submit-mode
     * branch.
     */
    override fun onComplete() {
        //延迟300ms提交
        inTheNextStep = true
        mHandler.postDelayed({
            operate?.doOnFinishQuestionClick(reportData(), learnInfo)
        }, 300L)
    }

    /**
     * Passes the index back to the option view to restore that option, then re-checks
     * completeness.
     */
    override fun revertView(index: Int) {
        binding.sovOptionView.revertView(index)
        checkAnswerComplete()
    }

    /**
     * Resets voicePlay and the icon directly rather than waiting for the listener, then stops the
     * shared player.
     */
    fun stopVoice() {
        val animDrawable: AnimationDrawable = binding.ivVoice.background as AnimationDrawable
        voicePlay = false
        animDrawable.stop()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    companion object {
        const val TAG = "UnitTestingSpellFragment"
    }


}
