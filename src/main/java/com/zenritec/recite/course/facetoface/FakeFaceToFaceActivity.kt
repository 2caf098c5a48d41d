/*
 * Runs a face-to-face speaking lesson that plays a teacher video one section at a time and records
 * the learner's spoken reply after each section. Startup requests lesson data, shows a dial
 * screen, and starts playback once the learner taps to connect. Progress ticks from the player are
 * compared with the section's end time to pause the video and raise the record button. A record
 * tap goes through an evaluation-prepare step, then toggles recording and scoring. When the
 * viewModel reports that all sections are done, the record button becomes a hang-up button that
 * opens the result fragment. The fields isInTestProgress, videoState and antiDuplicate are shared
 * by the player callbacks, lifecycle hooks and click handlers to decide whether the video may be
 * paused, resumed or replayed.
 */
package com.zenritec.recite.course.facetoface

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.course.extensions.bindPlayerStateListener
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.course.extensions.loadPlaceholderImage
import com.zenritec.recite.course.extensions.loadResource
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.addOnEndAction
import com.zenritec.recite.course.extensions.permissionGranted
import com.zenritec.recite.course.extensions.recordAndGetSTResult
import com.zenritec.recite.course.extensions.setShowExplanationDialogAbility
import com.zenritec.recite.course.facetoface.entity.BaseFaceToFaceResponse
import com.zenritec.recite.course.facetoface.result.FakeFaceToFaceResultFragment
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.databinding.ActivityFakeFaceToFaceBinding
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.video.PlayerControllerConfig
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.NetworkUtils2
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig
import app.api.ApiHolder
import com.torlalin.enviornment.utils.DensityUtils
import app.lifecycle.AutoDisposeUtils
import eval.model.EvalModels
import app.player.PlayerProgressListener
import app.base2.ApiResponse
import com.zenritec.recite.base.rx.RxSchedulers
import app.config2.SpeechRecorder
import app.model2.WordVideoModel
import app.lesson.FaceToFaceVoicePlayer
import app.lesson.SoundEffects
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import com.torlalin.enviornment.utils.ScreenUtils

/**
 * The binding is inflated by reflection in createBinding, and the viewModel is built directly in
 * createViewModel.
 */
class FakeFaceToFaceActivity : BaseVMActivity<ActivityFakeFaceToFaceBinding, FakeFaceToFaceViewModel>() {

