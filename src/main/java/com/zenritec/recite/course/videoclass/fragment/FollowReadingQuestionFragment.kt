/*
 * Runs a single follow-reading question. It shows the question text, plays the original audio,
 * records the learner through FollowReadQuestionViewModel, and shows the result. Results appear
 * either as a chat-style list of score cards in FakeIMAdapter or, when itemFollowUp.isOpened is
 * true, as one lottie score animation. The view model's LiveData streams drive the bottom bar and
 * the adapter, while taps on the bottom bar come back through playOriginal, checkRecordPermission
 * and finishQuestion. The activity-scoped VideoClassViewModel is told when recording is active and
 * receives the final evaluation, and time on screen is summed across resume/pause and reported
 * when the question ends.
 */
package com.zenritec.recite.course.videoclass.fragment

import android.Manifest
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.recite.callback.PlaybackListener
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.extensions.fragmentExtra
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.question.adapter.fakeim.FakeIMAdapter
import com.zenritec.recite.course.question.adapter.fakeim.FakeIMEntity
import com.zenritec.recite.course.question.entity.MessageAnswerLevel
import com.zenritec.recite.course.question.entity.ScoreType
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse.Question
import com.zenritec.recite.course.question.entity.statisticsReport
import com.zenritec.recite.course.videoclass.viewmodel.FollowReadQuestionViewModel
import com.zenritec.recite.course.videoclass.viewmodel.VideoClassViewModel
import com.zenritec.recite.databinding.FragmentFollowReadingQuestionBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import permission2.PermissionHelper
import app.player3.PlaybackCallback
import app.util.fn.IndexedPredicate
import app.config2.SpeechRecorder

