package com.zenritec.recite.ui.ai.activity

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ai.ChatMessage
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.EventObserver
import app.analytics.TrackingHelper
import com.zenritec.recite.databinding.ActivityAiConversationPracticeBinding
import com.zenritec.recite.speech.aliyun.NlsSdkManager
import com.zenritec.recite.ui.ai.adapter.AiChatAdapter
import com.zenritec.recite.ui.ai.adapter.HistoryDividerAdapter
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import com.zenritec.recite.ui.ai.viewmodel.AiConversationViewModel
import com.zenritec.recite.ui.ai.viewmodel.ExplanationResult
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.AiExplanationDialogUtil
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.NetworkUtils2
import permission2.PermissionHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements PermissionHelper.PermissionListener so that granting the record permission re-runs
 * speech SDK setup through onGranted. onDenied and onCancel do nothing.
 */
class AiConversationActivity : BaseVMActivity<ActivityAiConversationPracticeBinding, AiConversationViewModel>(),
    PermissionHelper.PermissionListener {

    /**
     * The toast texts are lazy because resources can only be read once the activity has a context.
     * Two of them are internal so that other code in the module can show the same messages.
     */
    internal val playFailedToastMessage by lazy { getString(R.string.ai_play_failed_message) }
    private val translateFailedToastMessage by lazy { getString(R.string.ai_translate_failed_message) }
    internal val aiHintFailedToastMessage by lazy { getString(R.string.ai_hint_failed_message) }

    /**
     * Created in onBindingCreated before the talk button's touch listener is attached, so every
     * touch path finds it initialised.
     */
    private lateinit var mPermission: PermissionHelper
    private var aiAudioPlaybackJob: Job? = null
    private val RECORD_PERMISSION = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * isSdkInitialized and isSpeechEngineReady are always set together in the shown code.
     * onDestroy calls NlsSdkManager.release only while isSdkInitialized is true.
     */
    private var isSdkInitialized = false
    private var isSpeechEngineReady = false
    /**
     * Handler and runnable for retrying SDK initialisation after a failure. At most one retry is
     * pending, because scheduleNlsReconnect removes the previous runnable first.
     */
    private val nlsReconnectHandler = Handler(Looper.getMainLooper())
    private var nlsReconnectRunnable: Runnable? = null
    /**
     * Counts reconnect attempts for the backoff delay. The count grows by one each time a retry
     * runs, stops at 10, and returns to 0 on a successful initialise.
     */
    private var nlsReconnectAttempt = 0
    /**
     * Wall-clock start of the current recording in milliseconds. 0 means no recording is running;
     * the time updater, stopRecording and handleQuickClickUp all test for that.
     */
    private var recordingStartTime: Long = 0L
    private var timeUpdateRunnable: Runnable? = null
    /**
     * One listener instance, so playUrlWithTtsPlayer can remove it before adding it again and the
     * shared player never holds two registrations from this screen.
     */
    private val simpleAudioListener = PlaybackListener(this)
    /**
     * Besides the long-press runnable, this handler also runs the recording time ticks and the
     * audio play timeout, so each of them is removed by its own runnable reference.
     */
    private val longPressHandler = Handler(Looper.getMainLooper())
    private var longPressRunnable: Runnable? = null
    /**
     * Stays 0 in the shown code, so ACTION_DOWN posts the long-press runnable with post() rather
     * than postDelayed().
     */
    private var longPressDelay = 0L
    private val timeUpdateInterval = 100L
    /**
     * Both limits are filled from startTrainData. A value of 0 turns that limit off in
     * startTimeUpdate, stopRecording and handleRecognitionResult.
     */
    private var minRecordTimeMs = 0
    private var maxRecordTimeMs = 0
    private var tempAudioFile: File? = null
    /**
     * A value above 0 means the view model is waiting for the user to speak. It enables the talk
     * button and is required before a recognition result is submitted.
     */
    private var pendingUserSpeakMessageId = 0L
    private var isUploadingUserSpeak = false
    /**
     * Set by stopRecording from the measured recording length. handleRecognitionResult reads it
     * and sets it back to 0, so a stale length cannot be reused for a later result.
     */
    private var lastRecordDurationMs = 0
    private var isHistoryVisible = false
    /**
     * Stays true from the moment history is inserted until the posted position restore has run.
     * While it is true, currentList updates do not jump the list to the bottom.
     */
    private var isRestoringHistoryPosition = false
    /**
     * Remembers whether the chat was scrolled to the end when recording began.
     * restoreChatBottomIfNeeded uses it once to scroll back after the recording UI collapses.
     */
    private var wasChatAtBottomBeforeRecording = false
    /**
     * Holds the first AI reply's audio until the opening wave animation has finished and the
     * screen is in the foreground; tryPlayPendingFirstAiAudio consumes it.
     */
    private var pendingFirstAiAudioUrl: String? = null
    private var pendingFirstVoiceKey: String? = null
    /**
     * Fifteen seconds. If playback of a keyed clip has not marked itself as started within this
     * time, startAudioPlayTimeout resets the playing state.
     */
    private val audioPlayTimeoutDelay = 15000L
    private var audioPlayTimeoutRunnable: Runnable? = null
    private var lastAiExplanationDeclaration: AiExplanationDeclaration? = null
    /**
     * These public fields are shared with handlers that receive this activity. pendingVoiceKey
     * names the clip that has been requested, and currentVoiceKey names the clip the adapters show
     * as playing.
     */
    var pendingVoiceKey: String? = null
    var pendingShouldStartTalkAnimation = false
    var isAiAudioPlaying = false
    var currentVoiceKey: String? = null
    var pendingFallbackText: String? = null
    var pendingFallbackVoiceKey: String? = null
    /**
     * Set after a user recording is submitted, so the next currentList update scrolls to the end
     * even if the user had scrolled away from it.
     */
    private var shouldScrollToBottomAfterUserSend = false
    private var waveAnimationUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    private var expandButtonsVisibilitySnapshot: Pair<Boolean, Boolean>? = null

    private var aiExplanationDialog: SelectDialog? = null

    /**
     * True from press-down on the talk button until the recording UI is reset. While it is true,
     * every play entry point returns early and only clears the voice-playing marker.
     */
    private var suppressAutoPlayDuringRecording = false

    private var improveHintPlayer: MediaPlayer? = null

    /**
     * Animation state flags. Wave, normal and talk are meant to be mutually exclusive, and
     * collapse hides the character view; startNormalAnimation and updateVirtualCharacterVisibility
     * read all of them.
     */
    private var isVirtualCharacterCollapsed = false
    private var isNormalAnimationPlaying = false
    private var isWaveAnimationPlaying = false
    internal var isTalkAnimationPlaying = false
    private var hasWaveAnimationFinished = false
    private var isOutOfCurveArea = false
    private var isLongPressing = false

    lateinit var historyAdapter: AiChatAdapter
    lateinit var dividerAdapter: HistoryDividerAdapter
    private lateinit var chatAdapter: AiChatAdapter
    /**
     * Lazy because ViewConfiguration needs a context. It is used only to treat a tiny finger
     * movement at the top of the list as a tap rather than a drag.
     */
    private val recyclerTouchSlop by lazy {
        ViewConfiguration.get(this).scaledTouchSlop
    }
    private var recyclerLastY = 0f
    private var hasUserSwipeUpIntent = false

    /**
     * Checks the history hint after scrolling settles. Callers remove it and re-post it with a 150
     * ms delay, so a burst of scroll events leads to one check; the inner post moves the check
     * past the next layout pass.
     */
    private val updateHistoryHintVisibilityRunnable = Runnable {
        binding.rcAiChatContent.post {
            if (!isDestroyed && !isFinishing) {
                updateHistoryHintVisibility()
            }
        }
    }

    /**
     * True until the first AI reply's audio has been handed to playback. While it is true, the
     * first reply waits for the wave animation instead of playing at once.
     */
    private var isFirstAiMessage = true
    /**
     * Updated on every scroll: true when the list cannot scroll further down. The currentList
     * observer reads it to decide whether to follow new messages.
     */
    private var isChatPinnedToBottom = true

    /**
     * Maps an asset path to its parsed composition. A key stored with a null value means loading
     * was tried and failed, which containsKey can tell apart from "not tried yet".
     */
    private val animationCompositionCache = mutableMapOf<String, LottieComposition?>()
    /**
     * Set once the talk composition is cached and ready. Using it in startTalkAnimation or
     * switchAnimationSmoothly sets it back to false, so it acts as a one-shot hint.
     */
    private var isTalkAnimationPrepared = false

    /**
     * Pins the content container's top to the parent with a 0 margin, then sets horizontal
     * padding: the pad dimension on tablets and 0 otherwise. It runs at creation and on every
     * configuration change, so the padding follows the current device type.
     */
    private fun adjustLayout() {
        ConstraintBuilder(binding.root as ConstraintLayout)
            .beginBuild()
            .topToTop(R.id.cl_ai_content, 0)
            .applyOriginal()
        if (ScreenUtil.isPadDevice()) {
            val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.ai_conversation_pad_horizontal_padding)
            binding.clAiContent.setPadding(
                horizontalPadding,
                binding.clAiContent.paddingTop,
                horizontalPadding,
                binding.clAiContent.paddingBottom,
            )
        } else {
            binding.clAiContent.setPadding(
                0,
                binding.clAiContent.paddingTop,
                0,
                binding.clAiContent.paddingBottom,
            )
        }
    }

    /**
     * Removes the pending play timeout, if there is one, and clears the reference. Calling it with
     * no timeout pending does nothing.
     */
    internal fun cancelAudioPlayTimeout() {
        audioPlayTimeoutRunnable?.let {
            longPressHandler.removeCallbacks(it)
            audioPlayTimeoutRunnable = null
        }
    }

    private fun cancelPendingAiAudioPlayback() {
        aiAudioPlaybackJob?.cancel()
        aiAudioPlaybackJob = null
    }

    /**
     * Ends a recording without sending it. It resets the same UI as stopRecording but calls
     * NlsSdkManager.cancel instead of stop and skips the minimum-length check.
     */
    private fun cancelRecording() {
        stopTimeUpdate()
        binding.btAiTalk.setBackgroundResource(R.drawable.icon_ai_talk)
        binding.btAiTalk.text = "按住说话"
        binding.lottieAiBaseSpeech.isGone = true
        binding.lottieAiBaseSpeech.cancelAnimation()
        binding.tvAiConversationBottomHintText.isGone = true
        suppressAutoPlayDuringRecording = false

        updateVirtualCharacterVisibility()
        restoreExpandButtonsVisibilityIfNeeded()
        restoreChatBottomIfNeeded()

        binding.root.setOnTouchListener(null)
        binding.root.parent?.requestDisallowInterceptTouchEvent(false)
        isLongPressing = false
        isOutOfCurveArea = false
        recordingStartTime = 0L
        // Zeroing the length here means that a recognition result arriving after a cancel fails
        // the length check in handleRecognitionResult and is dropped.
        lastRecordDurationMs = 0

        // The SDK call runs on the IO dispatcher so that the touch handler returns without waiting
        // for it.
        lifecycleScope.launch(Dispatchers.IO) {
            NlsSdkManager.cancel()
        }
    }

    private fun checkAndRequestRecordPermission() {
        if (mPermission.hasPermissions(*RECORD_PERMISSION)) {
            initializeNlsSdkIfNeeded(showErrorOnFailure = true)
        } else {
            mPermission.requestPermissions(*RECORD_PERMISSION)
        }
    }

    /**
     * runCatching swallows any failure, so a file that cannot be deleted simply stays in the
     * cache.
     */
    private fun deleteTempFile(file: File) {
        runCatching {
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Returns the character to its idle loop. If talking, it stops the talk animation first and
     * starts the normal loop in a later post, re-checking the flags because a wave or normal
     * animation may have started in the meantime.
     */
    private fun ensureNormalAnimationState() {

        if (isTalkAnimationPlaying) {
            stopTalkAnimation()
            binding.lavVirtualCharacter.post {
                if (!isWaveAnimationPlaying && !isNormalAnimationPlaying) {
                    startNormalAnimation()
                }
            }
            return
        }

        if (!isWaveAnimationPlaying && !isNormalAnimationPlaying) {
            startNormalAnimation()
        }
    }

    /**
     * Looks up an AI message by id, first in the current list and then in history. Any id of 0 or
     * less returns null at once, so results that carry no message id never match a message.
     */
    private fun findAiChatById(messageId: Long): ChatMessage.AiChat? {
        if (messageId <= 0L) return null
        viewModel.currentList.value?.let { current ->
            current.firstOrNull {
                it is ChatMessage.AiChat && it.messageId == messageId
            }?.let { return it as ChatMessage.AiChat }
        }
        viewModel.historyList.value?.let { history ->
            history.firstOrNull {
                it is ChatMessage.AiChat && it.messageId == messageId
            }?.let { return it as ChatMessage.AiChat }
        }
        return null
    }

    /**
     * Decides which AI reply, if any, to auto-play after a list update. The first update after a
     * reset marks every finished message that has audio as played, then at most plays the newest
     * one; later updates play only the newest message whose id was not seen before.
     */
    private fun handleAutoPlayAiAudio(list: List<ChatMessage>) {
        if (!hasInitializedCurrentList) {
            val aiMessages = list
                .filterIsInstance<ChatMessage.AiChat>()
                .filter { !it.isStreaming && !it.audioUrl.isNullOrBlank() }
            // Ids of 0 or less are never recorded. In the later branch they also never count as
            // new, so such messages never auto-play from this method.
            aiMessages.forEach { message ->
                if (message.messageId > 0L) {
                    playedAiAudioMessageIds.add(message.messageId)
                }
            }
            hasInitializedCurrentList = true

            val lastMessage = aiMessages.lastOrNull()
            // The one-time suppression flag is read and cleared here, so it skips exactly one list
            // update. onStart sets it on every start, including the first, so the first update
            // after any start never auto-plays from here.
            val suppressedOnce = suppressAutoPlayOnceAfterForeground
            suppressAutoPlayOnceAfterForeground = false
            // silent == true never plays. A URL that contains "streaming" is skipped while silent
            // is still null; only an explicit silent == false lets such a URL auto-play.
            if (lastMessage != null && lastMessage.silent != true && isUiInForeground && !suppressedOnce) {
                val isStreamingAudio =
                    lastMessage.audioUrl?.contains("streaming", ignoreCase = true) == true
                if (lastMessage.silent == null && isStreamingAudio) {
                    return
                }
                lastMessage.audioUrl?.let { url ->
                    val voiceKey = lastMessage.speechKey
                    if (isFirstAiMessage) {
                        handleFirstAiMessage(url, voiceKey)
                    } else {
                        playAiSpeechAudio(url, autoPlay = true, autoEmotion = true, voiceKey = voiceKey)
                    }
                }
            }
            return
        }

        val aiMessages = list
            .filterIsInstance<ChatMessage.AiChat>()
            .filter { !it.audioUrl.isNullOrBlank() && !it.isStreaming }
        // Set.add returns true only for ids not yet present. Example: the first load holds ids 5
        // and 6, and both are marked; a later list with 5, 6 and 7 yields only 7 here.
        val newMessages = aiMessages.filter { message ->
            message.messageId > 0L && playedAiAudioMessageIds.add(message.messageId)
        }
        val lastMessage = newMessages.lastOrNull { !it.audioUrl.isNullOrBlank() }

        // Messages are marked as played above even when this returns early, so replies that
        // arrived in the background are not replayed when the screen returns.
        if (!isUiInForeground || suppressAutoPlayOnceAfterForeground) {
            suppressAutoPlayOnceAfterForeground = false
            return
        }

        if (lastMessage != null) {
            val isStreamingAudio = lastMessage.audioUrl?.contains("streaming", ignoreCase = true) == true
            if (lastMessage.silent == null && isStreamingAudio) {
                return
            }
            if (lastMessage.silent != true) {
                lastMessage.audioUrl?.let { url ->
                    val voiceKey = lastMessage.speechKey
                    if (isFirstAiMessage) {
                        handleFirstAiMessage(url, voiceKey)
                    } else {
                        playAiSpeechAudio(url, autoPlay = true, autoEmotion = true, voiceKey = voiceKey)
                    }
                }
            }
        }
    }

    /**
     * Before the first reply has played, its URL and key are held in the pending fields and played
     * through tryPlayPendingFirstAiAudio; after that it plays directly.
     */
    private fun handleFirstAiMessage(audioUrl: String, voiceKey: String?) {
        if (!isFirstAiMessage) {
            playAiSpeechAudio(audioUrl, autoPlay = true, autoEmotion = true, voiceKey = voiceKey)
            return
        }

        pendingFirstAiAudioUrl = audioUrl
        pendingFirstVoiceKey = voiceKey
        tryPlayPendingFirstAiAudio()
    }

    /**
     * Handles a release that came before a long press took hold. If ACTION_DOWN already started
     * recording it is stopped and sent; otherwise the idle button, hint and animation are
     * restored. In both cases the root touch listener is removed.
     */
    private fun handleQuickClickUp() {
        if (binding.lottieAiBaseSpeech.isVisible) {
            if (recordingStartTime > 0) {
                stopRecording()
            } else {
                binding.btAiTalk.setBackgroundResource(R.drawable.icon_ai_talk)
                binding.btAiTalk.text = "按住说话"
                binding.lottieAiBaseSpeech.isGone = true
                binding.lottieAiBaseSpeech.cancelAnimation()
                binding.tvAiConversationBottomHintText.isGone = true
                restoreExpandButtonsVisibilityIfNeeded()
                suppressAutoPlayDuringRecording = false
                restoreChatBottomIfNeeded()
            }
        }
        binding.root.setOnTouchListener(null)
        binding.root.parent?.requestDisallowInterceptTouchEvent(false)
    }

    /**
     * Checks a recognition result in a fixed order: non-blank text, a recorded length, a pending
     * speak id, then non-empty PCM data. Each failure shows a toast and zeroes the recorded
     * length, so a later result cannot reuse it.
     */
    private fun handleRecognitionResult(text: String) {
        if (isDestroyed || isFinishing) return
        val trimmedText = text.trim()
        if (trimmedText.isEmpty()) {
            ToastHelper.showSafely("未识别到有效语音，请重试")
            lastRecordDurationMs = 0
            return
        }

        val rawDuration = lastRecordDurationMs
        if (rawDuration <= 0) {
            ToastHelper.showSafely("录音时长异常，请重试")
            lastRecordDurationMs = 0
            return
        }

        // With a maximum set, the length is clamped. Example: raw 65000 ms with maxRecordTimeMs
        // 60000 is sent as 60000; with no maximum, 65000 is sent as it is.
        val duration = if (maxRecordTimeMs > 0) min(rawDuration, maxRecordTimeMs) else rawDuration
        if (pendingUserSpeakMessageId <= 0L) {
            ToastHelper.showSafely("当前不需要发言")
            lastRecordDurationMs = 0
            return
        }

        // The PCM buffer is read before the coroutine starts; only the file write moves to the IO
        // dispatcher.
        val audioData = NlsSdkManager.getAudioRecordData()
        if (audioData.isEmpty()) {
            ToastHelper.showSafely("录音数据为空，请重试")
            lastRecordDurationMs = 0
            return
        }

        lifecycleScope.launch {
            if (isDestroyed || isFinishing) return@launch
            // cacheDir is read on the main thread and captured in a local before switching
            // dispatchers.
            val cacheDirectory = cacheDir
            val wavFile = withContext(Dispatchers.IO) {
                writeAudioToWavFile(cacheDirectory, audioData)
            }
            if (wavFile == null) {
                ToastHelper.showSafely("保存录音失败，请重试")
                lastRecordDurationMs = 0
                return@launch
            }

            // The activity may have finished while the file was being written, so the new file is
            // deleted instead of being submitted.
            if (isDestroyed || isFinishing) {
                deleteTempFile(wavFile)
                return@launch
            }

            // Only the newest recording file is kept. The previous one is deleted here, and the
            // submitted one is deleted when userSpeakResult reports success or in onDestroy.
            tempAudioFile?.let { deleteTempFile(it) }
            tempAudioFile = wavFile
            shouldScrollToBottomAfterUserSend = true
            viewModel.submitUserSpeak(trimmedText, duration, Uri.fromFile(wavFile))
            lastRecordDurationMs = 0
        }
    }

    /**
     * Resets the recording UI when the SDK reports a result or an error. Unlike stopRecording and
     * cancelRecording, it leaves isLongPressing and the SDK session untouched.
     */
    private fun hideRecordingUI() {
        stopTimeUpdate()
        binding.btAiTalk.setBackgroundResource(R.drawable.icon_ai_talk)
        binding.btAiTalk.text = "按住说话"
        binding.lottieAiBaseSpeech.isGone = true
        binding.lottieAiBaseSpeech.cancelAnimation()
        binding.tvAiConversationBottomHintText.isGone = true

        restoreExpandButtonsVisibilityIfNeeded()
        suppressAutoPlayDuringRecording = false

        updateVirtualCharacterVisibility()

        restoreChatBottomIfNeeded()

        binding.root.setOnTouchListener(null)
        binding.root.parent?.requestDisallowInterceptTouchEvent(false)
        recordingStartTime = 0L
    }

    /**
     * Hides the character view, then starts the one-time wave animation. startWaveAnimation makes
     * the view visible again through updateVirtualCharacterVisibility unless it is collapsed.
     */
    private fun initLottieAnimation() {
        binding.lavVirtualCharacter.isVisible = false
        binding.lavVirtualCharacter.isClickable = false
        binding.lavVirtualCharacter.isFocusable = false
        startWaveAnimation()
    }

    private fun initSpeechViews() {
        isOutOfCurveArea = false
        recordingStartTime = 0L
    }

    /**
     * Installs the SDK result and error callbacks on every call, replacing the earlier lambdas. If
     * the SDK is already ready and force is false it only syncs the local flags; otherwise it
     * starts an asynchronous initialise whose callback updates the flags and the talk button.
     */
    private fun initializeNlsSdkIfNeeded(force: Boolean = false, showErrorOnFailure: Boolean = false) {
        NlsSdkManager.onRecognitionComplete = { result ->
            runOnUiThread {
                if (isDestroyed || isFinishing) return@runOnUiThread

                hideRecordingUI()
                handleRecognitionResult(result)
            }
        }

        // A recognition error marks the engine as not ready and schedules a delayed re-initialise
        // through the backoff in scheduleNlsReconnect.
        NlsSdkManager.onRecognitionError = { _, _ ->
            runOnUiThread {
                if (isDestroyed || isFinishing) return@runOnUiThread

                hideRecordingUI()

                isSpeechEngineReady = false
                isSdkInitialized = false
                updateTalkButtonState()
                scheduleNlsReconnect(true)
            }
        }

        // The flags are changed and the button refreshed only when they are out of step, so
        // repeated calls while the SDK is ready cost nothing.
        if (!force && NlsSdkManager.isReady) {
            if (!isSpeechEngineReady) {
                isSpeechEngineReady = true
                isSdkInitialized = true
                updateTalkButtonState()
            }
            return
        }

        NlsSdkManager.initialize(this) { success ->
            runOnUiThread {
                isSpeechEngineReady = success
                isSdkInitialized = success
                // A failure schedules a backoff retry; the toast appears only for calls that asked
                // for it. Success clears the attempt counter and any pending retry.
                if (!success) {
                    isSdkInitialized = false
                    if (showErrorOnFailure) {
                        ToastHelper.showSafely("语音引擎初始化失败，请重试")
                    }
                    scheduleNlsReconnect(true)
                } else {
                    resetNlsReconnectState()
                }
                updateTalkButtonState()
            }
        }
    }

    /**
     * Expands the character view. A talk animation paused by collapsing resumes from where it
     * stopped; otherwise it is started if the view is not already animating. The
     * paused-by-collapse mark is then cleared.
     */
    private fun onBindingCreatedClickSpokenUnfold() {
        TrackingHelper.trackEvent("Spoken_Unfold_Click")
        binding.ivAiExpand.isVisible = true
        binding.ivAiToExpand.isVisible = false

        isVirtualCharacterCollapsed = false
        updateVirtualCharacterVisibility()


        if (isWaveAnimationPlaying || isTalkAnimationPlaying) {
            if (isAnimationPausedByCollapse) {
                binding.lavVirtualCharacter.resumeAnimation()
            } else {
                if (!binding.lavVirtualCharacter.isAnimating()) {
                    binding.lavVirtualCharacter.playAnimation()
                }
            }
        }
        isAnimationPausedByCollapse = false

    }

    /**
     * Collapses the character view. A running wave is ended for good, which also lets the pending
     * first reply play, while a running talk animation is only paused and marked so that unfolding
     * can resume it.
     */
    private fun onBindingCreatedClickSpokenCollapse() {
        TrackingHelper.trackEvent("Spoken_Collapse_Click")
        binding.ivAiExpand.isVisible = false
        binding.ivAiToExpand.isVisible = true

        isVirtualCharacterCollapsed = true

        if (isWaveAnimationPlaying) {
            stopWaveAnimation()
        } else if (isTalkAnimationPlaying && !isAnimationPausedByCollapse) {
            binding.lavVirtualCharacter.pauseAnimation()
            isAnimationPausedByCollapse = true
        }
        updateVirtualCharacterVisibility()
    }

    /**
     * The guard makes this run once: both the cancel and the end callbacks of the wave, and
     * stopWaveAnimation, route here. It ends the wave, lets the normal or talk state take over,
     * and then tries the held first reply.
     */
    private fun onWaveAnimationFinished() {
        if (!isWaveAnimationPlaying) return

        // Listeners are removed before cancelAnimation so the cancel does not call back into this
        // method. The update listener stays attached, but hasWaveAnimationFinished keeps its check
        // from doing anything.
        binding.lavVirtualCharacter.removeAllAnimatorListeners()
        binding.lavVirtualCharacter.cancelAnimation()
        waveAnimationUpdateListener = null
        isWaveAnimationPlaying = false
        hasWaveAnimationFinished = true

        isAnimationPausedByCollapse = false

        updateVirtualCharacterVisibility()

        // If the talk composition was preloaded during the wave, it is loaded paused at progress
        // 0, so the first startTalkAnimation can start without parsing the file.
        animationCompositionCache["lottie/ai/talk.json"]?.let { talkComposition ->
            if (isTalkAnimationPrepared) {
                binding.lavVirtualCharacter.setComposition(talkComposition)
                binding.lavVirtualCharacter.setRepeatCount(android.view.animation.Animation.INFINITE)
                binding.lavVirtualCharacter.setProgress(0f)
                binding.lavVirtualCharacter.pauseAnimation()
            }
        }

        // Posted so that the visibility and composition changes above are applied before playback
        // of the held first reply begins.
        binding.lavVirtualCharacter.post {
            tryPlayPendingFirstAiAudio()
        }
    }

    private var isAnimationPausedByCollapse = false

    /**
     * Main play path for AI speech. A blank URL clears the playing marker (with a toast only for
     * manual play), and an active recording blocks playback. Auto-play of the URL the focus player
     * is already playing only makes sure the talk animation runs, without restarting the audio.
     */
    private fun playAiSpeechAudio(
        audioUrl: String?,
        autoPlay: Boolean = false,
        autoEmotion: Boolean = true,
        voiceKey: String? = null,
    ) {
        if (audioUrl.isNullOrBlank()) {
            if (!autoPlay) {
                ToastHelper.showSafely("音频地址无效")
            }
            if (voiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        if (suppressAutoPlayDuringRecording) {
            if (voiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        if (autoPlay) {
            val isActive = TTSAudioPlayer.getFocusPlayer().isActive()
            val currentUrl = TTSAudioPlayer.getFocusPlayer().getUrl()
            if (isActive && !currentUrl.isNullOrBlank() && currentUrl == audioUrl) {
                if (autoEmotion && !isTalkAnimationPlaying) {
                    isAiAudioPlaying = true
                    startTalkAnimation()
                }
                return
            }
        }

        cancelPendingAiAudioPlayback()

        // The key is recorded as requested but not yet playing. The timeout treats currentVoiceKey
        // still null with pendingVoiceKey set as "playback never started".
        pendingVoiceKey = voiceKey
        if (voiceKey == null) {
            updateVoicePlayingState(null)
        }

        isAiAudioPlaying = true

        // Either way the talk animation decision is made here, so pendingShouldStartTalkAnimation
        // is cleared and nothing later starts it again.
        if (!autoEmotion) {
            // 不需要讲话动画时保持常态动画
            ensureNormalAnimationState()
            pendingShouldStartTalkAnimation = false
        } else {
            // 需要讲话动画时立即启动
            startTalkAnimation()
            pendingShouldStartTalkAnimation = false
        }

        playUrlWithTtsPlayer(audioUrl)
    }

    /**
     * Plays a chat item's audio using that item's speechKey, so the adapters highlight the
     * matching speech button.
     */
    internal fun playAiSpeechAudioForChat(
        item: ChatMessage.AiChat,
        audioUrl: String,
        autoPlay: Boolean = false,
        autoEmotion: Boolean = true,
    ) {
        val voiceKey = item.speechKey
        playAiSpeechAudio(audioUrl, autoPlay, autoEmotion, voiceKey)
    }

    /**
     * Plays a URL, or, when the URL is blank, reads the fallback text through
     * playTextWithAutoLang. Unlike playAiSpeechAudio, the talk animation is not started here but
     * recorded in pendingShouldStartTalkAnimation, and the fallback text and key are kept in
     * public fields.
     */
    internal fun playAiSpeechAudioWithFallback(
        audioUrl: String?,
        fallbackText: String?,
        autoEmotion: Boolean = true,
        voiceKey: String? = null,
    ) {
        if (suppressAutoPlayDuringRecording) {
            if (voiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        if (audioUrl.isNullOrBlank()) {
            val fallback = fallbackText?.takeIf { it.isNotBlank() }
            if (fallback != null) {
                playTextWithAutoLang(fallback, voiceKey)
            } else {
                ToastHelper.showSafely("没有可播放的内容")
            }
            return
        }

        cancelPendingAiAudioPlayback()

        pendingVoiceKey = voiceKey
        if (voiceKey == null) {
            updateVoicePlayingState(null)
        }
        isAiAudioPlaying = true

        if (!autoEmotion) {
            ensureNormalAnimationState()
        }

        pendingShouldStartTalkAnimation = autoEmotion
        pendingFallbackText = fallbackText?.takeIf { it.isNotBlank() }
        pendingFallbackVoiceKey = voiceKey

        playUrlWithTtsPlayer(audioUrl)
    }

    /**
     * Same as manual AI speech playback, but keyed with the item's tipKey so the tip's voice
     * button shows as playing.
     */
    private fun playAiTipVoiceForChat(item: ChatMessage.AiChat, audioUrl: String) {
        val voiceKey = item.tipKey
        playAiSpeechAudio(audioUrl, autoPlay = false, autoEmotion = true, voiceKey = voiceKey)
    }

    /**
     * Plays improve-hint audio while the character keeps its normal loop. Because isAiAudioPlaying
     * is set to false, the play timeout's reset branch cannot fire for this clip.
     */
    internal fun playImproveHintAudio(audioUrl: String?, voiceKey: String?) {
        if (audioUrl.isNullOrBlank()) {
            ToastHelper.showSafely("音频地址无效")
            return
        }

        if (suppressAutoPlayDuringRecording) {
            if (voiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        cancelPendingAiAudioPlayback()

        pendingVoiceKey = voiceKey
        if (voiceKey == null) {
            updateVoicePlayingState(null)
        }


        ensureNormalAnimationState()
        pendingShouldStartTalkAnimation = false

        isAiAudioPlaying = false

        playUrlWithTtsPlayer(audioUrl)
    }

    private fun playTalkAnimation(onEnd: (() -> Unit)? = null) {
        updateVirtualCharacterVisibility()

        isNormalAnimationPlaying = false

        switchAnimationSmoothly("lottie/ai/talk.json", 0, autoPlay = false)

        binding.lavVirtualCharacter.removeAllAnimatorListeners()

        binding.lavVirtualCharacter.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator) {
                binding.lavVirtualCharacter.removeAllAnimatorListeners()
            }

            override fun onAnimationEnd(p0: Animator) {
                binding.lavVirtualCharacter.removeAllAnimatorListeners()
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(p0: Animator) {}
            override fun onAnimationStart(p0: Animator) {}
        })
    }

    /**
     * Builds a word-audio URL for arbitrary text and plays it. Any character in U+4E00..U+9FFF
     * selects language 3, and everything else selects 4. Example: "hello" gives 4, while mixed
     * text with one such character gives 3.
     */
    internal fun playTextWithAutoLang(text: String, voiceKey: String? = null) {
        if (text.isBlank()) {
            voiceKey?.let { stopVoiceAnimation() }
            return
        }

        if (suppressAutoPlayDuringRecording) {
            if (voiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        cancelPendingAiAudioPlayback()

        pendingVoiceKey = voiceKey
        if (voiceKey == null) {
            updateVoicePlayingState(null)
        }

        val isChinese = text.any { it.code in 0x4E00..0x9FFF }
        val lang = if (isChinese) 3 else 4
        val url = WordUtils.buildWordAudioUrl(
            "ai_chat",
            text,
            lang,
        )

        // An empty URL from WordUtils means nothing can be played, so the playing marker is
        // cleared for keyed requests.
        if (url.isBlank()) {
            ToastHelper.showSafely("无法生成音频")
            voiceKey?.let { stopVoiceAnimation() }
            return
        }

        playUrlWithTtsPlayer(url)
    }

    /**
     * The listener is detached before stop() and re-attached after it, so whatever the player
     * reports for stopping the previous clip does not reach simpleAudioListener. The timeout is
     * armed before playUrl starts.
     */
    private fun playUrlWithTtsPlayer(url: String) {
        val player = TTSAudioPlayer.getFocusPlayer()
        player.removeListener(simpleAudioListener)

        val focusPlayer = TTSAudioPlayer.getFocusPlayer()
        focusPlayer.stop()
        focusPlayer.addListener(simpleAudioListener)

        startAudioPlayTimeout()
        focusPlayer.playUrl(url, true)
    }

    /**
     * Starts asynchronous loads for the three character animations. Results land in
     * animationCompositionCache, and failures store null, so paths already present, including
     * failed ones, are not loaded again.
     */
    private fun preloadCommonAnimations() {
        val animationFiles = listOf("lottie/ai/talk.json", "lottie/ai/wave.json", "lottie/ai/ai_normal.json")

        animationFiles.forEach { fileName ->
            if (!animationCompositionCache.containsKey(fileName)) {
                LottieCompositionFactory.fromAsset(this, fileName)
                    .addListener { composition ->
                        animationCompositionCache[fileName] = composition
                    }
                    .addFailureListener { _ ->
                        animationCompositionCache[fileName] = null
                    }
            }
        }
    }

    /**
     * Called when the wave reaches 80% progress. It marks the talk animation as ready at once if
     * it is cached, or else loads it and sets the flag from the result.
     */
    private fun prepareTalkAnimation() {
        if (isTalkAnimationPrepared) return

        val fileName = "lottie/ai/talk.json"
        if (animationCompositionCache.containsKey(fileName) && animationCompositionCache[fileName] != null) {
            isTalkAnimationPrepared = true
            return
        }

        LottieCompositionFactory.fromAsset(this, fileName)
            .addListener(object : LottieListener<LottieComposition> {
                override fun onResult(result: LottieComposition?) {
                    if (result != null) {
                        animationCompositionCache[fileName] = result
                        isTalkAnimationPrepared = true
                    } else {
                        animationCompositionCache[fileName] = null
                        isTalkAnimationPrepared = false
                    }
                }
            })
            .addFailureListener { _ ->
                animationCompositionCache[fileName] = null
                isTalkAnimationPrepared = false
            }
    }

    /**
     * Clears the player's callbacks before release so none can fire on a released player, then
     * drops the reference.
     */
    private fun releaseImproveHintPlayer() {
        improveHintPlayer?.apply {
            setOnCompletionListener(null)
            setOnErrorListener(null)
            setOnPreparedListener(null)
            release()
        }
        improveHintPlayer = null
    }

    /**
     * "Cannot scroll down" counts as being at the bottom. If the check throws, the list is treated
     * as not at the bottom, so nothing is restored later.
     */
    private fun rememberChatBottomState() {
        wasChatAtBottomBeforeRecording = try {
            !binding.rcAiChatContent.canScrollVertically(1)
        } catch (_: Exception) {
            false
        }
    }

    private fun resetNlsReconnectState() {
        nlsReconnectAttempt = 0
        nlsReconnectRunnable?.let { nlsReconnectHandler.removeCallbacks(it) }
        nlsReconnectRunnable = null
    }

    /**
     * One-shot: the flag is cleared before the posted scroll, so a later reset of the recording UI
     * does not scroll again.
     */
    private fun restoreChatBottomIfNeeded() {
        if (!wasChatAtBottomBeforeRecording) return
        wasChatAtBottomBeforeRecording = false
        binding.rcAiChatContent.post {
            scrollChatToBottomIfPossible()
        }
    }

    /**
     * Scrolls to the last item across all three adapters. An empty list or an exception does
     * nothing.
     */
    private fun scrollChatToBottomIfPossible() {
        if (isDestroyed || isFinishing) return
        try {
            val itemCount = binding.rcAiChatContent.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                binding.rcAiChatContent.scrollToPosition(itemCount - 1)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Puts back the visibility of the expand and collapse icons from the snapshot and clears it.
     * Without a snapshot it returns at once.
     */
    private fun restoreExpandButtonsVisibilityIfNeeded() {
        val snapshot = expandButtonsVisibilitySnapshot ?: return
        binding.ivAiExpand.isVisible = snapshot.first
        binding.ivAiToExpand.isVisible = snapshot.second
        expandButtonsVisibilitySnapshot = null
    }

    /**
     * Exponential backoff: the delay is 1000 ms shifted left by min(attempt, 5), capped at 30000.
     * Attempts 0, 1 and 4 wait 1000, 2000 and 16000 ms; attempt 5 and above would be 32000 and is
     * capped at 30000. Only a non-delayed call with attempt 0 runs at once.
     */
    private fun scheduleNlsReconnect(delayed: Boolean) {
        if (isDestroyed || isFinishing) return
        nlsReconnectRunnable?.let { nlsReconnectHandler.removeCallbacks(it) }

        val attempt = nlsReconnectAttempt.coerceAtLeast(0)
        val baseDelay = if (!delayed && attempt == 0) {
            0L
        } else {
            (1_000L shl attempt.coerceAtMost(5)).coerceAtMost(30_000L)
        }

        // The attempt counter goes up only when the retry actually runs, and stops at 10.
        // initializeNlsSdkIfNeeded resets it on success.
        val runnable = Runnable {
            if (isDestroyed || isFinishing) return@Runnable
            nlsReconnectAttempt = (nlsReconnectAttempt + 1).coerceAtMost(10)
            initializeNlsSdkIfNeeded(true, showErrorOnFailure = false)
        }

        nlsReconnectRunnable = runnable
        nlsReconnectHandler.postDelayed(runnable, baseDelay)
    }

    /**
     * Touch handler for the talk button. ACTION_DOWN checks network, permission and SDK readiness;
     * any failure consumes the event without recording. Otherwise it shows the recording UI,
     * silences playback, starts recording at once and posts the long-press step. Release and
     * cancel then either send, cancel or go through the quick-tap path.
     */
    private fun setupLongPressRecordTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!NetworkUtils2.isConnected()) {
                    ToastHelper.showSafely(getString(R.string.network_error))
                    return true
                }
                if (!mPermission.hasPermissions(*RECORD_PERMISSION)) {
                    mPermission.requestPermissions(*RECORD_PERMISSION)
                    return true
                }
                if (!NlsSdkManager.isReady) {
                    initializeNlsSdkIfNeeded(true, showErrorOnFailure = true)
                    ToastHelper.showSafely("语音引擎初始化中，请稍后再试")
                    return true
                }
                // Hands later moves to the root view, which carries on the gesture if the finger
                // leaves the button.
                isLongPressing = false
                isOutOfCurveArea = false
                setupRootTouchListener()

                binding.btAiTalk.setBackgroundResource(R.drawable.icon_ai_talk_blue)
                binding.btAiTalk.text = ""
                binding.lottieAiBaseSpeech.apply {
                    setAnimation("lottie/ai/ai_base_speech.json")
                    setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE)
                    isVisible = true
                    post {
                        playAnimation()
                    }
                }
                binding.tvAiConversationBottomHintText.apply {
                    isVisible = true
                    text = "松手发送 上划取消"
                    setTextColor(Color.parseColor("#FF615D82"))
                }

                hideExpandButtonsForRecording()
                rememberChatBottomState()

                // Set before playback is stopped, so any auto-play arriving during the recording
                // is turned away by the play methods.
                suppressAutoPlayDuringRecording = true
                cancelPendingAiAudioPlayback()
                stopAllAudioPlayback()

                // The SDK was checked as ready above, so recording starts right on press-down; the
                // long-press runnable then only marks the gesture as a long press.
                if (NlsSdkManager.isReady) {
                    recordingStartTime = System.currentTimeMillis()
                    lastRecordDurationMs = 0
                    startTimeUpdate()
                    NlsSdkManager.startRecording()
                }

                // Marks the press as a long press. startRecording is called only if recording has
                // not begun, which covers a press-down that did not start it.
                val runnable = Runnable {
                    isLongPressing = true
                    longPressRunnable = null
                    TrackingHelper.trackEvent("Spoken_Recording_Click")
                    if (recordingStartTime == 0L) {
                        startRecording()
                    }
                }
                longPressRunnable = runnable
                if (longPressDelay > 0) {
                    longPressHandler.postDelayed(runnable, longPressDelay)
                } else {
                    longPressHandler.post(runnable)
                }
            }

            // There are three ways to release. During a long press, a release in the cancel zone
            // discards the recording and anywhere else sends it. A press whose runnable had not
            // yet run counts as a tap. If neither holds, the quick-up reset runs.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                val pendingRunnable = longPressRunnable
                if (pendingRunnable != null) {
                    longPressHandler.removeCallbacks(pendingRunnable)
                }
                longPressRunnable = null

                if (isLongPressing) {
                    binding.root.setOnTouchListener(null)
                    binding.root.parent?.requestDisallowInterceptTouchEvent(false)
                    if (isOutOfCurveArea) {
                        cancelRecording()
                    } else {
                        stopRecording()
                    }
                    isLongPressing = false
                    isOutOfCurveArea = false
                } else if (pendingRunnable != null) {
                    longPressHandler.post(pendingRunnable)
                    longPressHandler.postDelayed({
                        handleQuickClickUp()
                    }, 100L)
                } else {
                    handleQuickClickUp()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isLongPressing) {
                    // The cancel zone is anything above the top edge of the button on screen.
                    // Example: with the button's top at y = 1800, a finger at rawY 1750 is
                    // outside, and releasing there cancels the recording.
                    val isOutside = event.rawY < IntArray(2).apply {
                        binding.btAiTalk.getLocationOnScreen(this)
                    }[1]

                    // The UI is updated only when the finger crosses the edge, not on every move.
                    if (isOutside != isOutOfCurveArea) {
                        isOutOfCurveArea = isOutside
                        updateSpeechViewsState()
                    }
                } else {
                    // Before the long press takes hold, sliding off the button withdraws the
                    // pending long-press step, and sliding back on posts it again if it is not
                    // already queued.
                    val inside = event.x >= 0f && event.x < v.width && event.y >= 0f && event.y < v.height
                    if (!inside) {
                        longPressRunnable?.let {
                            longPressHandler.removeCallbacks(it)
                        }
                    } else if (!isLongPressing) {
                        longPressRunnable?.let {
                            if (!longPressHandler.hasCallbacks(it)) {
                                longPressHandler.postDelayed(
                                    it,
                                    longPressDelay
                                )
                            }
                        }
                    }
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * Keeps the parent from stealing the gesture and routes root-view touches to the cancel-zone
     * logic. The listener does nothing unless a long press is active, and on release or cancel it
     * ends the recording and removes itself.
     */
    private fun setupRootTouchListener() {
        binding.root.parent?.requestDisallowInterceptTouchEvent(true)
        binding.root.setOnTouchListener { _, event ->
            if (!isLongPressing) return@setOnTouchListener false

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val isOutside = event.rawY < IntArray(2).apply {
                        binding.btAiTalk.getLocationOnScreen(this)
                    }[1]
                    isOutOfCurveArea = isOutside
                    if (isOutside) updateSpeechViewsState()
                }

                MotionEvent.ACTION_MOVE -> {
                    val isOutside = event.rawY < IntArray(2).apply {
                        binding.btAiTalk.getLocationOnScreen(this)
                    }[1]
                    if (isOutside != isOutOfCurveArea) {
                        isOutOfCurveArea = isOutside
                        updateSpeechViewsState()
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    if (isLongPressing) {
                        if (isOutOfCurveArea) {
                            cancelRecording()
                        } else {
                            stopRecording()
                        }
                        isLongPressing = false
                        isOutOfCurveArea = false
                    }
                    binding.root.setOnTouchListener(null)
                    binding.root.parent?.requestDisallowInterceptTouchEvent(false)
                }

                else -> return@setOnTouchListener false
            }
            true
        }
    }

    /**
     * Speaking is allowed only while the view model waits for a user turn (id above 0) and no
     * upload is in progress.
     */
    private fun canStartSpeaking(): Boolean {
        return pendingUserSpeakMessageId > 0L && !isUploadingUserSpeak
    }

    /**
     * Decides whether a failed or stuck playback deserves a toast. It uses the requested key
     * first, then the current one. Example: "ai_voice_3_speech" and "user_voice_3" give true,
     * "ai_voice_3_x" gives false, and no key at all gives false.
     */
    internal fun shouldShowPlayFailedToast(): Boolean {
        val key = pendingVoiceKey ?: currentVoiceKey ?: return false
        return when {
            key.startsWith("ai_voice") && key.endsWith("_speech") -> true
            key.startsWith("user_voice") -> true
            key.startsWith("ai_voice") && key.endsWith("_tip") -> true
            key.startsWith("user_advice_voice") -> true
            else -> false
        }
    }

    /**
     * Keeps the declaration so onConfigurationChanged can show it again. Any dialog already
     * showing is dismissed first, so only one is open; the dismiss callback clears the reference.
     */
    private fun showAiExplanationDialog(declaration: AiExplanationDeclaration) {
        lastAiExplanationDeclaration = declaration
        aiExplanationDialog?.let { existing ->
            if (existing.isShowing) {
                existing.dismissSelf()
            }
        }
        aiExplanationDialog = null
        aiExplanationDialog = AiExplanationDialogUtil.showDialog(
            activity = this,
            declaration = declaration,
            onPositiveClick = {},
            onDismiss = {
                aiExplanationDialog = null
            }
        )
    }

    /**
     * Arms a 15-second check on the shared handler. If the clip still has not been marked as
     * started, the playing state is reset. The toast decision is read before stopVoiceAnimation
     * clears pendingVoiceKey, because it depends on that key.
     */
    private fun startAudioPlayTimeout() {
        cancelAudioPlayTimeout()
        val runnable = Runnable {
            if (isAiAudioPlaying && currentVoiceKey == null && pendingVoiceKey != null) {
                val shouldShowToast = shouldShowPlayFailedToast()
                pendingShouldStartTalkAnimation = false
                isAiAudioPlaying = false
                stopVoiceAnimation()
                if (shouldShowToast) {
                    ToastHelper.showSafely(playFailedToastMessage)
                }
            }
        }
        audioPlayTimeoutRunnable = runnable
        longPressHandler.postDelayed(runnable, audioPlayTimeoutDelay)
    }

    /**
     * Starts the idle loop only when the character is expanded and neither the wave nor the talk
     * animation is running. Calling it again while the loop is animating does nothing.
     */
    private fun startNormalAnimation() {
        if (isVirtualCharacterCollapsed || isWaveAnimationPlaying || isTalkAnimationPlaying) {
            return
        }

        if (!binding.lavVirtualCharacter.isVisible) {
            binding.lavVirtualCharacter.isVisible = true
        }

        if (isNormalAnimationPlaying && binding.lavVirtualCharacter.isAnimating()) {
            return
        }

        isNormalAnimationPlaying = true

        switchAnimationSmoothly("lottie/ai/ai_normal.json", android.view.animation.Animation.INFINITE, autoPlay = true)
    }

    /**
     * Used by the long-press step when press-down did not start recording. It repeats the
     * permission and SDK checks and resets the button UI on failure; a recording already running
     * (start time above 0) is left alone.
     */
    private fun startRecording() {
        if (!mPermission.hasPermissions(*RECORD_PERMISSION)) {
            mPermission.requestPermissions(*RECORD_PERMISSION)
            binding.btAiTalk.setBackgroundResource(R.drawable.icon_ai_talk)
            binding.btAiTalk.text = "按住说话"
            binding.lottieAiBaseSpeech.isGone = true
            binding.lottieAiBaseSpeech.cancelAnimation()
            binding.tvAiConversationBottomHintText.isGone = true
            restoreExpandButtonsVisibilityIfNeeded()
            return
        }
        if (!NlsSdkManager.isReady) {
            initializeNlsSdkIfNeeded(true)
            ToastHelper.showSafely("语音引擎初始化中，请稍后再试")
            binding.btAiTalk.setBackgroundResource(R.drawable.icon_ai_talk)
            binding.btAiTalk.text = "按住说话"
            binding.lottieAiBaseSpeech.isGone = true
            binding.lottieAiBaseSpeech.cancelAnimation()
            binding.tvAiConversationBottomHintText.isGone = true

            restoreExpandButtonsVisibilityIfNeeded()
            return
        }
        if (recordingStartTime > 0) return

        recordingStartTime = System.currentTimeMillis()
        lastRecordDurationMs = 0
        startTimeUpdate()
        NlsSdkManager.startRecording()
    }

    /**
     * Switches the character to the looping talk animation; calls while it is already talking
     * return at once. When collapsed it only loads the talk composition paused and marks it paused
     * by collapse, so unfolding resumes it.
     */
    internal fun startTalkAnimation() {
        if (isTalkAnimationPlaying) {
            return
        }

        isTalkAnimationPlaying = true

        isAnimationPausedByCollapse = false

        isNormalAnimationPlaying = false


        if (isVirtualCharacterCollapsed) {
            animationCompositionCache["lottie/ai/talk.json"]?.let { composition ->
                binding.lavVirtualCharacter.setComposition(composition)
            } ?: run {
                binding.lavVirtualCharacter.setAnimation("lottie/ai/talk.json")
            }
            binding.lavVirtualCharacter.setRepeatCount(android.view.animation.Animation.INFINITE)
            binding.lavVirtualCharacter.pauseAnimation()
            isAnimationPausedByCollapse = true
            return
        }

        updateVirtualCharacterVisibility()

        isNormalAnimationPlaying = false

        // 动画未在播放但已有进度，说明处于暂停状态
        val isPausedMidway = !binding.lavVirtualCharacter.isAnimating() &&
                binding.lavVirtualCharacter.progress > 0

        // A talk animation paused partway with the same composition is resumed rather than
        // restarted. The prepared flag is used up here, so the next call loads through
        // switchAnimationSmoothly unless the composition is prepared again.
        animationCompositionCache["lottie/ai/talk.json"]?.let { composition ->
            if (isTalkAnimationPrepared) {
                if (isPausedMidway && binding.lavVirtualCharacter.composition == composition) {
                    binding.lavVirtualCharacter.resumeAnimation()
                } else {
                    binding.lavVirtualCharacter.setComposition(composition)
                    binding.lavVirtualCharacter.setRepeatCount(android.view.animation.Animation.INFINITE)
                    binding.lavVirtualCharacter.playAnimation()
                }
                isTalkAnimationPrepared = false
            } else {
                switchAnimationSmoothly("lottie/ai/talk.json", android.view.animation.Animation.INFINITE, autoPlay = false)
            }
        } ?: run {
            switchAnimationSmoothly("lottie/ai/talk.json", android.view.animation.Animation.INFINITE, autoPlay = false)
        }
    }

    /**
     * Checks the elapsed time every 100 ms while recording. At the maximum length it sends the
     * recording, or cancels it if the finger is in the cancel zone. Example: with max 60000, the
     * first tick at or past 60000 ms ends it, and stopRecording clamps the length to 60000.
     */
    private fun startTimeUpdate() {
        stopTimeUpdate()
        val runnable = object : Runnable {
            override fun run() {
                // A start time of 0 means the recording ended elsewhere, so the loop stops without
                // re-posting itself.
                if (recordingStartTime <= 0L) return
                
                val duration = System.currentTimeMillis() - recordingStartTime
                if (maxRecordTimeMs > 0 && duration >= maxRecordTimeMs) {
                    if (!isOutOfCurveArea) {
                        stopRecording()
                    } else {
                        cancelRecording()
                    }
                    return
                }
                
                longPressHandler.postDelayed(this, timeUpdateInterval)
            }
        }
        timeUpdateRunnable = runnable
        longPressHandler.post(runnable)
    }

    private var waveAnimationStartTime = 0L

    /**
     * Plays the wave once (repeat count 0). At 80% progress it preloads the talk animation, and
     * both cancel and end go to onWaveAnimationFinished, whose guard makes them count once.
     */
    private fun startWaveAnimation() {
        if (isWaveAnimationPlaying) return

        isWaveAnimationPlaying = true
        hasWaveAnimationFinished = false
        waveAnimationStartTime = System.currentTimeMillis()

        isNormalAnimationPlaying = false
        // Cleared so that only a talk composition prepared during this wave is treated as ready.
        isTalkAnimationPrepared = false

        updateVirtualCharacterVisibility()

        binding.lavVirtualCharacter.setAnimation("lottie/ai/wave.json")
        binding.lavVirtualCharacter.setRepeatCount(0)
        binding.lavVirtualCharacter.removeAllAnimatorListeners()

        val updateListener = ValueAnimator.AnimatorUpdateListener { animator ->
            val progress = animator.animatedValue as? Float ?: 0f
            if (progress >= 0.8f && !isTalkAnimationPrepared && !hasWaveAnimationFinished) {
                prepareTalkAnimation()
            }
        }
        waveAnimationUpdateListener = updateListener
        binding.lavVirtualCharacter.addAnimatorUpdateListener(updateListener)

        binding.lavVirtualCharacter.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                onWaveAnimationFinished()
            }

            override fun onAnimationEnd(animation: Animator) {
                onWaveAnimationFinished()
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        binding.lavVirtualCharacter.playAnimation()
    }

    /**
     * Silences everything: it stops the focus player, ends the talk and wave animations, clears
     * the voice-playing marker and stops the improve-hint player if it is playing. It runs on
     * recording start and in onStop.
     */
    internal fun stopAllAudioPlayback() {
        cancelPendingAiAudioPlayback()
        TTSAudioPlayer.getFocusPlayer().stop()

        pendingShouldStartTalkAnimation = false

        if (isTalkAnimationPlaying) {
            stopTalkAnimation()
            isAiAudioPlaying = false
        }

        if (isWaveAnimationPlaying) {
            stopWaveAnimation()
        }

        stopVoiceAnimation()

        improveHintPlayer?.let { player ->
            if (player.isPlaying) {
                player.stop()
            }
        }
    }

    /**
     * Ends a recording and sends it for recognition. The length is clamped to the maximum and then
     * checked against the minimum. Example: min 1000 and a release at 600 ms sets 600, but
     * cancelRecording zeroes it and a too-short toast is shown; at 61200 ms with max 60000 the
     * recorded length is 60000.
     */
    private fun stopRecording() {
        if (recordingStartTime > 0) {
            var duration = System.currentTimeMillis() - recordingStartTime
            if (maxRecordTimeMs > 0 && duration > maxRecordTimeMs) {
                duration = maxRecordTimeMs.toLong()
            }
            lastRecordDurationMs = duration.toInt()

            if (minRecordTimeMs > 0 && duration < minRecordTimeMs) {
                cancelRecording()
                ToastHelper.showSafely("说话时间太短，录制失败")
                return
            }
        }

        stopTimeUpdate()
        binding.btAiTalk.setBackgroundResource(R.drawable.icon_ai_talk)
        binding.btAiTalk.text = "按住说话"
        binding.lottieAiBaseSpeech.isGone = true
        binding.lottieAiBaseSpeech.cancelAnimation()
        binding.tvAiConversationBottomHintText.isGone = true

        restoreExpandButtonsVisibilityIfNeeded()
        suppressAutoPlayDuringRecording = false

        updateVirtualCharacterVisibility()

        restoreChatBottomIfNeeded()

        binding.root.setOnTouchListener(null)
        binding.root.parent?.requestDisallowInterceptTouchEvent(false)
        isLongPressing = false
        isOutOfCurveArea = false
        recordingStartTime = 0L

        // The recognition text arrives later through onRecognitionComplete, which
        // handleRecognitionResult pairs with lastRecordDurationMs.
        lifecycleScope.launch(Dispatchers.IO) {
            NlsSdkManager.stop()
        }
    }

    /**
     * Cancels the talk animation. updateVirtualCharacterVisibility then starts the normal loop
     * unless the character is collapsed or the wave is still running.
     */
    internal fun stopTalkAnimation() {
        if (!isTalkAnimationPlaying) return

        isTalkAnimationPlaying = false
        isAnimationPausedByCollapse = false

        binding.lavVirtualCharacter.cancelAnimation()
        updateVirtualCharacterVisibility()
    }

    private fun stopTimeUpdate() {
        timeUpdateRunnable?.let {
            longPressHandler.removeCallbacks(it)
            timeUpdateRunnable = null
        }
    }

    /**
     * Clears both the requested and the current voice key, so neither adapter shows any clip as
     * playing.
     */
    internal fun stopVoiceAnimation() {
        pendingVoiceKey = null
        updateVoicePlayingState(null)
    }

    /**
     * Cancels a running wave and finishes it in the same call. onWaveAnimationFinished's guard
     * absorbs the callbacks triggered by the cancel.
     */
    private fun stopWaveAnimation() {
        if (!isWaveAnimationPlaying) return

        binding.lavVirtualCharacter.cancelAnimation()

        onWaveAnimationFinished()
    }

    /**
     * Loads an animation into the character view. A cached composition is set and played at once.
     * An uncached one with autoPlay is loaded from assets right away; otherwise the load and the
     * play are each deferred by a post to later frames. Using the talk animation uses up its
     * prepared flag.
     */
    private fun switchAnimationSmoothly(
        fileName: String,
        repeatCount: Int = -1,
        autoPlay: Boolean = false,
    ) {
        val cachedComposition = animationCompositionCache[fileName]
        if (cachedComposition != null) {
            binding.lavVirtualCharacter.setComposition(cachedComposition)
            binding.lavVirtualCharacter.setRepeatCount(repeatCount)
            binding.lavVirtualCharacter.playAnimation()

            if (fileName == "lottie/ai/talk.json") {
                isTalkAnimationPrepared = false
            }
            return
        }

        if (autoPlay) {
            binding.lavVirtualCharacter.setAnimation(fileName)
            binding.lavVirtualCharacter.setRepeatCount(repeatCount)
            binding.lavVirtualCharacter.playAnimation()

            if (fileName == "lottie/ai/talk.json") {
                isTalkAnimationPrepared = false
            }
        } else {
            binding.lavVirtualCharacter.post {
                binding.lavVirtualCharacter.setAnimation(fileName)
                binding.lavVirtualCharacter.setRepeatCount(repeatCount)
                binding.lavVirtualCharacter.post {
                    binding.lavVirtualCharacter.playAnimation()
                }
            }
        }
    }

    /**
     * Runs when audio arrives, when the wave finishes and on start. Whichever comes last while in
     * the foreground plays the held audio. The pending fields are cleared before playing, so it
     * plays only once.
     */
    private fun tryPlayPendingFirstAiAudio() {
        if (!hasWaveAnimationFinished || !isUiInForeground) {
            return
        }

        val audioUrl = pendingFirstAiAudioUrl ?: return
        val voiceKey = pendingFirstVoiceKey

        pendingFirstAiAudioUrl = null
        pendingFirstVoiceKey = null
        // Cleared here, together with the pending fields, so every later AI reply plays directly
        // instead of waiting for the wave.
        isFirstAiMessage = false

        playAiSpeechAudio(audioUrl, autoPlay = true, autoEmotion = true, voiceKey = voiceKey)
    }

    /**
     * Inserts the history above the current chat while keeping the visible content in place. It
     * saves the first visible position and pixel offset, fills the history adapter, and then
     * scrolls to the same item at its shifted position. It does nothing when history is already
     * shown, empty, or the user is dragging.
     */
    private fun tryRevealHistory() {
        if (isHistoryVisible) return
        val latestHistory = viewModel.historyList.value
            .orEmpty()
        if (latestHistory.isEmpty()) return

        val layoutManager = binding.rcAiChatContent.layoutManager as? LinearLayoutManager
        if (binding.rcAiChatContent.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) return
        var savedFirstVisiblePosition = RecyclerView.NO_POSITION
        var savedFirstVisibleOffset = 0

        layoutManager?.let { manager ->
            savedFirstVisiblePosition = manager.findFirstVisibleItemPosition()
            if (savedFirstVisiblePosition >= 0) {
                val firstVisibleView = manager.findViewByPosition(savedFirstVisiblePosition)
                if (firstVisibleView != null) {
                    savedFirstVisibleOffset = (firstVisibleView.top - binding.rcAiChatContent.paddingTop)
                }
            }
        }

        isHistoryVisible = true
        historyAdapter.updateAll(latestHistory)
        binding.llAiSpeechHistory.isGone = true
        // The divider appears only when history has more than one item, the same rule the
        // historyList observer uses.
        dividerAdapter.showDivider = latestHistory.size > 1

        // Stays true until the posted restore runs, so a currentList update in between does not
        // jump to the bottom.
        isRestoringHistoryPosition = true
        val recyclerView = binding.rcAiChatContent
        recyclerView.post {
            restoreHistoryPosition(recyclerView, savedFirstVisiblePosition, savedFirstVisibleOffset)
        }
    }

    /**
     * Before the reveal, history was empty and the divider hidden, so the saved position indexed
     * chat items. Example: 4 history items with the divider shown and a saved position of 0 at
     * offset -12 give a target of 4 + 1 + 0 = 5 at offset -12. With no saved position, the list
     * scrolls to the first chat item.
     */
    private fun restoreHistoryPosition(
        recyclerView: RecyclerView,
        savedFirstVisiblePosition: Int,
        savedFirstVisibleOffset: Int,
    ) {
        if (isDestroyed || isFinishing) {
            isRestoringHistoryPosition = false
            return
        }

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val historyItemCount = historyAdapter.itemCount
            val dividerItemCount = if (dividerAdapter.showDivider) 1 else 0

            if (savedFirstVisiblePosition >= 0) {
                val targetPosition = historyItemCount + dividerItemCount + savedFirstVisiblePosition
                layoutManager.scrollToPositionWithOffset(targetPosition, savedFirstVisibleOffset)
            } else {
                val scrollToPosition = historyItemCount + dividerItemCount
                layoutManager.scrollToPositionWithOffset(scrollToPosition, 0)
            }
        }

        isRestoringHistoryPosition = false
    }

    /**
     * Waits for layout, then shows the "history above" hint only when history exists but is still
     * hidden. A list that can scroll down, or one too short to scroll at all, shows the hint; a
     * list that can only scroll up (resting at the bottom) hides it.
     */
    private fun updateHistoryHintVisibility() {
        if (!binding.rcAiChatContent.isLaidOut) {
            binding.rcAiChatContent.post { updateHistoryHintVisibility() }
            return
        }

        if (isHistoryVisible) {
            if (binding.llAiSpeechHistory.isVisible) {
                binding.llAiSpeechHistory.isGone = true
            }
            return
        }

        val history = viewModel.historyList.value.orEmpty()

        if (history.isEmpty()) {
            if (binding.llAiSpeechHistory.isVisible) {
                binding.llAiSpeechHistory.isGone = true
            }
            return
        }

        val canScrollDown = binding.rcAiChatContent.canScrollVertically(1)
        val canScrollUp = binding.rcAiChatContent.canScrollVertically(-1)

        when {

            canScrollDown -> {
                if (!binding.llAiSpeechHistory.isVisible) {
                    binding.llAiSpeechHistory.isVisible = true
                }
            }

            canScrollUp -> {
                if (binding.llAiSpeechHistory.isVisible) {
                    binding.llAiSpeechHistory.isGone = true
                }
            }

            else -> {
                if (!binding.llAiSpeechHistory.isVisible) {
                    binding.llAiSpeechHistory.isVisible = true
                }
            }
        }
    }

    private fun updateSpeechViewsState() {
        if (isOutOfCurveArea) {
            binding.btAiTalk.setBackgroundResource(R.drawable.icon_ai_talk_red)
            binding.tvAiConversationBottomHintText.text = "松手取消发送"
            binding.tvAiConversationBottomHintText.setTextColor(Color.parseColor("#FFEE5F61"))
        } else {
            binding.btAiTalk.setBackgroundResource(R.drawable.icon_ai_talk_blue)
            binding.tvAiConversationBottomHintText.text = "松手发送 上划取消"
            binding.tvAiConversationBottomHintText.setTextColor(Color.parseColor("#FF615D82"))
        }
    }

    /**
     * The button is disabled and drawn at half opacity whenever canStartSpeaking is false.
     */
    private fun updateTalkButtonState() {
        val speakable = canStartSpeaking()
        binding.btAiTalk.isEnabled = speakable
        binding.btAiTalk.alpha = if (speakable) 1f else 0.5f
    }

    /**
     * Besides showing or hiding the character, this starts the normal loop whenever the character
     * is expanded and no wave or talk animation is running.
     */
    private fun updateVirtualCharacterVisibility() {
        if (isVirtualCharacterCollapsed) {
            binding.lavVirtualCharacter.isGone = true
        } else {
            binding.lavVirtualCharacter.isVisible = true

            if (!isWaveAnimationPlaying && !isTalkAnimationPlaying) {
                startNormalAnimation()
            }
        }
    }

    /**
     * Repeated calls with the same key do nothing. The adapter checks let it run before
     * onBindingCreated has created them.
     */
    internal fun updateVoicePlayingState(newVoiceKey: String?) {
        if (currentVoiceKey == newVoiceKey) {
            return
        }

        currentVoiceKey = newVoiceKey

        if (::historyAdapter.isInitialized) {
            historyAdapter.updatePlayingVoiceKey(newVoiceKey)
        }
        if (::chatAdapter.isInitialized) {
            chatAdapter.updatePlayingVoiceKey(newVoiceKey)
        }
    }

    /**
     * Writes the PCM buffer as a 16 kHz mono 16-bit WAV file under cache/ai_conversation, named by
     * a millisecond timestamp. Any failure returns null. Example: 3 s of audio is 16000 × 2 × 3 =
     * 96000 data bytes, so the file holds 96044 bytes.
     */
    internal fun writeAudioToWavFile(cacheDirectory: File, audioData: ByteArray): File? {
        if (audioData.isEmpty()) return null
        return runCatching {
            val baseDir = File(cacheDirectory, "ai_conversation")
            if (!baseDir.exists() && !baseDir.mkdirs()) {
                throw IOException("无法创建录音缓存目录")
            }
            val outputFile = File(baseDir, "speech_${System.currentTimeMillis()}.wav")
            FileOutputStream(outputFile).use { fos ->
                writeWavHeader(fos, audioData.size.toLong(), 16000, 1, 16)
                fos.write(audioData)
                fos.flush()
            }
            outputFile
        }.getOrNull()
    }

    /**
     * Writes a 32-bit value little-endian, lowest byte first, as the WAV format requires. Example:
     * 16000 (0x3E80) becomes 0x80, 0x3E, 0x00, 0x00.
     */
    private fun writeIntToByteArray(array: ByteArray, offset: Int, value: Int) {
        array[offset] = (value and 0xff).toByte()
        array[offset + 1] = ((value shr 8) and 0xff).toByte()
        array[offset + 2] = ((value shr 16) and 0xff).toByte()
        array[offset + 3] = ((value shr 24) and 0xff).toByte()
    }

    /**
     * Writes the low 16 bits of the value in little-endian order.
     */
    private fun writeShortToByteArray(array: ByteArray, offset: Int, value: Int) {
        array[offset] = (value and 0xff).toByte()
        array[offset + 1] = ((value shr 8) and 0xff).toByte()
    }

    // Writes the 44-byte PCM WAV header
    @Throws(IOException::class)
    private fun writeWavHeader(
        fos: FileOutputStream,
        dataLength: Long,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int,
    ) {
        // Byte rate = sample rate × channels × bits / 8. Example: 16000 × 1 × 16 / 8 = 32000 bytes
        // per second, with a block align of 2. The RIFF size field is 36 plus the data length,
        // which covers everything after the first 8 bytes.
        val byteRate = sampleRate * channels * bitsPerSample / 8

        val header = ByteArray(44)
        header[0] = 'R'.code.toByte(); header[1] = 'I'.code.toByte(); header[2] = 'F'.code.toByte(); header[3] = 'F'.code.toByte()
        writeIntToByteArray(header, 4, (36 + dataLength).toInt())
        header[8] = 'W'.code.toByte(); header[9] = 'A'.code.toByte(); header[10] = 'V'.code.toByte(); header[11] = 'E'.code.toByte()
        header[12] = 'f'.code.toByte(); header[13] = 'm'.code.toByte(); header[14] = 't'.code.toByte(); header[15] = ' '.code.toByte()
        writeIntToByteArray(header, 16, 16) // fmt chunk size
        writeShortToByteArray(header, 20, 1) // PCM format
        writeShortToByteArray(header, 22, channels)
        writeIntToByteArray(header, 24, sampleRate)
        writeIntToByteArray(header, 28, byteRate)
        writeShortToByteArray(header, 32, channels * bitsPerSample / 8)
        writeShortToByteArray(header, 34, bitsPerSample)
        header[36] = 'd'.code.toByte(); header[37] = 'a'.code.toByte(); header[38] = 't'.code.toByte(); header[39] = 'a'.code.toByte()
        writeIntToByteArray(header, 40, dataLength.toInt())

        fos.write(header, 0, 44)
    }

    /**
     * Follows the cancel zone at the activity level during a long press, so moves that no view's
     * listener receives still switch the button between its send and cancel look.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isLongPressing && ev.action == MotionEvent.ACTION_MOVE) {
            val isOutside = ev.rawY < IntArray(2).apply {
                    binding.btAiTalk.getLocationOnScreen(this)
                }[1]

            if (isOutside != isOutOfCurveArea) {
                isOutOfCurveArea = isOutside
                updateSpeechViewsState()
            }

        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Asks the view model to start the session; its result arrives through the startTrainData
     * observer.
     */
    override fun initData() {
        super.initData()
        viewModel.startTrain()
    }

    /**
     * Wires the screen in order: permissions, layout and SDK setup, then adapters and the list,
     * then the character and the talk button, then the LiveData observers. The adapters exist
     * before any observer can deliver data to them.
     */
    override fun onBindingCreated(savedInstanceState: Bundle?) {
        super.onBindingCreated(savedInstanceState)
        mPermission = PermissionHelper(this)
        mPermission.setListener(this)
        adjustLayout()
        initializeNlsSdkIfNeeded(false, showErrorOnFailure = false)

        preloadCommonAnimations()

        binding.iconAiSpeechBack.setOnClickListener {
            TrackingHelper.trackEvent("Spoken_Return_Click")
            finish()
        }

        binding.ivAiExplanation.setOnClickListener {
            TrackingHelper.trackEvent("Spoken_Disclaimer_Click")
            viewModel.fetchAiExplanation()
        }
        binding.tvAiExplanation.setOnClickListener {
            TrackingHelper.trackEvent("Spoken_Disclaimer_Click")
            viewModel.fetchAiExplanation()
        }

        historyAdapter = AiChatAdapter()
        dividerAdapter = HistoryDividerAdapter()
        chatAdapter = AiChatAdapter()

        binding.rcAiChatContent.layoutManager = LinearLayoutManager(this).apply {
            stackFromEnd = false
        }

        // Isolated view types keep history and current-chat view holders apart even though both
        // lists use AiChatAdapter. The order history, divider, chat puts history on top.
        val config =
            ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()
        val concatAdapter = ConcatAdapter(config, historyAdapter, dividerAdapter, chatAdapter)
        binding.rcAiChatContent.adapter = concatAdapter

        isHistoryVisible = false

        // When scrolling stops at the very top, it checks again after a post (the list may still
        // be settling) and then reveals history.
        binding.rcAiChatContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        recyclerView.post {
                            if (!recyclerView.canScrollVertically(-1)) {
                                tryRevealHistory()
                                hasUserSwipeUpIntent = false
                            }
                        }
                    } else {
                        hasUserSwipeUpIntent = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll records whether the list sits at the end and re-arms the debounced
                // hint check.
                isChatPinnedToBottom = !recyclerView.canScrollVertically(1)

                recyclerView.removeCallbacks(updateHistoryHintVisibilityRunnable)
                recyclerView.postDelayed(updateHistoryHintVisibilityRunnable, 150)
            }
        })

        // Returns false so the RecyclerView still receives and scrolls on every touch; the
        // listener only observes the gesture.
        binding.rcAiChatContent.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    recyclerLastY = event.y
                    hasUserSwipeUpIntent = false
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    val dy = recyclerLastY - event.y
                    if (!binding.rcAiChatContent.canScrollVertically(-1) &&
                        (dy > 0 || kotlin.math.abs(dy) < recyclerTouchSlop)
                    ) {
                        hasUserSwipeUpIntent = true
                    }
                    recyclerLastY = 0f
                }

                MotionEvent.ACTION_MOVE -> {
                    val dy = event.y - recyclerLastY
                    recyclerLastY = event.y
                    // 列表已在顶部且手指上滑时记录展开历史的意图
                    if (dy < 0 && !binding.rcAiChatContent.canScrollVertically(-1)) {
                        hasUserSwipeUpIntent = true
                    }
                }
            }
            false
        }

        // Both adapters get the same set of click handlers, each built with this activity.
        val bindAdapter: (AiChatAdapter) -> Unit = { adapter ->
            adapter.onReplyHintClick = AiHelpClickHandler(this)
            adapter.onReplyHintExpand = HistoryScrollHandler(this)
            adapter.onTranslateClick = TranslateClickHandler(this)
            adapter.onImproveHintClick = ImproveHintClickHandler(this)
            adapter.onImproveHintAudioClick = ImproveHintReadClickHandler(this)
            adapter.onAiSpeechVoiceClick = AiReadClickHandler(this)
            adapter.onTipVoiceClick = AiHelpReadClickHandler(this)
            adapter.onUserTextVoiceClick = UserReadClickHandler(this)
            adapter.onUserChatRetryClick = UserRetryClickHandler(this)
            adapter.onAiChatRetryClick = AiRetryClickHandler(this)
        }
        bindAdapter(historyAdapter)
        bindAdapter(chatAdapter)

        initSpeechViews()

        initLottieAnimation()

        binding.ivAiToExpand.isVisible = false
        binding.ivAiToExpand.isClickable = true
        binding.ivAiToExpand.isFocusable = true

        binding.ivAiExpand.setOnClickListener {
            onBindingCreatedClickSpokenCollapse()
        }

        binding.ivAiToExpand.setOnClickListener {
            onBindingCreatedClickSpokenUnfold()
        }

        setupLongPressRecord()

        // 监听历史数据
        viewModel.historyList.observe(this) { historyItems ->
            val hasDivider = historyItems.size > 1
            if (isHistoryVisible) {
                historyAdapter.updateAll(historyItems)
                binding.llAiSpeechHistory.isGone = true
                dividerAdapter.showDivider = hasDivider
            } else {
                historyAdapter.updateAll(emptyList())
                binding.llAiSpeechHistory.isVisible = hasDivider
                dividerAdapter.showDivider = false
            }
        }

        // The pinned state and the restoring flag are read before the adapter update and
        // auto-play, so they reflect the list as it was before the new items arrived.
        viewModel.currentList.observe(this) { chatItems ->
            val wasAtBottom = isChatPinnedToBottom
            val isRestoring = isRestoringHistoryPosition
            chatAdapter.updateAll(chatItems)

            // 处理自动播放音频
            handleAutoPlayAiAudio(chatItems)
            
            // The list follows new items when it was pinned or the user just sent speech, except
            // while a history position restore is pending.
            if ((wasAtBottom || shouldScrollToBottomAfterUserSend) && !isRestoring) {
                shouldScrollToBottomAfterUserSend = false
                isChatPinnedToBottom = true
                binding.rcAiChatContent.post {
                    val itemCount = binding.rcAiChatContent.adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        binding.rcAiChatContent.scrollToPosition(itemCount - 1)
                        isChatPinnedToBottom = true
                    }
                    binding.rcAiChatContent.removeCallbacks(updateHistoryHintVisibilityRunnable)
                    binding.rcAiChatContent.postDelayed(updateHistoryHintVisibilityRunnable, 150)
                }
            } else {
                // 如果没有滚动到底部，更新历史提示可见性
                binding.rcAiChatContent.removeCallbacks(updateHistoryHintVisibilityRunnable)
                binding.rcAiChatContent.postDelayed(updateHistoryHintVisibilityRunnable, 150)
            }
        }

        // 监听 start-train 数据
        viewModel.startTrainData.observe(this) { data ->
            data?.let {
                playedAiAudioMessageIds.clear()
                hasInitializedCurrentList = false
                isFirstAiMessage = true

                // The hint shows only for more than one history item, matching the historyList
                // observer.
                val hasHistory = (it.historyMessages?.size ?: 0) > 1
                isHistoryVisible = false
                historyAdapter.updateAll(emptyList())
                binding.llAiSpeechHistory.isVisible = hasHistory
                dividerAdapter.showDivider = false

                // 更新标题
                it.title?.let { title -> binding.tvAiConversationTitle.text = title }

                // 更新 footnote
                it.footnote?.let { footnote -> binding.tvAiTip.text = footnote }

                minRecordTimeMs = it.minRecordTimeMs
                maxRecordTimeMs = it.maxRecordTimeMs

                val userInfo = it.userInfo
                historyAdapter.updateUserInfo(userInfo?.name, userInfo?.avatarUrl)
                chatAdapter.updateUserInfo(userInfo?.name, userInfo?.avatarUrl)

                val aiInfo = it.aiInfo
                historyAdapter.updateAiInfo(aiInfo?.name, aiInfo?.avatarUrl)
                chatAdapter.updateAiInfo(aiInfo?.name, aiInfo?.avatarUrl)
            }
        }

        // Either of these changes can switch the talk button on or off, so both refresh it.
        viewModel.pendingUserSpeakMessageId.observe(this) { id ->
            pendingUserSpeakMessageId = id
            updateTalkButtonState()
        }
        viewModel.isUploadingUserSpeak.observe(this) { uploading ->
            isUploadingUserSpeak = uploading
            updateTalkButtonState()
        }
        // On success the uploaded recording file is deleted; on failure it is kept and the server
        // message, if any, is shown.
        viewModel.userSpeakResult.observe(this, EventObserver { result ->
            if (!result.success) {
                result.message?.let(ToastHelper::showSafely)
            } else {
                tempAudioFile?.let(::deleteTempFile)
                tempAudioFile = null
            }
        })
        viewModel.improveHintResult.observe(
            this,
            EventObserver { result ->
                if (!result.success) {
                    viewModel.clearImproveHint(result.messageId)
                    ToastHelper.showSafely(aiHintFailedToastMessage)
                }
            },
        )
        viewModel.replyHintResult.observe(
            this,
            EventObserver { result ->
                if (!result.success) {
                    ToastHelper.showSafely(aiHintFailedToastMessage)
                }
            },
        )
        // A reply-hint audio result plays with the tip key of its message; if the message is gone
        // it plays with no key, so no button shows as playing.
        viewModel.replyHintAudioResult.observe(
            this,
            EventObserver { result ->
                val audioUrl = result.audioUrl
                if (result.success && !audioUrl.isNullOrBlank()) {
                    val target = findAiChatById(result.messageId)
                    if (target != null) {
                        playAiTipVoiceForChat(target, audioUrl)
                    } else {
                        // 找不到对应消息时不带 voiceKey 播放
                        playAiSpeechAudio(audioUrl, autoPlay = false, autoEmotion = true, voiceKey = null)
                    }
                } else {
                    stopVoiceAnimation()
                    ToastHelper.showSafely(playFailedToastMessage)
                }
            },
        )
        viewModel.translateResult.observe(
            this,
            EventObserver { result ->
                if (!result.success) {
                    ToastHelper.showSafely(translateFailedToastMessage)
                }
            },
        )
        // Audio fetched on request for an AI message. Its id is marked as played so list updates
        // do not auto-play it again. Without a usable URL, the message text is read through
        // playTextWithAutoLang instead.
        viewModel.aiSpeechAudioResult.observe(
            this,
            EventObserver { result ->
                val target = if (result.messageId > 0) findAiChatById(result.messageId) else null
                val audioUrl = result.audioUrl
                if (result.success && !audioUrl.isNullOrBlank()) {
                    if (result.messageId > 0) {
                        // 客户端主动请求音频，此消息不应再被自动播放
                        playedAiAudioMessageIds.add(result.messageId)
                    }
                    if (target != null) {
                        playAiSpeechAudioForChat(target, audioUrl, autoPlay = false, autoEmotion = true)
                    } else {
                        playAiSpeechAudio(audioUrl, autoPlay = false, autoEmotion = true, voiceKey = null)
                    }
                    return@EventObserver
                }

                val fallbackText = target?.text?.takeIf { it.isNotBlank() }
                if (fallbackText != null) {
                    pendingShouldStartTalkAnimation = true
                    isAiAudioPlaying = true
                    playTextWithAutoLang(fallbackText, target?.speechKey)
                } else {
                    stopVoiceAnimation()
                    ToastHelper.showSafely(playFailedToastMessage)
                }
            },
        )
        // On failure, the error is shown and a dialog with the default title and content opens
        // anyway.
        viewModel.aiExplanationState.observe(
            this,
            EventObserver { state ->
                when (state) {
                    ExplanationResult.Loading -> Unit
                    is ExplanationResult.Success -> showAiExplanationDialog(state.declaration)
                    is ExplanationResult.Failure -> {
                        ToastHelper.showSafely(state.message)
                        val fallbackDeclaration = AiExplanationDeclaration(
                            getString(R.string.ai_explanation_dialog_title),
                            getString(R.string.ai_explanation_default_content),
                        )
                        showAiExplanationDialog(fallbackDeclaration)
                    }
                }
            },
        )

        // Auto-play instructions for a message. The id is marked as played and silent messages are
        // skipped. While the first reply is pending, audio is held for the wave, and an
        // animation-only instruction is ignored so the wave is not cut off.
        viewModel.autoPlayResult.observe(
            this,
            EventObserver { result ->
                if (result.messageId > 0L) {
                    playedAiAudioMessageIds.add(result.messageId)
                }

                val item = findAiChatById(result.messageId)
                if (item?.silent == true) {
                    return@EventObserver
                }

                val voiceKey = item?.speechKey
                val audioUrl = result.audioUrl
                if (isFirstAiMessage) {
                    if (result.autoPlayAudio && !audioUrl.isNullOrBlank()) {
                        handleFirstAiMessage(audioUrl, voiceKey)
                        return@EventObserver
                    }
                    if (result.autoPlayAnimation && !result.autoPlayAudio) {
                        return@EventObserver
                    }
                }

                if (result.autoPlayAudio) {
                    playAiSpeechAudio(
                        audioUrl = audioUrl,
                        autoPlay = true,
                        autoEmotion = result.autoPlayAnimation,
                        voiceKey = voiceKey,
                    )
                } else if (result.autoPlayAnimation) {
                    startTalkAnimation()
                }
            },
        )

        updateTalkButtonState()
        TrackingHelper.trackEvent("Spoken_Show")
    }

    /**
     * Re-applies the layout after a configuration change and keeps the chat at the bottom if it
     * was there. A showing explanation dialog is dismissed and shown again after a post.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isDestroyed || isFinishing) return

        val wasAtBottom = try {
            !binding.rcAiChatContent.canScrollVertically(1)
        } catch (_: Exception) {
            false
        }

        try {
            adjustLayout()
        } catch (_: Exception) {
            return
        }

        if (wasAtBottom) {
            binding.rcAiChatContent.post {
                scrollChatToBottomIfPossible()
            }
        }

        lastAiExplanationDeclaration?.let { declaration ->
            val dialog = aiExplanationDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismissAllowingStateLoss()
                binding.root.post {
                    if (!isDestroyed && !isFinishing) {
                        showAiExplanationDialog(declaration)
                    }
                }
            }
        }
    }

    /**
     * Order matters. The player listener is removed before stop() so the stop is not delivered to
     * it, and the SDK callbacks are cleared before release so no result reaches a destroyed
     * screen. Release happens only if initialisation succeeded.
     */
    override fun onDestroy() {
        super.onDestroy()
        longPressRunnable?.let { longPressHandler.removeCallbacks(it) }
        resetNlsReconnectState()
        cancelAudioPlayTimeout()
        stopTimeUpdate()

        viewModel.exitTrain()

        TTSAudioPlayer.getFocusPlayer().removeListener(simpleAudioListener)
        TTSAudioPlayer.getFocusPlayer().stop()

        releaseImproveHintPlayer()

        NlsSdkManager.onRecognitionComplete = null
        NlsSdkManager.onRecognitionError = null
        if (isSdkInitialized) {
            NlsSdkManager.release()
            isSpeechEngineReady = false
            isSdkInitialized = false
        }

        aiExplanationDialog?.dismissAllowingStateLoss()
        aiExplanationDialog = null

        tempAudioFile?.let { deleteTempFile(it) }
        tempAudioFile = null

        if (::chatAdapter.isInitialized) {
            chatAdapter.cleanup()
        }
        if (::historyAdapter.isInitialized) {
            historyAdapter.cleanup()
        }
    }

    /**
     * Auto-play state: foreground visibility, whether the first list update has been handled, the
     * message ids already played or requested, and the one-time suppression after a start.
     */
    private var isUiInForeground = false
    private var hasInitializedCurrentList = false
    private val playedAiAudioMessageIds = mutableSetOf<Long>()
    private var suppressAutoPlayOnceAfterForeground = false

    /**
     * The first list update after a start is always suppressed. The bookkeeping is reset when the
     * list is empty or nothing had been played, so the next update counts as an initial load. A
     * first reply held while the screen was in the background can play now.
     */
    override fun onStart() {
        super.onStart()
        isUiInForeground = true
        val isListEmpty = viewModel.currentList.value.isNullOrEmpty()
        suppressAutoPlayOnceAfterForeground = true
        if (isListEmpty || (hasInitializedCurrentList && playedAiAudioMessageIds.isEmpty())) {
            hasInitializedCurrentList = false
            playedAiAudioMessageIds.clear()
        }
        tryPlayPendingFirstAiAudio()
    }

    /**
     * Leaving the foreground stops all audio, and isUiInForeground blocks auto-play until onStart.
     */
    override fun onStop() {
        super.onStop()
        isUiInForeground = false
        stopAllAudioPlayback()
    }

    /**
     * Calls the generated binding's static inflate(LayoutInflater) through reflection, using the
     * activity's own layoutInflater rather than the inflater and container arguments.
     */
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ActivityAiConversationPracticeBinding {
        return ActivityAiConversationPracticeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAiConversationPracticeBinding
    }

    override fun createViewModel(): AiConversationViewModel = AiConversationViewModel()

    override fun fullScreen(): Boolean = true

    /**
     * Once the record permission is granted, the SDK is set up without a toast if it fails.
     */
    override fun onGranted(list: MutableList<String>?) {
        initializeNlsSdkIfNeeded(false, showErrorOnFailure = false)
    }

    override fun onDenied() {}

    override fun onCancel() {}

    private fun setupLongPressRecord() {
        binding.btAiTalk.setOnTouchListener { v, event ->
            setupLongPressRecordTouch(v, event)
        }
    }

    private fun hideExpandButtonsForRecording() {
        // No-op
    }

}
