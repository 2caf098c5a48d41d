/*
 * Runs one follow-reading question: it shows the prompt text, lets the learner record through the
 * follow-speech view, and lists that recording with its evaluation in an EvaluateResultController
 * attached below. initView sets up the continue button, the result-list clicks and the tablet
 * layout. onViewCreatedAction then chooses between the base video setup (type 111) and a
 * word-audio setup (type 110). The speech view reports back through the OnResultListener methods
 * here: stopEvaluating adds a local and a remote result item, and onEvaluated updates every item
 * in the controller, plays feedback and stores the score in learnResult. The voicePlay and
 * evaluating flags are shared between word-audio playback and recording, so the audio button
 * ignores taps while an evaluation runs.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher
import app.player3.PlaybackCallback
import question.Word
import app.recite.model.PrimaryLearnReadReportReq
import app.text.filter.ExampleTextHelper
import app.text2.TextSpanUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.databinding.FragmentReadingSentenceBinding
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.zenritec.recite.ui.learn.evaluate.EvaluateResultController
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.widget.FollowSpeechAnimView
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.GsonUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import eval.model.EvalResult
import throttle.ClickThrottle

/**
 * Acts as the follow-speech view's result listener, so the recording lifecycle callbacks below
 * update this screen and learnResult.
 */
class FollowReadingSentenceFragment : BaseLearningVideoFragment(), FollowSpeechAnimView.OnResultListener {
    private lateinit var binding: FragmentReadingSentenceBinding

    /**
     * Created in initView, so it stays null until then. It is built with mode 2 for strengthen
     * type 110 and mode 1 for every other type.
     */
    private var evaluateController: EvaluateResultController? = null
    /**
     * True from the word audio's onStart until its stop, error or completion, or until stopVoice
     * is called. The audio button uses it to choose between play and stop.
     */
    var voicePlay: Boolean = false
    /**
     * Set in onBeginEvaluating and cleared in stopEvaluating and onFailed. While it is true, taps
     * on the word-audio button are ignored.
     */
    var evaluating: Boolean = false
    private var voiceAnimation: AnimationDrawable? = null
    /**
     * Filled by addResult in onEvaluated, then handed to operate when the continue button is
     * tapped.
     */
    val learnResult = LearnResult()

    /**
     * Only set for type 110, in onViewCreatedAction. For other types it stays empty, and
     * onEvaluated then reports it as the standard audio only for type 110.
     */
    var audioUrl = ""

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentReadingSentenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Throttled, so repeated taps inside the click interval cannot finish the question twice.
        binding.followSpeechView.binding.ivContinue.setOnClickListener {
            if (ClickThrottle.isWithinInterval()) return@setOnClickListener
            operate?.doOnFinishQuestionClick(learnResult, learnInfo)
        }

        // Type 110 shows dark text with a green highlight; every other type uses a white highlight
        // on the same showText. A null showText falls back to an empty string.
        if (learnInfo?.strengthenQuestionType() == 110) {
            binding.wordView.setTextColor(Color.parseColor("#3D3D46"))
            binding.wordView.text = TextSpanUtils.buildClickableHighlight(learnInfo?.question?.word?.showText
                ?: "", R.color.color_3de06b, false, false)
        } else {
            binding.wordView.text = TextSpanUtils.buildClickableHighlight(learnInfo?.question?.word?.showText
                ?: "", R.color.white, false, false)
        }
        // Takes the first US phonetic entry. A null or empty list leaves the phonetic as an empty
        // string.
        var phoneticEn = ""
        val phoneticUS = learnInfo?.question?.word?.phoneticUs
        if (!phoneticUS.isNullOrEmpty()) {
            phoneticEn = phoneticUS[0]
        }
        // The HTML tags are stripped here because the speech view receives plain text, while
        // wordView above shows the highlighted span.
        binding.followSpeechView.setContent(ExampleTextHelper.stripHtmlTags(learnInfo?.question?.word?.showText), phoneticEn, 4, 101, learnInfo?.strengthenQuestionType() ?: 0)
        binding.followSpeechView.setOnResultListener(this)

