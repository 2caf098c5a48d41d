/*
 * Shows a follow-reading widget with a Lottie result animation above it, and passes its evaluation
 * events on to a host through ResultCallback. evaluateWord sets up the inner FollowSpeechAnimView
 * and installs a listener on it. When scoring begins, the listener hides the previous result. When
 * a score arrives, it first forwards the score, then sorts it into one of three bands. Each band
 * plays its own animation, sets the continue button and tip visibility, and may play a sound.
 * Every use of resultCallback is null-safe, so the host can attach it before or after
 * evaluateWord.
 */
package com.zenritec.recite.ui.teaching.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.RenderMode
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutFollowSpeechResultViewBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.UserSettings

class FollowSpeechResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated in init with attachToRoot true, so the layout's views become children of this view.
     * It is public, so callers can reach the inner views.
     */
    var binding: LayoutFollowSpeechResultViewBinding
    /**
     * Optional host listener; while it is null, every event below is silently dropped.
     */
    var resultCallback: ResultCallback? = null

    /**
     * Hooks for the host: start and stop of scoring, the score itself, and a mirror of the inner
     * continue icon's visibility.
     */
    interface ResultCallback {
        fun onBeginEvaluating()
        fun stopEvaluating(audioPath: String?)
        /**
         * From this view, the showText slot receives the audioPath that came with the score, not
         * display text.
         */
        fun onCallBack(code:Int, showText: String?,  type: String?)
        fun setContinueBtnVisibility(visibility: Int)
    }

    init {
        binding = LayoutFollowSpeechResultViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call replaces the inner view's content and its result listener, so only the most recent
     * call's listener receives results. The 0 and 100 are passed through unchanged.
     */
    fun evaluateWord(word: String, tts: String?, childFollowReadingConfig: Int) {
        binding.followSpeechView.setContent(word, tts, 0,100, childFollowReadingConfig)
        binding.followSpeechView.setOnResultListener(object : FollowSpeechAnimView.OnResultListener {

            // Clears the previous attempt's animation, continue icon and tip before a new attempt,
            // and hides the host's continue button to match.
            override fun onBeginEvaluating() {
                binding.lottieStudyResult.visibility = View.INVISIBLE
                binding.followSpeechView.binding.ivContinue.visibility = View.INVISIBLE
                binding.followSpeechView.binding.tvTip.visibility = View.GONE
                resultCallback?.setContinueBtnVisibility(View.INVISIBLE)
                resultCallback?.onBeginEvaluating()
            }

            override fun onFinished() {

            }

            override fun onCancelled() {

            }

            // A failure reaches the host as an ordinary stop with a null audio path.
            override fun onFailed() {
                resultCallback?.stopEvaluating(null)
            }

            override fun stopEvaluating(audioPath: String?) {
                resultCallback?.stopEvaluating(audioPath)
            }

            // The host is notified before any UI changes. The bands are: 59 or below, 60 to 79,
            // and everything else (80 and up). For example, a code of 75 takes the middle branch.
            override fun onEvaluated(code: Int, audioPath: String?, type: String?) {
                resultCallback?.onCallBack(code, audioPath, type)

                if (code <= 59) {
                    // 播放Lottie动画
                    binding.lottieStudyResult.run {
                        visibility = View.VISIBLE
                        // The three branches differ only in the animation file, image folder,
                        // continue/tip rules and sound.
                        renderMode = RenderMode.HARDWARE
                        setAnimation("lottie/follow_reading/follow_reading_comeon.json")
                        setImageAssetsFolder("lottie/follow_reading/images_one")
                        // The first pass plays the whole clip once. When it ends, the listener
                        // removes every animator listener on the view, so it cannot fire again. It
                        // then sets infinite repeat and loops frames 20 to 80.
                        loop(false)
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {

                            }

                            override fun onAnimationEnd(animator: Animator) {
                                removeAllAnimatorListeners()
                                repeatCount = -1
                                setMinAndMaxFrame(20, 80)
                                playAnimation()
                            }

                            override fun onAnimationCancel(animator: Animator) {

                            }

                            override fun onAnimationRepeat(animator: Animator) {

                            }
                        })
                        playAnimation()
                    }
                    // In the low band, continue appears only when followSpeechCount is above 1.
                    // With a count of 1, the tip shows instead and continue stays hidden from
                    // onBeginEvaluating.
                    if (binding.followSpeechView.followSpeechCount > 1) {
                        binding.followSpeechView.binding.ivContinue.visibility = View.VISIBLE
                        binding.followSpeechView.binding.tvTip.visibility = View.GONE
                        resultCallback?.setContinueBtnVisibility(View.VISIBLE)
                    } else {
                        binding.followSpeechView.binding.tvTip.visibility = View.VISIBLE
                    }
                    // Score sounds play only when the user's auto-read setting is on.
                    if (UserSettings.getInstance().isAutoReadMineOn) {
                        TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.sound_score_comeon)
                    }
                } else if (code in 60..79) {
                    // 播放Lottie动画
                    binding.lottieStudyResult.run {
                        visibility = View.VISIBLE
                        renderMode = RenderMode.HARDWARE
                        setAnimation("lottie/follow_reading/follow_reading_good.json")
                        setImageAssetsFolder("lottie/follow_reading/images_two")
                        loop(false)
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {

                            }

                            override fun onAnimationEnd(animator: Animator) {
                                removeAllAnimatorListeners()
                                repeatCount = -1
                                setMinAndMaxFrame(20, 80)
                                playAnimation()
                            }

                            override fun onAnimationCancel(animator: Animator) {

                            }

                            override fun onAnimationRepeat(animator: Animator) {

                            }
                        })
                        playAnimation()
                    }
                    // In the middle band, continue is always shown. The tip appears only while
                    // followSpeechCount is 1 or less.
                    if (binding.followSpeechView.followSpeechCount > 1) {
                        binding.followSpeechView.binding.tvTip.visibility = View.GONE
                    } else {
                        binding.followSpeechView.binding.tvTip.visibility = View.VISIBLE
                    }
                    binding.followSpeechView.binding.ivContinue.visibility = View.VISIBLE
                    resultCallback?.setContinueBtnVisibility(View.VISIBLE)
                    if (UserSettings.getInstance().isAutoReadMineOn) {
                        TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.sound_score_good)
                    }
                } else {
                    // 播放Lottie动画
                    binding.lottieStudyResult.run {
                        visibility = View.VISIBLE
                        renderMode = RenderMode.HARDWARE
                        setAnimation("lottie/follow_reading/follow_reading_wow.json")
                        setImageAssetsFolder("lottie/follow_reading/images_third")
                        loop(false)
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {

                            }

                            override fun onAnimationEnd(animator: Animator) {
                                removeAllAnimatorListeners()
                                repeatCount = -1
                                setMinAndMaxFrame(20, 80)
                                playAnimation()
                            }

                            override fun onAnimationCancel(animator: Animator) {

                            }

                            override fun onAnimationRepeat(animator: Animator) {

                            }
                        })
                        playAnimation()
                    }
                    // In the top band, continue is always shown and the tip is always hidden,
                    // whatever the count.
                    binding.followSpeechView.binding.ivContinue.visibility = View.VISIBLE
                    binding.followSpeechView.binding.tvTip.visibility = View.GONE
                    resultCallback?.setContinueBtnVisibility(View.VISIBLE)
                    if (UserSettings.getInstance().isAutoReadMineOn) {
                        TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.sound_score_wow)
                    }

                }
            }
        })
    }
}
