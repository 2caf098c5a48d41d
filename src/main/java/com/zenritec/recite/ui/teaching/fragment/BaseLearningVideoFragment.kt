/*
 * Adds video playback to a learning page: when the view is built it finds a LearnPlayerView, wraps
 * it in a PlayerController and registers that controller with the VideoControllerManager passed to
 * initConfig. Lifecycle callbacks then drive playback. The first resume enables auto-play and asks
 * the manager to play this controller, later resumes call the view's onResume, pause calls the
 * view's pause hook and then the manager's pauseAll, and destroying the view unregisters the
 * controller. Subclasses hook in through the open action methods, doOnReplay and
 * doWhenPageSelected.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.os.Bundle
import android.view.View
import app.learn.LearnInfo
import com.google.android.material.imageview.ShapeableImageView
import com.zenritec.recite.R
import com.zenritec.recite.ui.learn.evaluate.VideoControllerManager
import com.zenritec.recite.ui.learn.evaluate.PlayerController
import com.zenritec.recite.ui.teaching.widget.LearnPlayerView
import com.zenritec.recite.utils.GlideImageUtils

open class BaseLearningVideoFragment : BaseLearningFragment() {
    var learnPlayerView: LearnPlayerView? = null
    var controller: PlayerController? = null
    var playerManager: VideoControllerManager? = null
    /**
     * Cleared at the end of every onResume, so only the first resume starts playback through the
     * manager.
     */
    var firstResume = true
    var position = 0

    /**
     * Call this before initView: onViewCreatedAction returns early when learnInfo is null and
     * registers the controller only if playerManager is set. Unlike setData, it leaves step and
     * segment unchanged.
     */
    fun initConfig(position: Int, learnInfo: LearnInfo?, playerManager: VideoControllerManager) {
        this.playerManager = playerManager
        this.position = position
        this.learnInfo = learnInfo
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        onViewCreatedAction(rootView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyViewAction()
    }

    open fun onDestroyViewAction() {
        // Skips unregistering when the controller was never created, for example when the layout
        // has no player view.
        if (null != playerManager && null != controller) {
            playerManager!!.removeController(controller!!)
        }
    }

    override fun onPause() {
        super.onPause()
        onPauseAction()
        // Runs after the subclass pause action, so the manager's pauseAll is always called last.
        if (null != playerManager) {
            playerManager!!.pauseAll(true)
        }
    }

    open fun onPauseAction() {
        if (null != learnPlayerView) {
            learnPlayerView!!.onPagePause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The subclass hook runs on the first resume even when no player view was found.
        if (firstResume) {
            doOnFirstResumeAction()
        }
        if (learnPlayerView != null) {
            if (firstResume) {
                if (null != learnPlayerView) {
                    learnPlayerView!!.setCanAutoPlay()
                }
                if (null != controller && null != playerManager) {
                    playerManager!!.playController(controller!!, true)
                }
            } else {
                learnPlayerView!!.onResume()
            }
        }
        firstResume = false
    }

    open fun doOnFirstResumeAction() {}
    open fun onViewCreatedAction(rootView: View) {
        // Without learnInfo, neither the player nor the background image is set up.
        if (learnInfo == null) {
            return
        }
        learnPlayerView = rootView.findViewById(R.id.learn_player_view)
        if (learnPlayerView != null) {
            learnPlayerView!!.setData(learnInfo!!)
            learnPlayerView!!.onClickReplayInter = (object : LearnPlayerView.OnClickReplayListener {
                override fun onReplay() {
                    doOnReplay()
                }
            })
            // The controller becomes the view's state listener and is added to the manager, which
            // later plays, pauses or removes it.
            controller = PlayerController(learnPlayerView)
            if (learnPlayerView != null) {
                learnPlayerView!!.addPlayerStateListener(controller!!)
            }
            if (null != playerManager) {
                playerManager!!.addController(controller!!)
            }
        }
        //背景图
        val videoBackground = rootView.findViewById<ShapeableImageView>(R.id.iv_video_learn_bg)
        if (videoBackground != null && supportPad()) {
            //视频背景图。只有在平板上才显示。
            var backgroundUrl: String? = null
            // backgroundUrl stays null unless the question has a word that has a word video.
            val wordInfo = learnInfo?.question?.word
            val wordVideo = wordInfo?.wordVideo
            if (wordVideo != null) {
                backgroundUrl = wordVideo.videoBackgroundUrl
            }
            GlideImageUtils.loadWithPlaceholder(
                videoBackground,
                backgroundUrl,
                R.drawable.img_pad_default_bg
            )
        }
    }

    open fun doOnReplay() {}
    open fun doWhenPageSelected(positionInPractice : Int) {}
}