        evaluateController = EvaluateResultController(binding.followSpeechView.context, if (learnInfo?.strengthenQuestionType() == 110) 2 else 1)
        // Handles taps on child views of the result list and dispatches them by view id.
        evaluateController?.itemClickListener = OnItemChildClickListener { _, view, position ->
            if (view.id == R.id.bg_voice) {
                // Playback of the learner's own voice is refused while the speech view is
                // recording; a toast tells the learner to retry later.
                if (binding.followSpeechView.isRecording()) {
                    ToastHelper.showSafely("录音中，请稍后重试")
                    return@OnItemChildClickListener
                }
                val ivSelfVoice =
                    view.findViewById<ImageView>(R.id.iv_self_voice)
                // Only items whose evaluation succeeded (state 1) can be played back
                val canPlay = evaluateController?.getItemAt(position)
                    ?.let { it.state == 1 } == true
                if (!canPlay) return@OnItemChildClickListener
                // An item that passed evaluation can still lack a URL, so there is nothing to play
                // in that case.
                val url = evaluateController?.getItemAt(position)?.url
                if (url == null) return@OnItemChildClickListener
                // Stops whatever the focus player is playing before the new callback is attached.
                // SelfVoiceCallback removes itself again on stop, error or completion.
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                TTSAudioPlayer.getFocusPlayer().addListener(SelfVoiceCallback(ivSelfVoice))
                // Reapplies the current music-stream volume. Any exception here is only printed,
                // and playback continues anyway.
                try {
                    val manager =
                        ivSelfVoice.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val streamVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 4)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Looks the item up again by position and plays its recorded file.
                TTSAudioPlayer.getFocusPlayer()
                    .playFile(evaluateController?.getItemAt(position)?.url)
            } else if (view.id == R.id.blank || view.id == R.id.voice_container) {
                // Taps on these ids are passed on as a click on the learning player view, if one
                // exists.
                learnPlayerView?.performClick()
            } else if (view.id == R.id.avatar || view.id == R.id.blank) {
            } else {
                // Any other child id opens an H5 page under LearnApp.AppUrls.H5URL.
                ActivityLauncher.openWebViewTitle(context, LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html", false)

            }
        }
        adjustPad()
    }

