/*
 * Shows one word-video multiple-choice question: a video plays at the top, the options are listed
 * in a RecyclerView, and a tapped option can play its audio and save a scored answer to the view
 * model shared with the activity. newInstance stores a question index. initData uses it to find
 * the question in mainViewModel and hand it to this fragment's own viewModel, whose observer fills
 * the option adapter and the word header. The lifecycle drives the video: onResume starts it,
 * onPause pauses it and stops option audio, and onDestroyView releases the player. audioPlayJob
 * and isVideoPaused are shared by the player click handler, the audio methods and these lifecycle
 * callbacks.
 */
package com.zenritec.recite.course.question.fragments.word

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.common.getAudioPlayEndOrNot
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addItemDecorationOnce
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.question.SpokenQuestionViewModel
import com.zenritec.recite.course.question.adapter.options.BottomItemDecoration
import com.zenritec.recite.course.question.adapter.options.OptionVideoUpDownAdapter
import com.zenritec.recite.course.question.entity.QuestionChoiceType
import com.zenritec.recite.course.question.entity.answerParam
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice
import com.zenritec.recite.course.question.entity.mutiplechoice.answer.QuestionItemMultipleChoiceAnswer
import com.zenritec.recite.databinding.FragmentWordVideoUpDownQuestionBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.widget.video.PlayerControllerView
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig
import kotlin.random.Random
import kotlinx.coroutines.Job
import app.util.fn.ItemClickListener
import app.model2.WordVideoModel