class FollowReadingQuestionFragment : BaseVMFragment<FragmentFollowReadingQuestionBinding,
        FollowReadQuestionViewModel>(), PermissionHelper.PermissionListener {

    companion object {
        //题目
        const val BUNDLE_QUESTION = "question"

        //是否是全屏模式
        const val BUNDLE_FULL_SCREEN = "full_screen"

        /**
         * 开始追读界面Fragment
         * @param question 题目内容
         * @param fullScreen 是否是全屏模式
         */
        fun newInstance(
            question: Question,
            fullScreen: Boolean
        ): FollowReadingQuestionFragment {
            // The question and the full-screen flag travel in the arguments; initView reads the
            // flag back with getBoolean and the question property reads the question through
            // fragmentExtra.
            val fragment = FollowReadingQuestionFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_QUESTION, question)
            bundle.putSerializable(BUNDLE_FULL_SCREEN, fullScreen)
            fragment.arguments = bundle
            return fragment
        }
    }

    //是否是全屏模式
    var fullScreenMode: Boolean = false
        set(value) {
            // The setter touches binding, so it must only run once the binding exists;
            // fakeIMAdapter may still be null on the first call, hence the safe calls.
            if (value) {
                binding.tvQuestion.setColor(R.color.white_ffffff)
                binding.tvTeacherExplain.setColor(R.color.white_ffffff)
                binding.bottomBar.forceDark = true
                binding.tvQuestion.isEnabled = false
                fakeIMAdapter?.notifyCommonTitleForcedColor(true)
            } else {
                binding.tvQuestion.setColor(R.color.color_text_title_main)
                binding.tvTeacherExplain.setColor(R.color.color_text_title_main)
                binding.bottomBar.forceDark = false
                binding.tvQuestion.isEnabled = true
                fakeIMAdapter?.notifyCommonTitleForcedColor(false)
            }
            field = value
        }

    //假聊天界面适配器
    private var fakeIMAdapter: FakeIMAdapter? = null
    /**
     * All three permissions are checked and requested together, and recording only starts when
     * every one is held.
     */
    private val NECESSARY_PERMISSION = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * learnTime sums milliseconds spent visible; resumeTime is the timestamp of the latest
     * onResume that each pause or finish measures from.
     */
    private var learnTime = 0L
    private var resumeTime = 0L
    /**
     * Created on first use, with this fragment registered as the listener for onGranted, onDenied
     * and onCancel.
     */
    private val mPermission by lazy {
        PermissionHelper(this).apply {
            listener = this@FollowReadingQuestionFragment
        }
    }
    private val question: Question? by fragmentExtra(BUNDLE_QUESTION)

    /**
     * Scoped to the activity, so this fragment and the host screen share one VideoClassViewModel
     * instance.
     */
    private val parentViewModel: VideoClassViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VideoClassViewModel::class.java)
    }

    /**
     * A single instance is given to the adapter in initView and updated by the buttonState
     * observer, so the adapter always sees the current recording flag.
     */
    private val audioClickEvent = AudioClickEvent()


    override fun createBinding(
        layoutInflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentFollowReadingQuestionBinding {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection,
        // with attachToParent false.
        return FragmentFollowReadingQuestionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, container, false) as FragmentFollowReadingQuestionBinding
    }

    override fun createViewModel(): FollowReadQuestionViewModel {
        return FollowReadQuestionViewModel()
    }

    override fun initData() {
        // The view model needs the question before the initial switchReadingState(1) at the end of
        // this method.
        viewModel.question = question
        // States 1 and 4 show "listen original" only when an audioUrl exists, and differ only in
        // the right label (skip versus go on). States 2 and 5 hide both buttons, and other values
        // only reach updateState. Only state 2 counts as recording, for the parent view model and
        // for the adapter predicate.
        viewModel.buttonState.observe(this, {
            binding.bottomBar.updateState(it)
            when (it) {
                1 -> {
                    if (question?.itemFollowUp?.audioUrl.isNullOrEmpty()) {
                        binding.bottomBar.hideLeftBtn()
                    } else {
                        binding.bottomBar.showLeftBtn(getString(R.string.listen_original))
                    }
                    binding.bottomBar.showRightBtn(getString(R.string.skip_question))
                }
                2 -> {
                    binding.bottomBar.hideLeftBtn()
                    binding.bottomBar.hideRightBtn()
                    question?.statisticsReport("beginrepeat_repeatbutton_click")
                }
                4 -> {
                    if (question?.itemFollowUp?.audioUrl.isNullOrEmpty()) {
                        binding.bottomBar.hideLeftBtn()
                    } else {
                        binding.bottomBar.showLeftBtn(getString(R.string.listen_original))
                    }
                    binding.bottomBar.showRightBtn(getString(R.string.go_on))
                }
                5 -> {
                    binding.bottomBar.hideLeftBtn()
                    binding.bottomBar.hideRightBtn()
                }
            }
            parentViewModel.setRecording(it == 2)
            audioClickEvent.recording = it == 2
        })

        // The pair's first value identifies the score card message and its second carries the
        // result. In opened mode only the score animation is shown; otherwise a missing result
        // marks that card failed.
        viewModel.resultLiveData.observe(this, {
            if (question?.itemFollowUp?.isOpened == true) {
                //复述 直接展示分数
                showResultAnim(it.second!!.score)
                return@observe
            }
            if (it.second?.result == null) {
                fakeIMAdapter?.notifyScoreCardMsgFailed(it.first)
            } else {
                fakeIMAdapter!!.notifyScoreCardMsgSucceeded(it.first, it.second!!)
            }
        })

        // Runs only when isOpened is exactly false, so a null isOpened skips it. On the first
        // emission, with the list still empty, the question text is hidden and a title message
        // built from the score card content and cnText is inserted and recoloured for full screen.
        // Then the learner's audio (second) and the score card (first) are appended.
        viewModel.fakeImLiveData.observe(this, {
            if (question?.itemFollowUp?.isOpened == false) {
                if (fakeIMAdapter!!.data.isNullOrEmpty()) {
                    binding.tvQuestion.isVisible = false
                    binding.tvQuestionBelow.isVisible = false
                    //说明是第一次、需要刷新title
                    it?.first?.scoreCardMsg?.content?.let { it1 ->
                        fakeIMAdapter!!.insertCommonTextMsg(
                            it1.toString(),
                            question?.itemFollowUp?.cnText
                        )
                        fakeIMAdapter!!.notifyCommonTitleForcedColor(fullScreenMode)
                    }
                }
                it?.second?.let { it1 -> fakeIMAdapter!!.sendAudioMsg(it1) }
                it?.first?.let { it1 -> fakeIMAdapter!!.receiveMsgCardMsg(it1) }
            }
        })

        // In chat mode the failing card is marked; in any other case, including a null isOpened, a
        // toast asks the learner to read again.
        viewModel.errorLiveData.observe(this, {
            if (question?.itemFollowUp?.isOpened == false) {
                fakeIMAdapter!!.notifyScoreCardMsgFailed(it.first)
            } else {
                showToast("网络错误，请重读一遍")
            }
        })

        // A value of zero or below ends the question at once. Otherwise the remaining count is
        // shown, either through state 5 in opened mode or as a right label such as "go on(3)".
        viewModel.countDown.observe(this, {
            if (it <= 0) {
                finishQuestion()
                return@observe
            }
            if (question?.itemFollowUp?.isOpened == true) {
                binding.bottomBar.updateState(5, it)
            } else {
                binding.bottomBar.showRightBtn(
                    getString(R.string.go_on) + "(" + it + ")",
                    R.drawable.icon_course_continue
                )
            }
        })

        //开始录音 准备
        viewModel.switchReadingState(1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Set here because the binding now exists; the adapter is still null, so the title colour
        // is applied later when the title message is inserted.
        fullScreenMode = requireArguments().getBoolean(BUNDLE_FULL_SCREEN, false)
        //设置按钮监听
        binding.bottomBar.clickListener = object : PlaybackListener {
            override fun onStart() {
                playOriginal()
            }

            // In state 5 this button acts as give-up and ends the question; in every other state
            // it goes through the permission check before switching the reading state.
            override fun onStop() {
                if (viewModel.buttonState?.value == 5) {
                    //这里走的是放弃建停止按钮
                    finishQuestion()
                } else {
                    checkRecordPermission()
                }
            }

            // The skip statistic is reported only from state 1, but the question ends from any
            // state.
            override fun onFinish() {
                if (viewModel.buttonState?.value == 1) {
                    question?.statisticsReport("repeat_skipbutton_click")
                }
                finishQuestion()
            }
        }

        //设置假聊天的列表适配器
        fakeIMAdapter = FakeIMAdapter()
        // With reverseLayout, adapter position 0 is drawn at the bottom of the list.
        binding.rvDialog.layoutManager = LinearLayoutManager(requireContext()).apply {
            reverseLayout = true
            stackFromEnd = true
        }
        binding.rvDialog.adapter = fakeIMAdapter

        //设置英文题目
        if (question?.itemFollowUp?.enText.isNullOrEmpty() || question?.itemFollowUp?.cnText.isNullOrEmpty()) {
            binding.tvQuestion.text =
                if (question?.itemFollowUp?.enText.isNullOrEmpty()) question?.itemFollowUp?.cnText
                    ?: "" else question?.itemFollowUp?.enText ?: ""
            binding.tvQuestionBelow.isVisible = false
        } else {
            binding.tvQuestion.text = question?.itemFollowUp?.enText ?: ""
            binding.tvQuestionBelow.text = question?.itemFollowUp?.cnText ?: ""
            binding.tvQuestionBelow.isVisible = true
        }

        // The adapter receives the shared predicate, whose answer follows the recording flag set
        // by the buttonState observer.
        fakeIMAdapter!!.setItemAudioClickEvent(audioClickEvent)
    }

    /**
     * Stops any playing audio before switching state so the original does not play into the
     * recording. Without permission it only requests, and onGranted re-enters this path.
     */
    private fun checkRecordPermission() {
        if (mPermission.hasPermissions(*NECESSARY_PERMISSION)) {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            viewModel.switchReadingState()
        } else {
            mPermission.requestPermissions(*NECESSARY_PERMISSION)
        }
    }

    /**
     * Replays the bottom bar's stop handler, so the state-5 check and the permission check both
     * run again.
     */
    override fun onGranted(permissions: MutableList<String>?) {
        binding.bottomBar.clickListener?.onStop()
    }

    /**
     * Denial leaves the state unchanged and no recording starts.
     */
    override fun onDenied() {

    }

    /**
     * Cancelling behaves like denial: nothing changes.
     */
    override fun onCancel() {

    }

    //点击跳过或者按钮结束的时候进行指定操作
    private fun finishQuestion() {
        // Adds the current visible stretch before reporting, and the report uses whole seconds, so
        // 12500 ms becomes "12".
        learnTime += System.currentTimeMillis() - resumeTime
        question?.statisticsReport(
            "learn_genduti_tanchu",
            "showtime",
            (learnTime / 1000).toString()
        )
        // Audio is stopped before handing over; the handover needs a non-null question for its
        // unitId, plus the view model's evaluation fields.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        //主界面处理结束动作
        parentViewModel.finishQuestion(
            question!!.unitId.toLong(),
            viewModel.evalResult,
            viewModel.lastSessionId,
            viewModel.score,
            viewModel.talkNum
        )
    }

    //播放原文音频
    private fun playOriginal() {
        // Stops whatever the shared focus player is playing, then plays the URL (an empty string
        // when there is none, in which case the left button is hidden).
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        TTSAudioPlayer.getFocusPlayer().apply {
            playUrlAllowOffline(question?.itemFollowUp?.audioUrl ?: "")
            // The listener removes itself on completion, error or stop, so it is added again on
            // each play.
            addListener(audioListener)
        }
    }

    /**
     * Mirrors playback on the bottom bar: the start of playback starts its animation, and
     * completion, error or stop hide it.
     */
    private val audioListener = object : PlaybackCallback {
        override fun onStart() {
            binding.bottomBar.playOriginal()
        }

        override fun onPrepared() {

        }

        override fun onPause() {

        }

        override fun onComplete() {
            binding.bottomBar.hideAnim()
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onError(errorType: Int, errorMsg: Bundle?) {
            binding.bottomBar.hideAnim()
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onStop() {
            binding.bottomBar.hideAnim()
            TTSAudioPlayer.getFocusPlayer().removeListener(this)
        }

        override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {

        }
    }
    /**
     * The level is score/2 + 50 and picks an index into ScoreType, so at least five values are
     * assumed. For example, score 40 gives 70 and index 2, score 100 gives 100 and index 4, and
     * score 10 gives 55 and index 0.
     */
    private fun showResultAnim(score: Int) {
        binding.ivScore.alpha = 1f
        binding.ivScore.isVisible = true
        val scoreTypes = ScoreType.values()
        // index into ScoreType by the mapped score level
        val scoreIndex = when (val level = score / 2 + 50) {
            in 60..69 -> 1
            in 70..84 -> 2
            in 85..94 -> 3
            else -> if (level >= 95) 4 else 0
        }
        val scoreType = Pair(scoreTypes[scoreIndex].type, scoreTypes[scoreIndex].fakeImMessageLevel)
        // The score type's type value selects the lottie folder for both the images and data.json.
        binding.ivScore.setImageAssetsFolder("lottie/face_to_face/score/${scoreType.first}/images")
        binding.ivScore.setAnimation("lottie/face_to_face/score/${scoreType.first}/data.json")
        binding.ivScore.playAnimation()
        // Acts once, when the animation fraction reaches exactly 1: it removes the update
        // listeners and shows the teacher explanation only for the COME_ON level.
        binding.ivScore.addAnimatorUpdateListener { animation ->
            if (animation.animatedFraction == 1f) {
                binding.ivScore.removeAllUpdateListeners()
                if (scoreType.second == MessageAnswerLevel.COME_ON.level) {
                    binding.tvTeacherExplain.isVisible = true
                }
            }
        }
    }

    /**
     * Cancels any recording in progress and banks the visible time measured since the last resume.
     */
    override fun onPause() {
        super.onPause()
        SpeechRecorder.instance.cancelRecording()
        learnTime += System.currentTimeMillis() - resumeTime
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    /**
     * Removed before the view goes away, because the listener's callbacks touch binding.
     */
    override fun onDestroyView() {
        TTSAudioPlayer.getFocusPlayer().removeListener(audioListener)
        super.onDestroyView()
    }

    /**
     * Ignores the item and index and answers only with the recording flag.
     */
    class AudioClickEvent : IndexedPredicate<FakeIMEntity> {

        var recording = false

        override fun test(item: FakeIMEntity, index: Int): Boolean {
            return recording
        }

    }
}