    /**
     * Changes the layout only when supportPad() is true. Question type 111 gets a 9:16 content
     * ratio. Other types get a 100dp top margin and side margins, and the result container is
     * placed according to orientation. It is called from initView and again on every configuration
     * change, so the layout follows rotation.
     */
    fun adjustPad() {
        if(supportPad()){
            val needFullScreen =
                learnInfo != null && learnInfo?.questionType() == 111
            if (needFullScreen) {
                val constraintSet = ConstraintSet()
                // The ratio is applied only when the content container's parent is a
                // ConstraintLayout; with any other parent, nothing changes for type 111.
                if (binding.clContentContainer.parent is ConstraintLayout) {
                    val parent = binding.clContentContainer.parent
                    constraintSet.clone(parent as ConstraintLayout)
                    constraintSet.setDimensionRatio(R.id.cl_content_container, "9:16")
                    constraintSet.applyTo(binding.clContentContainer.parent as ConstraintLayout)
                }
            }else {
                val params = binding.clContentContainer.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = ScreenUtils2.dp2px(100f)
                params.marginStart = ScreenUtil.getVerticalOffset()
                params.marginEnd = ScreenUtil.getVerticalOffset()
                binding.clContentContainer.layoutParams = params

                if (ScreenUtil.isLandscapeTablet()) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.clContentContainer)
                    // The old top constraint is cleared before the new one is connected, so the
                    // result container keeps a single top anchor when this runs again after
                    // rotation.
                    constraintSet.clear(R.id.fl_result_container, ConstraintSet.TOP)
                    constraintSet.connect(R.id.fl_result_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.applyTo(binding.clContentContainer)
                } else {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.clContentContainer)
                    constraintSet.clear(R.id.fl_result_container, ConstraintSet.TOP)
                    constraintSet.connect(R.id.fl_result_container, ConstraintSet.TOP, R.id.ll_top_pic_word, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(binding.clContentContainer)
                }

            }
        }

    }

    /**
     * Type 111 uses the base class setup. Type 110 sets up the word audio, the Chinese
     * interpretation and the tap-to-restore root, and hides the player. Any other type does
     * nothing here.
     */
    override fun onViewCreatedAction(view: View) {
        if (learnInfo?.strengthenQuestionType() == 111) {
            super.onViewCreatedAction(view)
        } else if (learnInfo?.strengthenQuestionType() == 110) {
            binding.tvInterpretation.visibility = View.VISIBLE
            val word = learnInfo?.question?.word?.textEn ?: ""
            // Passes the same English text for both word arguments. If the builder returns an
            // empty URL, the audio button is hidden and no click handler is set.
            audioUrl = WordUtils.buildWordAudioUrl(word, word, 0)
            if (TextUtils.isEmpty(audioUrl)) {
                binding.flChooseVoice.visibility = View.GONE
            } else {
                binding.flChooseVoice.visibility = View.VISIBLE
                binding.flChooseVoice.setOnClickListener {
                    // While a recording is being evaluated, the tap does nothing. Otherwise it
                    // toggles between playVoice and stopVoice based on voicePlay.
                    if (evaluating) return@setOnClickListener
                    if (voicePlay) {
                        stopVoice()
                    } else {
                        playVoice()
                    }
                }
            }
            binding.tvInterpretation.text = learnInfo?.question?.word?.textCn
            binding.learnPlayerView.visibility = View.GONE
            // Tapping the root shows the word and interpretation again and resets the result list.
            binding.readingSentenceRoot.setOnClickListener {
                showWordAndInterpretation()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // For type 110, the word audio plays again every time the fragment resumes.
        if (learnInfo?.strengthenQuestionType() == 110) {
            playVoice()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels any recording in progress.
        binding.followSpeechView.cancelRecording()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustPad()
    }

    /**
     * Stops current focus-player audio, then registers a one-shot callback. onStart shows the
     * animated icon and sets voicePlay; onStop, onError and onComplete clear the flag, stop the
     * animation, restore the static icon and remove the callback. Playback starts only after the
     * callback is registered, so onStart cannot be missed.
     */
    fun playVoice() {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        val ttsAudioPlayer = TTSAudioPlayer.getFocusPlayer()
        ttsAudioPlayer.addListener(object :
            PlaybackCallback {
            override fun onPause() {
            }

            override fun onStop() {
                voicePlay = false
                voiceAnimation?.stop()
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
                binding.ivVoice.setImageResource(R.drawable.icon_choose_voice_3)
            }

            override fun onStart() {
                voicePlay = true
                binding.ivVoice.setImageResource(R.drawable.strengthen_voice_anim)
                // The drawable is cast only if it is an AnimationDrawable. Otherwise the previous
                // voiceAnimation, if any, is started instead.
                if (binding.ivVoice.drawable is AnimationDrawable) {
                    voiceAnimation = binding.ivVoice.drawable as AnimationDrawable
                }
                voiceAnimation?.start()
            }

            override fun onPrepared() {
            }

            override fun onError(
                code: Int,
                msg: Bundle?
            ) {
                voicePlay = false
                voiceAnimation?.stop()
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
                binding.ivVoice.setImageResource(R.drawable.icon_choose_voice_3)
            }

            override fun onComplete() {
                voicePlay = false
                voiceAnimation?.stop()
                TTSAudioPlayer.getFocusPlayer().removeListener(this)
                binding.ivVoice.setImageResource(R.drawable.icon_choose_voice_3)
            }

            override fun onBufferingUpdate(
                mp: MediaPlayer?,
                percent: Int
            ) {
            }
        })
        ttsAudioPlayer.playUrlAllowOffline(audioUrl)
    }

    /**
     * Clears the flag and the animation at once rather than waiting for the player's stop
     * callback.
     */
    fun stopVoice() {
        voicePlay = false
        voiceAnimation?.stop()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    /**
     * Undoes the player pause mark and clears evaluating, so the audio button works again after a
     * failed recording.
     */
    override fun onFailed() {
        learnPlayerView?.mMarkPause = false
        evaluating = false
    }

    /**
     * Shows the stop tip and hides the feedback animation and the continue button. It restores the
     * word and resets the list, then pauses the player at its mark and sets evaluating.
     */
    override fun onBeginEvaluating() {
        binding.followSpeechView.binding.tvTip.visibility = View.VISIBLE
        binding.followSpeechView.binding.tvTip.text = resources.getString(R.string.click_end)
        binding.lottieWow.visibility = View.INVISIBLE
        binding.followSpeechView.binding.ivContinue.visibility = View.INVISIBLE
        showWordAndInterpretation()
        learnPlayerView?.mMarkPause = true
        learnPlayerView?.onMarkEndPause()
        evaluating = true
    }

    /**
     * Hides the prompt text and attaches the result list. It then adds two items that share the
     * same content and word: a local one holding filePath (itemType 0) and a remote one without a
     * URL (itemType 2). onEvaluated later sets their state.
     */
    override fun stopEvaluating(filePath: String?) {
        learnPlayerView?.mMarkPause = false
        binding.followSpeechView.binding.tvTip.visibility = View.GONE
        binding.followSpeechView.binding.tvTip.text = resources.getString(R.string.try_again)
        binding.wordView.visibility = View.GONE
        binding.tvInterpretation.visibility = View.GONE
        evaluateController?.attachTo(binding.flResultContainer)
        // Any vertical scroll of the result list hides a visible feedback animation.
        evaluateController?.scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    if (binding.lottieWow.visibility == View.VISIBLE) {
                        binding.lottieWow.visibility = View.INVISIBLE
                    }
                }
            }
        }
        val word = Word(learnInfo?.question?.word?.word)
        val content = TextSpanUtils.applyBoldAsThemeColor(
            learnInfo?.question?.word?.showText,
            R.color.color_10CB7D
        )
        val itemLocal = LearnResultItem()
        itemLocal.url = filePath
        itemLocal.type = 4
        itemLocal.content = content
        itemLocal.itemType = 0
        itemLocal.word = word
        val itemRemote = LearnResultItem()
        itemRemote.itemType = 2
        itemRemote.type = 4
        itemRemote.content = content
        itemRemote.word = word
        evaluateController?.addItems(true, itemLocal, itemRemote)
        evaluating = false
    }

    override fun onCancelled() {

    }

    override fun onFinished() {

    }

    /**
     * voiceUrl is parsed as JSON into an EvalResult. When parsing succeeds and errId is 0, every
     * item is set to state 1 and given that result, and feedback is played. Otherwise every item
     * is set to state 2 with no feedback. Both branches refresh the list.
     */
    override fun onEvaluated(score: Int, voiceUrl: String?, filePath: String?) {
        evaluateController?.let { controller ->
            val result = GsonUtils.parseObject<EvalResult>(EvalResult::class.java, voiceUrl)
            if (result != null && result.errId == 0) {
                // Loops from the last index down to 0, so an empty list is skipped.
                for (i in controller.items.size -1 downTo 0) {
                    val item = controller.getItemAt(i)
                    item?.state = 1
                    item?.shengTongResult = result

                }
                controller.refresh()
                // Scores from 0 to 59 (for example 45) get the come-on animation; a score of 60 or
                // more (for example 75) gets the wow animation.
                if (score in 0..59) {
                    //加油提示音
                    if (binding.followSpeechView.followSpeechCount > 1) {
                        binding.followSpeechView.binding.ivContinue.visibility =
                            View.VISIBLE
                        binding.followSpeechView.binding.tvTip.visibility = View.GONE
                    } else {
                        binding.followSpeechView.binding.tvTip.visibility = View.VISIBLE
                        binding.followSpeechView.binding.tvTip.text =
                            resources.getString(R.string.try_again)
                    }
                    binding.lottieWow.setAnimation("lottie/primary/matching/come_on.json")
                    binding.lottieWow.setImageAssetsFolder("lottie/primary/matching/come_on_images")
                    binding.lottieWow.visibility = View.VISIBLE
                    binding.lottieWow.addAnimatorListener(ComeOnAnimatorListener())
                    binding.lottieWow.playAnimation()
                    // The feedback sound plays only when the auto-read setting is on; the
                    // animation plays either way.
                    if (UserSettings.getInstance().isAutoReadMineOn) TTSAudioPlayer.getPlainPlayer()
                        .playRawResource(
                            R.raw.sound_score_comeon
                        )
                } else {
                    //wow提示音
                    binding.lottieWow.setAnimation("lottie/primary/matching/wow.json")
                    binding.lottieWow.setImageAssetsFolder("lottie/primary/matching/images")
                    binding.lottieWow.visibility = View.VISIBLE
                    binding.lottieWow.addAnimatorListener(WowAnimatorListener())
                    binding.lottieWow.playAnimation()
                    binding.followSpeechView.binding.ivContinue.visibility =
                        View.VISIBLE
                    binding.followSpeechView.binding.tvTip.visibility = View.GONE
                    if (UserSettings.getInstance().isAutoReadMineOn) TTSAudioPlayer.getPlainPlayer()
                        .playRawResource(
                            R.raw.sound_score_wow
                        )
                }

            } else {
                for (i in controller.items.size -1 downTo 0) {
                    controller.getItemAt(i)?.state = 2
                }
                controller.refresh()
            }
        }

        // Parsed again for the report. An empty voiceUrl gives null, and the report then carries a
        // null result.
        val result = if (TextUtils.isEmpty(voiceUrl)) null else GsonUtils.parseObject<EvalResult>(
            EvalResult::class.java, voiceUrl
        )
        // Requires segment, step and learnInfo to be non-null; otherwise this line throws. It runs
        // even when evaluation failed, using whatever score was passed in.
        learnResult.addResult(segment!!, step!!, learnInfo!!, score)
        // Type 111 reports the question's standard audio URL, type 110 the word audio built in
        // onViewCreatedAction, and any other type an empty string.
        val standardAudioUrl: String? = when (learnInfo?.strengthenQuestionType()) {
            111 -> {
                learnInfo?.question?.word?.standardAudioUrl
            }
            110 -> {
                audioUrl
            }
            else -> {
                ""
            }
        }
        // Segment 100001 writes the report into the last strengthenResult entry, 100000 writes
        // nothing, and any other segment writes into the last learnResult entry. Each non-null
        // list is forced with !!.
        when (segment?.segmentType) {
            100001 -> learnResult.strengthenResult!![learnResult.strengthenResult!!.size - 1].detail = PrimaryLearnReadReportReq(learnInfo?.word, learnInfo?.question?.word?.showText, filePath, standardAudioUrl, result?.result)
            100000 -> {
            }
            else -> learnResult.learnResult!![learnResult.learnResult!!.size - 1].detail = PrimaryLearnReadReportReq(learnInfo?.word, learnInfo?.question?.word?.showText, filePath, standardAudioUrl, result?.result)
        }
        // Tracking happens only for segment 100001. It uses the same split at 60 as the feedback
        // above, so a score of 59 is tracked as wrong and 60 as right.
        if (segment?.segmentType == 100001) {
            val wrong = score < 60
            if (learnInfo?.questionType() == 110) {
                TrackingHelper.trackEvent("primary_speak_phrase", "correctness", if (wrong) "wrong" else "right", "word_item_id", learnInfo?.question?.word?.itemId)
            } else if (learnInfo?.questionType() == 111) {
                TrackingHelper.trackEvent("primary_speak_sentence", "correctness", if (wrong) "wrong" else "right", "word_item_id", learnInfo?.question?.word?.itemId)
            }
        }
    }

    /**
     * Hides the feedback animation and shows the prompt again (plus the interpretation for type
     * 110). It also resets the result list, undoing what stopEvaluating displayed.
     */
    fun showWordAndInterpretation() {
        binding.lottieWow.visibility = View.INVISIBLE
        binding.wordView.visibility = View.VISIBLE
        if (learnInfo?.strengthenQuestionType() == 110) {
            binding.tvInterpretation.visibility = View.VISIBLE
        }
        evaluateController?.reset()
    }

    /**
     * Shows an animated speaking icon on the tapped item while its recording plays. On stop, error
     * or completion it restores the static icon and removes itself from the focus player. A null
     * image view skips only the icon changes.
     */
    private class SelfVoiceCallback(private val imageView: ImageView?) : PlaybackCallback {
        override fun onPause() {
        }

        override fun onStop() {
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
            if (imageView != null) imageView.setImageResource(R.drawable.read_icon_voice3)
        }

        override fun onStart() {
            if (imageView != null) {
                val defaultDrawable =
                    imageView.resources.getDrawable(R.drawable.gif_self_voice_speaking)
                imageView.setImageDrawable(defaultDrawable)
                (defaultDrawable as AnimationDrawable).start()
            }
        }

        override fun onPrepared() {
        }

        override fun onError(
            code: Int,
            msg: Bundle?
        ) {
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
            if (imageView != null) imageView.setImageResource(R.drawable.read_icon_voice3)
        }

        override fun onComplete() {
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
            if (imageView != null) imageView.setImageResource(R.drawable.read_icon_voice3)
        }

        override fun onBufferingUpdate(
            mp: MediaPlayer?,
            percent: Int
        ) {
        }

    }

    /**
     * Does nothing beyond the adapter's default onAnimationEnd.
     */
    class WowAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }

    /**
     * Does nothing beyond the adapter's default onAnimationEnd.
     */
    class ComeOnAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }

    /**
     * After the base replay, the prompt is shown again and earlier results are cleared from the
     * list.
     */
    override fun doOnReplay() {
        super.doOnReplay()
        showWordAndInterpretation()
    }
}
