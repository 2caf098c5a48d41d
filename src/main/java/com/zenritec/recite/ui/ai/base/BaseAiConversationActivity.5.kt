package com.zenritec.recite.ui.ai.base

import android.Manifest
import android.os.Handler
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.databinding.ActivityAiConversationBaseBinding
import com.zenritec.recite.speech.aliyun.NlsSdkManager
import com.zenritec.recite.ui.ai.adapter.HistoryDividerAdapter
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.AiExplanationDialogUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.common.SelectDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.s0_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import permission2.PermissionHelper

/**
 * AI对话基础Activity抽象类
 * 通过泛型支持不同的ViewBinding和ViewModel类型
 * @param VB 关联的ViewBinding类型
 * @param VM 关联的ViewModel类型，必须继承BaseAiConversationViewModel
 */
abstract class BaseAiConversationActivity<VB: ViewBinding, VM: BaseAiConversationViewModel>:
    BaseVMActivity<VB, VM>(),
    PermissionHelper.PermissionListener {

    // 播放类型标记：记录延迟到历史数据返回后才播放的语音类型
    // 支持两种类型：
    // - "ai_voice_..._speech" : AI对话播放（speech参数）
    // - "user_voice_..." : 用户语音播放
    private var pendingVoiceKey: String? = null

    private var currentAiExplanationDialog: SelectDialog? = null
    private var lastAiExplanationDeclaration: AiExplanationDeclaration? = null

    // 长按状态变量
    private var isLongPressing: Boolean = false
    private var isOutOfCurveArea: Boolean = false  // 跟踪是否移出曲线区域
    private val longPressHandler = Handler()

    // 播放语音请求
    var pendingAudioPlayback: PendingAudioPlayback? = null

    // 记录当前正在播放语音的唯一标识
    var currentVoiceKey: String? = null

    // 播放超时处理：防止音频播放被意外中断导致卡死
    private var audioPlayTimeoutRunnable: Runnable? = null
    private val audioPlayTimeoutDelay: Long = 30_000L

    // 历史记录相关
    lateinit var dividerAdapter: HistoryDividerAdapter
    private var hasUserClickedInput: Boolean = false
    private var isHistoryVisible: Boolean = false

    // 录音相关变量
    private lateinit var mPermission: PermissionHelper
    private val RECORD_PERMISSION = arrayOf(Manifest.permission.RECORD_AUDIO)
    private var recordingStartTime: Long = 0L
    private var maxRecordTimeMs: Int = 0 // 最大录音时长（毫秒，0表示不限制）
    private var minRecordTimeMs: Int = 0 // 最小录音时长（毫秒，0表示不做时长校验）
    private var lastRecordDurationMs: Int = 0 // 最近一次录音时长（毫秒）


    // 用户上滑浏览历史时，暂时关闭自动滚底
    private var suppressAutoScrollByUser = false

    // 录音时是否停止自动播放
    private var suppressAutoPlayDuringRecording = false

    private var timeUpdateRunnable: Runnable? = null
    private val timeUpdateInterval: Long = 10L
    
    // 标记聊天是否固定在底部
    private var isChatPinnedToBottom = false
    private var streamingScrollMode: ScrollMode = ScrollMode.AUTO_FOLLOW
    private var currentStreamingMessageId: Long = -1L
    private var userRequestedBottomMessageId: Long = -1L
    
    // 创建EditText的InputFilter，按最大长度限制输入
    private fun ensureMaxLengthFilter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val maxLength = requiredMaxTextLength(this)

        // Int.MAX_VALUE means there is no limit, and returning null accepts the input unchanged.
        if (maxLength==Int.MAX_VALUE){
            return null // 不限制长度
        }

        // keep is how many new characters still fit once the replaced range is freed. For example,
        // with a limit of 10, 8 characters present and 3 pasted with no selection, keep = 10 - (8
        // - 0) = 2, so only the first two are kept.
        val keep = maxLength - (dest.length - (dend - dstart))
        // keep <= 0 means the field is already full, so returning an empty string rejects the
        // whole insertion.
        return if (keep <= 0) {
            ToastHelper.showSafely("输入的内容长度超过上限")
            ""
        } else if (keep >= end - start) {
            null // keep original
        } else {
            if ((end - start)>1) {
                ToastHelper.showSafely("输入的内容长度超过上限，已截取")
                source.subSequence(start, start + keep) // truncate
            }else{
                ToastHelper.showSafely("输入的内容长度超过上限")
                ""
            }
        }
    }

    private fun onSendButtonClick(view: View) {
        onSendButtonClickBefore()
        handleSendTextButtonClick()
    }

    /**
     * 根据输入内容长度是否在允许范围内，切换发送按钮图标
     */
    private fun updateSendButtonIcon(editText: EditText?, sendButton: ImageView?) {
        val content = editText?.text?.toString()?.trim() ?: ""
        val minLength = requiredMinTextLength(this)
        val maxLength = requiredMaxTextLength(this)
        val length = content.length
        if (length in minLength..maxLength) {
            sendButton?.setBackgroundResource(R.drawable.icon_ai_base_text_send)
        } else {
            sendButton?.setBackgroundResource(R.drawable.icon_ai_base_text_send_unable)
        }
    }

    /**
     * 设置停止生成按钮：点击后停止AI生成，并在停止成功后重置播放与滚动状态
     */
    private fun setupStopGenerationButton() {
        val stopButton = getStandardBaseBinding()?.ivAiStopGeneration ?: return
        stopButton.setOnClickListener {
            // The button stays disabled until stopGenerationResult arrives, so repeated taps send
            // only one stop request. It is re-enabled only when stopping fails.
            stopButton.isEnabled = false
            viewModel.stopGeneration()
        }
        viewModel.isAiGenerating.observe(this) { generating ->
            stopButton.visibility = if (generating == true) View.VISIBLE else View.GONE
        }
        viewModel.stopGenerationResult.observe(this, EventObserver<Boolean> { stopped ->
            if (stopped) {
                pendingAudioPlayback = null
                TTSAudioPlayer.getInstance().stop()
                stopVoiceAnimation()
                streamingScrollMode = ScrollMode.AUTO_FOLLOW
                currentStreamingMessageId = -1L
                userRequestedBottomMessageId = -1L
                // canScrollVertically(1) being false means the list is already at the bottom. Only
                // then is it re-pinned and scrolled; otherwise the user's reading position is
                // kept.
                if (!getRecyclerView().canScrollVertically(1)) {
                    suppressAutoScrollByUser = false
                    isChatPinnedToBottom = true
                    // The 200 ms delay lets the list lay out the final items before scrolling.
                    getRecyclerView().postDelayed({ scrollToLatestAfterStop() }, 200L)
                } else {
                    isChatPinnedToBottom = false
                }
            } else {
                stopButton.isEnabled = true
            }
        })
    }

    /**
     * 停止生成后滚动到最后一条消息（用户拖动或浏览历史时不处理）
     */
    private fun scrollToLatestAfterStop() {
        if (isDestroyed || isFinishing || suppressAutoScrollByUser
            || getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            return
        }
        val itemCount = getRecyclerView().adapter?.itemCount ?: 0
        if (itemCount > 0) {
            val recyclerView = getRecyclerView()
            // scrollToPosition only brings the last item into view. The posted scrollBy(0,
            // Int.MAX_VALUE) then reaches the end of a last item taller than the screen, after
            // layout has run.
            recyclerView.scrollToPosition(itemCount - 1)
            recyclerView.post {
                if (!isDestroyed && !isFinishing) {
                    recyclerView.scrollBy(0, Int.MAX_VALUE)
                    // The pinned flag is taken from where the list actually ended up, not assumed.
                    isChatPinnedToBottom = !recyclerView.canScrollVertically(1)
                }
            }
        }
    }

    /**
     * 开始长按录音
     */
    private fun startRecording() {
        // 校验并请求录音权限，必要时初始化SDK
        if (!mPermission.hasPermissions(*RECORD_PERMISSION)) {
            // No recording starts on this press. The animation is stopped and hidden, and the user
            // has to press again after granting the permission.
            mPermission.requestPermissions(*RECORD_PERMISSION)
            getStandardLottieAnimationView()?.run {
                k()
                visibility = View.INVISIBLE
            }
            return
        }
        // While the engine is not ready, this press only triggers a forced initialisation and
        // shows a hint.
        if (!NlsSdkManager.isReady()) {
            initializeNlsSdkIfNeeded(true, true)
            ToastHelper.showSafely("语音引擎初始化中，请稍后再试")
            getStandardLottieAnimationView()?.run {
                k()
                visibility = View.INVISIBLE
            }
            return
        }
        // A non-zero start time means a recording is already running, so a second start is
        // ignored. Every stop and cancel path resets it to 0.
        if (recordingStartTime > 0L) return

        recordingStartTime = System.currentTimeMillis()
        lastRecordDurationMs = 0
        // 启动时间更新
        startTimeUpdate()
        NlsSdkManager.startRecording(sttFunctionCode())
    }

    /**
     * 启动时间更新任务，定时检查录音时长，达到最大录音时间后自动发送
     */
    private fun startTimeUpdate() {
        stopTimeUpdate()
        timeUpdateRunnable = object : Runnable {
            override fun run() {
                // The runnable ends itself once recording was stopped or cancelled, since both
                // reset the start time to 0.
                if (recordingStartTime <= 0L) return
                val elapsed = System.currentTimeMillis() - recordingStartTime
                // This is polled every 10 ms. With a 60000 ms limit, the recording is sent
                // automatically once 60 s have passed, or cancelled instead when the finger is
                // outside the curve area.
                if (maxRecordTimeMs > 0 && elapsed >= maxRecordTimeMs) {
                    if (!isOutOfCurveArea) {
                        ToastHelper.showSafely("录音时长超过上限，已自动发送")
                        // 达到最大时长，自动发送
                        stopRecording(false)
                    } else {
                        cancelRecording()
                    }
                    return
                }
                longPressHandler.postDelayed(this, timeUpdateInterval)
            }
        }
        // The first check runs on the next loop pass, and later ones reschedule themselves.
        longPressHandler.post(timeUpdateRunnable!!)
    }

    /**
     * 停止时间更新任务
     */
    private fun stopTimeUpdate() {
        timeUpdateRunnable?.let { longPressHandler.removeCallbacks(it) }
        timeUpdateRunnable = null
    }

    /**
     * 停止长按录音
     */
    private fun stopRecording(showTip:Boolean=true) {
        // 记录实际录音时长
        val now = System.currentTimeMillis()
        if (recordingStartTime > 0L) {
            var duration = now - recordingStartTime
            // Overshoot from the polling delay is clipped. For example, a measured 60012 ms with a
            // 60000 ms limit is recorded as 60000.
            if (maxRecordTimeMs > 0 && duration > maxRecordTimeMs) {
                if (showTip) {
                    ToastHelper.showSafely("录音时长超过上限，已自动发送")
                }
                duration = maxRecordTimeMs.toLong()
            }
            lastRecordDurationMs = duration.toInt()
            // 达不到最小时长，视为录制失败
            if (minRecordTimeMs > 0 && duration < minRecordTimeMs) {
                // 取消录音并提示，不执行ASR与发送流程
                cancelRecording()
                ToastHelper.showSafely("说话时间太短，录制失败")
                return
            }
        }
        // 停止时间更新
        stopTimeUpdate()
        // 停止录音动画并隐藏
        getStandardLottieAnimationView()?.run {
            k()
            visibility = View.INVISIBLE
        }
        isLongPressing = false
        isOutOfCurveArea = false
        // Resetting the start time is what allows the next startRecording() call.
        recordingStartTime = 0L
        updateRecordingUIState()
        // 恢复自动播放
        suppressAutoPlayDuringRecording = false
        // 录音结束后，尝试恢复聊天到底部
        restoreChatBottomIfNeeded()
        // 异步停止语音识别
        lifecycleScope.launch(s0_2.c()) {
            NlsSdkManager.stopNlsCoroutine()
        }
    }

    /**
     * 取消录制（不发送，不提示）
     */
    private fun cancelRecording() {
        // 取消录音不提示，也不停止内部时间更新任务
        getStandardBaseBinding()?.laLottie?.run {
            cancelAnimation()
            visibility = View.INVISIBLE
        }
        isLongPressing = false
        isOutOfCurveArea = false
        recordingStartTime = 0L
        updateRecordingUIState()
        // 确保趴在底部
        restoreChatBottomIfNeeded()
        // 停止麦克风采集
        lifecycleScope.launch(s0_2.c()) {
            NlsSdkManager.stopNlsCoroutine()
        }
        // This clears the record button's pressed look, which a cancel started from code would
        // otherwise leave on.
        getStandardBaseBinding()?.ivAiRecord?.isPressed = false
    }

    /**
     * 发送当前输入框内容并清理状态（用于录音完成后自动触发发送流程）
     */
    private fun sendCurrentInputBySpeech(inputText: String) {
        // 使用ViewModel的应用预设后进行发送
        (viewModel as BaseAiConversationViewModel).applyRolePresetIfNeeded()
        // On Error nothing is sent, and lastRecordDurationMs and the auto-play suppression stay as
        // they were.
        when (val result = processInputContent(inputText)) {
            is InputProcessResult.Success -> {
                onProcessSendMessage(result.content, true)
                // 发送后清空录音时长记录
                lastRecordDurationMs = 0
                suppressAutoPlayDuringRecording = false
            }
            is InputProcessResult.Error -> {
                // 出现则提示但不发送
                ToastHelper.showSafely(result.message)
            }
        }
    }

    /**
     * 设置tip显示控制：当内容框获得焦点时，关闭所有tip的显示
     */
    private fun setupTipVisibilityControl() {
        getStandardContentTextView()?.setOnFocusChangeListener { v, hasFocus ->
            onContentFocusChanged(v, hasFocus)
        }
    }

    /**
     * 焦点变化时的逻辑提取，减少lambda嵌套
     */
    private fun onContentFocusChanged(v: View, hasFocus: Boolean) {
        // 录音期间不处理焦点变化导致的键盘
        if (isLongPressing) return
        // Focus changes are ignored while recording, so the keyboard does not open during a long
        // press.
        if (hasFocus) {
            hasUserClickedInput = true
            updateRecordingUIState()
            // 焦点获取后，把光标放到文本最后
            (v as? EditText)?.let { editText ->
                editText.post { moveCursorToEnd(editText) }
            }
        }
        if (!hasFocus) {
            // 用户正在浏览历史时，不收起键盘
            if (suppressAutoScrollByUser) {
                hasUserClickedInput=false
                return
            }

            hideKeyboard(v)
            hasUserClickedInput = false
        }
    }

    /**
     * 把EditText光标移动到文本最后
     */
    private fun moveCursorToEnd(editText: EditText) {
        val length = editText.text?.length ?: 0
        editText.setSelection(length)
    }

    /**
     * 判断当前待播放或正在播放的语音是否可能需要在播放失败时提示用户
     * 只覆盖AI回答语音和用户输入语音，避免引导语自动播放误提示
     */
    fun shouldShowPlayFailedToast(): Boolean {
        // A queued voice takes precedence over the one currently playing. With neither, no toast
        // is shown.
        val targetKey = pendingVoiceKey ?: currentVoiceKey ?: return false
        // Only AI answer keys ending in "_speech" and user voice keys qualify. Other keys, such as
        // audition keys without the suffix, never toast.
        val isAiSpeech = targetKey.startsWith("ai_voice") && targetKey.endsWith("_speech")
        val isUserVoice = targetKey.startsWith("user_voice")
        return isAiSpeech || isUserVoice
    }

    /**
     * 展示AI说明文案弹框
     */
    private fun showAiExplanationDialog(declaration: AiExplanationDeclaration?) {
        lastAiExplanationDeclaration = declaration
        // Only one explanation dialog is kept. A showing one is dismissed before the new one is
        // created.
        currentAiExplanationDialog?.takeIf { it.isShowing }?.dismissSelf()
        currentAiExplanationDialog = null
        currentAiExplanationDialog = if (declaration != null) {
            AiExplanationDialogUtil.showDialog(
                activity = this,
                declaration = declaration,
                onDismiss = { currentAiExplanationDialog = null },
            )
        } else {
            AiExplanationDialogUtil.showDialog(
                activity = this,
                declaration = null,
                onDismiss = { currentAiExplanationDialog = null },
            )
        }
    }

    /**
     * 启动音频播放超时检查机制
     * 防止音频播放被意外中断导致UI状态一直卡住
     */
    private fun startAudioPlayTimeout() {
        cancelAudioPlayTimeout()
        audioPlayTimeoutRunnable = Runnable { checkAudioPlayTimeout() }
        // If playback has not started 30 s after this call, the UI state is reset.
        longPressHandler.postDelayed(audioPlayTimeoutRunnable!!, audioPlayTimeoutDelay)
    }

    /**
     * 检查音频播放超时：待播放的语音超时仍未开始播放时恢复UI状态
     */
    private fun checkAudioPlayTimeout() {
        // 只有仍在等待播放（pendingVoiceKey不为null）且尚未开始播放（currentVoiceKey为null）时才处理
        if (currentVoiceKey != null || pendingVoiceKey == null) return

        // This has to be read before stopVoiceAnimation(), because that call clears
        // pendingVoiceKey and shouldShowPlayFailedToast() would then return false.
        val shouldToast = shouldShowPlayFailedToast()
        // 超过指定时间仍未开始播放，认为发生异常，强制恢复
        stopVoiceAnimation()
        if (shouldToast ) {
            ToastHelper.showSafely(getPlayFailedToastMessage())
        }
    }

    /**
     * 取消音频播放超时检查任务
     */
    fun cancelAudioPlayTimeout() {
        // Calling this when no check is scheduled does nothing.
        audioPlayTimeoutRunnable?.let {
            longPressHandler.removeCallbacks(it)
            audioPlayTimeoutRunnable = null
        }
    }

    // 待播放的语音信息：专用于历史数据返回后的语音队列（包括AI回答语音和用户语音）
    data class PendingAudioPlayback(
        val text: String,                    // 播放文本
        val type: AudioPlayText.TextType, // 播放类型
        val position: Int,                   // 消息位置（用于UI更新，-1表示用户语音无需更新UI）
        val voiceKey: String,                // 播放标识符
        val isAutoPlay: Boolean              // 是否为自动播放（true=历史记录自动播放，false=用户手动点击播放）
    )

    open class VoiceKey(
        open val function: AnimRecognizeFunction,
        open val position: Int
    ){
        /**
         * A voice content marked as audition forces LISTEN_AUDITION, whose key has no "_speech"
         * suffix.
         */
        constructor(function: AnimRecognizeFunction, position: Int,voiceContent: AiVoiceContent?):this(
            if (voiceContent?.isAudition == true) AnimRecognizeFunction.LISTEN_AUDITION
            else function,position
        )

        override fun toString(): String {
            return when (function) {
                // For position 5 this gives "<functionName>_5", and every other function gives
                // "<functionName>_5_speech".
                AnimRecognizeFunction.LISTEN_AUDITION-> "${function.functionName}_${position}"
                else -> "${function.functionName}_${position}_speech"
            }
        }
    }

    data class AIVoiceKey(
        override val function: AnimRecognizeFunction,
        override val position: Int,
        val aiVoiceContent: AiVoiceContent?
    ):VoiceKey(function,position){
        override fun toString(): String {
            return when (function) {
                // The play tag keeps keys distinct for the same message. With a null
                // aiVoiceContent the suffix becomes "_speech_null".
                AnimRecognizeFunction.LISTEN_AUDITION_SHORT_TEXT,
                AnimRecognizeFunction.LISTEN_AUDITION-> "${function.functionName}_${position}"
                else -> {
                    "${function.functionName}_${position}_speech_${aiVoiceContent?.playTag}"
                }
            }
        }
    }
    fun updateVoicePlayingState(currentVoiceKey: String?) {
    }

    fun stopVoiceAnimation(){
        pendingVoiceKey=null
        updateVoicePlayingState(null)
    }
    fun getPlayFailedToastMessage(): String {
        return "语音播放失败，请重试指定按钮"
    }

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getHistoryHintLayout(): View
    abstract fun getHistoryAdapter(): BaseAiChatAdapter
    abstract fun updateDividerVisibility()

    /**
     * 获取标准base绑定
     */
    abstract fun getStandardBaseBinding(): ActivityAiConversationBaseBinding?
    open fun getStandardContentTextView():EditText?=null
    open fun getStandardLottieAnimationView():LottieAnimationView?=null

    abstract fun handleSendTextButtonClick()
    abstract fun onSendButtonClickBefore()

    abstract fun hideKeyboard(v: View)

    abstract fun restoreChatBottomIfNeeded()
    
    /**
     * 根据场景返回STT功能码，用于区分流式输入来源
     */
    open fun sttFunctionCode(): Int = SttScene.IDEA_SEEK

    abstract fun updateRecordingUIState()

    abstract fun initializeNlsSdkIfNeeded(force: Boolean = false, isHoldRecord: Boolean = false)

    /**
     * This suspends until the SDK callback reports success. A callback that arrives after
     * cancellation is dropped instead of resuming twice.
     */
    suspend fun stopNlsCoroutine(): Boolean= withContext(s0_2.c()){
        suspendCancellableCoroutine { continuation ->
            NlsSdkManager.stopNlsCoroutine { success ->
                if (continuation.isActive) {
                    continuation.resume(success)
                }
            }
        }
    }

    data class VoiceFileUrl(
        val audioFile: String? = "",
        val collectionFile: String? = ""
    )

    sealed class InputProcessResult {
        data class Success(val content: String) : InputProcessResult()
        data class Error(val message: String) : InputProcessResult()
    }

    /**
     * 统一处理输入内容：去空白与最大长度校验（不限制最小长度）
     */
    private fun processInputContent(inputText: String): InputProcessResult {
        // Only emptiness after trimming and the maximum length are checked here. The minimum used
        // for the send icon is not enforced.
        val content = inputText.trim()
        if (content.isEmpty()){
            return InputProcessResult.Error("请输入有效的内容")
        }

        val maxLength = requiredMaxTextLength(this)
        if (content.length > maxLength) {
            return InputProcessResult.Error("内容长度超过上限")
        }
        return InputProcessResult.Success(content)
    }

    /**
     * 监听键盘弹出事件（tip展示已禁用，空实现）
     */
    private fun setupKeyboardListener(){
    }

    /**
     * 构建ASR结果修正的 requestInfo 载荷。
     * 默认返回 null，由子类根据场景提供 bizId / contextPrompt 等信息。
     */
    protected open fun buildAsrCorrectionExtInfo(asrText: String): String? = null

    /**
     * 预设卡片点击：发送文本消息
     */
    fun sendMessageFromPreset(content: String) {
        // Only an empty string is skipped, and a whitespace-only preset is sent as it is.
        if (content.isEmpty()) return
        onProcessSendMessage(content, true)
    }

    fun onSendAndPlayVoice(item: AiQuestionHistoryBean) {
        // The key is set before playback starts, so the playing state is already shown while the
        // file URLs load.
        currentVoiceKey = AIVoiceKey(
            AnimRecognizeFunction.LISTEN_TEXT_VOICE_SHORT_TEXT,
            item.position,
            item.aiVoiceContent
        ).toString()
        updateVoicePlayingState(currentVoiceKey)
        playTextVoice(item)
    }

    /**
     * 直接播放TTS语音，避免UI依赖
     */
    fun playTextVoice(item: AiQuestionHistoryBean) {
        // Any audio still playing is stopped first, so two clips never overlap.
        TTSAudioPlayer.getInstance().stop()

        (viewModel as BaseAiConversationViewModel).onGetVoiceFile(item) { urlFiles ->
            // 准备单文件/双文件音频文件列表
            val audioFiles = buildList {
                // 第一个文件
                urlFiles.audioFile.takeIf { !it.isNullOrEmpty() }?.let { add(it) }
                // 第二个文件（可选），与第一个文件不同时才加入
                if (!urlFiles.collectionFile.isNullOrEmpty()&&urlFiles.collectionFile!=urlFiles.audioFile) {
                    urlFiles.collectionFile.also { add(it) }
                }
            }.takeIf { it.isNotEmpty() } ?: run {
                ELog.d("BaseAiConversationActivity", "句首语音为空：$item")

                // 两个字段都为空时，回退到条目自带的语音地址或默认语音
                List(1) {
                    item.voiceUrl.takeIf { !it.isNullOrEmpty() } ?: getDefaultTtsVoice()
                }
            }

            try {
                ELog.d("BaseAiConversationActivity", "开始播放音频文件列表: $audioFiles")

                // The completion, error and exception paths all clear the playing state, so the
                // animation never stays on.
                CcSpeechSynthesizer.speech(
                    filePathList = audioFiles,
                    text = item.content ?: "",
                    playCallback = {
                        // 播放完成时清理播放状态
                        stopVoiceAnimation()
                    },
                    errorCallback = { errorText, mp3 ->
                        // 播放失败时清理播放状态
                        stopVoiceAnimation()
                    }
                )
            } catch (e: Exception) {
                // 播放异常时清理播放状态
                stopVoiceAnimation()
            }
        }
    }

    protected fun String.clearSymbols(): String {
        val self = this
        // Any text containing this phrase becomes empty as a whole.
        return if (self.contains("对方暂未做出回复")) {
            ""
        } else {
            // Removes every full-width question mark, ASCII apostrophe and ASCII space.
            self.replace("？", "").replace("'", "").replace(" ", "")
        }
    }
    /**
     * 检查URL是否有效（不为空）
     * @param url 待检查的URL字符串
     * @return true表示URL有效，false表示无效
     */
    protected fun isValidUrl(url: String?): Boolean {
        return !url.isNullOrEmpty()
    }

    /**
     * 获取默认的TTS语音播放功能码
     * 如果服务器没有返回语音URL，使用默认的功能码
     */
    private fun getDefaultTtsVoice(): String {
        return AnimRecognizeFunction.LISTEN_TEXT_VOICE_DEFAULT.functionName
    }

    // ========================================
    // 历史记录：延迟显示与滚动逻辑
    // ========================================

    /**
     * 有历史记录时显示历史列表，并滚动到历史与分隔线之后的位置
     */
    private fun tryRevealHistory() {
        // The history is revealed only once per activity, and only when the list is non-empty.
        if (isHistoryVisible) return
        val historyList = viewModel.historyList.value ?: emptyList()
        if (historyList.isEmpty()) return
        isHistoryVisible = true
        getHistoryAdapter().updateAll(historyList)
        getHistoryHintLayout().visibility = View.GONE
        updateDividerVisibility()
        getRecyclerView().post {
            (getRecyclerView().layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val itemCount = getHistoryAdapter().itemCount
                val dividerCount = if (dividerAdapter.isDividerVisible) 1 else 0
                // This targets the first position after the history and divider. For example, 12
                // history items plus a visible divider give position 13.
                layoutManager.scrollToPositionWithOffset(itemCount + dividerCount, 0)
            }
        }
    }

    /**
     * 清空所有输入框内容，统一输入框状态管理
     */
    protected open fun clearAllInputs() {
        getStandardContentTextView()?.apply {
            text.clear()
            // 恢复光标到起始位置
            setSelection(0)
            clearFocus()
        }
    }

    /**
     * 录音流式识别回调
     */
    private fun handleASRResult(text: String,hasSentBefore:Boolean) {
        ELog.d("BaseAiConversationActivity", "handleASRResult: text=$text hasSentBefore=$hasSentBefore isLongPressing=$isLongPressing")

        // 把识别结果显示到输入框，并把光标放到最后
        getStandardContentTextView()?.let {
            // Each streaming result replaces the whole field instead of appending to it.
            it.setText(text)
            val length = it.length()
            it.setSelection(length)
        }

        // 录音结束后，识别文本非空时自动处理
        if (!isLongPressing && text.isNotBlank()) {
            if (!hasSentBefore && !isRaiseChecking) {
                raiseHand(text)
            }
        }
    }
}
