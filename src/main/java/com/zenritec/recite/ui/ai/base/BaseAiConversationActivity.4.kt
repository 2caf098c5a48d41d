package com.zenritec.recite.ui.ai.base

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.chat.message.ChatMessage
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.speech.aliyun.NlsSdkManager
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission2.PermissionHelper

/**
 * Base screen for AI chat. It handles following streamed replies, anchoring long replies,
 * reconnecting the speech SDK, press-and-hold voice recording and the send/stop button.
 */
abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel> :
    BaseVMActivity<VB, VM>(),
    PermissionHelper.PermissionListener {
    /**
     * True while the list should follow new content. A streaming reply only auto-scrolls while
     * this is set.
     */
    private var isChatPinnedToBottom: Boolean = true

    /**
     * Message id whose long reply should scroll to its end instead of its top. 0 means none. It is
     * reset after each send.
     */
    private var userRequestedBottomMessageId: Long = 0L

    /**
     * Uptime of the last streaming follow scroll, used to allow at most one scroll per 250 ms.
     */
    private var lastStreamingFollowScrollTimeMs: Long = 0L

    private var suppressAutoScrollByUser: Boolean = false

    /**
     * Measured "taller than the list" result per message id. Only ids above 0 are stored.
     */
    private val aiMessageOverOneScreenCache = mutableMapOf<Long, Boolean>()

    private var lastTopAnchoredAiMessageId: Long = 0L

    private var lastTopAnchorTimeMs: Long = 0L

    /**
     * Counts fired reconnects, capped at 10. It is the exponent for the backoff delay.
     */
    private var nlsReconnectAttempt: Int = 0

    private val nlsReconnectHandler = Handler(Looper.getMainLooper())

    private var nlsReconnectRunnable: Runnable? = null

    private lateinit var mPermission: PermissionHelper

    private var isVoiceInputMode: Boolean = false
    private val longPressHandler = Handler(Looper.getMainLooper())
    private var longPressRunnable: Runnable? = null
    private var recordStartY: Float = 0f
    private var isLongPressing: Boolean = false
    private var isOutOfCurveArea: Boolean = false
    private var recordingStartTime: Long = 0L
    private var lastRecordDurationMs: Int = 0

    /**
     * Taken from the system long-press timeout. A value of 0 makes the long-press runnable post at
     * once.
     */
    private var longPressDelay = ViewConfiguration.getLongPressTimeout().toLong()

    private var suppressAutoPlayDuringRecording: Boolean = false

    /**
     * Only one reconnect is ever queued, because any pending one is removed before posting.
     */
    private fun scheduleNlsReconnect(isRetry: Boolean) {
        if (isDestroyed || isFinishing) {
            return
        }

        nlsReconnectRunnable?.let { nlsReconnectHandler.removeCallbacks(it) }

        val attempt = nlsReconnectAttempt.coerceAtLeast(0)

        // The first non-retry attempt runs at once; later ones back off exponentially, capped at 30 s.
        val delayMs = if (!isRetry && attempt == 0) {
            0L
        } else {
            (1000L shl attempt.coerceAtMost(5)).coerceAtMost(30_000L)
        }

        nlsReconnectRunnable = Runnable {
            // The screen may have closed during the delay.
            if (isDestroyed || isFinishing) {
                return@Runnable
            }

            // Incremented when the reconnect fires, not when it is scheduled, so the next delay
            // grows only after a real attempt.
            nlsReconnectAttempt = (nlsReconnectAttempt + 1).coerceAtMost(10)

            initializeNlsSdkIfNeeded(true, false)
        }

        nlsReconnectHandler.postDelayed(nlsReconnectRunnable!!, delayMs)
    }

    /**
     * Streaming updates follow the bottom, throttled. Finished replies taller than the list get
     * their top aligned to the list top, unless the user asked for the bottom. Shorter replies are
     * simply scrolled into view and pin the list.
     */
    private fun scrollToAiMessageSmartly(
        position: Int,
        message: ChatMessage.AiChat,
        isStreaming: Boolean
    ) {
        val rv = recyclerView

        val lm = rv.layoutManager as? LinearLayoutManager ?: return

        // Uptime is used so wall-clock changes do not affect the throttle.
        val nowMs = SystemClock.uptimeMillis()

        if (isStreaming) {
            if (suppressAutoScrollByUser) {
                return
            }

            if (!isChatPinnedToBottom) {
                return
            }

            // Scrolls are therefore spaced more than 250 ms apart.
            if (nowMs - lastStreamingFollowScrollTimeMs <= 250L) {
                return
            }

            lastStreamingFollowScrollTimeMs = nowMs

            rv.scrollToPosition(position)

            return
        }

        if (suppressAutoScrollByUser) {
            return
        }

        val msgId = message.messageId

        // Ids of 0 or below never hit the cache and are always estimated.
        val cachedIsOverOneScreen = if (msgId > 0) aiMessageOverOneScreenCache[msgId] else null

        val userRequestedThisAi = (userRequestedBottomMessageId == msgId && msgId > 0)

        if (cachedIsOverOneScreen != null) {
            when {
                cachedIsOverOneScreen -> {
                    if (userRequestedThisAi) {
                        // RecyclerView clamps the distance, so this lands at the very end of the
                        // list.
                        rv.scrollBy(0, Int.MAX_VALUE)

                        isChatPinnedToBottom = true
                    } else {
                        // Offset 0 puts the message's top edge at the top of the list, so the list
                        // is no longer following the bottom.
                        lm.scrollToPositionWithOffset(position, 0)

                        isChatPinnedToBottom = false
                    }
                }

                else -> {
                    rv.scrollToPosition(position)

                    isChatPinnedToBottom = true
                }
            }

            return
        }

        // Without a cached measurement, the text estimate decides the first scroll.
        val isOverOneScreen = estimateOverOneScreenByText(message.text)

        if (isOverOneScreen) {
            if (userRequestedThisAi) {
                rv.scrollBy(0, Int.MAX_VALUE)

                isChatPinnedToBottom = true
            } else {
                lm.scrollToPositionWithOffset(position, 0)

                isChatPinnedToBottom = false
            }
        } else {
            rv.scrollToPosition(position)

            isChatPinnedToBottom = true
        }

        // Re-check the laid-out item height, since the text estimate may be wrong.
        rv.postDelayed({
            if (isDestroyed || isFinishing) {
                return@postDelayed
            }

            try {
                val viewHolder = rv.findViewHolderForAdapterPosition(position)

                // If the item is not laid out yet, nothing is cached and the next call estimates
                // again.
                if (viewHolder != null) {
                    val itemView = viewHolder.itemView

                    // Width is limited to the list width and height is unbounded, so the full
                    // content height is measured even when the item is partly off screen.
                    itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            rv.width,
                            View.MeasureSpec.AT_MOST
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    val calculatedIsOverOneScreen = itemView.measuredHeight > rv.height

                    if (msgId > 0) {
                        aiMessageOverOneScreenCache[msgId] = calculatedIsOverOneScreen

                        if (calculatedIsOverOneScreen) {
                            lastTopAnchoredAiMessageId = msgId

                            // Records the time of the original call, not of this delayed check.
                            lastTopAnchorTimeMs = nowMs
                        }
                    }

                    // Only an estimate of "short" that proves wrong is corrected. A wrong "long"
                    // estimate is left as scrolled.
                    if (!isOverOneScreen && calculatedIsOverOneScreen) {
                        if (userRequestedBottomMessageId == msgId && msgId > 0) {
                            rv.scrollBy(0, Int.MAX_VALUE)

                            isChatPinnedToBottom = true
                        } else {
                            lm.scrollToPositionWithOffset(position, 0)

                            isChatPinnedToBottom = false
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }, 500)
    }

    private fun setupContentEditTextScroll() {
        val view = standardContentTextView ?: return

        view.apply {
            isVerticalScrollBarEnabled = true

            isHorizontalScrollBarEnabled = false

            setHorizontallyScrolling(false)

            movementMethod = ScrollingMovementMethod.getInstance()

            // While focused, the parent must not steal the drag, so the text field scrolls its own
            // content. The block is lifted on UP or CANCEL. Returning false lets the field still
            // handle the touch.
            setOnTouchListener { v, event ->
                if (v.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)

                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                false
            }

            setTextIsSelectable(true)

            keyBoardHelper.startListening(kListener)
        }
    }

    private fun setupInputWayToggle() {
        val imageView = standardInputWayImageView

        val editText = standardContentTextView

        imageView?.setOnClickListener {
            // Reports whether the text field was visible before the toggle.
            val isEditTextVisible: Boolean = editText != null && editText.visibility == View.VISIBLE

            onInputModeToggleBefore(isEditTextVisible)

            performInputModeToggle()
        }
    }

    private fun setupKeyboardDismissHandler() {
        val editText = standardContentTextView ?: return

        // GO, SEND and DONE hide the keyboard and consume the action. Other actions keep default
        // handling.
        editText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard(v)

                    v.clearFocus()

                    true
                }

                else -> false
            }
        }
    }

    /**
     * Recording starts on DOWN. The long-press runnable only switches the UI to the held state.
     * Releasing outside the icon, or after dragging up past the threshold, cancels. Otherwise the
     * recording is stopped.
     */
    private fun setupLongPressRecord() {
        val voiceIcon = standardLottieAnimationView ?: return

        voiceIcon.setOnTouchListener { v, event ->
            if (!isVoiceInputMode) {
                return@setOnTouchListener false
            }

            val contentView = standardContentTextView

            // Touches on the visible text field belong to the text field.
            if (contentView != null && contentView.visibility == View.VISIBLE) {
                val editLocation = intArrayOf(0, 0)

                contentView.getLocationOnScreen(editLocation)

                val editX = editLocation[0]

                val editY = editLocation[1]

                val editWidth = contentView.width

                val editHeight = contentView.height

                if (event.rawX >= editX && event.rawX <= editX + editWidth &&
                    event.rawY >= editY && event.rawY <= editY + editHeight
                ) {
                    return@setOnTouchListener false
                }
            }

            // DOWN checks network, permission, SDK readiness and streaming in that order. Each
            // failure consumes the touch without recording.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastHelper.showSafely("网络连接异常，请检查后重试")

                        return@setOnTouchListener true
                    }

                    if (!mPermission.hasPermissions(*RECORD_PERMISSION)) {
                        mPermission.requestPermissions(*RECORD_PERMISSION)

                        return@setOnTouchListener true
                    }

                    if (!NlsSdkManager.isReady()) {
                        initializeNlsSdkIfNeeded(true, true)

                        ToastHelper.showSafely("语音引擎初始化中，请稍后再试")

                        return@setOnTouchListener true
                    }

                    if (viewModel.isAnyAiMessageStreaming()) {
                        ToastHelper.showSafely("内容生成中，请稍后再试")

                        return@setOnTouchListener true
                    }

                    longPressRunnable?.let {
                        longPressHandler.removeCallbacks(it)
                    }
                    longPressRunnable = null

                    // A recording still running from an earlier press is stopped off the main
                    // thread before the state is reset.
                    if (recordingStartTime > 0L) {
                        stopTimeUpdate()

                        lifecycleScope.launch(Dispatchers.IO) {
                            NlsSdkManager.stopRecording()
                        }
                    }
                    recordingStartTime = 0L
                    lastRecordDurationMs = 0
                    isLongPressing = false
                    isOutOfCurveArea = false

                    // Raw screen Y, so the swipe distance is measured independently of the icon's
                    // own position.
                    recordStartY = event.rawY

                    standardLottieAnimationView?.let {
                        it.visibility = View.VISIBLE
                        it.setAnimation("lottie/ai/ai_base_speech.json")
                        it.z()
                    }

                    updateRecordingUIState()

                    rememberChatBottomState()

                    suppressAutoPlayDuringRecording = true

                    cancelPendingAiAudioPlayback()

                    stopAllAudioPlayback()

                    onRecordingButtonDown()

                    recordingStartTime = System.currentTimeMillis()
                    lastRecordDurationMs = 0

                    startTimeUpdate()

                    NlsSdkManager.startRecording(sttFunctionCode())

                    longPressRunnable = Runnable {
                        isLongPressing = true

                        longPressRunnable = null

                        updateRecordingUIState()

                        // recordingStartTime is set before this runnable is posted. This branch
                        // runs only if it was reset to 0 in the meantime.
                        if (recordingStartTime == 0L) {
                            startRecording()
                        }
                    }

                    if (longPressDelay > 0) {
                        longPressHandler.postDelayed(longPressRunnable!!, longPressDelay)
                    } else {
                        longPressHandler.post(longPressRunnable!!)
                    }

                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isLongPressing) {
                        val iconLocation = IntArray(2)

                        v.getLocationOnScreen(iconLocation)

                        val iconX = iconLocation[0]

                        val iconY = iconLocation[1]

                        val iconWidth = v.width

                        val iconHeight = v.height

                        val isInIconArea =
                            event.rawX >= iconX && event.rawX <= iconX + iconWidth &&
                                    event.rawY >= iconY && event.rawY <= iconY + iconHeight

                        if (!isInIconArea) {
                            if (!isOutOfCurveArea) {
                                isOutOfCurveArea = true

                                updateRecordingUIState()
                            }

                            return@setOnTouchListener true
                        }

                        // Positive when the finger moves up, because screen Y grows downward.
                        val deltaY = recordStartY - event.rawY

                        // swipeUpThreshold is in dp. For example, 50 at density 3.0 gives 150 px.
                        val swipeThresholdPx = swipeUpThreshold * resources.displayMetrics.density

                        // The UI is refreshed only when the cancel state flips, not on every move.
                        if (deltaY > swipeThresholdPx) {
                            if (!isOutOfCurveArea) {
                                isOutOfCurveArea = true

                                updateRecordingUIState()
                            }
                        } else {
                            if (isOutOfCurveArea) {
                                isOutOfCurveArea = false

                                updateRecordingUIState()
                            }
                        }

                        true
                    } else {
                        // Before the long press fires, leaving the icon drops the pending
                        // runnable. Coming back re-posts it with the full delay, if it is not
                        // already queued.
                        val x = event.x

                        val y = event.y

                        val isInView = x >= 0 && x < v.width && y >= 0 && y < v.height

                        if (!isInView && longPressRunnable != null) {
                            longPressHandler.removeCallbacks(longPressRunnable!!)
                        } else if (isInView && !isLongPressing && longPressRunnable != null) {
                            if (!longPressHandler.hasCallbacks(longPressRunnable!!)) {
                                longPressHandler.postDelayed(longPressRunnable!!, longPressDelay)
                            }
                        }

                        true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Kept so it can still run after the field is cleared.
                    val pendingRunnable = longPressRunnable

                    pendingRunnable?.let {
                        longPressHandler.removeCallbacks(it)
                    }
                    longPressRunnable = null

                    standardLottieAnimationView?.let {
                        it.k()

                        it.visibility = View.INVISIBLE
                    }

                    if (isLongPressing) {
                        if (isOutOfCurveArea) {
                            cancelRecording()
                        } else {
                            stopRecording()
                        }

                        isLongPressing = false

                        isOutOfCurveArea = false

                        updateRecordingUIState()
                    } else if (recordingStartTime > 0L) {
                        handleQuickClickUp()
                    } else {
                        // Reached only when DOWN started no recording. A pending long-press
                        // runnable then runs at once, and quick-click handling follows 100 ms
                        // later.
                        if (pendingRunnable != null) {
                            longPressHandler.post(pendingRunnable)

                            longPressHandler.postDelayed({
                                isLongPressing = true

                                longPressRunnable = null

                                updateRecordingUIState()

                                handleQuickClickUp()
                            }, 100)
                        } else {
                            handleQuickClickUp()
                        }
                    }
                    true
                }

                else -> false
            }
        }
    }

    private fun setupSendButton() {
        fun ensureMaxLenFilterInstalled(editText: EditText?, activity: BaseAiConversationActivity<VB, VM>) {
            if (editText == null) {
                return
            }

            val maxLenFilter = InputFilter { _, _, _, _, _, _ -> null }

            val filters = editText.filters?.toMutableList() ?: ArrayList()

            filters.removeAll { it === maxLenFilter }

            // Appended last, so any filters already on the field run first.
            filters.add(maxLenFilter)

            editText.filters = filters.toTypedArray()
        }

        val sendImageView = standardSendTextImageView

        val sendIconContainer = standardSendTextContainerView

        val editText = standardContentTextView

        sendImageView?.setVisibility(View.VISIBLE)

        ensureMaxLenFilterInstalled(editText, this)

        updateSendButtonIcon(editText, sendImageView, this)

        // The icon is refreshed both when the streaming flag changes and after every edit.
        viewModel.startTrainData.observe(this) {
            updateSendButtonIcon(editText, sendImageView, this)
        }

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSendButtonIcon(editText, sendImageView, this@BaseAiConversationActivity)
            }
        })

        sendIconContainer?.setOnClickListener {
            val currentEditText = standardContentTextView

            // While startTrainData is true, the button stops the current stream instead of
            // sending.
            if (viewModel.startTrainData.value == true) {
                viewModel.manualStopAiMessageStream()

                currentEditText?.let { hideKeyboard(it) }
            } else {
                // Blank or whitespace-only input is ignored without feedback.
                val msg = currentEditText?.getText()?.toString()?.trim()

                if (currentEditText != null && !msg.isNullOrEmpty()) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastHelper.showSafely("网络连接异常，请检查后重试")

                        return@setOnClickListener
                    }

                    val effectiveUserId = viewModel.getCurrentUserId()

                    // A user id of 0 or below counts as not logged in, and the typed text is kept.
                    if (effectiveUserId <= 0L) {
                        ToastHelper.showSafely("您还未登录哦")
                    } else {
                        // The field is cleared only after every check passes, so a failed send
                        // keeps the text.
                        currentEditText.setText("")

                        hideKeyboard(currentEditText)

                        startSse(msg, effectiveUserId)

                        // The new reply falls back to top-anchoring if it is long.
                        userRequestedBottomMessageId = 0
                    }
                }
            }
        }
    }
}
