/*
 * Shows one strengthen-practice choice question and reports the learner's answer. initView reads
 * learnInfo and branches on the word's question type to set up the screen: 101 picture, 102 and
 * 203 audio, 105 sentence, 205 masked phrase, 207 word list. Each branch fills the choose view
 * with the correct answer plus distractors in shuffled order. The view's ResultCallback logs a
 * tracking event, records a 1 or 0 in learnResult and hands that result to operate. The shared
 * listener animates the voice icon while TTSAudioPlayer plays. onResume replays the audio for
 * audio questions, onPause stops playback, and adjustPad re-applies the tablet layout on creation
 * and on configuration changes.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity

import app.analytics.TrackingHelper
import app.config.env.EnvironmentManager
import app.talbeto.LearnFlowListener
import app.player3.PlaybackCallback
import app.text2.TextSpanUtils

import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentStrengtheChooseBinding
import com.zenritec.recite.net.bean.primary.DisInfo
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.StrengthenPracticeActivity
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.widget.UserFulChooseView
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.ScreenUtils2

import android.text.style.UnderlineSpan

class StrengthenChooseFragment : BaseLearningFragment() {
    private lateinit var binding: FragmentStrengtheChooseBinding
    /**
     * Stays "-1" until the 102/203 branch assigns it, and onResume auto-plays only once it differs
     * from "-1".
     */
    private var audioUrl = "-1"
    /**
     * Taken from imgTip's drawable when playback starts, so it is null before the first playback
     * and stop() is then a no-op.
     */
    private var animationDrawable: AnimationDrawable? = null
    /**
     * Assigned only in the 102/203 branch, so for every other question type the playback callbacks
     * change no image.
     */
    private var imgTip: ImageView? = null
    /**
     * One instance for the whole fragment; each answer adds an entry through addResult, and the
     * same object is passed on to operate.
     */
    private val learnResult = LearnResult()
    /**
     * Set true only for 102/203 questions; together with audioUrl it gates the auto-play in
     * onResume.
     */
    private var isCreate = false

    /**
     * Registered on each tap of the voice frame and removed again on completion, error or stop, so
     * it stops driving this fragment's icon once playback ends.
     */
    private val listener = object : PlaybackCallback {
        override fun onStart() {
            // Swaps in the animated resource and reads it back; the nullable cast means no
            // animation starts if imgTip was never set.
            this@StrengthenChooseFragment.imgTip?.setImageResource(R.drawable.strengthen_voice_anim)
            this@StrengthenChooseFragment.animationDrawable =
                this@StrengthenChooseFragment.imgTip?.getDrawable() as AnimationDrawable?
            this@StrengthenChooseFragment.animationDrawable?.start()
        }

        override fun onPause() {}

        // Completion, error and stop all end the same way: stop the animation and restore the
        // static icon.
        override fun onComplete() {
            this@StrengthenChooseFragment.animationDrawable?.stop()
            this@StrengthenChooseFragment.imgTip?.setImageResource(R.drawable.icon_choose_voice_3)
            // Removing itself keeps later playback on the shared focus player from touching this
            // fragment's views.
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onError(i: Int, bundle: Bundle?) {
            this@StrengthenChooseFragment.animationDrawable?.stop()
            this@StrengthenChooseFragment.imgTip?.setImageResource(R.drawable.icon_choose_voice_3)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onPrepared() {}
        override fun onStop() {
            this@StrengthenChooseFragment.animationDrawable?.stop()
            this@StrengthenChooseFragment.imgTip?.setImageResource(R.drawable.icon_choose_voice_3)
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onBufferingUpdate(mediaPlayer: MediaPlayer, i: Int) {}
    }

    override fun generateRootView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewGroup {
        // attachToParent is false because the returned root is handed back to the base class
        // instead of being added here.
        binding = FragmentStrengtheChooseBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Runs before the choose view is configured, so the tablet constraints are in place on
        // first display.
        adjustPad()
        // These view settings are made before any branch below calls setData.
        binding.tcovThreeChooseOne.canTouch = true
        binding.tcovThreeChooseOne.answerManager = answerManager
        binding.tcovThreeChooseOne.typeModel = UserFulChooseView.MODE_STRENGTHEN
        binding.tcovThreeChooseOne.bgResource = R.drawable.icon_bg_choose_normal
        binding.tcovThreeChooseOne.textColor = "#3D3D46"
        // The callback works in three steps: log a tracking event for the type, record the outcome
        // in learnResult, then tell operate how to continue.
        binding.tcovThreeChooseOne.resultCallback = (
            object : UserFulChooseView.ResultCallback {
                override fun onVoiceStart() {
                }

                override fun onResult(isRight: Boolean, isErrorLast: Boolean) {
                    val learnFlowInfoData = learnInfo
                    // Only types 101, 102 and 105 have an event name; an answer to any other type
                    // is recorded with no tracking event.
                    if (learnFlowInfoData?.questionType() == 101) {
                        TrackingHelper.trackEvent(
                            "primary_picture_choose_word",
                            *arrayOf(
                                "correctness",
                                if (isRight) "right" else "wrong",
                                "word_item_id",
                                learnInfo?.question?.word?.itemId
                            )
                        )
                    } else if (learnInfo?.questionType() == 102) {
                        TrackingHelper.trackEvent(
                            "primary_listen_choose_chinese",
                            *arrayOf(
                                "correctness",
                                if (isRight) "right" else "wrong",
                                "word_item_id",
                                learnInfo?.question?.word?.itemId
                            )
                        )
                    } else if (learnInfo?.questionType() == 105) {
                        TrackingHelper.trackEvent(
                            "primary_sentence_choose_chinses",
                            *arrayOf(
                                "correctness",
                                if (isRight) "right" else "wrong",
                                "word_item_id",
                                learnInfo?.question?.word?.itemId
                            )
                        )
                    }
                    // On a right answer, 1 is recorded and the question is finished. If learnInfo
                    // is null, nothing is recorded or reported.
                    if (isRight) {
                        learnInfo?.let { it ->
                            learnResult.addResult(
                                it.segment,
                                it.step,
                                it,
                                1
                            )
                            operate?.also { it1 ->
                                it1.doOnFinishQuestionClick(learnResult, learnInfo, isRight)
                            }
                        }
                    } else {
                        // On a wrong answer, 0 is recorded for the same segment and step.
                        learnInfo?.let {
                            learnResult.addResult(
                                it.segment,
                                it.step,
                                it,
                                0
                            )
                            // For types 205, 203 and 207, a wrong answer still finishes the
                            // question, passing false and an extra true flag.
                            if (it.questionType() == 205 || it.questionType() == 203 || it.questionType() == 207) {
                                operate?.doOnFinishQuestionClick(
                                    learnResult,
                                    it,
                                    false,
                                    true
                                )

                            } else {
                                // For the other types, the result is stored as the last result on
                                // the final item and reported at once on every earlier item.
                                operate?.also { learnFlowListener ->
                                    if (learnFlowListener.isLastItem()) {
                                        learnFlowListener.setLastLearnResult(learnResult)
                                    } else {
                                        learnFlowListener.reportCurrentAnswer(learnResult)
                                    }
                                }
                                val activity: FragmentActivity? = this@StrengthenChooseFragment.activity
                                // Only inside StrengthenPracticeActivity does a wrong answer open
                                // the study card for the word and move to the next item; under
                                // another host neither happens.
                                if (activity is StrengthenPracticeActivity) {
                                    activity.toStudySimpleCardFragment(
                                        it.question.word?.word
                                    )
                                    operate?.learnNext()
                                }
                            }
                        }
                    }
                }

            }
        )

        learnInfo?.let { learnFlowInfoData ->
            UserSettings.getInstance().getPhoneticSex()
            // A value of 2 picks the GB phonetic list below; any other value picks the US list.
            val phoneticType = ReciteSettings.getInstance().getPhoneticType()

            // Branches on the word's own questionType, not on learnInfo.questionType() used in the
            // callback.
            learnFlowInfoData.question.word?.let { questionInfo ->
                if (questionInfo.questionType == 101) {
                    binding.tvInterpretation.text =
                        PrimaryUtils.readMeaningStr(questionInfo.meanings)
                    binding.tcovThreeChooseOne.hasVideo = false
                    binding.flChooseVoice.visibility = View.GONE
                    binding.tvChooseTitle.text =
                        resources.getString(R.string.choose_pic_word_string)
                    // If the word is null, setData is never called and no options appear.
                    questionInfo.word?.let {
                        // With word "apple" and distractors "pear" and "plum", three entries are
                        // built whose show, key and word texts are the words themselves; shuffling
                        // keeps the right answer from always being first.
                        val disInfoList: MutableList<DisInfo> = mutableListOf()
                        val trueDisInfo = DisInfo()
                        trueDisInfo.word = it
                        trueDisInfo.showText = it
                        trueDisInfo.keyText = it
                        disInfoList.add(trueDisInfo)
                        questionInfo.distractors?.forEach {
                            val disInfo = DisInfo()
                            // A distractor with a null word becomes an empty option.
                            disInfo.showText = it.word ?: ""
                            disInfo.keyText = it.word ?: ""
                            disInfo.word = it.word ?: ""
                            disInfoList.add(disInfo)
                        }
                        disInfoList.shuffle()
                        binding.tcovThreeChooseOne.setData(it, disInfoList)
                        binding.sdvChoosePic.visibility = View.VISIBLE
                        binding.sdvChoosePic.setImageURI(questionInfo.imageUrl)
                    }
                } else if (questionInfo.questionType == 102 || questionInfo.questionType == 203) {
                    // Marks this question for auto-play in onResume.
                    isCreate = true
                    binding.sdvChoosePic.visibility = View.GONE
                    binding.flChooseVoice.visibility = View.VISIBLE
                    binding.tcovThreeChooseOne.hasVideo = true
                    binding.tvChooseTitle.text =
                        resources.getString(R.string.choose_video_word_string)
                    // For 203 the URL is built from the word itself; otherwise it is the first
                    // entry of the GB or US phonetic list, and a null or empty list gives "".
                    audioUrl =
                        if (questionInfo.questionType == 203) WordUtils.buildWordAudioUrl(
                            learnFlowInfoData.question?.word?.word ?: "",
                            learnFlowInfoData.question?.word?.word ?: "",
                            0
                        ) else if (phoneticType == 2) learnFlowInfoData.question?.word?.phoneticGb?.let {
                            if (it.isEmpty()) {
                                ""
                            } else {
                                it[0]
                            }
                        } ?: "" else learnFlowInfoData.question?.word?.phoneticUs?.let {
                            if (it.isEmpty()) {
                                ""
                            } else {
                                it[0]
                            }
                        } ?: ""
                    imgTip = binding.ivChooseVoiceIcon
                    // Stopping first makes a repeated tap restart playback, and the listener is
                    // registered before playUrl so onStart can reach it.
                    binding.flChooseVoice.setOnClickListener {
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                        TTSAudioPlayer.getFocusPlayer().apply {
                            addListener(listener)
                            playUrl(
                                WordUtils.buildWordAudioUrl(
                                    questionInfo.word,
                                    questionInfo.word,
                                    0
                                ), true
                            )
                        }
                    }
                    // Options here show meanings rather than words: each entry's meaningCn values
                    // are joined with ";", while keyText stays the word, which is used for
                    // matching.
                    questionInfo.word?.let {
                        val disInfoList: MutableList<DisInfo> = mutableListOf()
                        val trueDisInfo = DisInfo()
                        trueDisInfo.word = it
                        trueDisInfo.meanings = questionInfo.meanings
                        // The separator is added only between items, so meanings "a" and "b" give
                        // "a;b" and an empty or null list gives "".
                        val meanSB = StringBuilder()
                        questionInfo.meanings?.forEach {
                            if (meanSB.isNotEmpty()) {
                                meanSB.append(";")
                            }
                            meanSB.append(it.meaningCn)
                        }
                        trueDisInfo.showText = meanSB.toString()
                        trueDisInfo.keyText = it
                        trueDisInfo.word = it
                        disInfoList.add(trueDisInfo)
                        questionInfo.distractors?.forEach {
                            val disInfo = DisInfo()
                            val meanSB = StringBuilder()
                            it.meanings?.forEach {
                                if (meanSB.isNotEmpty()) {
                                    meanSB.append(";")
                                }
                                meanSB.append(it.meaningCn)
                            }
                            disInfo.showText = meanSB.toString()
                            disInfo.keyText = it.word ?: ""
                            disInfo.word = it.word ?: ""
                            disInfo.meanings = it.meanings
                            disInfoList.add(disInfo)
                        }
                        disInfoList.shuffle()
                        binding.tcovThreeChooseOne.setData(it, disInfoList)
                    }
                } else if (questionInfo.questionType == 105) {
                    // The sentence type hides both the picture and the voice frame and shows the
                    // sentence in its own text view.
                    binding.sdvChoosePic.visibility = View.GONE
                    binding.flChooseVoice.visibility = View.GONE
                    binding.tvChooseTitle.visibility = View.INVISIBLE
                    binding.tvChooseQuestion.visibility = View.VISIBLE
                    binding.tvChooseQuestion.text = TextSpanUtils.buildClickableHighlight(
                        questionInfo.showText,
                        R.color.color_2DD388,
                        false,
                        false
                    )
                    // Lets a long sentence scroll inside its view instead of pushing the options
                    // down.
                    binding.tvChooseQuestion.movementMethod = ScrollingMovementMethod.getInstance()
                    (binding.tcovThreeChooseOne.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        ScreenUtils2.dp2px(150f)
                    // Options are built the same way as for 102/203: the correct word's joined
                    // meanings plus each distractor's.
                    val disInfoList: MutableList<DisInfo> = mutableListOf()
                    questionInfo.word?.let {
                        val trueDisInfo = DisInfo()
                        trueDisInfo.word = it
                        trueDisInfo.meanings = questionInfo.meanings
                        val meanSB = StringBuilder()
                        questionInfo.meanings?.forEach {
                            if (meanSB.isNotEmpty()) {
                                meanSB.append(";")
                            }
                            meanSB.append(it.meaningCn)
                        }
                        trueDisInfo.showText = meanSB.toString()
                        trueDisInfo.keyText = it
                        trueDisInfo.word = it
                        disInfoList.add(trueDisInfo)
                        questionInfo.distractors?.forEach {
                            val disInfo = DisInfo()
                            val meanSB = StringBuilder()
                            it.meanings?.forEach {
                                if (meanSB.isNotEmpty()) {
                                    meanSB.append(";")
                                }
                                meanSB.append(it.meaningCn)
                            }
                            disInfo.showText = meanSB.toString()
                            disInfo.keyText = it.word ?: ""
                            disInfo.word = it.word ?: ""
                            disInfo.meanings = it.meanings
                            disInfoList.add(disInfo)
                        }
                        disInfoList.shuffle()
                        binding.tcovThreeChooseOne.setData(it, disInfoList)
                    }
                } else if (questionInfo.questionType == 205) {
                    binding.tvChooseTitle.visibility = View.GONE
                    binding.llPhraseContent.visibility = View.VISIBLE
                    // Type 205 shows the masked phrase with its blank underlined and lets the user
                    // pick the missing word.
                    val spannableString = SpannableString(questionInfo.maskedText ?: "")
                    //找到text中的____。找到这一段在spannableString中间所有的____，
                    //textView设置spannableString
                    var start = -1
                    // Both stay -1 when maskedText is null or has no underscore, which skips the
                    // span below.
                    var end = -1
                    questionInfo.maskedText?.let {
                        var startIndex = -1
                        var endIndex = -1
                        // Keeps the first underscore as the start and the last one as the end. For
                        // "I ___ it", startIndex is 2 and endIndex is 4, and the span covers 2 up
                        // to 5 with the end excluded.
                        for ((index, ch) in it.withIndex()) {
                            if (ch == '_') {
                                if (startIndex == -1) {
                                    startIndex = index
                                } else {
                                    endIndex = index
                                }
                            }
                        }
                        // With a single underscore, only startIndex is set, so the end falls back
                        // to it and one character is underlined.
                        if (endIndex == -1) {
                            endIndex = startIndex
                        }
                        start = startIndex
                        end = endIndex
                    }
                    // Without this check, setSpan would get -1 as its start.
                    if(start != -1) {
                        spannableString.setSpan(
                            UnderlineSpan(),
                            start,
                            end + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.tvPhrase.text = spannableString
                    binding.tvPhraseInterpretation.text = questionInfo.meaningText

                    questionInfo.word?.let {
                        val disInfoList: MutableList<DisInfo> = mutableListOf()
                        val trueDisInfo = DisInfo()
                        trueDisInfo.word = it
                        trueDisInfo.showText = it
                        trueDisInfo.keyText = it
                        disInfoList.add(trueDisInfo)
                        // Distractors here come from the options strings, each used as show, key
                        // and word text.
                        questionInfo.options?.forEach {
                            val disInfo = DisInfo()
                            disInfo.showText = it
                            disInfo.keyText = it
                            disInfo.word = it
                            disInfoList.add(disInfo)
                        }
                        disInfoList.shuffle()
                        // Set before setData so the view applies the phrase mode to the options it
                        // builds.
                        binding.tcovThreeChooseOne.questionType = 205
                        binding.tcovThreeChooseOne.hasVideo = false
                        binding.tcovThreeChooseOne.setData(it, disInfoList)
                    }
                } else if (questionInfo.questionType == 207) {
                    // Type 207 shows the merged characters and meanings in the phrase area with
                    // larger text, and the options are plain word strings.
                    binding.tvChooseTitle.visibility = View.GONE
                    binding.llPhraseContent.visibility = View.VISIBLE

                    binding.tvPhrase.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f
                    )
                    // Replaced inside the let below when the word is non-null.
                    binding.tvPhrase.text = learnFlowInfoData.question?.word?.word
                    val distributionWords: MutableList<String> = mutableListOf()
                    questionInfo.word?.let {
                        binding.tvPhrase.text =
                            PrimaryUtils.readCharacterAndMeaningMergeStr(questionInfo.meanings)
                        distributionWords.add(it)
                        questionInfo.distractors?.forEach {
                            distributionWords.add(it.word ?: "")
                        }
                        distributionWords.shuffle()
                        // This overload takes plain strings, with a false flag, instead of DisInfo
                        // entries.
                        binding.tcovThreeChooseOne.setData(it, distributionWords, false)
                    }
                }
            }
        }
    }

    /**
     * Re-applies the tablet constraints after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustPad()
    }

    /**
     * Runs only on tablets. It sets the guide line width to the content height and gives the
     * picture 30% of the width in landscape (orientation 2) and 0% otherwise.
     */
    private fun adjustPad() {

        if (ScreenUtil.isPadDevice()) {
            binding.vGuideLine.layoutParams.width = ScreenUtil.getContentHeight()
            val set = ConstraintSet()
            // Cloning the current constraints means applyTo changes only the picture's percent
            // width.
            set.clone(binding.chooseRootView)
            // Reads the orientation from the app context's configuration, not from the config
            // passed to onConfigurationChanged.
            val conf =
                EnvironmentManager.getInstance().context.getResources().getConfiguration()
            if (conf.orientation == 2) {
                set.constrainPercentWidth(R.id.sdv_choose_pic, 0.3f)
            } else {
                set.constrainPercentWidth(R.id.sdv_choose_pic, 0.0f)
            }
            set.applyTo(binding.chooseRootView)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops audio when the fragment leaves the foreground.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    override fun onResume() {
        super.onResume()
        // Stops any playback left from elsewhere, then replays the word for 102/203 questions by
        // simulating a tap on the voice frame.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        if (isCreate && audioUrl != "-1") {
            binding.flChooseVoice.performClick()
        }

    }

}
