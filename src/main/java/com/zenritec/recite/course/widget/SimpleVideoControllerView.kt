/*
 * Provides a small PlayerView overlay that shows a play icon or a loading icon and turns taps into
 * playback commands. The player side hands over its PlayerController through setCallback and
 * pushes state codes into updatePlayState. updatePlayState stores the code, forwards it to
 * playerStateCallBack and switches the two icons. A tap on the root reports the stored code to
 * clickMoreEvent and then calls onPause, onResume or onDurationChange(0) on the controller. Until
 * setCallback runs, taps reach only clickMoreEvent.
 */
package com.zenritec.recite.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.databinding.WidgetSimpleVideoComtrollerBinding
import com.zenritec.recite.widget.video.PWPointSeekBar
import app.model2.LearnInfo
import app.player.PlayerController
import player3.PlayerView

class SimpleVideoControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerView,
    PWPointSeekBar.OnSeekBarChangeListener, PWPointSeekBar.OnPointClickListener {

    val binding = WidgetSimpleVideoComtrollerBinding.inflate(LayoutInflater.from(context), this)
    private var mCallback: PlayerController? = null

    var playerStateCallBack : Function1<Int,Unit>? = null//将播放状态暴露给外部
    var clickMoreEvent:Function1<Int,Unit>? = null //点击视频更多内容，如点击播放/暂停

    init {
        // The lambda reads curPlayState at tap time, so it sees the latest code from
        // updatePlayState rather than the value at construction.
        binding.root.setOnClickListener(DebounceClickListener(View.OnClickListener {
            clickMoreEvent?.invoke(curPlayState)
            // Code 1 maps to onPause and 2 to onResume; every other code, including the initial 0
            // before any update, calls onDurationChange(0).
            when(curPlayState){
                1 -> {
                    mCallback?.onPause()
                }
                2 -> {
                    mCallback?.onResume()
                }
                else -> {
                    mCallback?.onDurationChange(0)
                }
            }
        }))
    }

    override fun setCallback(callback: PlayerController) {
        this.mCallback = callback
    }

    /**
     * Gesture detectors passed in are ignored; the root click is the only input this view handles.
     */
    override fun setGestureListener(detector: GestureDetector?) {
    }

    /**
     * Starts at 0 and changes only through updatePlayState.
     */
    private var curPlayState = 0
    override fun updatePlayState(playerState: Int) {
        this.curPlayState = playerState
        playerStateCallBack?.invoke(playerState)
        // Hidden first so that only codes 3, 5, 9 and 10 show it; codes outside the listed ones
        // leave ivPlay as it was.
        binding.iconLoading.visibility = GONE
        when (playerState) {
            1 -> {
                binding.ivPlay.visibility = View.GONE
            }
            2, 4, 8 -> {
                binding.ivPlay.visibility = View.VISIBLE
            }
            3, 5, 9, 10 -> {
                binding.ivPlay.visibility = View.GONE
                binding.iconLoading.visibility = VISIBLE
            }
            else -> {

            }
        }
    }


    /**
     * This override and the ones after it have empty bodies, so progress, duration, cover, title,
     * key-frame, auto-play and release calls change nothing in this view.
     */
    override fun updatePlayType(playType: Int) {
    }

    override fun updateLastLearnInfo(lastLearnInfo: LearnInfo?) {
    }

    override fun onLastLearnPointShow(view: View?) {
    }

    override fun setDuration(totalDuration: Long) {
    }

    override fun updateVideoProgress(progress: Long, duration: Long) {
    }

    override fun updateCover(coverRes: Int) {
    }

    override fun updateCover(urlCover: String?, isBlur: Boolean) {
    }

    override fun updateKeyFrameDescInfo(list: MutableList<LearnInfo>?) {
    }

    override fun clearInteractViews() {
    }

    override fun updateTitle(title: String) {
    }

    override fun setAutoPlay(autoPlay: Boolean) {
    }

    override fun release() {
    }

    override fun onSeekBarPointClick(
        currentPoint: View?,
        position: Int
    ) {
    }

    override fun updateVideoProgressMillis(progress: Long, duration: Long) {
    }

    /**
     * The seek bar listener methods are empty as well, so seek events routed to this view have no
     * effect.
     */
    override fun onProgressChanged(seekBar: PWPointSeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStopTrackingTouch(seekBar: PWPointSeekBar?) {
    }

    override fun onStartTrackingTouch(seekBar: PWPointSeekBar) {
    }

    override fun onDragProgress(seekbar: PWPointSeekBar?, progress: Int) {
    }


}