    companion object {
        /**
         * Lottie asset folder used both by the dial loading animation and by the scoring animation
         * on the record button; "images" and "data.json" are appended to it.
         */
        private const val LOADING_SCORE_FOLDER = "lottie/face_to_face/loading/"
        /**
         * Tolerance in milliseconds for deciding that playback reached a section's end; with 200
         * ms progress updates, an exact match with the end time may never arrive.
         */
        private const val PLAYER_OFFSET_MILLS = 100L

        @JvmStatic
        fun actionStart(context: Context, courseId: Long?, lessonId: Long?, partId: Long?) {
            val intent = Intent(context, FakeFaceToFaceActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lesson_id", lessonId)
            intent.putExtra("part_id", partId)
            context.startActivity(intent)
        }

        /**
         * Checked in dealPrepareRsp before any recording starts; if they are not granted, the tap
         * does nothing further.
         */
        private val NECESSARY_PERMISSION = arrayOf(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Holds the section end time already handled and whether it was handled, so several progress
     * ticks near one end only pause once; replay and lifecycle pause reset the flag to false so
     * the same end can trigger again.
     */
    private var antiDuplicate = Pair(0L,false)

    private var exitTime = 0L

    /**
     * Called from the video click listener; replay needs player state 2, no recording or scoring
     * in progress, and sections not yet finished.
     */
    private fun canReplayVideoSection(): Boolean {
        val videoProgressEndFlag=viewModel.faceToFaceVideoProgressEnd.value==true
        return videoState == 2 && !isInTestProgress && !videoProgressEndFlag
    }

    /**
     * Receives the evaluation-prepare result, either cached or fresh from checkSTVipValid; null is
     * ignored and a non-OK status shows its message. A tap is refused while scoring, becomes a
     * hang-up once all sections ended, and otherwise toggles between starting and stopping a
     * recording.
     */
    internal fun dealPrepareRsp(data: ApiResponse<EvalModels.EvalPreRspData>?) {
        data ?: return
        if (data.isStatusOK()) {
            val evalRspData=data.data
            binding.layoutBottom.apply {
                lifecycleScope.launch {
                    hideCenterDialogWithAnimation()
                    // While a score is pending, another tap only shows a toast, so a new recording
                    // can't overlap the pending score.
                    if (viewModel.isScoreComing.value == true) {
                        ToastHelper.showSafely("正在评分中，请稍后")
                        return@launch
                    }
                    // Once the video progress has ended, the record button shows the hang icon, so
                    // the same tap means hang up.
                    if (viewModel.faceToFaceVideoProgressEnd.value==true){
                        viewModel.setLineHungUp()
                        return@launch
                    }
                    if (permissionGranted(this@FakeFaceToFaceActivity, NECESSARY_PERMISSION)) {
                        // A second tap while recording stops and releases the recorder, and
                        // setScoreComing(true) switches the button to the scoring animation.
                        if(viewModel.isRecording){
                            viewModel.isRecording = false
                            stopRecord()
                            viewModel.setScoreComing(true)
                        } else {
                            // The network is checked only before a new recording starts; stopping
                            // a recording proceeds without a connection.
                            if(!NetworkUtils2.isConnected()) {
                                ToastHelper.showResourceIn(this@FakeFaceToFaceActivity, R.string.speech_net_error)
                                return@launch
                            }
                            ivHint.visibility = View.INVISIBLE
                            // isInTestProgress blocks replay and lifecycle pause or resume until
                            // playNextOrEndVideoProgress clears it.
                            isInTestProgress = true
                            viewModel.isRecording = true
                            // The current section's keywords are passed as the reference sentence;
                            // if no section is set, null is passed.
                            val sentence = viewModel.currentVideoSection.value?.keywords
                            recordAndGetSTResult(evalRspData,sentence)
                                    .collect(PrepareRspCollector(this@apply, this@FakeFaceToFaceActivity))
                        }
                    }
                }
            }
        } else {
            ToastHelper.showSafely(data.msg)
        }
    }

    /**
     * Scales and fades the hint dialog to zero over 500 ms; it is also called when the dialog is
     * already hidden, which only replays the animation on a gone view.
     */
    private fun hideCenterDialogWithAnimation() {
        binding.layoutHintDialog.apply {
            val set = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f)
            val set1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
            val alphaH = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            val set2 = ObjectAnimator.ofPropertyValuesHolder(root,set,set1,alphaH)
            set2.duration = 500
            set2.interpolator = AnticipateOvershootInterpolator()
            // Setting GONE at the end lets the ivHint toggle, which checks for VISIBLE, open the
            // dialog again.
            set2.addOnEndAction { root.visibility = View.GONE }
            set2.start()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the layout space, and showBottomGuideWithAnimation only
     * fades the guide back in from INVISIBLE.
     */
    fun hideBottomGuideWithAnimation(needAnimation:Boolean=true){
        binding.layoutBottom.tvGuide.let { tvGuide ->
            if(!needAnimation){
                tvGuide.visibility = View.INVISIBLE
            }else{
                ObjectAnimator.ofFloat(tvGuide,View.ALPHA,1f,0f).apply{
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    addOnEndAction { tvGuide.visibility = View.INVISIBLE }
                    start()
                }
            }
        }
    }

    /**
     * Restores the static record icon, then fades it out and slides it down by the same 58 offset
     * that showRecordWithAnimation slides it up from.
     */
    private fun hideRecordWithAnimation() {
        binding.layoutBottom.apply {
            ivRecord.setImageResource(R.drawable.icon_face_to_face_audio_record)
            val alpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            val translationDown = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, DensityUtils.applyDimension(1, 58f))
            ObjectAnimator.ofPropertyValuesHolder(ivRecord, alpha2, translationDown).apply{
                duration = 300
                interpolator = AccelerateInterpolator()
                // Ending INVISIBLE matters: resumeVideoOrNot and pauseVideoWhenLifecycleEvent only
                // act while ivRecord is INVISIBLE.
                addOnEndAction { ivRecord.visibility = View.INVISIBLE }
                start()
            }
        }
    }

    /**
     * Fades the score over one second; block runs only after ivScore is INVISIBLE, so callers can
     * chain the next step onto the end of the fade.
     */
    fun hideScoreUIWithAnimation(block: (() -> Unit)? = null) {
        binding.layoutBottom.let {
            it.ivScore.animate().alpha(0f).setDuration(1000).setListener(object :AnimatorListenerAdapter(){
                override fun onAnimationEnd(a: Animator) {
                    it.ivScore.visibility = View.INVISIBLE
                    block?.invoke()
                }
            })
        }
    }

    /**
     * True from the start of a recording until playNextOrEndVideoProgress starts the next section.
     */
    var isInTestProgress = false

    /**
     * Progress is reported every 200 ms, which PLAYER_OFFSET_MILLS is sized against; the loading
     * view and control bar are off, and looping and hardware decoding are disabled.
     */
    private fun initVideoPlayer() {
        binding.facePlayer.apply {
            val config = PlayerControllerConfig.Builder(context)
                .setUpdateInterval(200)
                .setShowLoading(false)
                .setShowControlBar(false)
                .setControlMode(2)
                .build()
            setPlayController(config)

        }.let {
            it.setLoop(false)
            it.setShowNetToast(false)
            it.setEnableHw(false)
            it.bindPlayerStateListener(this, object : PlayerProgressListener {
                override fun onState(newState: Int) {
                    LogUtil.infoChunked("TTTT", "$newState")

                    // State 5 while not preloading triggers a resume of the player after a 350 ms
                    // delay.
                    if(newState==5 && !preloadVideo){
                        lifecycleScope.launch {
                            delay(350)
                            binding.facePlayer.onResume()
                        }
                    }
                    // Kept locally for canReplayVideoSection, pauseVideoWhenLifecycleEvent and
                    // resumeVideoOrNot, and also pushed to the viewModel.
                    videoState=newState
                    viewModel.setVideoState(newState)
                    // In state 4 the section end time is reported as the current position.
                    if(newState==4){
                        viewModel.setVideoPlayCurrentTime(viewModel.videoPlayEndTime)
                    }
                }
                override fun onProgress(current: Long, duration: Long) {
                    viewModel.setVideoPlayCurrentTime(current)
                }
            })

            // tapping the video replays the current section while the record button is waiting
            it.setOnClickListener(DebounceClickListener {
                // Replay first, then the hint dialog and guide are hidden, because the record
                // button they accompany is hidden by the replay.
                if (canReplayVideoSection()) {
                    replayVideoSection()
                    hideCenterDialogWithAnimation()
                    hideBottomGuideWithAnimation()
                }
            })
        }
    }

    /**
     * -1 until the first state callback arrives.
     */
    private var videoState = -1
    var preloadVideo=false

    private fun observe() {
        // A loaded response starts the lesson: it plays the voice prompt, shows the content, fills
        // the dial screen, hands the content to the viewModel and starts the video from its URL.
        viewModel.faceToFaceResponse.observe(this) {
            it?.apply {
                FaceToFaceVoicePlayer.play(false, lifecycleOwner = this@FakeFaceToFaceActivity)
                showContent()
                setUpStartDialUI(content)
                viewModel.setVideoData(content)
                playVideo(content.videoUrl)
            }
        }
        // On error the error view replaces the content and the voice player is played with
        // chainPlay off.
        viewModel.error.observe(this) {
            if (it) {
                showErrorView()
                FaceToFaceVoicePlayer.play(chainPlay = false)
            }
        }
        // The dial screen switches text, default images and Lottie asset between the loading state
        // and the dial button state.
        viewModel.loading.observe(this) {
            val loading = it == true
            binding.layoutDial.apply {
                dialTvDesc.text = if (loading) "外教正在赶来的路上，请稍等..." else "跟北美外教一起把英语“用”起来～"
                if (loading) {
                    dialIvBg.loadResource(R.drawable.face_to_face_default_bg)
                    dialIvAvatar.loadResource(R.drawable.face_to_face_default_avatar)
                }
                if (loading) {
                    dialLottieAnswer.apply {
                        setImageAssetsFolder("${LOADING_SCORE_FOLDER}images")
                        setAnimation("${LOADING_SCORE_FOLDER}data.json")
                        playAnimation()
                    }
                } else {
                    dialLottieAnswer.apply {
                        cancelAnimation()
                        setImageAssetsFolder("lottie/face_to_face/dial/images")
                        setAnimation("lottie/face_to_face/dial/dial_btn.json")
                        playAnimation()
                    }
                }
            }
        }
        // Connecting fades the dial screen over 500 ms; only after it is GONE does
        // prepareVideoDataAndPlay load the first section.
        viewModel.lineConnected.observe(this) { connected ->
            FaceToFaceVoicePlayer.play(chainPlay = false)
            binding.apply {
                ObjectAnimator.ofFloat(this.layoutDial.root, View.ALPHA, 1f, 0f).apply{
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500
                    addOnEndAction {
                        layoutDial.root.visibility = View.GONE
                        prepareVideoDataAndPlay()
                    }
                    start()
                }
            }
        }

        // Detects a section's end. Example: end 30000; tick 29850 gives offset 150 and is ignored;
        // tick 29950 gives offset 50, which pauses and sets antiDuplicate to (30000, true); a
        // later tick at 30050 gives offset -50 but is skipped as already handled.
        viewModel.currentVideoPlaySecond.distinctUntilChanged().observe(this) {
            // An end time of 0 means no section has been prepared yet.
            if (viewModel.videoPlayEndTime == 0L) {
                return@observe
            }
            val offset = viewModel.videoPlayEndTime - it
            if (abs(offset) <= PLAYER_OFFSET_MILLS) {
                if(antiDuplicate.first==viewModel.videoPlayEndTime && antiDuplicate.second){
                    LogUtil.infoChunked("RRR","${viewModel.videoPlayEndTime}" + " and "+"$it"+" and "+" ${antiDuplicate.first},${antiDuplicate.second}")
                    return@observe
                }
                antiDuplicate = Pair(viewModel.videoPlayEndTime,true)
                LogUtil.infoChunked("RRR","2 ->${viewModel.videoPlayEndTime}" + " and "+"$it"+" and "+" ${antiDuplicate.first},${antiDuplicate.second}")
                // Pausing and raising the record button together hand control from the video to
                // the learner.
                binding.facePlayer.apply {
                    doPause()
                    showRecordWithAnimation()
                }
            }
        }
        // Each section change refreshes the guide note and the hint dialog from the section's
        // note, enText and cnText.
        viewModel.currentVideoSection.observe(this) { section ->
            binding.let {
                it.layoutBottom.tvGuide.text = section.note
                it.layoutHintDialog.apply {
                    tvHintTitle.text = section.enText
                    tvHintTitle.setShowExplanationDialogAbility()
                    tvHintAnswer.text = section.cnText
                }
            }
        }

        // The scoring flag is cleared first, which cancels the record-button Lottie through the
        // isScoreComing observer, before the score is shown.
        viewModel.score.observe(this){ score ->
            lifecycleScope.launch {
                viewModel.setScoreComing(false)
                showScoreCoroutine(this@FakeFaceToFaceActivity, score)
            }
        }

        // Hang-up stops sound effects, saves the answer and adds the result fragment under its
        // class-name tag, which onBackPressed looks up.
        viewModel.lineHungUp.observe(this) {
            SoundEffects.stopAll()
            viewModel.saveAnswer()
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .add(
                    R.id.result_container,
                    FakeFaceToFaceResultFragment(), FakeFaceToFaceResultFragment::class.java.canonicalName
                )
                .commitAllowingStateLoss()
            // Running pending transactions at once makes the fragment findable by tag right away;
            // commitAllowingStateLoss still commits after state has been saved.
            supportFragmentManager.executePendingTransactions()
        }
        // When all sections have ended, the record button turns into the hang button, and the next
        // tap goes through the hang-up branch of dealPrepareRsp.
        viewModel.faceToFaceVideoProgressEnd.distinctUntilChanged().observe(this) {
            showHangBtnWIthAnimation()
        }
        viewModel.videoPlayState.distinctUntilChanged().observe(this) {
        }

        // The bar is made visible on the first update; with a single target value, the animator
        // starts from the bar's current progress.
        viewModel.bottomProgress.observe(this) {
            val bar = binding.layoutBottom.faceProgressBar
            if (bar.visibility == View.INVISIBLE) {
                bar.visibility = View.VISIBLE
            }
            ObjectAnimator.ofInt(bar, "progress", *intArrayOf(it)).apply {
                interpolator = AccelerateInterpolator()
                duration = 300
                start()
            }
        }

        viewModel.needPreload.observe(this) {
        }

        viewModel.onResumed.observe(this) {
        }

        // true shows the scoring Lottie on the record button; false stops it.
        viewModel.isScoreComing.observe(this){
            if(it==true){
                scoringUI()
            }else{
                binding.layoutBottom.ivRecord.cancelAnimation()
            }
        }

    }

    /**
     * Called from onPause. It skips while recording or scoring, after all sections ended, while
     * the record button is visible, or when the state is already 2. Otherwise it pauses, rewinds
     * to the section start and clears the handled flag, so a tap on the video can replay the
     * section.
     */
    private fun pauseVideoWhenLifecycleEvent() {
        val videoProgressEndFlag=viewModel.faceToFaceVideoProgressEnd.value==true
        if(isInTestProgress||videoProgressEndFlag ||
            binding.layoutBottom.ivRecord.visibility != View.INVISIBLE ||videoState==2){
            return
        }
        try {
            binding.facePlayer.apply {
                doPause()
                // The state is set to 2 by hand so canReplayVideoSection accepts a tap without
                // waiting for a player callback.
                videoState=2
                seek(viewModel.videoPlayStartTime)
                antiDuplicate = Pair(viewModel.videoPlayEndTime,false)
            }
        }catch (e:Throwable){
            // a player that can't be paused is left as it is
        }
    }

    /**
     * A null or empty URL is ignored; renderMode is set globally before each play, and preload
     * pauses right after playback starts.
     */
    private fun playVideo(videoUrl: String?,preload:Boolean=false) {
        videoUrl.apply {
            if (isNullOrEmpty()) {
                return
            }
        }
        SuperPlayerGlobalConfig.getInstance().renderMode = 0
        val model = WordVideoModel()
        model.url = videoUrl
        binding.facePlayer.apply {
            playWithModel(model)
            if (preload) {
                doPause()
            }
        }
    }

    /**
     * Does nothing without a viewModel URL; playback is passed as a callback to
     * prepareVideoPlayData instead of starting directly.
     */
    internal fun prepareVideoDataAndPlay(preload:Boolean=false) {
        viewModel.videoUrl?.let {
            viewModel.prepareVideoPlayData({
                playVideo(videoUrl = it,preload = preload)
            })
        }

    }

    /**
     * Same pattern as prepareVideoDataAndPlay, but it resumes the existing player instead of
     * loading the URL again.
     */
    internal fun prepareVideoDataAndResumePlayer(preload: Boolean=false) {
        viewModel.videoUrl?.let {
            viewModel.prepareVideoPlayData({
                binding.facePlayer.apply {
                    onResume()
                }
            })
        }
    }

    /**
     * The record button is hidden first so the lifecycle checks see it INVISIBLE again; clearing
     * the handled flag lets the same end time pause once more.
     */
    private fun replayVideoSection() {
        hideRecordWithAnimation()
        binding.facePlayer.seekAndPlay(viewModel.videoPlayStartTime)
        antiDuplicate = Pair(viewModel.videoPlayEndTime,false)
    }

    /**
     * Also used by reloadData; missing extras become -1 in the triple passed to the viewModel.
     */
    private fun requestData() {
        val bundle = intent
        val courseId = bundle.getLongExtra("course_id", -1L)
        val lessonId = bundle.getLongExtra("lesson_id", -1L)
        val partId = bundle.getLongExtra("part_id", -1L)
        val params = Triple(courseId, lessonId, partId)
        viewModel.requestFace2FaceData(params)
    }

    /**
     * Called from onResume. It resumes only when no recording or scoring is running, sections
     * haven't ended, the record button is hidden, the state isn't 1 and the line is connected, so
     * the video stays still on the dial screen.
     */
    private fun resumeVideoOrNot(){
        val videoProgressEndFlag=viewModel.faceToFaceVideoProgressEnd.value==true
        if(isInTestProgress|| videoProgressEndFlag ||
            binding.layoutBottom.ivRecord.visibility != View.INVISIBLE ||videoState==1 || viewModel.lineConnected.value!=true){
            return
        }
        binding.facePlayer.onResume()

    }

    /**
     * The record button doubles as a Lottie view and plays the shared loading animation while a
     * score is pending.
     */
    private fun scoringUI() {
        binding.layoutBottom.apply {
            ivRecord.visibility = View.VISIBLE
            ivRecord.setImageAssetsFolder("${LOADING_SCORE_FOLDER}images")
            ivRecord.setAnimation("${LOADING_SCORE_FOLDER}data.json")
            ivRecord.playAnimation()
        }
    }

    /**
     * Fills the dial screen from the response; fallback drawables are passed with the background
     * and avatar URLs.
     */
    private fun setUpStartDialUI(content: BaseFaceToFaceResponse.ResponseFaceToFace.Content?) {
        binding.layoutDial.apply {
            root.visibility = View.VISIBLE
            dialIvBg.loadUrl(
                content?.videoBgImage,
                R.drawable.face_to_face_default_bg,
                R.drawable.face_to_face_default_bg
            )
            dialIvAvatar.loadUrl(content?.avatar, R.drawable.face_to_face_default_avatar)
            dialTvName.text = content?.nickname
        }
    }

    /**
     * The dial button is ignored until a response has loaded. ivHint toggles the hint dialog,
     * ivRecord goes through checkSTVipValid, and tvHintHide swaps itself for the answer text.
     */
    private fun setUpView() {
        binding.apply {
            titleBack.addSystemWindowInsetToMargin(top = true)
            titleBack.setOnClickListener {   onBackPressed() }
            binding.layoutDial.apply {
                dialLottieAnswer.setOnClickListener(DebounceClickListener{
                    if (viewModel.faceToFaceResponse.value == null) {
                        return@DebounceClickListener
                    }
                    viewModel.setLineConnected()
                })
            }
            binding.layoutBottom.apply {
                recordWave.loadPlaceholderImage()
                ivHint.setOnClickListener(DebounceClickListener {
                    val root = binding.layoutHintDialog.root
                    if (root.visibility == View.VISIBLE) {
                        hideCenterDialogWithAnimation()
                    } else {
                        showCenterDialogWithAnimation()
                    }
                })
                ivRecord.setOnClickListener { checkSTVipValid() }
            }
            binding.layoutHintDialog.apply {
                tvHintHide.setOnClickListener {
                    tvHintHide.visibility = View.GONE
                    tvHintAnswer.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * It only animates from INVISIBLE, so repeated calls while the guide is showing do not restart
     * the fade.
     */
    fun showBottomGuideWithAnimation(){
        binding.layoutBottom.tvGuide.let {
            if(it.visibility == View.INVISIBLE){
                it.visibility = View.VISIBLE
                ObjectAnimator.ofFloat(it,View.ALPHA,0f,1f).apply{
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            }
        }
    }

    /**
     * Alpha is reset to 1 because hideCenterDialogWithAnimation leaves it at 0.
     */
    private fun showCenterDialogWithAnimation() {
        binding.layoutHintDialog.apply {
            root.visibility = View.VISIBLE
            root.alpha = 1f
            val set = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
            val set1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
            val set2 = ObjectAnimator.ofPropertyValuesHolder(root,set,set1)
            set2.duration = 500
            set2.interpolator = OvershootInterpolator()
            set2.start()
        }
    }

    /**
     * It starts from 0.4 alpha and fades to 1; setListener(null) clears any listener left on
     * ivRecord's property animator.
     */
    private fun showHangBtnWIthAnimation() {
        binding.layoutBottom.apply {
            ivRecord.visibility = View.VISIBLE
            ivRecord.setImageResource(R.drawable.icon_face_to_face_hang)
            ivRecord.alpha = 0.4f
            val alphaTobe = ivRecord.animate().alpha(1f).setDuration(300)
            alphaTobe.setListener(null)
        }
    }

    /**
     * Called when a section ends. cancelAnimation stops a scoring Lottie before the static icon is
     * set; the button slides up 58 while fading from 0.4, then the hint icon and guide appear.
     */
    fun showRecordWithAnimation() {
        binding.layoutBottom.apply {
            ivRecord.visibility = View.VISIBLE
            ivRecord.cancelAnimation()
            ivRecord.setImageResource(R.drawable.icon_face_to_face_audio_record)
            val alphaTobe = PropertyValuesHolder.ofFloat(View.ALPHA, 0.4f, 1f)
            val translationUp = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, DensityUtils.applyDimension(1, 58f), 0f)
            LogUtil.infoChunked("RRR","3 ->showRecord")
            ObjectAnimator.ofPropertyValuesHolder(ivRecord, alphaTobe, translationUp).apply{
                duration = 300
                interpolator = AccelerateInterpolator()
                addOnEndAction {
                    ivHint.visibility = View.VISIBLE
                    showBottomGuideWithAnimation()
                }
                start()
            }
        }
    }

    /**
     * A press pulse: scale drops to 0.8 with alpha to 0.8, then only scale returns to 1, so alpha
     * stays at 0.8.
     */
    fun showRecordingWithAnimation() {
        binding.layoutBottom.apply {
            ivRecord.visibility = View.VISIBLE
            ivRecord.cancelAnimation()
            ivRecord.setImageResource(R.drawable.icon_face_to_face_audio_record)
            val alphaTobe = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f)
            val translationUp = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f)
            val alph = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.8f)
            val alphaTobeBack = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f)
            val translationUpBack = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f)
            ObjectAnimator.ofPropertyValuesHolder(ivRecord, alphaTobe, translationUp,alph).apply{
                duration = 300
                interpolator = AccelerateInterpolator()
                addOnEndAction {
                    ObjectAnimator.ofPropertyValuesHolder(ivRecord, alphaTobeBack, translationUpBack).apply {
                        duration = 300
                        start()
                    }
                }
                start()
            }
        }
    }

    /**
     * On tablets, shows the pad background and sizes the guide view to the screen width; it is run
     * again on configuration changes.
     */
    fun adjustLayout() {
        if (isTablet()) {
            binding.imgPadBg.visibility = View.VISIBLE
            binding.vGuideView.layoutParams.width = ScreenUtils.getScreenWidth()
        }
    }

    /**
     * Uses the recorder's cached prepare response for 26 when present; otherwise it requests one
     * on IO, handles it on main, binds it to this lifecycle and shows a toast on error.
     */
    fun checkSTVipValid() {
        val sr = SpeechRecorder.getInstance().getCachedResponse(26)
        if (sr == null) {
            val req = EvalModels.EvalPreReq(26)
            ApiHolder.getEvaluateApi().prepare(req).compose(RxSchedulers.ioToMain()).`as`(AutoDisposeUtils.bindLifecycle(this))
                .subscribe({ dealPrepareRsp(it) }) { _ -> ToastHelper.showSafely("评估准备失败，请重试") }
        } else {
            dealPrepareRsp(sr)
        }
    }

    /**
     * With the result fragment shown, back behaves normally; while recording, it is ignored;
     * otherwise a confirmation dialog asks first, and its left button performs the normal back.
     */
    override fun onBackPressed() {
        val resultFragment = try {
            supportFragmentManager.findFragmentByTag(FakeFaceToFaceResultFragment::class.java.canonicalName)
                    as? FakeFaceToFaceResultFragment
        } catch (it: Throwable) {
            null
        }
        if (resultFragment != null) {
            super.onBackPressed()
            return
        }
        if (viewModel.isRecording) {
            return
        }
        val dialog = QuestionBottomDialogHelper().buildVideoClassCommonBottomDialog(
            this,
            "现在退出吗？",
            "本环节内容还未学完，一鼓作气再战一会儿吧！",
            leftBtnAction = { super.onBackPressed() }
        )
        dialog.show()
    }

    /**
     * Observers are registered before requestData, so the response observer is in place when data
     * arrives.
     */
    override fun onBindingCreated(savedInstanceState: Bundle?) {
        adjustLayout()
        setUpView()
        initVideoPlayer()
        observe()
        requestData()
    }

    /**
     * 监听系统配置变化
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    /**
     * Time is uploaded before teardown; errors while stopping the voice player or resetting the
     * video player are swallowed so super.onDestroy still runs.
     */
    override fun onDestroy() {
        viewModel.uploadTime()
        try{
            FaceToFaceVoicePlayer.play(chainPlay = false)
            binding.facePlayer.resetPlayer()
        }catch (e:Throwable){
            // failures while releasing the player don't stop the destruction
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The viewModel's time ruler is paused alongside the video and resumed in onResume.
        viewModel.pauseTimeRuler()
        pauseVideoWhenLifecycleEvent()
    }

    override fun onResume() {
        super.onResume()
        // The resume flag and time ruler are updated before resumeVideoOrNot decides on playback.
        viewModel.setOnResumed(true)
        viewModel.resumeTimeRuler()
        resumeVideoOrNot()
    }

    /**
     * Stops the shared recorder before releasing it.
     */
    fun stopRecord() {
        SpeechRecorder.getInstance().stopRecording()
        SpeechRecorder.getInstance().release()
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ActivityFakeFaceToFaceBinding {
        // Invokes the binding's static inflate(LayoutInflater) by reflection with the activity's
        // layoutInflater; the inflater and container parameters are not used.
        val inflate = ActivityFakeFaceToFaceBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        return inflate.invoke(null, layoutInflater) as ActivityFakeFaceToFaceBinding
    }

    override fun createViewModel(): FakeFaceToFaceViewModel {
        return FakeFaceToFaceViewModel()
    }

    override fun reloadData() {
        requestData()
    }

    /**
     * Passes two callbacks to prepareVideoPlayData: the first clears isInTestProgress and plays
     * from the new section's start, and the second marks the video progress as ended, which brings
     * up the hang button.
     */
    fun playNextOrEndVideoProgress() {
        viewModel.prepareVideoPlayData({
            isInTestProgress = false
            binding.facePlayer.apply {
                seekAndPlay(viewModel.videoPlayStartTime)
            }
        }, {
            viewModel.setFaceToFaceVideoProgressEnd()
        })
    }



}
