package com.zenritec.recite.ui.ai.base

import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.speech.aliyun.NlsSdkManager
import com.zenritec.recite.utils.ToastHelper
import app.chat.message.ChatMessage
import permission2.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.min

abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel> :
    BaseVMActivity<VB, VM>(),
    PermissionHelper.PermissionListener {

    // --- 状态变量 ---
    // 是否正在使用长按模式录音
    private var isLongPressing = false
    
    // 当前 UI 是否处于前台（用于控制是否自动播放语音）
    private var isUiInForeground = false

    private var isOutOfCurveArea = false

    // 当前列表是否已建立自动播放基线
    private var hasInitializedCurrentList = false
    // 已播放的 AI 音频 messageId 集合（避免重复播放）
    private val playedAiAudioMessageIds = mutableSetOf<Long>()
    private var suppressAutoPlayOnceAfterForeground = false
    private var lastStreamingFollowScrollTimeMs: Long = 0L
    private var lastTopAnchorTimeMs: Long = 0L
    private var lastTopAnchoredAiMessageId: Long = 0L
    private val aiMessageOverOneScreenCache: MutableMap<Long, Boolean> = mutableMapOf()
    // 测量缓存：记录每条消息上次测量时间
    private val aiMessageMeasureTimeCache: MutableMap<Long, Long> = mutableMapOf()
    private var userRequestedBottomMessageId: Long = 0L
    private var streamingScrollMode: ScrollMode = ScrollMode.AUTO
    private var isHistoryVisible = false
    private var suppressAutoScrollByUser = false

    // --- 录音相关功能 ---
    // 最大录音时长（毫秒）
    private var maxRecordTimeMs = 0
    // 录音结束时的毫秒时长（供识别结束后计算提交 durationMs）
    private var lastRecordDurationMs = 0
    // 录音开始时间（毫秒）
    private var recordingStartTime = 0L
    // 录音期间抑制 AI 播报，结束后恢复
    private var suppressAutoPlayDuringRecording = false
    private var isUploadingUserSpeak = false
    private var tempAudioFile: File? = null

    // 待发言的消息 id，<= 0 表示当前不需要发言
    private var pendingUserSpeakMessageId: Long = 0
// --- 续接/缓存 ---
    // 聊天列表是否贴底
    private var isChatPinnedToBottom = false

    /**
     * 流式输出时的跟随滚动：
     * 用户请求贴底时滚到最底部；文本超一屏时将该消息锚定到"列表顶部"（无偏移），否则贴底。
     */
    private fun followBottomDuringStreaming(position: Int, item: ChatMessage.AiChat?) {
        val nowMs = SystemClock.uptimeMillis()
        // 用户手动停靠时，播放过程中恒定不自动贴底
        if (streamingScrollMode == ScrollMode.USER_STOPPED) return
        val itemId = item?.messageId ?: -1L
        // 用户请求贴底（全局或针对当前消息）时，节流后直接滚到最底部
        if (streamingScrollMode == ScrollMode.USER_REQUESTED_BOTTOM ||
            (streamingScrollMode != ScrollMode.USER_STOPPED && userRequestedBottomMessageId == itemId && itemId > 0)
        ) {
            // Int.MAX_VALUE is clamped by RecyclerView to the content end; 250ms throttle for
            // explicit bottom requests.
            if (nowMs - lastStreamingFollowScrollTimeMs < 250L) return
            lastStreamingFollowScrollTimeMs = nowMs
            val rv = recyclerView
            runCatching { rv.post { rv.scrollBy(0, Int.MAX_VALUE); isChatPinnedToBottom = true } }
            return
        }
        // 120ms throttle for automatic following, shorter than the explicit-bottom throttle.
        if (nowMs - lastStreamingFollowScrollTimeMs < 120L) return
        // 若用户正在手动上下滑动，或 RV 正在拖拽，避免任何自动滚动
        if (suppressAutoScrollByUser || recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) return
        if (item != null) {
            val rv: RecyclerView = recyclerView
            // Without a LinearLayoutManager there is no offset scroll, so only scrollToPosition is
            // used.
            val lm = rv.layoutManager as? LinearLayoutManager ?: run {
                lastStreamingFollowScrollTimeMs = nowMs
                rv.runCatching { scrollToPosition(position) }
                return
            }
            val currId = item.messageId
            val currentText = item.text

            // 1) 文本粗估：超出一屏则将该消息"顶部锚定"
            if (estimateOverOneScreenByText(currentText)) {
                // 用户请求贴底时改为贴底
                if (streamingScrollMode == ScrollMode.USER_REQUESTED_BOTTOM ||
                    (streamingScrollMode != ScrollMode.USER_STOPPED && userRequestedBottomMessageId == currId && currId > 0)
                ) {
                    lastStreamingFollowScrollTimeMs = nowMs
                    rv.runCatching { scrollBy(0, Int.MAX_VALUE) }
                    isChatPinnedToBottom = true
                    return
                }
                // Offset 0 puts the message top at the list top.
                lm.scrollToPositionWithOffset(position, 0)
                isChatPinnedToBottom = false
                // Ids <= 0 are not cached, so such messages are re-estimated on every call.
                if (currId > 0) {
                    aiMessageOverOneScreenCache[currId] = true
                    lastTopAnchoredAiMessageId = currId
                    lastTopAnchorTimeMs = nowMs
                }
                if (isHistoryVisible) {
                    updateDividerVisibility()
                }
                lastStreamingFollowScrollTimeMs = nowMs
                return
            }
            // 2) 都粗估不出一屏，异步测量高度；超屏则顶部锚定，否则持续贴底
            // 每 500ms 最多测量一次
            val overTry = aiMessageMeasureTimeCache[currId] ?: 0L
            // Measured at most once per 500ms per message; e.g. calls at 0ms and 400ms measure
            // once.
            val shouldRunMeasurement = (nowMs - overTry) > 500L
            val over = if (currId > 0) aiMessageOverOneScreenCache[currId] else null
            // 如果已测量且确认不超屏，直接贴底，避免重复访问ViewHolder
            if (over == false) {
                lastStreamingFollowScrollTimeMs = nowMs
                rv.runCatching { scrollToPosition(position) }
                return
            }

            if (shouldRunMeasurement && over == null) {
                aiMessageMeasureTimeCache[currId] = nowMs
                // The 200ms delay lets the row bind. If no ViewHolder is found, nothing is cached
                // and measuring retries after the 500ms window.
                rv.postDelayed({
                    try {
                        val vh = rv.findViewHolderForAdapterPosition(position)
                        val iv = vh?.itemView
                        if (iv != null) {
                            // 确保currId有效才进行测量
                            if (currId > 0) {
                                // AT_MOST width with UNSPECIFIED height yields the full content
                                // height, which is compared with the list height.
                                iv.measure(
                                    View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.AT_MOST),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                )
                                val h = iv.measuredHeight

                                // 缓存结果，无论是否超屏都要记录
                                val exceeded = h > rv.height
                                aiMessageOverOneScreenCache[currId] = exceeded

                                if (exceeded) {
                                    lastTopAnchoredAiMessageId = currId
                                    lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                                    // 优先响应用户选择
                                    if (streamingScrollMode == ScrollMode.USER_REQUESTED_BOTTOM ||
                                        (streamingScrollMode != ScrollMode.USER_STOPPED &&
                                            userRequestedBottomMessageId == currId && currId > 0)
                                    ) {
                                        rv.scrollBy(0, Int.MAX_VALUE)
                                        isChatPinnedToBottom = true
                                    } else {
                                        lm.scrollToPositionWithOffset(position, 0)
                                        isChatPinnedToBottom = false
                                    }
                                }

                                // 只有在历史记录正在显示时才更新分割线可见性
                                if (isHistoryVisible) {
                                    updateDividerVisibility()
                                } else {
                                    // 历史记录隐藏时隐藏分隔线
                                    dividerAdapter.setDividerVisible(false)
                                }
                            }
                        }
                    } catch (e: Exception) {}
                }, 200L)
            }
            // Runs while a measurement is pending or already known to overflow, keeping the
            // message in view.
            lastStreamingFollowScrollTimeMs = nowMs
            rv.runCatching { scrollToPosition(position) }
            return
        }
        lastStreamingFollowScrollTimeMs = nowMs
        runCatching { recyclerView.scrollToPosition(position) }
    }

    /**
     * 处理自动播放逻辑
     */
    private fun handleAutoPlayAiAudio(list: List<ChatMessage>) {
        // 首次载入当前列表：将已有音频记为已播放，仅尝试播放最后一条
        if (!hasInitializedCurrentList) {
            // On the first list, every finished audio is marked as played so history is not
            // replayed; only the last one may play.
            val uniqueAiChats = list.filterIsInstance<ChatMessage.AiChat>()
                .filter { !it.isStreaming && !it.audioUrl.isNullOrBlank() }
            uniqueAiChats.forEach { aiChat ->
                if (aiChat.messageId > 0) playedAiAudioMessageIds.add(aiChat.messageId)
            }
            hasInitializedCurrentList = true
            // 最后一条设置为静音，则不自动播放
            val lastAiAudio = uniqueAiChats.lastOrNull() ?: return
            if (lastAiAudio.silent == true) return
            if (isUiInForeground && !suppressAutoPlayOnceAfterForeground) {
                // 音频地址为流式占位时，跳过自动播放
                val isPlaceholder = lastAiAudio.audioUrl?.contains("streaming", ignoreCase = true) == true
                // A "streaming" placeholder URL is skipped only when silent is null; silent ==
                // false still plays it.
                if (lastAiAudio.silent == null && isPlaceholder) return
                lastAiAudio.audioUrl?.let { playAiSpeechAudio(it, true, lastAiAudio.voiceId) }
            }
            return
        }

        val newValidAudios = list.filterIsInstance<ChatMessage.AiChat>()
            .filter { !it.audioUrl.isNullOrBlank() && !it.isStreaming }
            .filter { it.messageId > 0 && playedAiAudioMessageIds.add(it.messageId) }

        val latest = newValidAudios.lastOrNull { !it.audioUrl.isNullOrBlank() }
        // New ids are already recorded as played, so audio arriving in the background is never
        // replayed later; the one-shot suppression is cleared after a single skipped update.
        if (!isUiInForeground || suppressAutoPlayOnceAfterForeground) {
            suppressAutoPlayOnceAfterForeground = false
            return
        }

        val isPlaceholder = latest?.audioUrl?.contains("streaming", ignoreCase = true) == true
        if (latest != null && latest.silent == null && isPlaceholder) return
        if (latest?.silent == true) return
        latest?.audioUrl?.let { playAiSpeechAudio(it, true, latest.voiceId) }
    }

    /**
     * 处理快速点击抬起（非长按模式）
     */
    private fun handleQuickClickUp() {
        // 已经开始录音，走正常流程结束录音
        if (recordingStartTime > 0L) {
            // A positive start time means recording actually began.
            stopRecording()
        } else {
            // 尚未开始录音：停止动画并复位录音状态
            val lottieAnim = getStandardLottieAnimationView()
            lottieAnim?.let { animationView ->
                animationView.k()
                animationView.visibility = View.INVISIBLE
            }
            isLongPressing = false
            isOutOfCurveArea = false
            updateRecordingUIState()
            // Re-enables AI playback that was held back while recording.
            suppressAutoPlayDuringRecording = false
            restoreChatBottomIfNeeded()
        }
    }

    /**
     * 处理语音识别结果：保存录音文件并提交
     */
    private fun handleRecognitionResult(result: String) {
        if (isDestroyed || isFinishing) return
        // 忙碌态：AI 生成中或上传中 -> 提示稍后重试
        if (viewModel.isAnyAiMessageStreaming() || isUploadingUserSpeak) {
            ToastHelper.showSafely("内容生成中，请稍后再试")
            // Every early exit clears the duration so a stale value is not reused by the next
            // result.
            lastRecordDurationMs = 0
            return
        }

        // 4) 文本清洗与兜底
        var finalText = result.trim()
        if (finalText.isEmpty()) {
            ToastHelper.showSafely("未识别到有效语音，请重试")
            lastRecordDurationMs = 0
            return
        }
        val limit = viewModel.startTrainData.value?.maxTextLength
        // A null or non-positive limit means no truncation.
        val safeLimit = if (limit == null || limit <= 0) Int.MAX_VALUE else limit
        if (finalText.length > safeLimit) {
            ToastHelper.showSafely("输入的内容长度超过上限，已截取")
            finalText = finalText.substring(0, safeLimit)
        }
        val durationMs = lastRecordDurationMs
        if (durationMs <= 0) {
            ToastHelper.showSafely("录音时长异常，请重试")
            lastRecordDurationMs = 0
            return
        }
        // Clamped to the maximum: 65000ms recorded with a 60000ms maximum submits 60000.
        val safeDurationMs = if (maxRecordTimeMs > 0) min(durationMs, maxRecordTimeMs) else durationMs
        val pendingId = pendingUserSpeakMessageId
        if (pendingId <= 0) {
            ToastHelper.showSafely("当前不需要发言")
            lastRecordDurationMs = 0
            return
        }
        // 5) 获取缓冲区并落盘（在协程中执行，先捕获快照）
        val audioData: ByteArray = NlsSdkManager.getAudioRecordData()
        if (audioData.isEmpty()) {
            ToastHelper.showSafely("录音数据为空，请重试")
            lastRecordDurationMs = 0
            return
        }
        
        val recognizedTextSnapshot = finalText
        lifecycleScope.launch {
            if (isDestroyed || isFinishing) return@launch
            // 在后台线程执行写文件，避免阻塞主线程
            val wavFile = withContext(Dispatchers.IO) {
                writeWavFile(cacheDir, audioData)
            }
            if (wavFile == null) {
                ToastHelper.showSafely("保存录音失败，请重试")
                lastRecordDurationMs = 0
                return@launch
            }
            // Re-checked after the IO write since the activity may have closed; the new file is
            // deleted rather than left behind.
            if (isDestroyed || isFinishing) {
                deleteTempFile(wavFile)
                return@launch
            }
            // 6) 以文件形式提交
            val oldFile = tempAudioFile
            if (oldFile != null) deleteTempFile(oldFile)
            tempAudioFile = wavFile

            // 提交前重置滚动状态并滚到底部
            resetScrollStateAndScrollToBottom()
            viewModel.submitUserSpeak(recognizedTextSnapshot, safeDurationMs, Uri.fromFile(wavFile))
            // 提交后清空录音时长
            lastRecordDurationMs = 0
        }
    }

}
