/*
 * Passes player callbacks on to AiConversationActivity as state changes. Before playback the
 * activity stores pending values on itself: whether to start the talk animation, which voice
 * bubble to mark, and a fallback text and voice key. onStart uses these values up. onComplete,
 * onStop and onError throw them away and cancel the playback timeout. Voice-bubble changes go
 * through runOnUiThread, and only onError may start a new playback, from the fallback text.
 */
package com.zenritec.recite.ui.ai.activity

import android.media.MediaPlayer
import android.os.Bundle

import app.player3.PlaybackCallback

import com.zenritec.recite.utils.ToastHelper

/**
 * 音频播放回调监听器
 * 处理播放完成、停止、错误、开始等回调事件
 *
 * @param activity 持有的 Activity，用于回调 UI 操作
 */
class PlaybackListener(private val activity: AiConversationActivity) : PlaybackCallback {

    /**
     * 播放准备完成回调（当前未使用）
     */
    override fun onPrepared() {
        // 预留接口，当前未使用
    }

    /**
     * 播放完成回调
     * 播放正常结束时触发
     */
    override fun onComplete() {
        // Cancelled first so the timeout cannot fire after playback has already ended.
        activity.cancelAudioPlayTimeout()
        activity.pendingShouldStartTalkAnimation = false
        activity.pendingFallbackText = null
        activity.pendingFallbackVoiceKey = null
        // 停止AI头像说话动画
        if (activity.isAiAudioPlaying && activity.isTalkAnimationPlaying) {
            // The talk animation is stopped only when both isAiAudioPlaying and
            // isTalkAnimationPlaying are true, and only then is isAiAudioPlaying reset.
            activity.stopTalkAnimation()
            activity.isAiAudioPlaying = false
        }
        // 停止聊天语音animation
        activity.runOnUiThread {
            activity.stopVoiceAnimation()
        }
    }

    /**
     * 播放错误回调
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    override fun onError(errorCode: Int, errorMsg: Bundle?) {
        activity.cancelAudioPlayTimeout()
        activity.pendingShouldStartTalkAnimation = false
        // 停止AI头像说话动画
        if (activity.isAiAudioPlaying && activity.isTalkAnimationPlaying) {
            activity.stopTalkAnimation()
            activity.isAiAudioPlaying = false
        }
        // Read before clearing so the fallback is used once; the fields are nulled before the
        // replay starts, so a later error does not reuse them unless they are set again.
        val fallbackText = activity.pendingFallbackText
        val fallbackVoiceKey = activity.pendingFallbackVoiceKey
        activity.pendingFallbackText = null
        activity.pendingFallbackVoiceKey = null
        activity.runOnUiThread {
            // A null, empty or whitespace-only fallback leads to the toast branch, which shows the
            // toast only if shouldShowPlayFailedToast allows it.
            if (!fallbackText.isNullOrBlank()) {
                activity.stopVoiceAnimation()
                activity.playTextWithAutoLang(fallbackText, fallbackVoiceKey)
            } else {
                activity.stopVoiceAnimation()
                if (activity.shouldShowPlayFailedToast()) {
                    ToastHelper.showSafely(activity.playFailedToastMessage)
                }
            }
        }
    }

    /**
     * 播放停止回调
     * 主动停止播放时触发
     */
    override fun onStop() {
        activity.cancelAudioPlayTimeout()
        activity.pendingShouldStartTalkAnimation = false
        activity.pendingFallbackText = null
        activity.pendingFallbackVoiceKey = null
        // 停止AI头像说话动画
        if (activity.isAiAudioPlaying && activity.isTalkAnimationPlaying) {
            activity.stopTalkAnimation()
            activity.isAiAudioPlaying = false
        }
        activity.runOnUiThread {
            activity.stopVoiceAnimation()
        }
    }

    /**
     * 播放开始回调
     * 音频真正开始播放时触发
     */
    override fun onStart() {
        activity.runOnUiThread {
            activity.cancelAudioPlayTimeout()
            activity.pendingFallbackText = null
            activity.pendingFallbackVoiceKey = null
            // The request flag is cleared only when the animation actually starts; if
            // isAiAudioPlaying is false it stays set until a later callback clears it.
            if (activity.pendingShouldStartTalkAnimation && activity.isAiAudioPlaying) {
                activity.startTalkAnimation()
                activity.pendingShouldStartTalkAnimation = false
            }
            // 启动聊天语音动画
            val pendingVoiceKey = activity.pendingVoiceKey
            // A pending key marks its bubble as playing and is consumed; with no pending key, a
            // bubble still marked by currentVoiceKey is cleared so no stale bubble shows as
            // playing.
            if (pendingVoiceKey != null) {
                activity.updateVoicePlayingState(pendingVoiceKey)  // 设置正在播放的语音
                activity.pendingVoiceKey = null
            } else if (activity.currentVoiceKey != null) {
                activity.updateVoicePlayingState(null)
            }
        }
    }

    /**
     * 缓冲更新回调
     * @param mp 音频播放器实例
     * @param percent 缓冲百分比
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        // 预留接口，当前未使用
    }

    /**
     * 播放暂停回调
     */
    override fun onPause() {
        // 预留接口，当前未使用
    }
}