class FragmentWordVideoUpDownQuestion :
    BaseVMFragment<FragmentWordVideoUpDownQuestionBinding, FragmentWordVideoUpDownViewModel>() {

    companion object {
        private const val KEY_INDEX = "KEY_INDEX"
        /**
         * The index is kept in the arguments so initData can read it back; an index outside
         * mainViewModel.questions leaves viewModel without a question, because getOrNull returns
         * null.
         */
        fun newInstance(index: Int): FragmentWordVideoUpDownQuestion {
            return FragmentWordVideoUpDownQuestion().apply {
                val bundle = Bundle()
                bundle.putInt(KEY_INDEX, index)
                arguments = bundle
            }
        }
    }

    private val mainViewModel: SpokenQuestionViewModel by activityViewModels()
    var optionAdapter: OptionVideoUpDownAdapter? = null

    /**
     * On a tap the continue button appears and the video pauses. The first lambda plays option
     * audio. The second receives the chosen option; if its optionIndex is non-null, that index is
     * saved as a JSON answer scored 100 when the option is right and 0 otherwise, tagged with the
     * current question's reviewRecordId.
     */
    private val optionItemClickEvent = ItemClickListener<QuestionItemMultipleChoice.Option> { t, position ->
        binding.tvContinue.visibility = View.VISIBLE
        pauseVideo()
        optionAdapter?.itemCLickHandler(t, position, { playAudios(it) }) { option ->
            option.oralOption.optionIndex?.let { optionIndex ->
                Gson().toJson(QuestionItemMultipleChoiceAnswer(optionIndex.toInt())).let {
                    mainViewModel.saveAnswer(
                        viewModel.question.value?.value?.answerParam(
                            it, if (option.oralOption.isRightAnswer) 100 else 0
                        )?.apply { reviewRecordId = viewModel.question.value?.value?.reviewRecordId })
                }
            }
        }
    }

    /**
     * Holds the running option-audio coroutine so a new play or a cancel can stop the old
     * collector before it updates the adapter again.
     */
    private var audioPlayJob: Job? = null

    /**
     * Set only by pauseVideo and cleared only by replayVideo; the player click handler reads it to
     * decide whether to replay.
     */
    private var isVideoPaused: Boolean = false

    private fun stopVideo() {
        binding.wordPlayer.stopPlay()
    }

    private fun pauseVideo() {
        isVideoPaused = true
        binding.wordPlayer.onPause()
    }

    // play state 4: playback finished
    private fun isVideoFinished(): Boolean {
        return binding.wordPlayer.playState == 4
    }

    private fun replayVideo() {
        isVideoPaused = false
        binding.wordPlayer.onRePlay()
    }

    private fun playVideo(url: String) {
        // renderMode is set on the global SuperPlayer config singleton, not on this player alone.
        SuperPlayerGlobalConfig.getInstance().renderMode = 0

        val wordVideoModel = WordVideoModel().apply {
            this.url = url
            localCoverResourceId = R.drawable.bg_live_cover
        }

        binding.wordPlayer.apply {
            updateCover(wordVideoModel)
            playWithModel(wordVideoModel)
        }
    }

    private fun releaseVideo() {
        binding.wordPlayer.apply {
            // Called from onDestroyView before super, while binding still refers to the player.
            resetPlayer()
            release()
        }
    }

    private fun initVideoPlayer() {
        binding.wordPlayer.apply {
            val pcv = PlayerControllerView.Builder(context)
            pcv.apply {
                setCoverHideDuration(200)
                setNeedDim(false)
            }
            val build = pcv.setShowLoadingAtOnce(false).setPlayStyle(2).build()
            setPlayController(build)
            setLoop(false)
            this.setShowNetToast(false)
            setEnableHw(false)
            // A tap always stops option audio, but replays only when the video is paused or
            // finished; a tap during playback does nothing to the video.
            setOnClickListener(DebounceClickListener {
                cancelAllAudioPlayProgress()
                if (isVideoPaused || isVideoFinished()) {
                    replayVideo()
                }
            })
        }
    }

    // 取消所有选项的语音播放状态
    private fun cancelAllAudioPlayProgress() {
        // The job is cancelled first so its collector cannot mark an item as playing again after
        // the player and adapter are stopped.
        audioPlayJob?.cancel()
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        optionAdapter?.stopAllAudioPlayOrNot()
    }

    // 播放选项语音
    fun playAudios(t: List<Pair<QuestionItemMultipleChoice.Option, Int>>?) {
        if (t.isNullOrEmpty()) return
        // At most two options are played: one entry plays alone; for [a, b, c], a plays and b
        // follows when a ends, and c is never played.
        if (t.size <= 1) {
            optionAudioPlay(t[0])
        } else {
            optionAudioPlay(t[0]) {
                optionAudioPlay(t[1])
            }
        }
    }

    // 单选项播放
    private fun optionAudioPlay(
        item: Pair<QuestionItemMultipleChoice.Option, Int>,
        endAudioPlayAction: (() -> Unit)? = null
    ) {
        // Any current audio is stopped before the new job starts, so only one option shows as
        // playing.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        optionAdapter?.stopAllAudioPlayOrNot()

        if (audioPlayJob?.isActive == true) {
            audioPlayJob?.cancel()
        }
        // launchWhenResumed suspends the block while the fragment is not resumed.
        audioPlayJob = lifecycleScope.launchWhenResumed {
            TTSAudioPlayer.getFocusPlayer().run {
                stopIfPlaying()
                playUrlAllowOffline(item.first.oralOption?.audioUrl)
                // Each emission reports whether playback has ended: false marks the item as
                // playing, true clears it and runs the follow-up. A chained optionAudioPlay
                // cancels this same job, so this collector stops at its next suspension.
                getAudioPlayEndOrNot().collect {
                    // 回调播放未结束
                    optionAdapter?.notifyItemAudioToPlay(it.not(), item.first, item.second)
                    if (it) {
                        endAudioPlayAction?.invoke()
                    }
                }
            }
        }
    }

    private fun initCommonView() {
        binding.ivOptionCard.setImageResource(
            OptionBg.values()[(0..5).random(Random)].res
        )
        // Hidden, but keeping its space, until an option is tapped.
        binding.tvContinue.visibility = View.INVISIBLE
        binding.tvContinue.mediumBold()
        binding.tvContinue.setOnClickListener(DebounceClickListener {
            continueQuestion()
        })

        binding.rvOptions.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecorationOnce(BottomItemDecoration(8f))
            optionAdapter = OptionVideoUpDownAdapter().apply {
                setOnClickEvent(optionItemClickEvent)
            }
            adapter = optionAdapter
        }
    }

    private fun continueQuestion() {
        // Stops audio and the video before moving on so neither keeps running behind the next
        // question.
        cancelAllAudioPlayProgress()
        pauseVideo()
        mainViewModel.nextQuestion()
    }

    private fun setUp(it: BaseQuestionResponse.Question) {
        binding.tvWord.apply {
            text = it.itemMultipleChoice?.enText
            // The word and phonetic show only for the WORD_VIDEO_TITLE_EN_OPTION_CN choice type
            // and are removed from layout otherwise.
            val isWordTitle = it.itemMultipleChoice?.selectType == QuestionChoiceType.WORD_VIDEO_TITLE_EN_OPTION_CN.choiceType
            visibility = if (isWordTitle) View.VISIBLE else View.GONE
        }

        binding.tvPhonetic.apply {
            text = it.itemMultipleChoice?.phonetic
            val isWordTitle = it.itemMultipleChoice?.selectType == QuestionChoiceType.WORD_VIDEO_TITLE_EN_OPTION_CN.choiceType
            visibility = if (isWordTitle) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        super.initData()
        arguments?.let { arg ->
            val index = arg.getInt(KEY_INDEX)
            mainViewModel.questions.getOrNull(index)?.let { question ->
                viewModel.setQuestion(question)
            }
        }

        // Each question event refills the options and the header; the safe call skips the adapter
        // if initCommonView has not yet created it.
        viewModel.question.observe(this@FragmentWordVideoUpDownQuestion, EventObserver {
            optionAdapter?.updateAll(it.itemMultipleChoice?.options)
            setUp(it)
        })
        mainViewModel.isPreview = true
    }

    fun adjustLayout() {
        // Only tablets get the pad background and a guide view as wide as the content; it runs
        // again on configuration change to re-apply the width.
        if (isTablet()) {
            binding.imgPadBg.visibility = View.VISIBLE
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentWidth()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adjustLayout()
        initVideoPlayer()
        initCommonView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun onDestroyView() {
        // The player is released before super so the binding is still available.
        releaseVideo()
        super.onDestroyView()
    }

    override fun onPause() {
        // pauseVideo sets isVideoPaused, so tapping the player after returning triggers a replay.
        super.onPause()
        cancelAllAudioPlayProgress()
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // playVideo runs on every resume, not just the first, so the model is handed to the player
        // again each time; isVideoPaused is not cleared here.
        playVideo(viewModel.videoUrl)
        mainViewModel.setMainTitleWhite(true)
    }

    override fun createBinding(
        inflater: LayoutInflater?, container: ViewGroup?
    ): FragmentWordVideoUpDownQuestionBinding {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) through
        // reflection with attachToParent false; the null receiver works because the method is
        // static.
        return FragmentWordVideoUpDownQuestionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentWordVideoUpDownQuestionBinding
    }

    override fun createViewModel(): FragmentWordVideoUpDownViewModel {
        return FragmentWordVideoUpDownViewModel()
    }
}
