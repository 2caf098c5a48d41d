/*
 * Overlays playback controls on a video: play/pause, 15-second skips, a percentage seek bar, speed
 * selection, and fullscreen and back buttons. A player drives it through setDuration,
 * updateVideoProgressMillis and updatePlayState, which fill the duration, position and state
 * fields that the click and seek handlers read. User actions go out through the PlayerController
 * callback and the ItemActionListener; both are called null-safely, so nothing is sent until they
 * are set. The controls fade out three seconds after activity through a coroutine in the view
 * tree's lifecycle scope, and toggle() or any interaction brings them back.
 */
package com.zenritec.recite.course.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.model2.LearnInfo
import app.player.PlayerController
import app.recite.callback.ItemActionListener
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.databinding.WidgetCoursePlayerControllerBinding
import com.zenritec.recite.widget.video.PWPointSeekBar
import com.torlalin.enviornment.utils.ScreenUtils2
import com.tencent.liteav.demo.play.utils.TCTimeUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player3.PlayerView

/**
 * 视频播放控冻
 */
class VideoControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PlayerView, PWPointSeekBar.OnSeekBarChangeListener,
    PWPointSeekBar.OnPointClickListener {

    //视频状态回调
    private var mCallback: PlayerController? = null

    /**
     * Receives screen-level actions such as dismiss, retry, position checks and range updates;
     * until setVideoControllerListener is called, those calls are skipped.
     */
    private var mVideoControllerListener: ItemActionListener? = null

    /**
     * Inflated with this view as parent, so the layout's children are attached here at
     * construction.
     */
    val binding = WidgetCoursePlayerControllerBinding.inflate(LayoutInflater.from(getContext()), this)

    /**
     * Also picks the drawable from player_speed_icons, so that array is indexed the same way as
     * PLAYER_SPEED_CONFIG.
     */
    private var currentSpeedIndex = 3   //默认播放速度为1.0

    /**
     * Built on the first tap of the speed button; the callback forwards the chosen speed, swaps
     * the icon, closes the popup and restarts the hide countdown through awake().
     */
    private val speedPopupWindow: PopupPlayerSpeedSelect by lazy{
        context.let{
            PopupPlayerSpeedSelect(it) { index ->
                currentSpeedIndex = index
                mCallback?.onSpeedChange(speedConfig[currentSpeedIndex])
                val speedIcons = resources.obtainTypedArray(R.array.player_speed_icons)
                binding.ivPlayerSpeed.setImageDrawable(
                    speedIcons.getDrawable(
                        currentSpeedIndex
                    )
                )
                // The TypedArray is recycled right after reading the one drawable, as the Android
                // API requires.
                speedIcons.recycle()
                speedPopupWindow.dismiss(true)
                awake()
            }
        }
    }

    /**
     * Milliseconds, written by setDuration and by every progress update; zero until the player
     * reports a length.
     */
    private var videoDuration = 0

    private var currentPlayTime = 0

    /**
     * Last value passed to updatePlayState; the play button treats 1 as playing and any other
     * value as paused.
     */
    private var curPlayState = 0

    /**
     * While true, progress updates still move the bar but leave the time labels unchanged.
     */
    private var draggingSeekbar = false

    /**
     * Each point's progress is in milliseconds; the points are rescaled onto the seek bar once a
     * duration is known.
     */
    private var keyPoints: List<PWPointSeekBar.PointParams>? = null

    /**
     * Set after the first non-empty list is applied, so setPointList runs once; nothing resets it.
     */
    private var keyPointsInited = false

    /**
     * Pending auto-hide; cancelled by every path that has to keep the controls on screen.
     */
    private var hideJob: Job? = null

    private var playStarted = false

    /**
     * Whether the controls are currently faded in; toggle() reads it to choose between hiding and
     * showing.
     */
    private var active = false

    /**
     * The setter shows controlViews only when strict mode is off and firstControlViews is visible;
     * showAnim also skips most controls while this is true.
     */
    var strictMode: Boolean = false
        set(value) {
            binding.controlViews.visibility =
                if (!value && binding.firstControlViews.isVisible) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * The view becomes VISIBLE as a fade-in starts and GONE after a fade to exactly 0f, so hidden
     * controls take no space or touches; the enabled state flips at once, before the animation
     * ends.
     */
    private fun alphaAnim(view: View, alpha: Float, duration: Long = 200L){
        view.animate().alpha(alpha).setDuration(duration).setListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                if (alpha > 0){
                    view.visibility = VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (alpha == 0f){
                    view.visibility = GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        }).start()

        view.isEnabled = alpha > 0f
    }

    /**
     * The seek bar starts disabled and is enabled only in setDuration, so it cannot be dragged
     * against a zero duration.
     */
    init {
        binding.ivSwitchFullscreen.setOnClickListener {
            mVideoControllerListener?.onDismiss()
        }
        binding.btnPlay.setOnClickListener {
            // Chooses by the last reported state: pausing keeps the controls up with no timer,
            // while resuming starts the three-second hide.
            if(curPlayState == 1) {
                mCallback?.onPause()
                showPersist()
            } else {
                mCallback?.onResume()
                autoHide()
            }
        }
        binding.btnAdvance15.setOnClickListener {
            autoHide()
            // Example: at 50000 ms of a 60000 ms video, 65000 is capped to 60000. If the listener
            // accepts that position, playback pauses instead of moving.
            val newTime = currentPlayTime + 15000
            val currenPosition = newTime.coerceAtMost(videoDuration)
            if(mVideoControllerListener?.isPositionSelectable(currenPosition) == true) {
                mCallback?.onPause()
            } else {
                mCallback?.onQualityChange(currenPosition)
            }
        }
        binding.btnBack15.setOnClickListener {
            autoHide()
            // Example: at 10000 ms, -5000 is raised to 0; the position goes to onQualityChange
            // whatever isPositionSelectable returns.
            val newTime = currentPlayTime - 15000
            val currenPosition = newTime.coerceAtLeast(0)
            mVideoControllerListener?.isPositionSelectable(currenPosition)
            mCallback?.onQualityChange(currenPosition)
        }

        // Cancelling the hide job keeps the controls up while the popup is open; choosing a speed
        // restarts it.
        binding.ivPlayerSpeed.setOnClickListener {
            //显示播放速度popup window
            speedPopupWindow.showPopupWindow(binding.ivPlayerSpeed)
            hideJob?.cancel()
        }
        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.seekBar.setOnPointClickListener(this)
        binding.ivBack.setOnClickListener {
            mVideoControllerListener?.onRetry()
        }
        binding.seekBar.setDragProgress(true)
        binding.seekBar.isEnabled = false
        active = true
    }

    override fun setGestureListener(detector: GestureDetector?) {

    }

    override fun updatePlayType(type: Int) {
    }

    override fun updateTitle(title: String) {
    }

    override fun setAutoPlay(autoPlay: Boolean) {
    }

    override fun updateVideoProgress(current: Long, duration: Long) {
    }

    override fun updateLastLearnInfo(info: LearnInfo?) {
    }

    /**
     * The loading icon is cleared first, so it shows only while the latest state is 3 or 10;
     * states not listed only update curPlayState.
     */
    override fun updatePlayState(state: Int) {
        curPlayState = state
        binding.iconLoading.visibility = GONE

        when (state) {
            1 -> {
                // Only the first arrival of state 1 starts the hide timer; later resumes rely on
                // the play button handler.
                if (!playStarted) {
                    autoHide()
                    playStarted = true
                }
                hideMask()
                binding.btnPlay.setImageResource(R.drawable.icon_course_pause)
            }

            3, 10 -> {
                binding.iconLoading.visibility = VISIBLE
            }

            // Example: at 59500 of 60000 ms, 500 is under 1000, so the bar fills, the total time
            // is copied into the current label and onLoadStart fires; earlier stops call onClear.
            4 -> {
                binding.btnPlay.setImageResource(R.drawable.icon_course_play)
                //考虑到视频的最后时间，小于1s是才处理
                if (videoDuration - currentPlayTime < 1000) {
                    //进度条拉满
                    binding.seekBar.progress = 100
                    binding.tvCurrentTime.text = binding.tvCompleteTime.text
                    mVideoControllerListener?.onLoadStart()
                } else {
                    mVideoControllerListener?.onClear()
                }
            }

            2 -> {
                binding.btnPlay.setImageResource(R.drawable.icon_course_play)
            }

            // Unlike state 2, this also pins the controls on screen with no countdown.
            8 -> {
                binding.btnPlay.setImageResource(R.drawable.icon_course_play)
                showPersist()
            }
        }
    }

    /**
     * Restarts the three-second countdown; with no lifecycle owner, hideJob becomes null and
     * nothing hides automatically.
     */
    private fun autoHide() {
        hideJob?.cancel()
        hideJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            delay(3000L)
            hideAnim()
        }
    }

    private fun awake() {
        showAnim()
        hideJob?.cancel()
        autoHide()
    }

    override fun updateCover(url: String?, isPortrait: Boolean) {
    }

    override fun updateCover(drawable: Int) {
    }

    override fun updateKeyFrameDescInfo(info: MutableList<LearnInfo>?) {
    }

    override fun clearInteractViews() {
    }

    override fun release() {
    }

    fun setVideoControllerListener(listener: ItemActionListener) {
        mVideoControllerListener = listener
    }
    override fun setCallback(callback: PlayerController) {
        mCallback = callback
    }

    /**
     * Fades out every control regardless of strictMode.
     */
    private fun hideAnim(){
        alphaAnim(binding.btnPlay, 0f)
        alphaAnim(binding.btnBack15, 0f)
        alphaAnim(binding.btnAdvance15, 0f)
        alphaAnim(binding.seekBar, 0f)
        alphaAnim(binding.tvCurrentTime, 0f)
        alphaAnim(binding.tvCompleteTime, 0f)
        alphaAnim(binding.bottomMask, 0f)
        alphaAnim(binding.topMask, 0f)
        alphaAnim(binding.ivSwitchFullscreen, 0f)
        alphaAnim(binding.ivPlayerSpeed, 0f)
        alphaAnim(binding.tvTitle, 0f)
        alphaAnim(binding.ivBack, 0f)
        active = false
    }

    /**
     * In strict mode only back, fullscreen and the top mask fade in; the rest stay as the last
     * hide left them.
     */
    private fun showAnim(){
        if (!strictMode) {
            alphaAnim(binding.btnPlay, 1f)
            alphaAnim(binding.btnBack15, 1f)
            alphaAnim(binding.btnAdvance15, 1f)
            alphaAnim(binding.seekBar, 1f)
            alphaAnim(binding.tvCurrentTime, 1f)
            alphaAnim(binding.tvCompleteTime, 1f)
            alphaAnim(binding.bottomMask, 1f)
            alphaAnim(binding.ivPlayerSpeed, 1f)
            alphaAnim(binding.tvTitle, 1f)
        }
        alphaAnim(binding.ivBack, 1f)
        alphaAnim(binding.ivSwitchFullscreen, 1f)
        alphaAnim(binding.topMask, 1f)
        active = true
    }

    /**
     * 显示不会被调隐藏
     */
    private fun showPersist(){
        // Switches the two groups' visibility directly, without animation; controlViews follows
        // strictMode as in its setter.
        hideJob?.cancel()
        binding.firstControlViews.visibility = VISIBLE
        binding.controlViews.visibility = if (!strictMode) VISIBLE else GONE
    }

    fun hideMask() {
        binding.playerMask.visibility = GONE
    }

    fun showMask() {
        binding.playerMask.visibility = VISIBLE
    }

    /**
     * Example: 50% of 60000 ms gives 30000; 100% gives 60000, capped to 59000, so a drag never
     * lands in the last second. The result is then handled like the advance button.
     */
    override fun onProgressChanged(seekBar: PWPointSeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val newProgress = progress * videoDuration / 100
            //设置拖动的最大值
            val currenPosition = newProgress.coerceAtMost(videoDuration - 1000)
            if(mVideoControllerListener?.isPositionSelectable(currenPosition) == true) {
                mCallback?.onPause()
            } else {
                mCallback?.onQualityChange(currenPosition)
            }
            autoHide()
        }
    }

    /**
     * Also freezes the time labels, through draggingSeekbar, until the touch ends.
     */
    override fun onStartTrackingTouch(seekBar: PWPointSeekBar) {
        //拖动时需要常亮
        showPersist()
        draggingSeekbar = true
    }

    /**
     * Ending a drag restarts the hide countdown and lets progress updates write the labels again.
     */
    override fun onStopTrackingTouch(seekBar: PWPointSeekBar) {
        autoHide()
        draggingSeekbar = false
    }

    override fun onDragProgress(seekBar: PWPointSeekBar, progress: Int) {
    }

    override fun setDuration(duration: Long) {
        // The label shows whole seconds, so 125400 ms is formatted from 125.
        videoDuration = duration.toInt()
        binding.tvCompleteTime.text = TCTimeUtil.formattedTime(duration / 1000)
        binding.seekBar.isEnabled = true
    }

    override fun onSeekBarPointClick(view: View?, position: Int) {
    }

    override fun onLastLearnPointShow(view: View?) {
    }

    /**
     * When shown, the controls hide at once and any pending timer is dropped; when hidden, they
     * fade in and the countdown starts.
     */
    fun toggle() {
        if (active) {
            hideAnim()
            hideJob?.cancel()
        } else {
            awake()
        }
    }

    fun setKeyPoint(points: List<PWPointSeekBar.PointParams>) {
        keyPoints = points
    }

    /**
     * Margins are given in dp and converted to pixels; landscape raises both the play button and
     * the seek bar by 20dp.
     */
    fun updateLandscape(isLandscape: Boolean) {
        binding.btnPlay.setMargin(
            bottom = ScreenUtils2.dp2px(if (isLandscape) 54f else 34f)
        )
        binding.seekBar.setMargin(
            bottom = ScreenUtils2.dp2px(if (isLandscape) 33f else 13f)
        )
        requestLayout()
    }

    /**
     * Stores both values in milliseconds, which the skip buttons and the state-4 end check read.
     */
    override fun updateVideoProgressMillis(current: Long, duration: Long) {
        currentPlayTime = current.toInt()
        videoDuration = duration.toInt()
        if (!draggingSeekbar) {
            binding.tvCurrentTime.text = TCTimeUtil.formattedTime(current / 1000)
            binding.tvCompleteTime.text = TCTimeUtil.formattedTime(duration / 1000)
        }
        if (duration > 0) {
            // Example: 30000 of 120000 ms gives 25; skipped while the duration is 0 to avoid
            // dividing by zero.
            binding.seekBar.progress = (current * 100 / duration).toInt()
        }
        mVideoControllerListener?.onRangeChanged(currentPlayTime, videoDuration)
        if (videoDuration > 0 && !keyPointsInited) {
            keyPoints?.let {
                if (it.isNotEmpty()) {
                    binding.seekBar.setPointList(it.map {
                        // Each point's milliseconds become bar units: with a max of 100, a point
                        // at 30000 ms of 120000 lands at 25.
                        PWPointSeekBar.PointParams(binding.seekBar.max * it.progress / videoDuration, it.color)
                    })
                    keyPointsInited = true
                }
            }
        }
    }

    companion object {

        /**
         * Indexes here are shared with the speed popup's result and the player_speed_icons array.
         */
        private val PLAYER_SPEED_CONFIG = arrayOf(2.0f, 1.4f, 1.2f, 1.0f, 0.8f, 0.6f)

        val speedConfig: Array<Float>
            get() = PLAYER_SPEED_CONFIG
    }

}
