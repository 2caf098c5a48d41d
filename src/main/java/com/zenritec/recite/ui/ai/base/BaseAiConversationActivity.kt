package com.zenritec.recite.ui.ai.base

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.ui.ai.adapter.HistoryDividerAdapter
import com.zenritec.recite.ui.ai.base.adapter.BaseAiChatAdapter
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import com.zenritec.recite.ui.ai.bean.AiQuestionHistoryBean
import com.zenritec.recite.ui.ai.bean.AiVoiceContent
import com.torlalin.enviornment.utils.LogUtil
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.KeyboardHeightProvider
import app.chat.message.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission2.PermissionHelper
import java.io.File
import android.net.Uri
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.speech.aliyun.NlsSdkManager
import com.zenritec.recite.utils.ToastHelper
import kotlinx.coroutines.withContext
import kotlin.math.min
import android.view.MotionEvent
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.torlalin.enviornment.utils.KeyboardUtils
import com.torlalin.enviornment.utils.PreferenceHelper
import kotlin.math.abs
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.torlalin.enviornment.utils.NetworkUtils2
import android.Manifest
import android.text.Spanned
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.databinding.ActivityAiConversationBaseBinding
import com.zenritec.recite.utils.AiExplanationDialogUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ScreenUtil
import java.io.FileOutputStream
import java.io.IOException
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.TextView
import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import android.content.res.Configuration
import com.zenritec.recite.utils.WordUtils
import android.view.LayoutInflater

/**
 * Subclasses supply createBinding and createViewModel. Every getStandard accessor casts binding to
 * ActivityAiConversationBaseBinding and yields null for any other binding, so a subclass with its
 * own layout must override the open view getters such as getRecyclerView, which otherwise throw
 * IllegalStateException. As a PermissionListener the class reacts only to a grant, by running
 * initializeNlsSdkIfNeeded; a cancel or denial does nothing.
 */
abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel> : BaseVMActivity<VB, VM>(),
    PermissionHelper.PermissionListener {

    /**
     * Lazy, so the string resource is read on first use, when the activity has its context, rather
     * than during field initialisation.
     */
    internal val playFailedToastMessage by lazy { getString(R.string.ai_play_failed_message) }

    /**
     * Held as an array so it can be spread into the vararg hasPermissions and requestPermissions
     * calls.
     */
    private val RECORD_PERMISSION = arrayOf("android.permission.RECORD_AUDIO")

    /**
     * Main-looper handler used only for delayed SDK reinitialisation. nlsReconnectAttempt is the
     * backoff exponent, and nlsReconnectRunnable is kept so a newer schedule or
     * resetNlsReconnectState can remove the pending task.
     */
    private val nlsReconnectHandler = Handler(Looper.getMainLooper())
    private var nlsReconnectAttempt: Int = 0
    private var nlsReconnectRunnable: Runnable? = null

    /**
     * The three adapters are concatenated as history, divider, chat. A chat row's position in the
     * RecyclerView is therefore historyAdapter.itemCount, plus one when the divider shows, plus
     * its index in chatAdapter.
     */
    lateinit var chatAdapter: BaseAiChatAdapter      // 当前会话列表适配器
    lateinit var historyAdapter: BaseAiChatAdapter   // 历史会话列表适配器
    lateinit var dividerAdapter: HistoryDividerAdapter  // 分隔线适配器
    private var hasUserClickedInput: Boolean = false  // 用户是否点击过输入
    /**
     * Set in onRecyclerTouch when the finger moves down by more than the touch slop from its down
     * point. While it is true, lifting the finger or the scroll settling at the top calls
     * tryRevealHistory.
     */
    private var isUserSwipeUpForHistory: Boolean = false  // 用户是否上滑查看历史
    /**
     * True between onStart and onStop; handleAutoPlayAiAudio starts nothing while it is false.
     */
    private var isUiInForeground: Boolean = false  // 页面是否在前台
    /**
     * False until tryRevealHistory shows the history rows, and reset to false whenever new
     * startTrainData arrives. While false, the history adapter is kept empty and the divider
     * hidden.
     */
    private var isHistoryVisible: Boolean = false
    private var isRaiseChecking: Boolean = false  // 举手检查中（本页没有发起检查的地方，保持 false）
    /**
     * Restored from preferences by restoreInputMode and flipped by performInputModeToggle; the
     * recording touch listener ignores every touch while it is false.
     */
    private var isVoiceInputMode: Boolean = false
    /**
     * Both flags are written together by the SDK init and error callbacks; isSdkInitialized
     * decides in onDestroy whether NlsSdkManager.release is called.
     */
    private var isSdkInitialized: Boolean = false
    private var isSpeechEngineReady: Boolean = false
    /**
     * Mirrors viewModel.isUploadingUserSpeak. While true, sending text, sending advice and
     * submitting a recognition result are refused with a toast.
     */
    private var isUploadingUserSpeak: Boolean = false
    /**
     * Uptime of the last startTrainData arrival; updateHistoryHintVisibility keeps the hint hidden
     * for 500 ms after it.
     */
    private var initializationStartTime: Long = 0L

    // 滚动节流状态（毫秒时间戳）
    private var lastTopAnchorTimeMs: Long = 0L
    /**
     * Shared throttle stamp for streaming auto-scroll. followBottomDuringStreaming waits 120 ms
     * between plain follows and 250 ms between user-requested bottom scrolls, and the streaming
     * branch of scrollToAiMessageSmartly also waits 250 ms.
     */
    private var lastStreamingFollowScrollTimeMs: Long = 0L

    /**
     * While false, the next handleAutoPlayAiAudio call marks every finished audio already in the
     * list as played and considers only the last one. It is reset by new startTrainData and by
     * onStart when a full reset is needed.
     */
    private var hasInitializedCurrentList: Boolean = false  // 标记当前列表是否已完成首次初始化

    /**
     * Whether the previous currentList emission held a streaming AiChat. The change from true to
     * false marks the end of a stream and puts the scroll mode back to AUTO_FOLLOW.
     */
    private var hadStreamingMessage: Boolean = false
    /**
     * Coalescing state for streaming updates. Each emission overwrites pendingStreamingList and
     * pendingStreamingScrollInfo, and one streamingUiUpdateRunnable, non-null while scheduled,
     * consumes the latest pair 120 ms later. A drag cancels the runnable, and the idle handler
     * then applies the left-over list.
     */
    private var pendingStreamingList: List<ChatMessage>? = null
    private var pendingStreamingScrollInfo: StreamingScrollInfo? = null
    private var streamingUiUpdateRunnable: Runnable? = null

    // 录音状态
    private var suppressAutoPlayDuringRecording: Boolean = false  // 录音中禁止自动播放
    private var wasChatAtBottomBeforeRecording: Boolean = false   // 录音前列表是否在底部（录音期间保持“跟随末尾”）
    /**
     * Set by onStart. The update path of handleAutoPlayAiAudio consumes it, skipping one auto-play
     * and clearing the flag; the first-load path only reads it.
     */
    private var suppressAutoPlayOnceAfterForeground: Boolean = false
    /**
     * User scroll lock. It is set on every touch down and at drag start, and cleared when the list
     * comes to rest at the bottom, on stop of generation at the bottom and by
     * resetScrollStateAndScrollToBottom before each submission. Most automatic scrolls return
     * early while it is true.
     */
    private var suppressAutoScrollByUser: Boolean = false
    /**
     * Together with keyboardInputContent, records that text was typed before switching to voice
     * input, so a successful voice submission can clear that leftover text.
     */
    private var switchedFromKeyboardToSpeech: Boolean = false
    /**
     * isLongPressing turns true when the long-press runnable fires. isOutOfCurveArea is true while
     * the finger is outside the icon or has slid up past the cancel threshold; releasing in that
     * state cancels instead of sending.
     */
    private var isLongPressing: Boolean = false
    private var isOutOfCurveArea: Boolean = false
    /**
     * recordStartY is the raw screen Y of the press, used for the slide-up distance.
     * recordingStartTime is the wall-clock start in ms, and 0 means no recording is running.
     */
    private var recordStartY: Float = 0f
    private var recordingStartTime: Long = 0L
    /**
     * Both runnables run on longPressHandler and are set to null when removed, so null means
     * nothing of that kind is scheduled.
     */
    private var longPressRunnable: Runnable? = null
    private var timeUpdateRunnable: Runnable? = null
    // 录音时长相关配置（毫秒）
    private var minRecordTimeMs: Int = 0
    private var maxRecordTimeMs: Int = 0
    private var lastRecordDurationMs: Int = 0

    /**
     * Set by playAiSpeechAudioWithFallback: the text to speak if URL playback cannot be used, or
     * null when that text is blank, plus the voice key it belongs to.
     */
    internal var pendingFallbackText: String? = null
    internal var pendingFallbackVoiceKey: String? = null

    /**
     * pendingVoiceKey marks audio requested but not yet known to be playing; currentVoiceKey is
     * the key the adapters show as playing. checkAudioPlayTimeout treats a set pending key with a
     * null current key as a start that stalled.
     */
    internal var pendingVoiceKey: String? = null
    /**
     * Last non-blank text seen on a trailing AiChat, other than the placeholder text. A difference
     * marks an emission as a content change for the throttle decision.
     */
    private var lastAiMessageText: String? = null
    internal var currentVoiceKey: String? = null
    /**
     * Auto-play request queued by playAiSpeechAudio while another clip is active. Only the latest
     * request is kept; stopAllAudioPlayback and a successful stop of generation discard it.
     */
    internal var pendingAudioPlayback: PendingAudioPlayback? = null
    private var audioPlayTimeoutRunnable: Runnable? = null

    private var keyboardInputContent: String? = null
    /**
     * Mirrors viewModel.pendingUserSpeakMessageId; a recognition result is submitted only while it
     * is positive.
     */
    private var pendingUserSpeakMessageId: Long = 0L
    /**
     * Id of the message whose inline advice item was tapped. After a successful userSpeakResult
     * that advice is cleared through the ViewModel, and any result resets the id to 0.
     */
    private var clickedAdviceInlineMessageId: Long = 0L
    /**
     * The open explanation dialog and the declaration it shows; onConfigurationChanged uses both
     * to dismiss the dialog and show it again after a rotation.
     */
    private var currentAiExplanationDialog: SelectDialog? = null
    private var lastAiExplanationDeclaration: AiExplanationDeclaration? = null

    /**
     * Size of the previous currentList emission. The observer counts only growth as a size change,
     * so a shrinking list does not trigger the new-item scroll.
     */
    private var lastChatItemCount: Int = 0
    private var lastScrollDy: Int = 0
    /**
     * Down position and uptime of the current list touch, compared at ACTION_UP to detect a short
     * tap and reset to zero afterwards.
     */
    private var recyclerDownTimeMs: Long = 0L
    private var recyclerLastX: Float = 0f
    private var recyclerLastY: Float = 0f

    /**
     * Created in onBindingCreated; a permission check before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPermission: PermissionHelper

    /**
     * Removes the pending 15 s playback timeout from longPressHandler, the handler that also runs
     * the long-press and timer tasks.
     */
    internal fun cancelAudioPlayTimeout() {
        audioPlayTimeoutRunnable?.let {
            longPressHandler.removeCallbacks(it)
            audioPlayTimeoutRunnable = null
        }
    }

    /**
     * Aborts a recording without sending it. The timer and animation stop, the press flags and
     * measured duration are reset, auto-play is allowed again and a remembered bottom position
     * restored. Only after that is the cancel call launched in lifecycleScope on the IO
     * dispatcher, so the UI returns to idle without waiting for it.
     */
    private fun cancelRecording() {
        stopTimeUpdate()
        getStandardLottieAnimationView()?.apply {
            cancelAnimation()
            visibility = View.INVISIBLE
        }
        isLongPressing = false
        isOutOfCurveArea = false
        recordingStartTime = 0L
        lastRecordDurationMs = 0
        // 更新录音UI状态
        updateRecordingUIState()
        // 录音取消后允许再次触发自动播放
        suppressAutoPlayDuringRecording = false
        // 取消录制后：若录音前列表在底部，则恢复“贴底”状态
        restoreChatBottomIfNeeded()
        // 在 IO 线程中停止录音
        lifecycleScope.launch(Dispatchers.IO	) {
            cancelNlsCoroutine()
        }
    }

    /**
     * With permission already granted, the SDK is initialised as a user action, so a failure is
     * toasted. Otherwise the request is made, and onGranted runs the initialisation once the user
     * allows it.
     */
    private fun checkAndRequestRecordPermission() {
        if (mPermission.hasPermissions(*RECORD_PERMISSION)) {
            initializeNlsSdkIfNeeded(fromUserAction = true)
        } else {
            mPermission.requestPermissions(*RECORD_PERMISSION)
        }
    }

    /**
     * Also resets the keyboard-to-voice bookkeeping, so no earlier typed text is treated as
     * pending.
     */
    private fun clearInputContent() {
        getStandardContentTextView()?.setText("")
        keyboardInputContent = null
        switchedFromKeyboardToSpeech = false
    }

    /**
     * Failures are swallowed by runCatching and the delete result is ignored; a file that cannot
     * be removed stays in the cache directory.
     */
    private fun deleteTempFile(file: File) {
        runCatching {
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Brings the chat to its last row before input. A conversation that fits the screen with at
     * most three rows is laid out from the top and only marked pinned. Longer ones switch to
     * stackFromEnd and scroll to the last row twice: on the next frame and again 220 ms later.
     * itemCount is read before posting, so both scrolls target the row that was last at call time.
     */
    private fun ensureChatAtBottomForInput() {
        val recycler = getRecyclerView()
        val lm = recycler.layoutManager as? LinearLayoutManager ?: return
        val itemCount = recycler.adapter?.itemCount ?: 0
        val canScroll = recycler.canScrollVertically(-1) || recycler.canScrollVertically(1)
        // Example: two rows that fit on screen give canScroll false and itemCount 2, so
        // stackFromEnd is turned off and no scroll is posted.
        if (!canScroll && itemCount <= 3) {
            // 内容不足一屏时从顶部排列
            if (lm.stackFromEnd) {
                lm.stackFromEnd = false
            }
            isChatPinnedToBottom = true
            return
        }
        if (!lm.stackFromEnd) {
            lm.stackFromEnd = true
        }
        recycler.post {
            // Posted work can run after the activity starts finishing, and a user who touched the
            // list in the meantime keeps control; hence both checks in each posted block.
            if (isDestroyed || isFinishing) return@post
            if (suppressAutoScrollByUser) return@post
            if (itemCount > 0) {
                recycler.scrollToPosition(itemCount - 1)
                isChatPinnedToBottom = true
            }
        }
        recycler.postDelayed({
            if (isDestroyed || isFinishing) return@postDelayed
            if (suppressAutoScrollByUser) return@postDelayed
            if (itemCount > 0) {
                recycler.scrollToPosition(itemCount - 1)
                isChatPinnedToBottom = true
            }
        }, 220L)
    }

    // 临时音频文件
    private var tempAudioFile: File? = null

    //长按阈值
    private var longPressDelay = 0L

    // 向上滑动取消的阈值（像素）
    private val swipeUpThreshold = 50f

    // 长按与播放超时任务 Handler
    private val longPressHandler = Handler(Looper.getMainLooper())

    // 音频播放超时时间（毫秒）
    private val audioPlayTimeoutDelay = 15000L  // 15秒超时

    // 时间更新间隔（毫秒）
    private val timeUpdateInterval = 100L  // 100ms更新一次

    /**
     * 音频播放监听器
     */
    private val simpleAudioListener = PlaybackListener(this)

    /**
     * Message ids whose audio counts as played. handleAutoPlayAiAudio and the audio result
     * observers fill it; it is cleared on new startTrainData and on a full reset in onStart.
     */
    private val playedAiAudioMessageIds = mutableSetOf<Long>()

    // 键盘监听 helper
    private val keyBoardHelper: KeyboardHeightProvider = KeyboardHeightProvider(this)

    /**
     * Lazy because ViewConfiguration.get needs the activity context.
     */
    private val recyclerTouchSlop by lazy { ViewConfiguration.get(this).scaledTouchSlop }

    /**
     * Whether the list rests at its end. The scroll listener recomputes it on every scroll, and
     * each scroll helper sets it to match where it left the list.
     */
    private var isChatPinnedToBottom: Boolean = true
    /**
     * Auto-play requests return early while this is false; manual playback is unaffected.
     * Protected so subclasses can drive it from their own toggle.
     */
    protected var isAutoReadEnabled: Boolean = true
    /**
     * Id of the AI message whose top was last aligned to the list top, or -1 for none. Scroll
     * handling and isMessagePinnedToTop compare against it.
     */
    private var lastTopAnchoredAiMessageId: Long = -1L
    /**
     * Per-message caches. The first holds the size result, true for over one screen and false for
     * measured as fitting. The second holds the uptime of the last measurement attempt, used to
     * limit attempts to one per 500 ms.
     */
    private val aiMessageOverOneScreenCache: MutableMap<Long, Boolean> = mutableMapOf()
    private val aiMessageMeasureTimeCache: MutableMap<Long, Long> = mutableMapOf()
    /**
     * Scroll policy for the current stream. AUTO_FOLLOW follows the end; USER_STOPPED stops
     * following; USER_REQUESTED_TOP keeps the answer's top in place; USER_REQUESTED_BOTTOM follows
     * its end even when long. The stream end and each new stream id reset it to AUTO_FOLLOW.
     */
    private var streamingScrollMode: ScrollMode = ScrollMode.AUTO_FOLLOW
    /**
     * currentStreamingMessageId is the id of the stream the mode applies to;
     * userRequestedBottomMessageId names the message for which the user asked to follow the end.
     * Both use -1 for none.
     */
    private var currentStreamingMessageId: Long = -1L
    private var userRequestedBottomMessageId: Long = -1L
    /**
     * Minimum per-event drag distance in pixels before a drag during streaming changes the scroll
     * mode.
     */
    private val scrollThreshold = 15
    /**
     * Separate handler for the streaming flush, so cancelling it cannot remove long-press or
     * timeout tasks.
     */
    private val streamingUiHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks followed by postDelayed debounces hint
     * updates to one per 150 ms of quiet.
     */
    private val updateHistoryHintVisibilityRunnable = Runnable { updateHistoryHintVisibility() }

    /**
     * Keyboard height callbacks from keyBoardHelper. A change hides the tip and, 100 ms later,
     * scrolls to the last row unless fewer than two rows exist, the last displayed AI message is
     * streaming, or the user holds the scroll lock.
     */
    private val kListener: KeyboardHeightProvider.KeyboardListener =
        object : KeyboardHeightProvider.KeyboardListener {
            override fun onKeyboardChanged(height: Double, paddingTop: Int, paddingBottom: Int) {
                getStandardTipTextView()?.visibility = View.GONE
                val recycler = getRecyclerView()
                val activity = this@BaseAiConversationActivity
                recycler.postDelayed({
                    val adapter = recycler.adapter ?: return@postDelayed
                    val itemCount = adapter.itemCount

                    if (itemCount <= 1) return@postDelayed
                    val isStreamingNow = activity.isLastAiChatStreaming()
                    val manualScrollLocked = activity.suppressAutoScrollByUser
                    if (itemCount > 0 && !isStreamingNow && !manualScrollLocked) {
                        val lastPosition = itemCount - 1
                        val lastView = recycler.findViewHolderForAdapterPosition(lastPosition)
                        val viewHeight = lastView?.itemView?.height
                        val lm = recycler.layoutManager as? LinearLayoutManager
                        // When the last row is laid out, its height is passed as a negative offset
                        // to scrollToPositionWithOffset; when it has no view holder, a plain
                        // scrollToPosition is used.
                        if (viewHeight == null) {
                            recycler.scrollToPosition(lastPosition)
                        } else {
                            lm?.scrollToPositionWithOffset(lastPosition, -viewHeight)
                        }
                    }
                }, 100)
            }

            // On close the tip returns. A very short chat, with no scrolling either way and at
            // most three rows, that was stacked from the end is switched back to top-down layout
            // and scrolled so the current conversation starts at the top.
            override fun onKeyboardClosed() {
                getStandardTipTextView()?.visibility = View.VISIBLE
                val recycler = getRecyclerView()
                val lm = recycler.layoutManager as? LinearLayoutManager ?: return
                val itemCount = recycler.adapter?.itemCount ?: 0
                val canScrollUp = recycler.canScrollVertically(-1)
                val canScrollDown = recycler.canScrollVertically(1)
                val ultraShortChat = !canScrollUp && !canScrollDown && itemCount <= 3

                if (ultraShortChat && lm.stackFromEnd) {
                    lm.stackFromEnd = false
                    val lmSnapshot = lm
                    recycler.post {
                        if (isDestroyed || isFinishing) return@post
                        if (suppressAutoScrollByUser) return@post
                        if (isHistoryVisible) {
                            // Example: four history rows plus a shown divider give headerCount 5,
                            // the adapter position of the first current chat row.
                            val headerCount = historyAdapter.itemCount + if (dividerAdapter.showDivider) 1 else 0
                            lmSnapshot.scrollToPositionWithOffset(headerCount, 0)
                        } else {
                            // 当前对话区视觉上应从第一条开始
                            lmSnapshot.scrollToPositionWithOffset(0, 0)
                        }
                    }
                }
            }
        }

    private val mRecordingUiHandler = Handler()

    /**
     * Open so a subclass without the standard layout can supply its own toggle view; the default
     * reads the standard binding and may be null.
     */
    open val autoReadToggleView: ImageView? get() = getStandardAutoReadToggleView()

    /**
     * Cheap guess used before a row can be measured: at least six newline characters or at least
     * 240 characters count as over one screen. Example: 200 characters with five line breaks give
     * false; 250 characters on one line give true. Null or blank text is never over.
     */
    private fun estimateOverOneScreenByText(text: String?): Boolean {
        val value = text.orEmpty()
        if (value.isBlank()) return false
        val lineCount = value.count { it == '\n' }
        return lineCount >= 6 || value.length >= 240
    }

    /**
     * Searches the current list first, then history. Ids of 0 or less return null at once, since
     * such ids are not matched against messages.
     */
    private fun findAiChatById(messageId: Long): ChatMessage.AiChat? {
        if (messageId <= 0L) return null
        val currentList = viewModel.currentList.value.orEmpty()
        val inCurrent = currentList.firstOrNull { it is ChatMessage.AiChat && it.messageId == messageId }
        if (inCurrent != null) return inCurrent as? ChatMessage.AiChat
        val historyList = viewModel.historyList.value.orEmpty()
        return historyList.firstOrNull { it is ChatMessage.AiChat && it.messageId == messageId } as? ChatMessage.AiChat
    }

    /**
     * 流式输出时的跟随滚动：
     * 用户请求贴底时滚到最底部；文本超一屏时将该消息锚定到"列表顶部"（无偏移），否则贴底。
     */
    private fun followBottomDuringStreaming(position: Int, item: ChatMessage.AiChat?) {
        // Uptime rather than wall time, so the throttles are unaffected by clock changes.
        val nowMs = SystemClock.uptimeMillis()
        // 用户手动停靠时，播放过程中恒定不自动贴底
        if (streamingScrollMode == ScrollMode.USER_STOPPED) return
        val itemId = item?.messageId ?: -1L
        // 用户请求贴底（全局或针对当前消息）时，节流后直接滚到最底部
        if (streamingScrollMode == ScrollMode.USER_REQUESTED_BOTTOM ||
            (streamingScrollMode != ScrollMode.USER_STOPPED && userRequestedBottomMessageId == itemId && itemId > 0)
        ) {
            // Direct bottom scrolls run at most once per 250 ms. scrollBy with Int.MAX_VALUE
            // scrolls as far as the content allows, which also reaches the end of a row taller
            // than the screen; it is posted so it runs after the pending layout of the new text.
            if (nowMs - lastStreamingFollowScrollTimeMs < 250L) return
            lastStreamingFollowScrollTimeMs = nowMs
            val rv = getRecyclerView()
            runCatching { rv.post { rv.scrollBy(0, Int.MAX_VALUE); isChatPinnedToBottom = true } }
            return
        }
        // Other follows run at most once per 120 ms: calls at 1000 ms and 1080 ms scroll once, and
        // the next call after 1120 ms may scroll again.
        if (nowMs - lastStreamingFollowScrollTimeMs < 120L) return
        // 若用户正在手动上下滑动，或 RV 正在拖拽，避免任何自动滚动
        if (suppressAutoScrollByUser || getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_DRAGGING) return
        if (item != null) {
            val rv: RecyclerView = getRecyclerView()
            // Without a LinearLayoutManager no offset or measurement is possible, so the row is
            // simply brought into view.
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
                // Offset 0 places the top of the answer at the top of the list, so it is read from
                // its start while it grows; the list then counts as not pinned to the bottom.
                lm.scrollToPositionWithOffset(position, 0)
                isChatPinnedToBottom = false
                if (currId > 0) {
                    // The estimate is stored as a confirmed over-one-screen result and the message
                    // as the last top-anchored one, which handleUserScrollDuringStreaming and the
                    // observers read later.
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
            val shouldRunMeasurement = (nowMs - overTry) > 500L
            // Tri-state cache read: true means over one screen, false means measured as fitting,
            // null means unknown. Ids of 0 or less are never cached and always read as null.
            val over = if (currId > 0) aiMessageOverOneScreenCache[currId] else null
            // 如果已测量且确认不超屏，直接贴底，避免重复访问ViewHolder
            if (over == false) {
                lastStreamingFollowScrollTimeMs = nowMs
                rv.runCatching { scrollToPosition(position) }
                return
            }

            // Measuring is delayed 200 ms so the row holding the newest text has been bound and
            // laid out. The timestamp is stored first, so calls in between do not queue more
            // measurements.
            if (shouldRunMeasurement && over == null) {
                aiMessageMeasureTimeCache[currId] = nowMs
                rv.postDelayed({
                    try {
                        val vh = rv.findViewHolderForAdapterPosition(position)
                        val iv = vh?.itemView
                        if (iv != null) {
                            // 确保currId有效才进行测量
                            if (currId > 0) {
                                // Width at most the list width and an unspecified height yield the
                                // row's full content height, regardless of how much of it is
                                // visible.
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
                                    dividerAdapter.showDivider = false
                                }
                            }
                        }
                    } catch (e: Exception) {}
                }, 200L)
            }
            // Until a measurement says otherwise, the row is followed to the bottom.
            lastStreamingFollowScrollTimeMs = nowMs
            rv.runCatching { scrollToPosition(position) }
            return
        }
        lastStreamingFollowScrollTimeMs = nowMs
        runCatching { getRecyclerView().scrollToPosition(position) }
    }

    /**
     * 处理自动播放逻辑
     */
    private fun handleAutoPlayAiAudio(list: List<ChatMessage>) {
        // 首次载入当前列表：将已有音频记为已播放，仅尝试播放最后一条
        if (!hasInitializedCurrentList) {
            // First load: every finished AiChat with an audio URL is marked played, so messages
            // already on screen are not read aloud again. Only the last of them may play, and only
            // while in the foreground and outside the one-time suppression after onStart.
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
                // A URL containing "streaming" is treated as a placeholder when silent is null;
                // with silent false the same URL still plays.
                if (lastAiAudio.silent == null && isPlaceholder) return
                lastAiAudio.audioUrl?.let { playAiSpeechAudio(it, true, lastAiAudio.getVoiceId()) }
            }
            return
        }

        // Set.add returns true only for ids not yet present, so this filter both marks new audio
        // as played and keeps only that audio; each message id auto-plays at most once. Example:
        // with ids 5 and 6 already played, finished audio for 5, 6 and 7 yields only 7. Ids of 0
        // or less are dropped.
        val newValidAudios = list.filterIsInstance<ChatMessage.AiChat>()
            .filter { !it.audioUrl.isNullOrBlank() && !it.isStreaming }
            .filter { it.messageId > 0 && playedAiAudioMessageIds.add(it.messageId) }

        val latest = newValidAudios.lastOrNull { !it.audioUrl.isNullOrBlank() }
        // The messages were marked played above even when playback is skipped here, so audio
        // arriving in the background or during the one-time suppression is not played later.
        if (!isUiInForeground || suppressAutoPlayOnceAfterForeground) {
            suppressAutoPlayOnceAfterForeground = false
            return
        }

        // The same placeholder and silent rules as the first-load path apply; only the last newly
        // finished audio plays.
        val isPlaceholder = latest?.audioUrl?.contains("streaming", ignoreCase = true) == true
        if (latest != null && latest.silent == null && isPlaceholder) return
        if (latest?.silent == true) return
        latest?.audioUrl?.let { playAiSpeechAudio(it, true, latest.getVoiceId()) }
    }

    /**
     * 处理快速点击抬起（非长按模式）
     */
    private fun handleQuickClickUp() {
        // 已经开始录音，走正常流程结束录音
        if (recordingStartTime > 0L) {
            // ACTION_DOWN already started the recording, so the normal stop path runs, including
            // the minimum-duration check.
            stopRecording()
        } else {
            // 尚未开始录音：停止动画并复位录音状态
            val lottieAnim = getStandardLottieAnimationView()
            lottieAnim?.let { animationView ->
                animationView.cancelAnimation()
                animationView.visibility = View.INVISIBLE
            }
            isLongPressing = false
            isOutOfCurveArea = false
            updateRecordingUIState()
            suppressAutoPlayDuringRecording = false
            restoreChatBottomIfNeeded()
        }
    }

    /**
     * 处理语音识别结果：保存录音文件并提交
     */
    private fun handleRecognitionResult(result: String) {
        // Runs on the UI thread from the recognition callback, after hideRecordingUI;
        // lastRecordDurationMs still holds the value stopRecording measured.
        if (isDestroyed || isFinishing) return
        // 忙碌态：AI 生成中或上传中 -> 提示稍后重试
        if (viewModel.isAnyAiMessageStreaming() || isUploadingUserSpeak) {
            ToastHelper.showSafely("内容生成中，请稍后再试")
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
        // A missing or non-positive maxTextLength means no limit. Example: a limit of 100 and 130
        // recognized characters keep the first 100, with a toast.
        val limit = viewModel.startTrainData.value?.maxTextLength
        val safeLimit = if (limit == null || limit <= 0) Int.MAX_VALUE else limit
        if (finalText.length > safeLimit) {
            ToastHelper.showSafely("输入的内容长度超过上限，已截取")
            finalText = finalText.substring(0, safeLimit)
        }
        val durationMs = lastRecordDurationMs
        // A zero duration means no stopRecording measurement belongs to this result or a rejection
        // already reset it, so nothing is sent.
        if (durationMs <= 0) {
            ToastHelper.showSafely("录音时长异常，请重试")
            lastRecordDurationMs = 0
            return
        }
        // Clamped again to the configured maximum: 65000 ms with a 60000 ms limit is sent as 60000
        // ms.
        val safeDurationMs = if (maxRecordTimeMs > 0) min(durationMs, maxRecordTimeMs) else durationMs
        val pendingId = pendingUserSpeakMessageId
        // Submission requires a positive pending message id from the ViewModel.
        if (pendingId <= 0) {
            ToastHelper.showSafely("当前不需要发言")
            lastRecordDurationMs = 0
            return
        }
        // 5) 获取缓冲区并落盘（在协程中执行，先捕获快照）
        val audioData: ByteArray = NlsSdkManager.getAudioRecordData()
        // The PCM buffer is read on the main thread before the coroutine starts; an empty buffer
        // ends the flow here.
        if (audioData.isEmpty()) {
            ToastHelper.showSafely("录音数据为空，请重试")
            lastRecordDurationMs = 0
            return
        }
        
        // The trimmed, possibly shortened text is held in a local for the coroutine, which resumes
        // after other UI events may have run.
        val recognizedTextSnapshot = finalText
        lifecycleScope.launch {
            if (isDestroyed || isFinishing) return@launch
            // 在后台线程执行写文件，避免阻塞主线程
            val wavFile = withContext(Dispatchers.IO) {
                writeAudioToWavFile(cacheDir, audioData)
            }
            if (wavFile == null) {
                ToastHelper.showSafely("保存录音失败，请重试")
                lastRecordDurationMs = 0
                return@launch
            }
            // Checked again after the suspension: a file written for an activity that is going
            // away is deleted rather than submitted.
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
            // The duration goes in ms, together with a file Uri for the WAV.
            viewModel.submitUserSpeak(recognizedTextSnapshot, safeDurationMs, Uri.fromFile(wavFile))
            // 提交后清空录音时长
            lastRecordDurationMs = 0
        }
    }

    // This file holds part of the BaseAiConversationActivity class: its state fields, the scroll and touch
    // handling while the AI answer streams, the speech recognition setup, and the audio playback and
    // input-mode code. Members used here but declared in the other parts:
    // private fun estimateOverOneScreenByText(text: String?): Boolean
    // private fun handleRecognitionResult(text: String)
    // private fun scheduleNlsReconnect(forceReinit: Boolean)
    // private fun showAiExplanationDialog(lastAiExplanationDeclaration: AiExplanationDeclaration)
    // private fun startAudioPlayTimeout()
    // private fun stopTimeUpdate()
    // internal fun stopVoiceAnimation()
    // private fun tryRevealHistory()
    // internal fun updateSendContainerVisibility()
    // internal fun updateVoicePlayingState(currentVoiceKey: String?)
    // public fun getRecyclerView(): RecyclerView
    // public fun updateRecordingUIState()
    // private fun cancelPendingAiAudioPlayback()
    // private fun getRecyclerTouchSlop(): Int
    // private fun getStandardContentTextView(): EditText?
    // private fun getStandardInputWayImageView(): ImageView?
    // private fun getStandardLongPressTextView(): TextView?
    // private fun getStandardLottieAnimationView(): LottieAnimationView?
    // private fun getStandardSendTextContainerView(): View?
    // private fun updateTalkButtonState()
    // public fun sttFunctionCode(): Int
    // private fun scrollToLastItemAfterTouch(activity: BaseAiConversationActivity<*, *>)
    // public class PendingAudioPlayback(audioUrl: String, pendingVoiceKey: String?, fromAutoPlay: Boolean)

    /**
     * 流式输出期间根据用户滚动方向更新滚动跟随模式
     */
    private fun handleUserScrollDuringStreaming(view: RecyclerView, dy: Int) {
        // Applies only while the last current message is a streaming AiChat with a positive id;
        // for any other last row the mode stays as it is.
        val lastMsg = viewModel.currentList.value.orEmpty().lastOrNull() as? ChatMessage.AiChat ?: return
        if (!lastMsg.isStreaming) return
        val messageId = lastMsg.messageId
        if (messageId <= 0L) return
        // The first drag of a stream records its id; a drag during a different streaming id starts
        // again from AUTO_FOLLOW.
        val streamingId = currentStreamingMessageId
        if (streamingId <= 0L) {
            currentStreamingMessageId = messageId
        } else if (streamingId != messageId) {
            // 新的流式消息：恢复自动跟随
            streamingScrollMode = ScrollMode.AUTO_FOLLOW
            currentStreamingMessageId = messageId
        }
        val manager = view.layoutManager as? LinearLayoutManager ?: return
        val itemCount = view.adapter?.itemCount ?: 0
        if (itemCount == 0) return
        // At the bottom means the last adapter row is at least partly visible.
        val atBottom = manager.findLastVisibleItemPosition() >= itemCount - 1
        // Either a confirmed cache entry or the text estimate marks the answer as long.
        val overOneScreen = isAiMessageOverOneScreenConfirmed(lastMsg) || estimateOverOneScreenByText(lastMsg.text)
        val anchoredToTop = lastTopAnchoredAiMessageId == messageId
        // dy above zero is a scroll toward the end. At the bottom, a short answer switches to
        // USER_REQUESTED_TOP and is recorded as anchored. A long answer already anchored at its
        // top switches to USER_REQUESTED_BOTTOM for this id and drops the anchor, so later updates
        // follow its end.
        if (dy > 0) {
            if (atBottom) {
                if (!overOneScreen) {
                    streamingScrollMode = ScrollMode.USER_REQUESTED_TOP
                    if (messageId > 0L) {
                        lastTopAnchoredAiMessageId = messageId
                        lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                    }
                } else if (anchoredToTop) {
                    streamingScrollMode = ScrollMode.USER_REQUESTED_BOTTOM
                    userRequestedBottomMessageId = messageId
                    if (lastTopAnchoredAiMessageId == messageId) {
                        lastTopAnchoredAiMessageId = -1L
                    }
                }
            }
        } else if (dy < 0) {
            // Any scroll toward the start stops following for the rest of this stream, drops a
            // bottom request and records the answer as the anchored one.
            streamingScrollMode = ScrollMode.USER_STOPPED
            if (userRequestedBottomMessageId > 0L) {
                userRequestedBottomMessageId = -1L
            }
            if (messageId > 0L) {
                lastTopAnchoredAiMessageId = messageId
            }
        }
    }

    /**
     * 检查输入框是否存在文本选择（此时长按菜单可能处于显示状态）。
     */
    private fun isActionModeLikelyShowing(): Boolean {
        // A text selection in the input is taken as a sign that its selection menu may be open;
        // without the standard field the answer is false.
        val tv = getStandardContentTextView() ?: return false
        return tv.hasSelection()
    }

    /**
     * 判断某条 AI 消息是否已确认超过一屏（缓存中标记为 true）
     */
    private fun isAiMessageOverOneScreenConfirmed(aiChat: ChatMessage.AiChat): Boolean {
        // Only a cached true counts; unmeasured messages and messages measured as fitting both
        // give false.
        val id = aiChat.messageId
        return id > 0L && aiMessageOverOneScreenCache[id] == true
    }

    /**
     * 检查当前列表中第一条消息是否为“超过一屏”的 AI 消息
     * 优先使用缓存中已确认的结果；若缺失，则按文本估算。
     */
    private fun isFirstCurrentMessageOverOneScreen(): Boolean {
        // The first current message decides the divider and the history hint; a first message that
        // is not an AiChat counts as short.
        val firstMsg = viewModel.currentList.value.orEmpty().firstOrNull()
        return if (firstMsg is ChatMessage.AiChat) {
            if (isAiMessageOverOneScreenConfirmed(firstMsg)) {
                true
            } else {
                // 兜底：按文本估算
                estimateOverOneScreenByText(firstMsg.text)
            }
        } else {
            false
        }
    }

    /**
     * 判断某条消息是否处于该条目被置顶对齐的状态
     */
    private fun isMessagePinnedToTop(messageId: Long, position: Int): Boolean {
        // True only when the message is the last top-anchored one and its row is the first visible
        // row.
        if (messageId <= 0L) return false
        val rv = getRecyclerView()
        val lm = rv.layoutManager as? LinearLayoutManager ?: return false
        val first = lm.findFirstVisibleItemPosition()
        val lastTop = lastTopAnchoredAiMessageId
        return lastTop == messageId && first == position
    }

    /**
     * 聊天列表的触摸处理：按下时暂停自动滚动，松开时处理点击与下拉查看历史
     */
    private fun onRecyclerTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Any touch takes scroll control away from the automatic follows until the list
                // next comes to rest at the bottom.
                suppressAutoScrollByUser = true
                val lastMsg = viewModel.currentList.value.orEmpty().lastOrNull() as? ChatMessage.AiChat
                // Touching during a short streaming answer anchors it, so further text grows below
                // the visible part without pulling the list down.
                if (lastMsg != null && lastMsg.isStreaming && lastMsg.messageId > 0L &&
                    !isAiMessageOverOneScreenConfirmed(lastMsg) && !estimateOverOneScreenByText(lastMsg.text)
                ) {
                    streamingScrollMode = ScrollMode.USER_REQUESTED_TOP
                    lastTopAnchoredAiMessageId = lastMsg.messageId
                    lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                }
                hideKeyboard()
                recyclerLastY = event.y
                recyclerLastX = event.x
                recyclerDownTimeMs = SystemClock.uptimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // recyclerLastY is not updated during the move, so the distance is measured from
                // the down point. A downward pull beyond the slop marks a request for history,
                // which is revealed at once if the list already cannot scroll up.
                if (event.y - recyclerLastY > recyclerTouchSlop) {
                    isUserSwipeUpForHistory = true
                    if (!getRecyclerView().canScrollVertically(-1)) {
                        tryRevealHistory()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val now = SystemClock.uptimeMillis()
                val dx = abs(event.x - recyclerLastX)
                val dy = abs(event.y - recyclerLastY)
                // 短按点击：停止自动滚动并取消待执行的流式刷新
                if (dx < recyclerTouchSlop && dy < recyclerTouchSlop && now - recyclerDownTimeMs < 250L) {
                    suppressAutoScrollByUser = true
                    streamingUiUpdateRunnable?.let { streamingUiHandler.removeCallbacks(it) }
                    streamingUiUpdateRunnable = null
                }
                if (isUserSwipeUpForHistory && !getRecyclerView().canScrollVertically(-1)) {
                    tryRevealHistory()
                }
                // scrollToLatestAfterStop returns while the lock is set, so this scroll only
                // happens if the idle handler released the lock meanwhile, which it does when the
                // list rests at the bottom.
                getRecyclerView().postDelayed({ scrollToLatestAfterStop() }, 100L)
                recyclerLastY = 0f
                recyclerLastX = 0f
                recyclerDownTimeMs = 0L
            }
        }
        // Returning false lets the RecyclerView handle the gesture as usual.
        return false
    }

    /**
     * Used after a rotation when the list was at the bottom; errors are swallowed because the list
     * may already be torn down.
     */
    private fun scrollToLastItemOnConfigChange() {
        if (!isDestroyed && !isFinishing) {
            try {
                val itemCount = getRecyclerView().adapter?.itemCount ?: 0
                if (itemCount > 0) {
                    getRecyclerView().scrollToPosition(itemCount - 1)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The posted show checks again, since the activity may start finishing between the rotation
     * and the posted callback.
     */
    private fun showAiExplanationDialogIfAlive(declaration: AiExplanationDeclaration) {
        if (!isDestroyed && !isFinishing) {
            showAiExplanationDialog(declaration)
        }
    }

    /**
     * 统一隐藏键盘入口：结合传入视图或当前焦点视图进行隐藏
     */
    private fun hideKeyboard(view: View? = null) {
        // Uses the given view, then the focused view, then the activity window.
        val target = view ?: currentFocus
        if (target != null) {
            KeyboardUtils.hideKeyboard(target)
        } else {
            KeyboardUtils.hideKeyboard(this)
        }
    }

    
    /**
     * Called from the recognition callbacks. Unlike stopRecording it computes no duration and
     * makes no SDK call, so lastRecordDurationMs survives for handleRecognitionResult.
     */
    private fun hideRecordingUI() {
        stopTimeUpdate()
        hideSpeechViews()
        isLongPressing = false
        isOutOfCurveArea = false
        recordingStartTime = 0L
        updateRecordingUIState()
        suppressAutoPlayDuringRecording = false
        restoreChatBottomIfNeeded()
    }

    
    /**
     * Leaves the out-of-area flag cleared so the next press starts from the recording state.
     */
    private fun hideSpeechViews() {
        getStandardLottieAnimationView()?.let {
            it.cancelAnimation()
            it.setVisibility(View.INVISIBLE)
        }
        isOutOfCurveArea = false
    }

    /**
     * Initial press state before any recording: nothing running and not in the cancel zone.
     */
    private fun initSpeechViews() {
        isOutOfCurveArea = false
        recordingStartTime = 0L
    }

    
    /**
     * The completion and error handlers are assigned on NlsSdkManager on every call, replacing any
     * handlers set before. Both post to the UI thread and check that the activity is still alive
     * before touching views or state.
     */
    private fun initializeNlsSdkIfNeeded(forceReinit: Boolean = false, fromUserAction: Boolean = false) {
        // 设置识别完成回调
        NlsSdkManager.onRecognitionComplete = { text: String ->
            runOnUiThread {
                if (!isDestroyed && !isFinishing) {
                    hideRecordingUI()
                    // 处理识别结果
                    handleRecognitionResult(text)
                }
            }
        }

        // 设置识别错误回调
        NlsSdkManager.onRecognitionError = { _, _ ->
            runOnUiThread {
                if (!isDestroyed && !isFinishing) {
                    // 识别失败时，确保UI状态正确重置
                    hideRecordingUI()
                    // 标记引擎未就绪并更新按钮状态，然后尝试重连
                    isSpeechEngineReady = false
                    isSdkInitialized = false
                    updateTalkButtonState()
                    scheduleNlsReconnect(true)
                }
            }
        }

        // 根据需要决定是否重新初始化SDK
        if (forceReinit || !NlsSdkManager.isReady) {
            // 初始化SDK，结果回到主线程处理
            NlsSdkManager.initialize(this, sttFunctionCode()) { success ->
                runOnUiThread {
                    isSpeechEngineReady = success
                    isSdkInitialized = success
                    if (!success) {
                        isSdkInitialized = false
                        // Only a user-triggered init shows the failure toast; background retries
                        // fail silently and keep backing off.
                        if (fromUserAction) {
                            ToastHelper.showSafely("语音引擎初始化失败，请重试")
                        }
                        scheduleNlsReconnect(true)
                    } else {
                        // 成功后重置重连计数
                        resetNlsReconnectState()
                    }
                    updateTalkButtonState()
                }
            }
        } else {
            // SDK已就绪，快速恢复
            if (!isSpeechEngineReady) {
                isSpeechEngineReady = true
                isSdkInitialized = true
                updateTalkButtonState()
            }
        }
    }

    
    /**
     * Checks run in order: auto-read off, blank URL, recording in progress, then for auto-play a
     * duplicate or busy player. Example: auto-play of URL A while A plays is ignored; while B
     * plays, A is queued in pendingAudioPlayback, replacing any earlier queued request. A manual
     * request stops whatever is playing and starts its own URL.
     */
    fun playAiSpeechAudio(audioUrl: String, fromAutoPlay: Boolean = false, pendingVoiceKey: String? = null) {
        // 检查自动播放开关状态
        if (fromAutoPlay && !isAutoReadEnabled) {
            return
        }

        // 无效URL兜底
        if (audioUrl.isBlank()) {
            if (!fromAutoPlay) {
                ToastHelper.showSafely("音频地址无效")
            }
            // With a voice key the indicator is cleared through stopVoiceAnimation, which also
            // drops pendingVoiceKey; without one only the indicator is cleared.
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }
        
        // 录音期间不播放
        if (suppressAutoPlayDuringRecording) {
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        // 自动播放时，如果已经在播放相同URL，则忽略重复播放
        if (fromAutoPlay) {
            val playerActive = TTSAudioPlayer.getFocusPlayer().isActive()
            val playerUrl = TTSAudioPlayer.getFocusPlayer().url
            if (playerActive && !playerUrl.isNullOrBlank() && playerUrl == audioUrl) {
                return
            }
            // 正在播其它音频：排队等待完成后再播
            if (playerActive) {
                pendingAudioPlayback = PendingAudioPlayback(audioUrl, pendingVoiceKey, fromAutoPlay)
                return
            }
        }
        cancelPendingAiAudioPlayback()
        // The key is stored before playback starts, so checkAudioPlayTimeout can tell a stalled
        // start from a running clip.
        this.pendingVoiceKey = pendingVoiceKey
        
        // 针对特定消息的播放不重置所有AI消息的按钮状态
        if (pendingVoiceKey == null) {
            updateVoicePlayingState(null)
        }
        
        playUrlWithTtsPlayer(audioUrl)
    }

    /**
     * Clears the indicator, stops the current clip, registers simpleAudioListener, arms the 15 s
     * timeout and only then starts the URL, so the timeout is running before playback begins.
     */
    private fun playUrlWithTtsPlayer(audioUrl: String) {
        updateVoicePlayingState(null)

        // 通过TTSAudioPlayer进行播放管理与事件监听
        TTSAudioPlayer.getFocusPlayer().addListener(simpleAudioListener)
        val player = TTSAudioPlayer.getFocusPlayer()
        player.stopIfPlaying()
        player.addListener(simpleAudioListener)
        startAudioPlayTimeout()
        player.playUrl(audioUrl, true)
    }

    /**
     * Bottom means the list cannot scroll further toward the end; any failure counts as not at the
     * bottom, so nothing is restored later.
     */
    private fun rememberChatBottomState() {
        wasChatAtBottomBeforeRecording = try {
            !getRecyclerView().canScrollVertically(1)
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Called after a successful init and in onDestroy, so no delayed reinit fires afterwards.
     */
    private fun resetNlsReconnectState() {
        nlsReconnectAttempt = 0
        nlsReconnectRunnable?.let { nlsReconnectHandler.removeCallbacks(it) }
        nlsReconnectRunnable = null
    }

    /**
     * Used before each user submission. It releases the user scroll lock so the following stream
     * is followed, and the scroll is posted so it lands after pending adapter changes.
     */
    private fun resetScrollStateAndScrollToBottom() {
        suppressAutoScrollByUser = false
        isChatPinnedToBottom = true
        getRecyclerView().post {
            val itemCount = getRecyclerView().adapter?.itemCount ?: 0
            if (itemCount > 0) {
                getRecyclerView().scrollToPosition(itemCount - 1)
            }
        }
    }

    /**
     * One-shot: the flag is cleared before posting, so repeated calls after the same recording
     * scroll only once.
     */
    private fun restoreChatBottomIfNeeded() {
        if (!wasChatAtBottomBeforeRecording) return
        wasChatAtBottomBeforeRecording = false
        getRecyclerView().post {
            if (!isDestroyed && !isFinishing) {
                try {
                    val itemCount = getRecyclerView().adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        getRecyclerView().scrollToPosition(itemCount - 1)
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    
    /**
     * The preference stores whether keyboard mode is active and defaults to true, so without a
     * saved value the screen starts in keyboard mode. Voice mode hides the field and keyboard and
     * shows the hold-to-talk label; keyboard mode shows the field and opens the keyboard.
     */
    private fun restoreInputMode() {
        // 恢复之前的语音输入模式状态
        val wasVoiceMode = !PreferenceHelper.getInstance(null).getBoolean("key_ai_input_mode_keyboard", true)
        
        val inputWayImageView = getStandardInputWayImageView()
        val contentTextView = getStandardContentTextView()
        val talkButton = getStandardLongPressTextView()
        getStandardSendTextContainerView()
        
        // 同步内存状态
        isVoiceInputMode = wasVoiceMode
        
        if (wasVoiceMode) {
            // 恢复语音模式
            inputWayImageView?.setBackgroundResource(R.drawable.icon_ai_base_keybord) // 切换到键盘图标
            contentTextView?.visibility = View.GONE
            // 语音模式下确保键盘处于收起状态
            hideKeyboard(contentTextView)
            talkButton?.visibility = View.VISIBLE
            // 确保发送容器正确显示
            updateSendContainerVisibility()
        } else {
            // 恢复文字模式
            inputWayImageView?.setBackgroundResource(R.drawable.icon_ai_base_speech) // 切换到语音图标
            contentTextView?.visibility = View.VISIBLE
            // 自动显示键盘
            contentTextView?.let {
                KeyboardUtils.showKeyboard(it)
            }
            talkButton?.visibility = View.INVISIBLE
            // 确保发送容器正确显示
            updateSendContainerVisibility()
        }
    }


    /**
     * Example delays: a call with isRetry false at attempt 0 runs at once. With isRetry true,
     * attempts 0, 1, 2 and 3 wait 1, 2, 4 and 8 s; from attempt 5 the shift stays at 5, giving 32
     * s, which is capped to 30 s.
     */
    private fun scheduleNlsReconnect(isRetry: Boolean) {
        if (isDestroyed || isFinishing) {
            return
        }

        // Any scheduled reconnect is removed first, so at most one is pending.
        nlsReconnectRunnable?.let { nlsReconnectHandler.removeCallbacks(it) }

        val attempt = nlsReconnectAttempt.coerceAtLeast(0)

        // The first non-retry attempt runs at once; later ones back off exponentially, capped at 30 s.
        val delayMs = if (!isRetry && attempt == 0) {
            0L
        } else {
            (1000L shl attempt.coerceAtMost(5)).coerceAtMost(30_000L)
        }

        nlsReconnectRunnable = Runnable {
            if (isDestroyed || isFinishing) {
                return@Runnable
            }

            // The counter grows only when a reconnect actually runs, and stops at 10; the shift
            // above already stops growing at 5.
            nlsReconnectAttempt = (nlsReconnectAttempt + 1).coerceAtMost(10)

            // A forced reinit that is not a user action, so failures schedule the next attempt
            // without a toast.
            initializeNlsSdkIfNeeded(true, false)
        }

        nlsReconnectHandler.postDelayed(nlsReconnectRunnable!!, delayMs)
    }

    /**
     * Scrolls to an AI row by its size. While streaming, only a pinned, unlocked list moves, at
     * most once per 250 ms. For a finished answer a cached size result is used directly; otherwise
     * the text estimate decides now and the row is measured 500 ms later to correct the choice.
     */
    private fun scrollToAiMessageSmartly(
        position: Int,
        message: ChatMessage.AiChat,
        isStreaming: Boolean
    ) {
        val rv = getRecyclerView()

        val lm = rv.layoutManager as? LinearLayoutManager ?: return

        val nowMs = SystemClock.uptimeMillis()

        if (isStreaming) {
            if (suppressAutoScrollByUser) {
                return
            }

            if (!isChatPinnedToBottom) {
                return
            }

            // Uses less than or equal: after a scroll at 1000 ms, a call at 1250 ms is still
            // skipped.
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

        val cachedIsOverOneScreen = if (msgId > 0) aiMessageOverOneScreenCache[msgId] else null

        // A user bottom request for this message wins over top anchoring for long answers.
        val userRequestedThisAi = (userRequestedBottomMessageId == msgId && msgId > 0)

        if (cachedIsOverOneScreen != null) {
            when {
                cachedIsOverOneScreen -> {
                    if (userRequestedThisAi) {
                        rv.scrollBy(0, Int.MAX_VALUE)

                        isChatPinnedToBottom = true
                    } else {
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
                // Only a bound row can be measured; if the row has scrolled off, the cache stays
                // empty for this message.
                val viewHolder = rv.findViewHolderForAdapterPosition(position)

                if (viewHolder != null) {
                    val itemView = viewHolder.itemView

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

                            // The anchor time is the uptime captured when the method was called,
                            // not the time of measurement.
                            lastTopAnchorTimeMs = nowMs
                        }
                    }

                    // Only a short estimate proven wrong causes a second scroll; a long estimate
                    // that measures short is left anchored at the top.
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

    /**
     * Lets a long draft scroll vertically inside the field. While the field has focus, the parent
     * is asked not to intercept, so drags move the text rather than the list; the request is
     * released on up or cancel. Returning false keeps the field's own touch handling. The keyboard
     * height listener is started here as well and stopped in onDestroy.
     */
    private fun setupContentEditTextScroll() {
        val view = getStandardContentTextView() ?: return

        view.apply {
            isVerticalScrollBarEnabled = true

            isHorizontalScrollBarEnabled = false

            setHorizontallyScrolling(false)

            movementMethod = ScrollingMovementMethod.getInstance()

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
        val imageView = getStandardInputWayImageView()

        val editText = getStandardContentTextView()

        // The hook receives true when the text field is visible, that is, while still in keyboard
        // mode, before performInputModeToggle flips the mode.
        imageView?.setOnClickListener {
            val isEditTextVisible: Boolean = editText != null && editText.visibility == View.VISIBLE

            onInputModeToggleBefore(isEditTextVisible)

            performInputModeToggle()
        }
    }

    private fun setupKeyboardDismissHandler() {
        val editText = getStandardContentTextView() ?: return

        // The send, go and done actions only close the keyboard and drop focus; they send nothing.
        // Dropping focus then runs onContentFocusChanged.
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

    private fun setupLongPressRecord() {
        // Hold-to-talk is attached to the animation view; without that view no recording can
        // start.
        val voiceIcon = getStandardLottieAnimationView() ?: return

        voiceIcon.setOnTouchListener { v, event ->
            if (!isVoiceInputMode) {
                return@setOnTouchListener false
            }

            val contentView = getStandardContentTextView()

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

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Preconditions on press, in order: network, record permission, SDK readiness
                    // (which also triggers a forced reinit), and no streaming answer. Each refusal
                    // consumes the event, so no recording starts.
                    if (!NetworkUtils2.isConnected()) {
                        ToastHelper.showSafely("网络连接异常，请检查后重试")

                        return@setOnTouchListener true
                    }

                    if (!mPermission.hasPermissions(*RECORD_PERMISSION)) {
                        mPermission.requestPermissions(*RECORD_PERMISSION)

                        return@setOnTouchListener true
                    }

                    if (!NlsSdkManager.isReady) {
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

                    // A recording left running by an earlier press is stopped before the new one
                    // starts.
                    if (recordingStartTime > 0L) {
                        stopTimeUpdate()

                        lifecycleScope.launch(Dispatchers.IO) {
                            NlsSdkManager.stop()
                        }
                    }
                    recordingStartTime = 0L
                    lastRecordDurationMs = 0
                    isLongPressing = false
                    isOutOfCurveArea = false

                    recordStartY = event.rawY

                    getStandardLottieAnimationView()?.let {
                        it.visibility = View.VISIBLE
                        it.setAnimation("lottie/ai/ai_base_speech.json")
                        it.playAnimation()
                    }

                    updateRecordingUIState()

                    // The bottom state is remembered before stopping playback or changing the UI
                    // can move the list.
                    rememberChatBottomState()

                    suppressAutoPlayDuringRecording = true

                    cancelPendingAiAudioPlayback()

                    stopAllAudioPlayback()

                    onRecordingButtonDown()

                    // Recording starts on the press itself. The long-press runnable only switches
                    // the UI into recording mode, and its startRecording call runs only if
                    // recordingStartTime was reset in the meantime.
                    recordingStartTime = System.currentTimeMillis()
                    lastRecordDurationMs = 0

                    startTimeUpdate()

                    NlsSdkManager.startRecording(sttFunctionCode())

                    longPressRunnable = Runnable {
                        isLongPressing = true

                        longPressRunnable = null

                        updateRecordingUIState()

                        if (recordingStartTime == 0L) {
                            startRecording()
                        }
                    }

                    // longPressDelay keeps its initial 0 in this class, so the runnable is simply
                    // posted for the next loop pass.
                    if (longPressDelay > 0) {
                        longPressHandler.postDelayed(longPressRunnable!!, longPressDelay)
                    } else {
                        longPressHandler.post(longPressRunnable!!)
                    }

                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // During a long press, leaving the icon or sliding up past the threshold
                    // enters the cancel state, and sliding back below it leaves that state; the UI
                    // is refreshed only on a change.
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

                        val deltaY = recordStartY - event.rawY

                        // The 50 threshold is in dp: at density 3 it is 150 px, so moving up 160
                        // px from the press point enters the cancel state.
                        val swipeThresholdPx = swipeUpThreshold * resources.displayMetrics.density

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
                        val x = event.x

                        val y = event.y

                        // Before the long press fires, leaving the view removes the runnable, and
                        // coming back posts it again if it is not already pending.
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

                // On release the pending runnable is dropped and the animation hidden. A long
                // press in the cancel zone cancels, otherwise it stops and sends; a short press
                // with a running recording goes through handleQuickClickUp.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val pendingRunnable = longPressRunnable

                    pendingRunnable?.let {
                        longPressHandler.removeCallbacks(it)
                    }
                    longPressRunnable = null

                    getStandardLottieAnimationView()?.let {
                        it.cancelAnimation()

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
                        // With no recording but the runnable still pending, it is run now, and 100
                        // ms later the press is treated as a long press that has ended, through
                        // handleQuickClickUp.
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
        // The send icon shows whether the trimmed text length lies within the current limits; it
        // is refreshed on every text change and whenever startTrainData changes those limits.
        val sendImageView = getStandardSendTextImageView()

        val sendIconContainer = getStandardSendTextContainerView()

        val editText = getStandardContentTextView()

        sendImageView?.setVisibility(View.VISIBLE)

        ensureMaxLenFilterInstalled(editText, this)

        updateSendButtonIcon(editText, sendImageView)

        viewModel.startTrainData.observe(this) {
            updateSendButtonIcon(editText, sendImageView)
        }

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSendButtonIcon(editText, sendImageView)
            }
        })

        sendIconContainer?.setOnClickListener { onSendButtonClick(it) }
    }

    // AI对话基础Activity抽象类
    // 通过泛型支持不同的ViewBinding和ViewModel类型
    // @param VB 关联的ViewBinding类型
    // @param VM 关联的ViewModel类型，必须继承BaseAiConversationViewModel

    
    // 创建EditText的InputFilter，按最大长度限制输入
    private fun ensureMaxLengthFilter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // InputFilter logic: keep is how many characters may still be inserted once the replaced
        // span is removed. Example: limit 10, eight characters in the field and nothing selected;
        // pasting five characters gives keep 2, so only the first two are inserted with a toast.
        // Typing into a full field gives keep 0 and is rejected with "". Returning null accepts
        // the input unchanged.
        val maxLength = getRequiredMaxTextLength()

        if (maxLength==Int.MAX_VALUE){
            return null // 不限制长度
        }

        val keep = maxLength - (dest.length - (dend - dstart))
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
        // The subclass hook runs first, then the shared checks and submission.
        onSendButtonClickBefore()
        handleSendTextButtonClick()
    }

    /**
     * 根据输入内容长度是否在允许范围内，切换发送按钮图标
     */
    internal fun updateSendButtonIcon(editText: EditText?, sendButton: ImageView?) {
        // Example: with limits 1 to 200, "  hi  " trims to length 2 and shows the active icon; a
        // field of spaces trims to 0 and shows the disabled icon.
        val content = editText?.text?.toString()?.trim() ?: ""
        val minLength = getRequiredMinTextLength()
        val maxLength = getRequiredMaxTextLength()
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
        // The button is disabled on click so repeated taps send no further stop requests; it is
        // enabled again only when stopping fails. Its visibility follows isAiGenerating.
        val stopButton = getStandardBaseBinding()?.ivAiStopGeneration ?: return
        stopButton.setOnClickListener {
            stopButton.isEnabled = false
            viewModel.stopGeneration()
        }
        viewModel.isAiGenerating.observe(this) { generating ->
            stopButton.visibility = if (generating == true) View.VISIBLE else View.GONE
        }
        viewModel.stopGenerationResult.observe(this, EventObserver<Boolean> { stopped ->
            if (stopped) {
                // A stop drops any queued clip, stops the player and ends the streaming scroll
                // state. A list at the bottom is unlocked and scrolled to the end 200 ms later; a
                // list scrolled elsewhere stays where the user left it.
                pendingAudioPlayback = null
                TTSAudioPlayer.getFocusPlayer().stop()
                stopVoiceAnimation()
                streamingScrollMode = ScrollMode.AUTO_FOLLOW
                currentStreamingMessageId = -1L
                userRequestedBottomMessageId = -1L
                if (!getRecyclerView().canScrollVertically(1)) {
                    suppressAutoScrollByUser = false
                    isChatPinnedToBottom = true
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
        // Two steps: scrollToPosition brings the last row into view, then scrollBy on the next
        // frame reaches the end of a row taller than the screen. Pinning is recomputed from where
        // the list ends up.
        if (isDestroyed || isFinishing || suppressAutoScrollByUser
            || getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            return
        }
        val itemCount = getRecyclerView().adapter?.itemCount ?: 0
        if (itemCount > 0) {
            val recyclerView = getRecyclerView()
            recyclerView.scrollToPosition(itemCount - 1)
            recyclerView.post {
                if (!isDestroyed && !isFinishing) {
                    recyclerView.scrollBy(0, Int.MAX_VALUE)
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
            // Run from the long-press runnable. Without permission or a ready SDK it stops the
            // animation and returns, so the user must press again.
            mPermission.requestPermissions(*RECORD_PERMISSION)
            getStandardLottieAnimationView()?.run {
                cancelAnimation()
                visibility = View.INVISIBLE
            }
            return
        }
        if (!NlsSdkManager.isReady) {
            initializeNlsSdkIfNeeded(true, true)
            ToastHelper.showSafely("语音引擎初始化中，请稍后再试")
            getStandardLottieAnimationView()?.run {
                cancelAnimation()
                visibility = View.INVISIBLE
            }
            return
        }
        // A recording already running is left alone, so a second call does not restart the timer.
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
        // Polls every 100 ms from recordingStartTime. Reaching maxRecordTimeMs sends
        // automatically, or cancels when the finger is in the cancel zone. Example: with a 60000
        // ms limit, a tick at 60040 ms elapsed stops the recording. The poll ends once
        // recordingStartTime is reset to 0.
        stopTimeUpdate()
        timeUpdateRunnable = object : Runnable {
            override fun run() {
                if (recordingStartTime <= 0L) return
                val elapsed = System.currentTimeMillis() - recordingStartTime
                if (maxRecordTimeMs > 0 && elapsed >= maxRecordTimeMs) {
                    if (!isOutOfCurveArea) {
                        // This toast replaces the one in stopRecording, which is called with false
                        // so it does not repeat it.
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
        // Example: with limits 1000 and 60000 ms, a 600 ms press is cancelled with a toast, and a
        // 61000 ms press is stored as 60000 ms. The duration is stored before the minimum check,
        // and cancelRecording then resets it to 0.
        if (recordingStartTime > 0L) {
            var duration = now - recordingStartTime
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
            cancelAnimation()
            visibility = View.INVISIBLE
        }
        isLongPressing = false
        isOutOfCurveArea = false
        recordingStartTime = 0L
        updateRecordingUIState()
        // 恢复自动播放
        suppressAutoPlayDuringRecording = false
        // 录音结束后，尝试恢复聊天到底部
        restoreChatBottomIfNeeded()
        // 异步停止语音识别
        lifecycleScope.launch(Dispatchers.IO) {
            // The recognized text arrives later through onRecognitionComplete, whose handler reads
            // lastRecordDurationMs.
            NlsSdkManager.stop()
        }
    }

    /**
     * 发送当前输入框内容并清理状态（用于录音完成后自动触发发送流程）
     */
    private fun sendCurrentInputBySpeech(inputText: String) {
        // 使用ViewModel的应用预设后进行发送
        (viewModel as BaseAiConversationViewModel).applyRolePresetIfNeeded()
        // Trimmed, length-checked text is submitted as a text message; on an error only its
        // message is shown and nothing is sent.
        when (val result = processInputContent(inputText)) {
            is InputProcessResult.Success -> {
                viewModel.submitTextFromButton(result.content)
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
        // Focus changes during a long press are ignored so the keyboard stays as it is. Gaining
        // focus moves the cursor to the end after the field's own placement; losing focus hides
        // the keyboard unless the user holds the scroll lock.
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
        // The pending key wins over the current one, and with neither set no toast is wanted.
        // Example: a key starting with "user_voice" qualifies, as does one starting with
        // "ai_voice" and ending with "_speech"; other keys do not.
        val targetKey = pendingVoiceKey ?: currentVoiceKey ?: return false
        val isAiSpeech = targetKey.startsWith("ai_voice") && targetKey.endsWith("_speech")
        val isUserVoice = targetKey.startsWith("user_voice")
        return isAiSpeech || isUserVoice
    }

    /**
     * 展示AI说明文案弹框
     */
    private fun showAiExplanationDialog(declaration: AiExplanationDeclaration?) {
        // The declaration is stored before showing, so a rotation can show the same content again.
        // An open dialog is dismissed first so only one shows; a null declaration opens the dialog
        // with its default content.
        lastAiExplanationDeclaration = declaration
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
                onDismiss = { currentAiExplanationDialog = null },
            )
        }
    }

    /**
     * 启动音频播放超时检查机制
     * 防止音频播放被意外中断导致UI状态一直卡住
     */
    private fun startAudioPlayTimeout() {
        // Re-arming cancels the earlier timeout, so one 15 s check exists per playback start.
        cancelAudioPlayTimeout()
        audioPlayTimeoutRunnable = Runnable { checkAudioPlayTimeout() }
        longPressHandler.postDelayed(audioPlayTimeoutRunnable!!, audioPlayTimeoutDelay)
    }

    /**
     * 检查音频播放超时：待播放的语音超时仍未开始播放时恢复UI状态
     */
    private fun checkAudioPlayTimeout() {
        // 只有仍在等待播放（pendingVoiceKey不为null）且尚未开始播放（currentVoiceKey为null）时才处理
        if (currentVoiceKey != null || pendingVoiceKey == null) return

        // The toast decision is taken before stopVoiceAnimation clears pendingVoiceKey, which that
        // decision reads.
        val shouldToast = shouldShowPlayFailedToast()
        // 超过指定时间仍未开始播放，认为发生异常，强制恢复
        stopVoiceAnimation()
        if (shouldToast ) {
            ToastHelper.showSafely(playFailedToastMessage)
        }
    }

    /**
     * Playing-state key whose toString is compared with the keys held by the adapters. The
     * secondary constructor replaces the function with LISTEN_AUDITION when the voice content is
     * an audition. Audition keys are the function name and position joined by an underscore; other
     * keys add "_speech".
     */
    open class VoiceKey(
        open val function: AnimRecognizeFunction,
        open val position: Int
    ){
        constructor(function: AnimRecognizeFunction, position: Int,voiceContent: AiVoiceContent?):this(
            if (voiceContent?.isAudition == true) AnimRecognizeFunction.LISTEN_AUDITION
            else function,position
        )

        override fun toString(): String {
            return when (function) {
                AnimRecognizeFunction.LISTEN_AUDITION-> "${function.functionName}_${position}"
                else -> "${function.functionName}_${position}_speech"
            }
        }
    }

    /**
     * Appends the voice content's playTag to the speech key, so clips at the same position differ
     * by tag; both audition functions keep the short form. As a data class its equality uses its
     * three constructor properties.
     */
    data class AIVoiceKey(
        override val function: AnimRecognizeFunction,
        override val position: Int,
        val aiVoiceContent: AiVoiceContent?
    ):VoiceKey(function,position){
        override fun toString(): String {
            return when (function) {
                AnimRecognizeFunction.LISTEN_AUDITION_SHORT_TEXT,
                AnimRecognizeFunction.LISTEN_AUDITION-> "${function.functionName}_${position}"
                else -> {
                    "${function.functionName}_${position}_speech_${aiVoiceContent?.playTag}"
                }
            }
        }
    }

    /**
     * Clears both the pending key and the indicator; used after finished, failed and stalled
     * playback.
     */
    fun stopVoiceAnimation(){
        pendingVoiceKey=null
        updateVoicePlayingState(null)
    }

    /**
     * Open so a subclass with another layout can supply its list; the default throws
     * IllegalStateException when the binding is not the standard one.
     */
    open fun getRecyclerView(): RecyclerView {
        return getStandardRecyclerView()
            ?: throw IllegalStateException("必须使用标准布局（ActivityAiConversationBaseBinding）或覆盖 getRecyclerView() 方法")
    }

    open fun getHistoryHintLayout(): View {
         return getStandardHistoryHintLayout()
             ?: throw IllegalStateException("必须使用标准布局或覆盖 getHistoryHintLayout() 方法")
    }

    /**
     * Divider rule: history must be visible, hold more than one row, and the current list must be
     * non-empty with a first message that is not over one screen. Example: two history rows and a
     * short first reply show the divider; a single history row or a long first reply hide it.
     */
    private fun updateDividerVisibility() {
        // 历史记录不可见时不显示
        if(!isHistoryVisible){
            dividerAdapter.showDivider = false
            return
        }
        
        val historyList = viewModel.historyList.value ?: emptyList()
        val currentList = viewModel.currentList.value ?: emptyList()

        // 显示条件检查
        val shouldShow = when {
            // 边缘情况1：历史记录只有1条或更少 → 不显示
            historyList.size <=1 -> false

            // 边缘情况2：当前对话为空 → 不显示
            currentList.isEmpty() -> false

            // 正常情况：历史记录大于1条，且当前对话有内容
            else -> {
                // 检查第一条对话内容是否过多（超过一屏）
                val isFirstMessageTooLong = isFirstCurrentMessageOverOneScreen()

                // 如果当前对话内容过多，不显示分隔符
                // 如果当前对话内容较少，显示分隔符
                !isFirstMessageTooLong
            }
        }

        dividerAdapter.showDivider = shouldShow
    }

    /**
     * 获取标准base绑定
     */
    private fun getStandardBaseBinding(): ActivityAiConversationBaseBinding? =
        binding as? ActivityAiConversationBaseBinding

    open fun handleSendTextButtonClick() {
        // Checks in order: network, streaming answer, upload in progress, then the trimmed length.
        // Empty or too short text is ignored silently; too long text gets a toast. A minTextLength
        // of 0 is treated as 1 and a maxTextLength of 0 as no limit.
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showSafely("网络连接异常，请检查后重试")
            return
        }

        if ((viewModel as BaseAiConversationViewModel).isAnyAiMessageStreaming()) {
            ToastHelper.showSafely("内容生成中，请稍后再试")
            return
        }
        if (isUploadingUserSpeak) {
            ToastHelper.showSafely("内容生成中，请稍后再试")
            return
        }
        val etContent = getStandardContentTextView()
        val inputText = etContent?.text?.toString()?.trim() ?: ""
        if (inputText.isBlank()) return

        val trainData = (viewModel as BaseAiConversationViewModel).startTrainData.value
        val minLen = (trainData?.minTextLength ?: 0).let { if (it <= 0) 1 else it }
        if (inputText.length < minLen) return
        val maxLen = (trainData?.maxTextLength ?: 0).let { if (it <= 0) Int.MAX_VALUE else it }
        if (inputText.length > maxLen) {
            ToastHelper.showSafely("输入的内容长度超过上限")
            return
        }

        // 清空EditText
        etContent?.text?.clear()

        // 自动收起键盘
        etContent?.let { editText ->
            // 收起键盘
            hideKeyboard(editText)

            editText.post {
                editText.clearFocus()
            }
        }

        // 立即把对话列表重置到底部（滑动到最底部）
        resetScrollStateAndScrollToBottom()
        (viewModel as BaseAiConversationViewModel).submitTextFromButton(inputText)
    }

    open fun onSendButtonClickBefore() {}

    /**
     * Runs once the root view is laid out (posted from onBindingCreated); AiConversationActivity
     * runs adjustLayout at the same point of its onBindingCreated.
     */
    open fun onRootViewCreated() {
        adjustLayout()
    }

    open fun onImageExplanationClicked() {
        // Both explanation entries only request the explanation; the dialog opens from the
        // aiExplanationState observer.
        viewModel.fetchAiExplanation()
    }

    open fun onTextExplanationClicked() {
        viewModel.fetchAiExplanation()
    }

    fun updateRecordingUIState() {
        // Three states. A press inside the area shows the recording background and send hint; a
        // press in the cancel zone shows the cancel background and hint; the idle state restores
        // the white background and sets the controls for the input mode. The tip shows while
        // recording and, when idle, only without input focus.
        val bottomContentLayout = getStandardBottomContentLayout()
        val bottomHintTextView = getStandardBottomHintTextView()
        val inputWayImageView = getStandardInputWayImageView()
        val longPressTextView = getStandardLongPressTextView()
        val sendTextImageView = getStandardSendTextImageView()
        val sendTextContainerView = getStandardSendTextContainerView()
        val tipTextView = getStandardTipTextView()
        val contentTextView = getStandardContentTextView()

        if (isLongPressing) {
            // 按下状态
            if (isOutOfCurveArea) {
                // 上滑取消状态
                bottomContentLayout?.setBackgroundResource(R.drawable.bg_corner_23dp_cancel)
                bottomHintTextView?.let {
                    it.visibility = View.VISIBLE
                    it.setTextColor(0xFFEE5F61.toInt())
                    it.text = "松手取消发送"
                }
            } else {
                // 录音中状态
                bottomContentLayout?.setBackgroundResource(R.drawable.bg_corner_23dp_recording)
                bottomHintTextView?.let {
                    it.visibility = View.VISIBLE
                    it.setTextColor(0xFF615D82.toInt())
                    it.text = "松手发送 上划取消"
                }
            }
            // 隐藏输入方式和提示文本
            inputWayImageView?.visibility = View.INVISIBLE
            longPressTextView?.visibility = View.INVISIBLE
            // 根据输入框内容更新发送按钮可见性
            updateSendContainerVisibility()
            // 录音时显示tvAiTip
            tipTextView?.visibility = View.VISIBLE
        } else {
            // 默认状态
            bottomContentLayout?.setBackgroundResource(R.drawable.bg_corner_23dp_white)
            bottomHintTextView?.visibility = View.GONE
            if (isVoiceInputMode) {
                // AI语音输入模式
                inputWayImageView?.visibility = View.VISIBLE
                longPressTextView?.visibility = View.VISIBLE
                // 根据输入框内容更新发送按钮可见性
                updateSendContainerVisibility()
                bottomContentLayout?.isClickable = true
                bottomContentLayout?.isFocusable = true
            } else {
                // 键盘输入模式 - 根据需求显示或隐藏发送按钮容器，但输入方式图标应该显示
                inputWayImageView?.visibility = View.VISIBLE
                longPressTextView?.visibility = View.INVISIBLE
                // 根据输入框内容更新发送按钮可见性
                updateSendContainerVisibility()
            }
            // 根据输入框焦点状态决定是否显示tvAiTip
            val isInputFocused = contentTextView?.hasFocus() == true
            tipTextView?.visibility = if (isInputFocused) View.GONE else View.VISIBLE
        }



    }

    /**
     * Stops the recognition on the IO dispatcher and reports success.
     */
    suspend fun stopNlsCoroutine(): Boolean= withContext(Dispatchers.IO){
        // NlsSdkManager.stop() reports no result: a stop that returns counts as success.
        NlsSdkManager.stop()
        true
    }

    /**
     * Two candidate audio locations delivered by onGetVoiceFile; playTextVoice uses the first and
     * adds the second only when it differs.
     */
    data class VoiceFileUrl(
        val audioFile: String? = "",
        val collectionFile: String? = ""
    )

    /**
     * Outcome of processInputContent: either the cleaned text to send or a message to show
     * instead.
     */
    sealed class InputProcessResult {
        data class Success(val content: String) : InputProcessResult()
        data class Error(val message: String) : InputProcessResult()
    }

    /**
     * 统一处理输入内容：去空白与最大长度校验（不限制最小长度）
     */
    private fun processInputContent(inputText: String): InputProcessResult {
        // Unlike the send button, no minimum length is checked here; only emptiness after trimming
        // and the maximum.
        val content = inputText.trim()
        if (content.isEmpty()){
            return InputProcessResult.Error("请输入有效的内容")
        }

        val maxLength = getRequiredMaxTextLength()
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
        // Submits directly; the network, streaming and length checks of handleSendTextButtonClick
        // are not applied here.
        if (content.isEmpty()) return
        viewModel.submitTextFromButton(content)
    }

    fun onSendAndPlayVoice(item: AiQuestionHistoryBean) {
        // The key is set and shown as playing before playback starts, so the row shows its playing
        // state at once; the playTextVoice callbacks clear it.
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
        // Stops the focus player before requesting the files. Example: equal audioFile and
        // collectionFile give a one-entry list; both empty fall back to the item's voiceUrl, or to
        // the default function name when that is empty too.
        TTSAudioPlayer.getFocusPlayer().stop()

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
                LogUtil.debug("句首语音为空：$item")

                // 两个字段都为空时，回退到条目自带的语音地址或默认语音
                List(1) {
                    item.voiceUrl.takeIf { !it.isNullOrEmpty() } ?: getDefaultTtsVoice()
                }
            }

            try {
                LogUtil.debug("开始播放音频文件列表: $audioFiles")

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

    /**
     * The no-reply marker phrase yields an empty string; any other text loses its full-width
     * question marks, apostrophes and spaces.
     */
    protected fun String.clearSymbols(): String {
        val self = this
        return if (self.contains("对方暂未做出回复")) {
            ""
        } else {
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
        // One-shot per session: nothing happens once visible or without history, and only new
        // startTrainData resets visibility. The posted scroll keeps the first current row at the
        // top, so inserting history rows above it does not move the visible content; six history
        // rows plus a divider scroll to position 7.
        if (isHistoryVisible) return
        val historyList = viewModel.historyList.value ?: emptyList()
        if (historyList.isEmpty()) return
        isHistoryVisible = true
        historyAdapter.updateAll(historyList)
        getHistoryHintLayout().visibility = View.GONE
        updateDividerVisibility()
        getRecyclerView().post {
            (getRecyclerView().layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val itemCount = historyAdapter.itemCount
                val dividerCount = if (dividerAdapter.showDivider) 1 else 0
                layoutManager.scrollToPositionWithOffset(itemCount + dividerCount, 0)
            }
        }
    }

    /**
     * 清空所有输入框内容，统一输入框状态管理
     */
    protected open fun clearAllInputs() {
        // Clearing focus runs onContentFocusChanged, which also hides the keyboard.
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
        // The field always shows the latest text. Only after the press has ended, with non-blank
        // text, not yet sent and no raise check running, is it sent.
        LogUtil.debug("handleASRResult: text=$text hasSentBefore=$hasSentBefore isLongPressing=$isLongPressing")

        // 把识别结果显示到输入框，并把光标放到最后
        getStandardContentTextView()?.let {
            it.setText(text)
            val length = it.length()
            it.setSelection(length)
        }

        // 录音结束后，识别文本非空时自动处理
        if (!isLongPressing && text.isNotBlank()) {
            if (!hasSentBefore && !isRaiseChecking) {
                sendCurrentInputBySpeech(text)
            }
        }
    }

    // AI对话页面基类
    // @param VB 子类的ViewBinding类型
    // @param VM 对应的ViewModel类型

    /**
     * 流式输出时增量更新列表，只刷新变化的末尾项和新增项。
     */
    private fun updateAdapterForStreaming(list: List<ChatMessage>) {
        // Growth: the old last row is compared with the item now at its index and replaced if
        // changed, then new rows are appended; with 4 old and 6 new rows, index 3 is checked and
        // two rows are inserted at 4. Shrinking replaces everything. Same size compares only the
        // last row, with more fields for AI rows; rows of different types count as changed there.
        val adapterData = chatAdapter.data
        val oldSize = adapterData.size
        val newSize = list.size

        if (oldSize != newSize) {
            if (newSize > oldSize) {
                // 新增消息
                val countInserted = newSize - oldSize
                var preChangedTail = false
                // 先检查原末尾消息的内容是否已变化
                if (oldSize > 0) {
                    val oldTail = adapterData.getOrNull(oldSize - 1)
                    val newTail = list.getOrNull(oldSize - 1)
                    if (oldTail != null && newTail != null) {
                        var tailChanged = false
                        if (oldTail is ChatMessage.AiChat && newTail is ChatMessage.AiChat) {
                            tailChanged = oldTail.messageId != newTail.messageId ||
                                          oldTail.text != newTail.text ||
                                          oldTail.isStreaming != newTail.isStreaming
                        } else if (oldTail is ChatMessage.UserChat && newTail is ChatMessage.UserChat) {
                            tailChanged = oldTail.messageId != newTail.messageId ||
                                          oldTail.text != newTail.text
                        }
                        
                        if (tailChanged) {
                            adapterData[oldSize - 1] = newTail
                            preChangedTail = true
                        }
                    }
                }
                
                adapterData.addAll(list.subList(oldSize, newSize))
                if (preChangedTail && oldSize > 0) {
                    chatAdapter.notifyItemChanged(oldSize - 1)
                }
                chatAdapter.notifyItemRangeInserted(oldSize, countInserted)
            } else {
                // 数量减少时全量更新
                chatAdapter.updateAll(list)
            }
        } else if (newSize > 0) {
            // 数量相等时，只检查并替换末尾元素的对象引用（类型不同时视为已变化）
            val oldTail = adapterData.getOrNull(newSize - 1)
            val newTail = list[newSize - 1]
            var lastTailChanged = true
            
            if (oldTail != null) {
                if (oldTail is ChatMessage.AiChat && newTail is ChatMessage.AiChat) {
                    lastTailChanged = oldTail.messageId != newTail.messageId ||
                                      oldTail.text != newTail.text ||
                                      oldTail.isStreaming != newTail.isStreaming ||
                                      oldTail.adviceInline != newTail.adviceInline ||
                                      oldTail.adviceListed != newTail.adviceListed ||
                                      oldTail.audioUrl != newTail.audioUrl ||
                                      oldTail.audioDuration != newTail.audioDuration
                } else if (oldTail is ChatMessage.UserChat && newTail is ChatMessage.UserChat) {
                    lastTailChanged = oldTail.messageId != newTail.messageId ||
                                      oldTail.text != newTail.text
                }
            }
                                  
            if (lastTailChanged) {
                adapterData[newSize - 1] = newTail
                chatAdapter.notifyItemChanged(newSize - 1)
            }
        }
    }

    /**
     * 更新历史记录提示布局的可见性
     */
     private fun updateHistoryHintVisibility() {
        // 历史记录展开时，不显示
        if (isHistoryVisible){
            // Hidden while history shows or is empty. The check is retried after the list is laid
            // out and after the first current list load, so it never runs on an unsettled layout.
            getHistoryHintLayout().visibility = View.GONE
            return
        }

        // 历史记录不为空才显示
        val historyList = viewModel.historyList.value ?: emptyList()
        if (historyList.isEmpty()) {
            getHistoryHintLayout().visibility = View.GONE
            return
        }

        val rv = getRecyclerView()
        if (!rv.isLaidOut) {
            rv.post { updateHistoryHintVisibility() }
            return
        }

        // 当前列表初始化完成前不显示，稍后重新判断
        if (!hasInitializedCurrentList) {
            getHistoryHintLayout().visibility = View.GONE
            rv.postDelayed({ if (!isDestroyed && !isFinishing) updateHistoryHintVisibility() }, 100)
            return
        }

        // 检查是否可以向上滚动
        val canScrollUp = rv.canScrollVertically(-1)
        // 检查是否在底部
        val isAtBottom = !rv.canScrollVertically(1)
        // 检查第一条当前消息是否超过一屏
        val isFirstMessageTooLong = isFirstCurrentMessageOverOneScreen()

        // Not at the bottom: hidden when a long first message has its top above the list, when the
        // list can still scroll up, or within 500 ms of startTrainData (checked again after 300
        // ms); otherwise shown. At the bottom: hidden for a long first message or when scrolling
        // up is possible.
        if (!isAtBottom) {
            // 不在底部时
            if (isFirstMessageTooLong) {
                // 第一条消息顶部已滑出屏幕时，不显示提示
                val lm = rv.layoutManager as? LinearLayoutManager
                if (lm != null) {
                    val firstPos = lm.findFirstVisibleItemPosition()
                    if (firstPos == 0) {
                        val firstView = lm.findViewByPosition(firstPos)
                        if (firstView != null && firstView.top < 0) {
                            getHistoryHintLayout().visibility = View.GONE
                            return
                        }
                    }
                }
            }
            if (canScrollUp) {
                getHistoryHintLayout().visibility = View.GONE
                return
            }
            // 初始化后短时间内延迟显示，等布局稳定后再判断，避免跳动
            val currentList = viewModel.currentList.value ?: emptyList()
            val delayThresholdMs = 500L
            if (SystemClock.uptimeMillis() - initializationStartTime < delayThresholdMs && currentList.isNotEmpty()) {
                getHistoryHintLayout().visibility = View.GONE
                rv.postDelayed({ if (!isDestroyed && !isFinishing) updateHistoryHintVisibility() }, 300)
                return
            }
            getHistoryHintLayout().visibility = View.VISIBLE
        } else {
            // 在底部时
            if (isFirstMessageTooLong) {
                // 消息内容过多充满一屏时不显示
                getHistoryHintLayout().visibility = View.GONE
            } else {
                // 正常情况下，显示提示
                val canScrollUp = rv.canScrollVertically(-1)
                getHistoryHintLayout().visibility = if (canScrollUp) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 根据是否为 Pad 调整内容区域的水平内边距和底部容器的左右边距
     */
    open fun adjustLayout() {
        // Example: at density 2 the 14 dp margin is 28 px, so on a tablet with 100 px side padding
        // the bottom container gets 128 px on both sides; phones get 28 px margins and no side
        // padding.
        val base = getStandardBaseBinding() ?: return
        val root = base.root as? ConstraintLayout ?: return
        val scrollView = base.clAiContent

        ConstraintBuilder(root)
            .beginBuild()
            .topToTop(R.id.cl_ai_content, 0)
            .applyOriginal()

        if (ScreenUtil.isPadDevice()) {
            // Pad: 设置内容区域的水平 padding 使内容居中
            val sidePadding = resources.getDimensionPixelOffset(R.dimen.ai_conversation_pad_horizontal_padding)
            scrollView.setPadding(sidePadding, scrollView.paddingTop, sidePadding, scrollView.paddingBottom)
            // 底部容器与内容区域对齐，额外保留 14dp 边距
            val bottomCont = base.consAiBaseBottomContent
            val baseMarginDp = (14 * resources.displayMetrics.density).toInt()
            (bottomCont.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                leftMargin = sidePadding + baseMarginDp
                rightMargin = sidePadding + baseMarginDp
                bottomCont.layoutParams = this
            }
        } else {
            // Mobile: 重置 padding，保持原始内容区域
            scrollView.setPadding(0, scrollView.paddingTop, 0, scrollView.paddingBottom)
            // 复原默认的左右边距
            val bottomCont = base.consAiBaseBottomContent
            val baseMarginDp = (14 * resources.displayMetrics.density).toInt()
            (bottomCont.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                leftMargin = baseMarginDp
                rightMargin = baseMarginDp
                bottomCont.layoutParams = this
            }
        }
    }

    /**
     * 更新发送文本容器的可见性
     */
     internal fun updateSendContainerVisibility() {
    // Visible only in keyboard mode while no answer is being generated; INVISIBLE rather than GONE
    // keeps its space in the layout.
    val targetView = getStandardSendTextContainerView() ?: return
        targetView.visibility = if (viewModel.isAiGenerating.value != true && !isVoiceInputMode) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * 更新语音播放状态
     */
     internal fun updateVoicePlayingState(playingKey: String?) {
        // The same key again does nothing. The isInitialized checks keep the method usable before
        // the adapters exist.
        if (currentVoiceKey == playingKey) return
        currentVoiceKey = playingKey
        if (::historyAdapter.isInitialized) {
            historyAdapter.updatePlayingVoiceKey(playingKey)
        }
        if (::chatAdapter.isInitialized) {
            chatAdapter.updatePlayingVoiceKey(playingKey)
        }
    }

    // ==================== 录音相关方法 ====================
    /**
     * 将 PCM 数据添加 WAV 头并保存为文件
     * @param cacheDir 缓存目录
     * @param audioBytes PCM 音频数据
     * @return 保存的文件，失败返回 null
     */
    internal fun writeAudioToWavFile(cacheDir: File, audioBytes: ByteArray): File? {
        // The header declares 16 kHz mono 16-bit PCM, so the buffer is taken to be in that format;
        // 32000 bytes then make one second. The directory is created on demand, and any failure
        // yields null through runCatching.
        if (audioBytes.isEmpty()) {
            return null
        }
        return runCatching {
            val recordDir = File(cacheDir, "ai_conversation")
            if (!recordDir.exists() && !recordDir.mkdirs()) {
                throw IOException("无法创建录音缓存目录")
            }
            val outputFile = File(recordDir, "speech_${System.currentTimeMillis()}.wav")
            FileOutputStream(outputFile).use { output ->
                // 添加 WAV 头
                val sampleRate = 16000
                val channels = 1
                val bitsPerSample = 16
                writeWavHeader(output, audioBytes.size.toLong(), sampleRate, channels, bitsPerSample)
                // 写入 PCM 数据
                output.write(audioBytes)
                output.flush()
            }
            outputFile
        }.getOrNull()
    }

    private fun writeWavHeader(
        output: FileOutputStream,
        audioDataLength: Long,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int
    ) {
        // RIFF/WAVE layout with a 44-byte header. The RIFF size counts everything after its first
        // 8 bytes: the 36 remaining header bytes plus the audio. Example: 32000 PCM bytes give a
        // RIFF size of 32036, a byte rate of 16000 × 1 × 16 / 8 = 32000 and a block align of 2.
        val totalAudioLen = audioDataLength
        val totalDataLen = totalAudioLen + 36
        val byteRate = sampleRate * channels * bitsPerSample / 8

        val header = ByteArray(44)
        // RIFF/WAVE header
        header[0] = 'R'.code.toByte()
        header[1] = 'I'.code.toByte()
        header[2] = 'F'.code.toByte()
        header[3] = 'F'.code.toByte()
        // File size
        writeIntToByteArray(header, 4, totalDataLen.toInt())
        // WAVE
        header[8] = 'W'.code.toByte()
        header[9] = 'A'.code.toByte()
        header[10] = 'V'.code.toByte()
        header[11] = 'E'.code.toByte()
        // fmt subchunk
        header[12] = 'f'.code.toByte()
        header[13] = 'm'.code.toByte()
        header[14] = 't'.code.toByte()
        header[15] = ' '.code.toByte()
        // Subchunk1Size
        writeIntToByteArray(header, 16, 16)
        // AudioFormat (PCM = 1)
        writeShortToByteArray(header, 20, 1)
        // NumChannels
        writeShortToByteArray(header, 22, channels)
        // SampleRate
        writeIntToByteArray(header, 24, sampleRate)
        // ByteRate
        writeIntToByteArray(header, 28, byteRate)
        // BlockAlign
        writeShortToByteArray(header, 32, channels * bitsPerSample / 8)
        // BitsPerSample
        writeShortToByteArray(header, 34, bitsPerSample)
        // data subchunk
        header[36] = 'd'.code.toByte()
        header[37] = 'a'.code.toByte()
        header[38] = 't'.code.toByte()
        header[39] = 'a'.code.toByte()
        // Subchunk2Size
        writeIntToByteArray(header, 40, totalAudioLen.toInt())

        output.write(header, 0, 44)
    }

    private fun writeIntToByteArray(bytes: ByteArray, offset: Int, value: Int) {
        // Little-endian, as WAV requires: 32036 (0x7D24) is written as 0x24, 0x7D, 0x00, 0x00.
        bytes[offset] = (value and 0xFF).toByte()
        bytes[offset + 1] = ((value shr 8) and 0xFF).toByte()
        bytes[offset + 2] = ((value shr 16) and 0xFF).toByte()
        bytes[offset + 3] = ((value shr 24) and 0xFF).toByte()
    }

    private fun writeShortToByteArray(bytes: ByteArray, offset: Int, value: Int) {
        // Low byte first, as for the 4-byte fields.
        bytes[offset] = (value and 0xFF).toByte()
        bytes[offset + 1] = ((value shr 8) and 0xFF).toByte()
    }

    // AI 对话训练页基类

    // ==================== 通用业务逻辑方法 ====================

    override fun initData() {
        // Starts the training session with the same function code the speech SDK uses.
        super.initData()
        // 启动训练流程
        (viewModel as BaseAiConversationViewModel).startTrain(sttFunctionCode())
    }

    /**
     * 获取示例截图容器
     */


    open fun getExplanationImageView(): ImageView {
        return getStandardExplanationImageView()
            ?: throw IllegalStateException("必须使用标准布局或覆盖 getExplanationImageView() 方法")
    }


    open fun getBackButton(): View {
        return getStandardBackButton()
            ?: throw IllegalStateException("必须使用标准布局或覆盖 getBackButton() 方法")
    }



    /**
     * 获取标题文本框
     */


    open fun getTitleTextView(): TextView {
        return getStandardTitleTextView()
            ?: throw IllegalStateException("必须使用标准布局或覆盖 getTitleTextView() 方法")
    }

    /**
     * 获取顶部提示文本框
     */


    open fun getTipTextView(): TextView {
        return getStandardTipTextView()
            ?: throw IllegalStateException("必须使用标准布局或覆盖 getTipTextView() 方法")
    }

    /**
     * 获取开场白布局
     */
    open fun getExplanationTextView(): TextView {

        return getStandardExplanationTextView()
                ?: throw IllegalStateException("必须使用标准布局或覆盖 getExplanationTextView() 方法")

    }




    /**
     * 获取录音按钮
     */
    open fun getRecordButton(): View {
        return getStandardRecordButton()
            ?: throw IllegalStateException("必须使用标准布局或覆盖 getRecordButton() 方法")
    }

    
    /**
     * Both adapters get the same handlers. Tapping the speaker of the clip that is already playing
     * stops it; any other tap stops playback and plays the new clip. Retries need a positive
     * message id. Advice taps pass the same checks as sending text, and inline ones also remember
     * the message id so its inline advice is cleared after a successful submission.
     */
    open fun bindAiCallbacks(adapter: BaseAiChatAdapter) {
        adapter.onAiSpeechVoiceClick = { aiChat ->
            val audioUrl = aiChat.audioUrl
            if (!audioUrl.isNullOrBlank()) {
                // 检查当前是否正在播放同一个音频
                val audioKey = aiChat.getVoiceId()
                // The playing key is compared with the message's voice id to decide between stop
                // and switch.
                if (currentVoiceKey != null && currentVoiceKey == audioKey) {
                    // 如果正在播放同一个音频，则停止
                    stopAllAudioPlayback()
                } else {
                    // 先停止所有音频播放，然后播放新音频
                    stopAllAudioPlayback()
                    playAiSpeechAudioForChat(aiChat, audioUrl)
                }
            } else {
                ToastHelper.showSafely("没有可播放的内容")
            }
        }
        adapter.onAiTextCopyClick = { aiChat ->
            val textToCopy = aiChat.text ?: ""
            
            if (textToCopy.isNotBlank()) {
                copyToClipboard(textToCopy)
            } else {
                ToastHelper.showSafely("没有可复制的内容")
            }
        }
        adapter.onUserTextCopyClick = { userChat ->
            val textToCopy = userChat.text ?: ""
            
            if (textToCopy.isNotBlank()) {
                copyToClipboard(textToCopy)
            } else {
                ToastHelper.showSafely("没有可复制的内容")
            }
        }

        // 重试按钮事件处理
        adapter.onUserChatRetryClick = { userChat ->
            if (userChat.messageId > 0) {
                viewModel.retryUserSpeak(userChat.messageId)
            } else {
                ToastHelper.showSafely("无法重试，消息ID无效")
            }
        }
        
        adapter.onAiChatRetryClick = { aiChat ->
            if (aiChat.messageId > 0) {
                viewModel.retryAiSpeak(aiChat.messageId)
            } else {
                ToastHelper.showSafely("无法重试，消息ID无效")
            }
        }

        adapter.onAdviceListedItemClick = { adviceItem ->
            val text = adviceItem.sendText
            if (text.isNullOrBlank()) {
                ToastHelper.showSafely("暂无可发送的内容")
            } else if (!NetworkUtils2.isConnected()) {
                ToastHelper.showSafely("网络连接异常，请检查后重试")
            }
           else if (viewModel.isAnyAiMessageStreaming()) {
            ToastHelper.showSafely("内容生成中，请稍后再试")
        }  else if (isUploadingUserSpeak) {
            ToastHelper.showSafely("内容生成中，请稍后再试")
        }  else {
                resetScrollStateAndScrollToBottom()
                viewModel.submitAdviceText(text)
            }
        }

        adapter.onAdviceInlineItemClick = { messageId, adviceItem ->
            val text = adviceItem.sendText
            if (text.isNullOrBlank()) {
                ToastHelper.showSafely("暂无可发送的内容")
            } else if (!NetworkUtils2.isConnected()) {
                ToastHelper.showSafely("网络连接异常，请检查后重试")
            }
            else if (viewModel.isAnyAiMessageStreaming()) {
                ToastHelper.showSafely("内容生成中，请稍后再试")
            } else if (isUploadingUserSpeak) {
                ToastHelper.showSafely("内容生成中，请稍后再试")
            } else {
                clickedAdviceInlineMessageId = messageId
                resetScrollStateAndScrollToBottom()
                viewModel.submitAdviceText(text)
            }
        }

    }

    /**
     * 复制文本到剪贴板
     */
    fun copyToClipboard(text: String) {
        // Any failure, such as a missing clipboard service, only shows a toast.
        try {
            val clipboard =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", text)
            clipboard.setPrimaryClip(clip)
            ToastHelper.showSafely("内容已复制到剪贴板")
        } catch (e: Exception) {
            ToastHelper.showSafely("复制失败")
        }
    }

    /**
     * 检查最终聊天消息是否正在流式传输中
     */
    fun isLastAiChatStreaming(): Boolean {
        // Reads the adapter's data, which during a throttled stream may trail the ViewModel list
        // by one flush.
        val lastItem = chatAdapter.data.lastOrNull() ?: return false
        return when (lastItem) {
            is ChatMessage.AiChat -> lastItem.isStreaming
            else -> false
        }
    }

    override fun onBindingCreated(savedInstanceState: Bundle?) {
        // Clearing the field first discards any draft the system restored into it.
        super.onBindingCreated(savedInstanceState)

        // 清除 EditText 内容，防止系统恢复之前的草稿内容
        clearInputContent()

        
        // 初始化权限助手
        mPermission = PermissionHelper(this)
        // The permission helper must exist before the touch listeners below can check permissions.
        mPermission.setListener(this)
        

        // Layout adjustment is posted so it runs once the root view has been laid out.
        binding.root.post {
            onRootViewCreated()
        }

        // Not forced and not a user action, so a failure only schedules retries.
        initializeNlsSdkIfNeeded()

        // 返回对话列表
        getBackButton().setOnClickListener { view -> onBackPressed() }

        // 点击图片讲解
        getExplanationImageView().setOnClickListener { view -> onImageExplanationClicked() }

        // 点击文字讲解
        getExplanationTextView().setOnClickListener { view -> onTextExplanationClicked() }
        
        // 初始化适配器
        historyAdapter = createHistoryAdapter()
        // The adapters must exist before the ConcatAdapter, bindAiCallbacks and the observers
        // below use them.
        dividerAdapter = HistoryDividerAdapter()
        chatAdapter = createChatAdapter()

        // 历史与对话场景区块，设置 Adapter
        val chatList =
            ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()
        getRecyclerView().setLayoutManager(LinearLayoutManager(this).apply {
            this.stackFromEnd = false
        })

        // isolateViewTypes keeps each adapter's view type ids apart, so equal ids in different
        // adapters do not share view holders; the order fixes the row positions.
        getRecyclerView().adapter =
            ConcatAdapter(
                chatList,
                historyAdapter,
                dividerAdapter,
                chatAdapter
            )

        // 禁用条目动画，避免 notifyItemChanged 导致的闪烁
        getRecyclerView().itemAnimator = null

        // 初始状态：历史视图不可见
        isHistoryVisible = false
        dividerAdapter.showDivider = false

        // 添加滚动监听器
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Every scroll updates pinning from whether the end is reached, may reveal history at
            // the top, and debounces the hint and divider updates by 150 ms. During a drag it also
            // passes the movement to handleUserScrollDuringStreaming.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                // 无位移且空闲时不处理
                if (dy == 0 && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) { return }
                
                // 检测是否滚动到顶部，展开历史区
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    tryRevealHistory()
                }
                
                // 跟随底部
                val nearBottomNow = !recyclerView.canScrollVertically(1)
                isChatPinnedToBottom = nearBottomNow
                
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Despite its name, true whenever any current AiChat is streaming, whatever
                    // its height.
                    val overOneScreen = viewModel.currentList.value?.any {
                        it is ChatMessage.AiChat && it.isStreaming
                    } ?: false
                    val lastItem = viewModel.currentList.value?.lastOrNull()
                    if (lastItem is ChatMessage.AiChat) {
                    }
                    
                    // In USER_REQUESTED_BOTTOM only an upward drag of more than 15 px changes the
                    // mode and other drags return here; in the other modes any drag of more than
                    // 15 px is passed on.
                    if (streamingScrollMode == ScrollMode.USER_REQUESTED_BOTTOM) {
                        // 向上滑动（dy < 0）说明用户离开底部
                        if (overOneScreen && dy < 0 && Math.abs(dy) > scrollThreshold) {
                            lastScrollDy = dy
                            handleUserScrollDuringStreaming(recyclerView, dy)
                        }
                        return
                    } else {
                        if (overOneScreen && Math.abs(dy) > scrollThreshold) {
                            lastScrollDy = dy
                            handleUserScrollDuringStreaming(recyclerView, dy)
                        }
                    }
                }
                
                // 延迟更新历史提示的可见性
                recyclerView.removeCallbacks(updateHistoryHintVisibilityRunnable)
                recyclerView.postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                
                // 如果历史视图已经显示，也要同步更新 divider 的显示状态
                if (isHistoryVisible) {
                    recyclerView.postDelayed({
                        updateDividerVisibility()
                    }, 150L)
                }
            }
            
            // Drag start locks auto-scroll and cancels the scheduled flush. Coming to rest
            // recomputes pinning, may reveal history, releases the lock 60 ms later if the list
            // still rests at the bottom, and applies any left-over streaming list with a full
            // update.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        suppressAutoScrollByUser = true
                        streamingUiUpdateRunnable?.let { streamingUiHandler.removeCallbacks(it) }
                        streamingUiUpdateRunnable = null
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isChatPinnedToBottom = !recyclerView.canScrollVertically(1)
                        if (isUserSwipeUpForHistory) {
                            recyclerView.post {
                                if (!recyclerView.canScrollVertically(-1)) {
                                    tryRevealHistory()
                                }
                            }
                        }
                        if (suppressAutoScrollByUser && isChatPinnedToBottom) {
                            recyclerView.postDelayed({
                                if (isDestroyed || isFinishing) return@postDelayed
                                if (!recyclerView.canScrollVertically(1)) {
                                    suppressAutoScrollByUser = false
                                    isChatPinnedToBottom = true
                                }
                            }, 60L)
                        }
                        pendingStreamingList?.let {
                            pendingStreamingList = null
                            chatAdapter.updateAll(it)
                            handleAutoPlayAiAudio(it)
                        }
                    }
                }
            }
        })
        // 拦截 RecyclerView 的触摸事件
        getRecyclerView().setOnTouchListener { v, event ->
            onRecyclerTouch(v, event)
        }

        // 为两个 adapter 绑定回调（保持一致，否则 adapter 的点击没有处理）
        bindAiCallbacks(historyAdapter)
        bindAiCallbacks(chatAdapter)

        initSpeechViews()

        // 用户输入相关
        // 恢复保存的输入模式（必须在 setupInputWayToggle 之前调用）
        restoreInputMode()

        // 初始化输入方式切换按钮
        setupInputWayToggle()

        // 初始化长按录音按钮
        setupLongPressRecord()

        // 初始化文字输入框点击监听
        setupTextInputClick()

        // 初始化 tipTextView 的可见性控制
        setupTipVisibilityControl()

        // 初始化 contentEditText 的滚动
        setupContentEditTextScroll()

        // 初始化发送按钮
        setupSendButton()

        // 初始化终止生成按钮
        setupStopGenerationButton()

        // 设置键盘失焦处理
        setupKeyboardDismissHandler()
        // END: 用户输入相关

        // 订阅历史数据
        viewModel.historyList.observe(this) { historyList ->
            if (!this.isHistoryVisible) {
                // While history is hidden, the history adapter stays empty and only the hint is
                // recomputed after layout.
                historyAdapter.updateAll(emptyList())
                dividerAdapter.showDivider = false
                getRecyclerView().post {
                    updateHistoryHintVisibility()
                    if (!this.isHistoryVisible) {
                        dividerAdapter.showDivider = false
                    }
                }
                return@observe
            }
            // Once visible, new history is shown, the hint removed and the divider rechecked.
            historyAdapter.updateAll(historyList)
            // 隐藏历史视图提示
            getHistoryHintLayout().visibility = View.GONE
            
            // 只有在历史视图可见时才显示 divider
            updateDividerVisibility()
        }

        // 订阅当前数据
        viewModel.currentList.observe(this) { currentList ->
            // 防抖：检查列表长度是否改变
            val listSizeChanged = currentList.size > lastChatItemCount
            // Only growth counts as a size change. pinnedBefore is read before the adapter
            // changes, so a list that rested at the end stays there after the insert.
            lastChatItemCount = currentList.size
            
            // 插入前列表是否已滚动到底部
            val atBottom = !getRecyclerView().canScrollVertically(1)
            // 在插入前判断是否已经在底部，如果在底部则插入后保持底部
            val pinnedBefore = isChatPinnedToBottom || atBottom
            // 取最近一条对话消息

            val lastMessage = currentList.lastOrNull()
            // A stream has ended when the previous emission had a streaming message and this one
            // has none.
            val hasStreamingMessage = currentList.any { it is ChatMessage.AiChat && it.isStreaming }
            if (hadStreamingMessage && !hasStreamingMessage) {
                streamingScrollMode = ScrollMode.AUTO_FOLLOW
                currentStreamingMessageId = -1L
            }
            hadStreamingMessage = hasStreamingMessage
            // 是否走节流刷新
            var throttleUpdate = hasStreamingMessage
            var messageChanged = false
            if (lastMessage is ChatMessage.AiChat) {
                val text = lastMessage.text

                // 检查消息是否有变化
                if (text != lastAiMessageText && !text.isNullOrBlank() && text != "生成中，请稍后...") {
                    messageChanged = true
                    lastAiMessageText = text
                }
                
                // 非流式且内容未变化（或有新条目插入）时直接刷新，否则节流刷新
                if (!hasStreamingMessage && (!messageChanged || listSizeChanged)) {
                    throttleUpdate = false
                } else {
                    throttleUpdate = true
                }
            } else {
                // 如果最后一条消息不是 AiChat，重置文本记录
                lastAiMessageText = null
            }

            val userIsScrolling = getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_DRAGGING || suppressAutoScrollByUser
            // In the user-driven modes only an active drag stops a flush from being scheduled, so
            // the lock set by a touch does not freeze the stream; in AUTO_FOLLOW the lock alone
            // does.
            val userInterrupted = if (streamingScrollMode == ScrollMode.USER_REQUESTED_BOTTOM || streamingScrollMode == ScrollMode.USER_REQUESTED_TOP || streamingScrollMode == ScrollMode.USER_STOPPED) {
                getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_DRAGGING
            } else {
                userIsScrolling
            }

            if (throttleUpdate) {
                pendingStreamingList = currentList
                // Scroll info is kept only when the list was pinned; without it AUTO_FOLLOW does
                // not follow the end.
                pendingStreamingScrollInfo = if (pinnedBefore) {
                    StreamingScrollInfo(pinnedBefore, lastMessage, currentList.size)
                } else null

                // One flush at a time: later emissions only replace the list it will read.
                if (!userInterrupted && streamingUiUpdateRunnable == null) {
                    streamingUiUpdateRunnable = Runnable {
                        val list = pendingStreamingList
                        val info = pendingStreamingScrollInfo
                        pendingStreamingList = null
                        pendingStreamingScrollInfo = null
                        streamingUiUpdateRunnable = null
                        if (list != null && !isDestroyed && !isFinishing) {
                            updateAdapterForStreaming(list)
                            handleAutoPlayAiAudio(list)
                            if (isHistoryVisible) {
                                updateDividerVisibility()
                            } else {
                                dividerAdapter.showDivider = false
                            }
                            getRecyclerView().post {
                                val itemCount = getRecyclerView().adapter?.itemCount ?: 0
                                // 优先取滚动信息中的消息，不是流式中的 AI 消息时退回到列表最后一条
                                var aiChat = info?.lastItem as? ChatMessage.AiChat
                                var messageId = aiChat?.messageId ?: 0L
                                if (messageId == 0L || aiChat?.isStreaming != true) {
                                    aiChat = viewModel.currentList.value.orEmpty().lastOrNull() as? ChatMessage.AiChat
                                    messageId = aiChat?.messageId ?: 0L
                                }
                                // A streaming id different from the tracked one starts a new
                                // stream in AUTO_FOLLOW; a bottom request for this id restores
                                // USER_REQUESTED_BOTTOM.
                                if (messageId > 0L && aiChat?.isStreaming == true) {
                                    // 新的流式消息开始时恢复自动跟随
                                    if (currentStreamingMessageId > 0L && currentStreamingMessageId != messageId) {
                                        streamingScrollMode = ScrollMode.AUTO_FOLLOW
                                        userRequestedBottomMessageId = -1L
                                    }
                                    currentStreamingMessageId = messageId
                                    if (streamingScrollMode == ScrollMode.USER_REQUESTED_BOTTOM &&
                                        userRequestedBottomMessageId != messageId && messageId > 0L
                                    ) {
                                        userRequestedBottomMessageId = messageId
                                    }
                                    if (userRequestedBottomMessageId == messageId && messageId > 0L &&
                                        streamingScrollMode != ScrollMode.USER_REQUESTED_BOTTOM
                                    ) {
                                        streamingScrollMode = ScrollMode.USER_REQUESTED_BOTTOM
                                    }
                                } else if (messageId == 0L || aiChat?.isStreaming != true) {
                                    if (currentStreamingMessageId > 0L) {
                                        streamingScrollMode = ScrollMode.AUTO_FOLLOW
                                        currentStreamingMessageId = -1L
                                    }
                                    return@post
                                }
                                // A drag in AUTO_FOLLOW with the lock set skips scrolling and only
                                // refreshes the hint.
                                if (suppressAutoScrollByUser && streamingScrollMode == ScrollMode.AUTO_FOLLOW &&
                                    getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                                ) {
                                    getRecyclerView().removeCallbacks(updateHistoryHintVisibilityRunnable)
                                    getRecyclerView().postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                                    return@post
                                }
                                if (itemCount > 0) {
                                    val manager = getRecyclerView().layoutManager as? LinearLayoutManager
                                    val isCurrentStreaming = messageId > 0L && currentStreamingMessageId == messageId
                                    when (streamingScrollMode) {
                                        // USER_REQUESTED_TOP keeps the current stream's row at the
                                        // top; without a matching stream, a pinned list follows a
                                        // short answer and top-anchors a long one.
                                        ScrollMode.USER_REQUESTED_TOP -> {
                                            if (isCurrentStreaming && manager != null && aiChat != null) {
                                                manager.scrollToPositionWithOffset(itemCount - 1, 0)
                                                isChatPinnedToBottom = false
                                                if (messageId > 0L) {
                                                    lastTopAnchoredAiMessageId = messageId
                                                    lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                                                }
                                            } else if (info != null && info.wasAtBottom && aiChat != null) {
                                                if (!isAiMessageOverOneScreenConfirmed(aiChat)) {
                                                    followBottomDuringStreaming(itemCount - 1, aiChat)
                                                } else if (manager != null) {
                                                    manager.scrollToPositionWithOffset(itemCount - 1, 0)
                                                    isChatPinnedToBottom = false
                                                }
                                            }
                                        }
                                        // USER_REQUESTED_BOTTOM follows the end of the current
                                        // stream, even for a long answer.
                                        ScrollMode.USER_REQUESTED_BOTTOM -> {
                                            if (isCurrentStreaming && aiChat != null) {
                                                if (userRequestedBottomMessageId != messageId) {
                                                    userRequestedBottomMessageId = messageId
                                                }
                                                followBottomDuringStreaming(itemCount - 1, aiChat)
                                            }
                                        }
                                        // AUTO_FOLLOW moves only a pinned list: a confirmed long
                                        // answer is anchored at its top unless the user asked for
                                        // its end, a shorter one is followed. An unpinned list
                                        // moves only for a bottom request.
                                        ScrollMode.AUTO_FOLLOW -> {
                                            if (info != null && info.wasAtBottom && aiChat != null) {
                                                val overOneScreen = isAiMessageOverOneScreenConfirmed(aiChat)
                                                val aiChatId = aiChat.messageId
                                                val requestedBottom = userRequestedBottomMessageId == aiChatId && aiChatId > 0L
                                                if (overOneScreen && !requestedBottom) {
                                                    if (manager != null) {
                                                        manager.scrollToPositionWithOffset(itemCount - 1, 0)
                                                        isChatPinnedToBottom = false
                                                    } else {
                                                        getRecyclerView().scrollToPosition(itemCount - 1)
                                                        isChatPinnedToBottom = true
                                                    }
                                                } else {
                                                    followBottomDuringStreaming(itemCount - 1, aiChat)
                                                }
                                            } else if (aiChat != null) {
                                                val aiChatId = aiChat.messageId
                                                if (userRequestedBottomMessageId == aiChatId && aiChatId > 0L) {
                                                    followBottomDuringStreaming(itemCount - 1, aiChat)
                                                }
                                            }
                                        }
                                        else -> Unit
                                    }
                                }
                                getRecyclerView().removeCallbacks(updateHistoryHintVisibilityRunnable)
                                getRecyclerView().postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                            }
                        }
                    }
                    // 120 ms after the first emission, so a fast stream updates the adapter at
                    // most about eight times a second.
                    streamingUiHandler.postDelayed(streamingUiUpdateRunnable!!, 120L)
                }
            } else {
                // The full list is applied now, so any scheduled flush and its pending data are
                // dropped.
                streamingUiUpdateRunnable?.let { streamingUiHandler.removeCallbacks(it) }
                streamingUiUpdateRunnable = null
                pendingStreamingList = null
                pendingStreamingScrollInfo = null

                chatAdapter.updateAll(currentList)

                handleAutoPlayAiAudio(currentList)

                if (isHistoryVisible) {
                    updateDividerVisibility()
                } else {
                    dividerAdapter.showDivider = false
                }
                // A pinned list is scrolled 16 ms later, after the adapter update has been laid
                // out.
                if (pinnedBefore) {
                    getRecyclerView().postDelayed({
                        if (suppressAutoScrollByUser || getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            getRecyclerView().removeCallbacks(updateHistoryHintVisibilityRunnable)
                            getRecyclerView().postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                            return@postDelayed
                        }
                        val itemCount = getRecyclerView().adapter?.itemCount ?: 0
                        if (itemCount > 0) {
                            if (lastMessage is ChatMessage.AiChat) {
                                val messageId = lastMessage.messageId
                                val cachedOverOneScreen = if (messageId > 0L) aiMessageOverOneScreenCache[messageId] else null
                                // A cached size result lets scrollToAiMessageSmartly choose
                                // between top anchoring and following directly.
                                if (cachedOverOneScreen != null) {
                                    scrollToAiMessageSmartly(itemCount - 1, lastMessage, throttleUpdate)
                                } else {
                                    // 尚未测量过：先按文本估算，超过一屏时顶部锚定
                                    val estimatedOverOneScreen = estimateOverOneScreenByText(lastMessage.text)
                                    val manager = getRecyclerView().layoutManager as? LinearLayoutManager
                                    if (estimatedOverOneScreen && manager != null) {
                                        manager.scrollToPositionWithOffset(itemCount - 1, 0)
                                        isChatPinnedToBottom = false
                                    } else {
                                        val rv = getRecyclerView()
                                        val firstVisiblePosition = manager?.findFirstVisibleItemPosition() ?: -1
                                        val firstVisibleTop = manager?.findViewByPosition(firstVisiblePosition)?.top ?: Int.MAX_VALUE
                                        val lastPosition = itemCount - 1
                                        // If the last row is already the first visible and its top
                                        // is at or above the list top, the list is only marked
                                        // pinned, so a long row is not jumped.
                                        if (firstVisiblePosition == lastPosition && firstVisibleTop <= 0) {
                                            isChatPinnedToBottom = true
                                        } else {
                                            // Otherwise the last row is brought into view and, 200
                                            // ms later, the list is pushed to its very end.
                                            rv.scrollToPosition(lastPosition)
                                            isChatPinnedToBottom = true
                                            rv.post {
                                                rv.postDelayed({
                                                    if (!isDestroyed && !isFinishing) {
                                                        rv.scrollBy(0, Int.MAX_VALUE)
                                                    }
                                                }, 200L)
                                            }
                                        }
                                    }
                                    // 布局完成后测量实际高度并缓存结果
                                    getRecyclerView().postDelayed({
                                        // The real height is measured 500 ms later and cached; a
                                        // short estimate proven wrong then anchors the row at its
                                        // top.
                                        if (!isDestroyed && !isFinishing) {
                                            try {
                                                val position = itemCount - 1
                                                val itemView = getRecyclerView().findViewHolderForAdapterPosition(position)?.itemView
                                                if (itemView != null) {
                                                    itemView.measure(
                                                        View.MeasureSpec.makeMeasureSpec(getRecyclerView().width, View.MeasureSpec.AT_MOST),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                                    )
                                                    val measuredOverOneScreen = itemView.measuredHeight > getRecyclerView().height
                                                    if (messageId > 0L) {
                                                        aiMessageOverOneScreenCache[messageId] = measuredOverOneScreen
                                                        if (measuredOverOneScreen) {
                                                            lastTopAnchoredAiMessageId = messageId
                                                            lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                                                        }
                                                    }
                                                    if (!estimatedOverOneScreen && measuredOverOneScreen && manager != null) {
                                                        manager.scrollToPositionWithOffset(position, 0)
                                                        isChatPinnedToBottom = false
                                                    }
                                                    if (isHistoryVisible) {
                                                        updateDividerVisibility()
                                                    } else {
                                                        dividerAdapter.showDivider = false
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                // 测量失败时忽略
                                            }
                                        }
                                    }, 500L)
                                }
                            } else {
                                getRecyclerView().scrollToPosition(itemCount - 1)
                                isChatPinnedToBottom = true
                                getRecyclerView().post {
                                    val rv = getRecyclerView()
                                    rv.postDelayed({
                                        if (!isDestroyed && !isFinishing) {
                                            rv.scrollBy(0, Int.MAX_VALUE)
                                        }
                                    }, 200L)
                                }
                            }
                        }
                        getRecyclerView().removeCallbacks(updateHistoryHintVisibilityRunnable)
                        getRecyclerView().postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                    }, 16L)
                } else {
                    // Not pinned: the list scrolls only when a chat row was added and the user
                    // either holds no lock or was at the bottom.
                    val shouldAutoScroll = listSizeChanged &&
                        (lastMessage is ChatMessage.AiChat || lastMessage is ChatMessage.UserChat) &&
                        (!suppressAutoScrollByUser || atBottom)
                    getRecyclerView().postDelayed({
                        if (suppressAutoScrollByUser && !atBottom && getRecyclerView().scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            getRecyclerView().removeCallbacks(updateHistoryHintVisibilityRunnable)
                            getRecyclerView().postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                            return@postDelayed
                        }
                        val itemCount = getRecyclerView().adapter?.itemCount ?: 0
                        if (itemCount > 0 && shouldAutoScroll) {
                            if (lastMessage is ChatMessage.AiChat) {
                                val messageId = lastMessage.messageId
                                val cachedOverOneScreen = if (messageId > 0L) aiMessageOverOneScreenCache[messageId] else null
                                if (cachedOverOneScreen != null) {
                                    scrollToAiMessageSmartly(itemCount - 1, lastMessage, throttleUpdate)
                                } else {
                                    getRecyclerView().scrollToPosition(itemCount - 1)
                                    isChatPinnedToBottom = true
                                    // 布局完成后测量实际高度并缓存结果
                                    getRecyclerView().postDelayed({
                                        if (!isDestroyed && !isFinishing) {
                                            try {
                                                val itemView = getRecyclerView().findViewHolderForAdapterPosition(itemCount - 1)?.itemView
                                                if (itemView != null) {
                                                    itemView.measure(
                                                        View.MeasureSpec.makeMeasureSpec(getRecyclerView().width, View.MeasureSpec.AT_MOST),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                                    )
                                                    val measuredOverOneScreen = itemView.measuredHeight > getRecyclerView().height
                                                    if (messageId > 0L) {
                                                        aiMessageOverOneScreenCache[messageId] = measuredOverOneScreen
                                                        if (measuredOverOneScreen) {
                                                            lastTopAnchoredAiMessageId = messageId
                                                            lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                // 测量失败时忽略
                                            }
                                        }
                                    }, 500L)
                                }
                            } else {
                                getRecyclerView().scrollToPosition(itemCount - 1)
                                isChatPinnedToBottom = true
                            }
                        } else if (atBottom && listSizeChanged) {
                            getRecyclerView().scrollToPosition(itemCount - 1)
                            isChatPinnedToBottom = true
                        }
                        getRecyclerView().removeCallbacks(updateHistoryHintVisibilityRunnable)
                        getRecyclerView().postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                    }, 16L)
                }
            }
        }

        // 订阅开始训练数据
        viewModel.startTrainData.observe(this) { data ->
            if (data != null) {
                // 重置播放标记
                playedAiAudioMessageIds.clear()
                
                // 重置初始化标志，允许重新加载数据
                hasInitializedCurrentList = false
                // New training data starts a new session: played ids, the first-load flag, change
                // detection and history visibility are reset, history rows removed and the hint
                // recomputed after layout.
                initializationStartTime = SystemClock.uptimeMillis()
                
                // 重置相关的防抖状态
                lastChatItemCount = 0
                lastAiMessageText = null
                
                // 初始隐藏历史区域
                isHistoryVisible = false
                
                // 清空历史列表和 divider
                historyAdapter.updateAll(emptyList())
                dividerAdapter.showDivider = false
                
                // 确保历史提示布局也被隐藏
                getHistoryHintLayout().visibility = View.GONE
                getRecyclerView().post {
                    updateHistoryHintVisibility()
                    if (!this.isHistoryVisible) {
                        dividerAdapter.showDivider = false
                    }
                }
                
                data.title?.let { getTitleTextView().text = it }
                data.footnote?.let { getTipTextView().text = it }
                
                // 记录录音最短/最大时长
                minRecordTimeMs = data.minRecordTimeMs
                // Record limits, title, footnote and user and AI names come from the same data; a
                // 0 limit disables that check.
                maxRecordTimeMs = data.maxRecordTimeMs
                
                // 更新用户和 AI 信息到 adapter
                historyAdapter.updateUserInfo(data.userInfo?.name, data.userInfo?.avatarUrl)
                chatAdapter.updateUserInfo(data.userInfo?.name, data.userInfo?.avatarUrl)
                historyAdapter.updateAiInfo(data.aiInfo?.name, data.aiInfo?.avatarUrl)
                chatAdapter.updateAiInfo(data.aiInfo?.name, data.aiInfo?.avatarUrl)
            }
        }

        // 订阅待处理的用户语音消息 id
        viewModel.pendingUserSpeakMessageId.observe(this) { messageId ->
            this.pendingUserSpeakMessageId = messageId
            // Both observers refresh the talk button so it reflects whether speaking is possible.
            updateTalkButtonState()
        }

        // 订阅上传状态
        viewModel.isUploadingUserSpeak.observe(this) { isUploading ->
            this.isUploadingUserSpeak = isUploading
            updateTalkButtonState()
        }

        // 订阅用户语音提交结果（失败给 Toast）
        viewModel.userSpeakResult.observe(this, EventObserver { result ->
            if (!result.success) {
                // A failed submission only toasts and forgets the tapped advice message.
                result.message?.let { ToastHelper.showSafely(it) }
                // 失败时清空选词 id, 避免下次误判
                clickedAdviceInlineMessageId = 0L
                return@EventObserver
            }
            // 清除该消息的内联建议
            if (clickedAdviceInlineMessageId > 0L) {
                viewModel.clearAdviceInlineForMessage(clickedAdviceInlineMessageId)
                clickedAdviceInlineMessageId = 0L
            }
            // Success stops audio, clears leftover typed text and deletes the recording file. In
            // keyboard mode the field is also cleared 100 ms later.
            stopAllAudioPlayback()
            if (switchedFromKeyboardToSpeech) {
                if (!keyboardInputContent.isNullOrBlank()) {
                    clearInputContent()
                    keyboardInputContent = null
                    switchedFromKeyboardToSpeech = false
                }
            }
            // 非语音输入模式下延迟清空输入内容
            if (!isVoiceInputMode){
                Handler(Looper.getMainLooper()).postDelayed({
                    clearInputContent()
                }, 100)

            }
            tempAudioFile?.let { deleteTempFile(it) }
            tempAudioFile = null
        })

        // 订阅 AI 语音朗读结果
        viewModel.aiSpeechAudioResult.observe(this, EventObserver { result ->
            val a = if (result.messageId > 0) findAiChatById(result.messageId) else null
            if (!result.success || result.audioUrl.isNullOrBlank()) {
                val fallbackText = a?.text?.takeIf { it.isNotBlank() }
                if (fallbackText != null) {
                    playTextWithAutoLang(fallbackText, a?.getVoiceId())
                } else {
                    stopVoiceAnimation()
                    ToastHelper.showSafely(playFailedToastMessage)
                }
                return@EventObserver
            }
            if (result.messageId > 0) {
                // The message is marked played so handleAutoPlayAiAudio does not play it again.
                playedAiAudioMessageIds.add(result.messageId)
            }
            if (a != null) {
                playAiSpeechAudioForChat(a, result.audioUrl)
            } else {
                playAiSpeechAudio(result.audioUrl)
            }
        })

        // 订阅讲解请求结果
        viewModel.aiExplanationState.observe(this, EventObserver { state ->
            when (state) {
                is AiResult.Idle -> Unit
                is AiResult.Success -> {
                    // A failure still opens the dialog, with the default title and content.
                    showAiExplanationDialog(state.declaration)
                }
                is AiResult.Failure -> {
                    ToastHelper.showSafely(state.message)
                    // 失败时仍弹出讲解弹窗，内容使用默认文案
                    showAiExplanationDialog(AiExplanationDeclaration(
                        getString(R.string.ai_explanation_dialog_title),
                        getString(R.string.ai_explanation_default_content)
                    ))
                }
                else -> Unit
            }
        })

        // 自动播放：autoPlayAudio 为 true 时自动播放，否则仅展示文字
        viewModel.autoPlayResult.observe(this, EventObserver { result ->
            if (result.messageId > 0) {
                // Marked played first so handleAutoPlayAiAudio does not play the same message
                // again; silent messages stop here.
                playedAiAudioMessageIds.add(result.messageId)
            }
            
            val a = findAiChatById(result.messageId)
            if (a != null && a.silent == true) {
                return@EventObserver
            }
            
            val textVoiceId = a?.getVoiceId()

            // Only results flagged for auto-play start playback, and playAiSpeechAudio still
            // applies its auto-read and busy-player rules.
            if (result.autoPlayAudio) {
                playAiSpeechAudio(result.audioUrl, true, textVoiceId)
            }
        })

        // 检查音频播放状态
        viewModel.checkAudioPlaybackState.observe(this, EventObserver { state ->
            if (TTSAudioPlayer.getFocusPlayer().isActive) {
                // 当前正在播放，设置待处理动作
                viewModel.setPendingNextActionForAudioPlayback(state.nextAction)
            } else {
                // 当前未播放，清除待处理动作
                viewModel.setPendingNextActionForAudioPlayback(null)
            }
        })

        // 初始化语音按钮状态
        updateTalkButtonState()
    }


    /**
     * Stored inverted: true means keyboard mode, matching the default in restoreInputMode.
     */
    fun saveInputMode() {
        PreferenceHelper.getInstance(null).putBoolean(
            "key_ai_input_mode_keyboard",
            !isVoiceInputMode
        ) // 保存当前是否是键盘模式
    }


    /**
     * The bottom state is read before relayout; if adjustLayout throws, nothing is restored. A
     * showing explanation dialog is dismissed and shown again on the next frame.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reinitialize layout after configuration change
        if (!isDestroyed && !isFinishing) {
            // Check if user is at the bottom before layout change
            var wasAtBottom = false
            try {
                val recyclerView = getRecyclerView()
                wasAtBottom = !recyclerView.canScrollVertically(1)
            } catch (e: Exception) {
            }

            try {
                // A failure here ends the handling, so neither the scroll nor the dialog are
                // restored.
                adjustLayout()
            } catch (e: Exception) {
                return
            }

            // If user was at the bottom, stay at the bottom to show latest data
            if (wasAtBottom) {
                getRecyclerView().post {
                    scrollToLastItemOnConfigChange()
                }
            }
            
            // 处理横竖屏切换时重新弹出AI讲解弹框
            lastAiExplanationDeclaration?.let { lastDeclaration ->
                if (currentAiExplanationDialog?.isShowing == true) {
                    // 关闭当前弹框
                    currentAiExplanationDialog?.dismissAllowingStateLoss()
                    
                    // 延迟重新弹出AI讲解弹框
                    getRecyclerView().post {
                        // Posted and guarded so the dialog is not shown for an activity that is
                        // finishing.
                        showAiExplanationDialogIfAlive(lastDeclaration)
                    }
                }
            }
            
            // 重置键盘监听状态
            this.keyBoardHelper.setInitialized(false)
        }
    }

    /**
     * Order of cleanup: input mode saved, reconnect and timers cancelled, training exited,
     * playback stopped, SDK handlers replaced and the SDK released if this activity initialised
     * it, the recording file deleted, adapters cleaned up and the keyboard listener stopped.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 保存输入模式
        saveInputMode()

        // 清理所有输入状态
        clearInputContent()

        resetNlsReconnectState()

        // 移除长按任务
        longPressRunnable?.let {
            longPressHandler.removeCallbacks(it)
        }

        cancelAudioPlayTimeout()

        // 停止时间显示更新
        stopTimeUpdate()

        // Ends the ViewModel's training session before the player and SDK are shut down.
        this.viewModel.exitTrain()

        TTSAudioPlayer.getFocusPlayer().removeListener(simpleAudioListener)
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()

        // The recognition callbacks are cleared before release so no result or error is delivered
        // to this destroyed activity, and both flags are reset so a ready engine is never assumed
        // afterwards.
        NlsSdkManager.onRecognitionComplete = null
        NlsSdkManager.onRecognitionError = { _, _ -> }
        // Release only when this activity's initialisation succeeded, as recorded by
        // isSdkInitialized.
        if (isSdkInitialized) {
            NlsSdkManager.release()
            isSpeechEngineReady = false
            isSdkInitialized = false
        }

        //删除录音文件
        tempAudioFile?.let {
            deleteTempFile(it)
        }
        tempAudioFile = null

        // 释放Adapter资源
        if (::chatAdapter.isInitialized) {
            chatAdapter.cleanup()
        }

        if (::historyAdapter.isInitialized) {
            historyAdapter.cleanup()
        }

        // 移除键盘高度监听
        keyBoardHelper.stopListening()
    }

    /**
     * Coming to the foreground suppresses one auto-play.
     */
    override fun onStart() {
        super.onStart()
        isUiInForeground = true
        // 回到前台时抑制一次自动播放
        suppressAutoPlayOnceAfterForeground = true
        val currentList = this.viewModel.currentList.value
        val listIsEmpty = currentList.isNullOrEmpty()
        // Example: returning with an empty list, or with a list but no played ids, repeats the
        // first-load handling, so existing audio is marked played instead of being auto-played.
        val needFullReset = listIsEmpty || (hasInitializedCurrentList && playedAiAudioMessageIds.isEmpty())
        if (needFullReset) {
            hasInitializedCurrentList = false
            playedAiAudioMessageIds.clear()
        }
    }

    /**
     * Leaving the foreground stops playback and the indicator, and auto-play stays off until
     * onStart.
     */
    override fun onStop() {
        super.onStop()
        isUiInForeground = false
        stopAllAudioPlayback()
    }

    protected fun getStandardAutoReadToggleView(): ImageView? =
        getStandardBaseBinding()?.ivAiAutoReadToggle

    private fun getStandardBackButton(): View? = getStandardBaseBinding()?.iconAiSpeechBack

    private fun getStandardBottomContentLayout(): View? =
        getStandardBaseBinding()?.consAiBaseBottomContent

    private fun getStandardBottomHintTextView(): TextView? =
        getStandardBaseBinding()?.tvBottomHintText

    /**
     * The standard field is cast to EditText; a view of another type yields null and disables the
     * text features.
     */
    private fun getStandardContentTextView(): EditText? =
        getStandardBaseBinding()?.tvSiBaseContent as? EditText

    private fun getStandardExplanationImageView(): ImageView? =
        getStandardBaseBinding()?.ivAiExplanation

    private fun getStandardExplanationTextView(): TextView? =
        getStandardBaseBinding()?.tvAiExplanation

    private fun getStandardHistoryHintLayout(): View? = getStandardBaseBinding()?.llAiSpeechHistory

    private fun getStandardInputWayImageView(): ImageView? =
        getStandardBaseBinding()?.ivAiBaseInputWay

    private fun getStandardLongPressTextView(): TextView? =
        getStandardBaseBinding()?.tvBaseAiLongPressText

    private fun getStandardLottieAnimationView(): LottieAnimationView? =
        getStandardBaseBinding()?.lottieAiBaseSpeech

    private fun getStandardRecordButton(): View? = getStandardBaseBinding()?.consAiBaseBottomContent

    private fun getStandardRecyclerView(): RecyclerView? = getStandardBaseBinding()?.rcAiChatContent

    private fun getStandardSendTextContainerView(): View? =
        getStandardBaseBinding()?.flAiBaseSendText

    private fun getStandardSendTextImageView(): ImageView? =
        getStandardBaseBinding()?.ivAiBaseSendText

    private fun getStandardTipTextView(): TextView? = getStandardBaseBinding()?.tvAiTip

    private fun getStandardTitleTextView(): TextView? =
        getStandardBaseBinding()?.tvAiConversationTitle

    /**
     * Flips the mode and saves it at once, then switches icon, field, keyboard and hold-to-talk
     * label, and finally refreshes the recording UI for the new mode.
     */
    open fun performInputModeToggle() {
        val inputWayImageView = getStandardInputWayImageView()
        val contentTextView = getStandardContentTextView()
        val longPressTextView = getStandardLongPressTextView()
        val sendTextContainerView = getStandardSendTextContainerView()

        val wasVoiceInputMode = isVoiceInputMode
        isVoiceInputMode = !wasVoiceInputMode

        // 保存切换后的输入模式到 SharedPreferences
        saveInputMode()

        if (isVoiceInputMode) {
            // 切换到语音输入模式
            inputWayImageView?.setBackgroundResource(R.drawable.icon_ai_base_keybord)
            contentTextView?.visibility = View.GONE
            hideKeyboard(contentTextView)
            longPressTextView?.visibility = View.VISIBLE
            // 根据输入框内容更新发送按钮可见性
            updateSendContainerVisibility()
            // 如果是从键盘模式切换过来的，且有输入内容，则保存输入内容
            if (!wasVoiceInputMode) {
                // Switching from keyboard to voice remembers non-blank typed text, so a successful
                // voice submission can clear it.
                val currentContent = contentTextView?.text?.toString()?.trim()
                if (!currentContent.isNullOrBlank()) {
                    keyboardInputContent = currentContent
                    switchedFromKeyboardToSpeech = true
                } else {
                    keyboardInputContent = null
                    switchedFromKeyboardToSpeech = false
                }
            } else {
                // 语音模式
                switchedFromKeyboardToSpeech = false
                keyboardInputContent = null
            }
        } else {
            // 切换到键盘输入模式
            inputWayImageView?.setBackgroundResource(R.drawable.icon_ai_base_speech)
            contentTextView?.visibility = View.VISIBLE
            if (contentTextView != null) {
                KeyboardUtils.showKeyboard(contentTextView)
            }
            longPressTextView?.visibility = View.INVISIBLE
            // 根据输入框内容更新发送按钮可见性
            updateSendContainerVisibility()
            // 不是语音模式，重置从键盘切换过来语音的标志
            switchedFromKeyboardToSpeech = false
            // 切换到键盘输入模式时不保存输入内容
        }
        updateRecordingUIState()
    }


    /**
     * True only with a positive pending speak id, no upload running and a ready engine.
     */
    private fun canStartSpeaking(): Boolean {
        return pendingUserSpeakMessageId > 0L
                && !isUploadingUserSpeak
                && isSpeechEngineReady
    }

    private fun cancelPendingAiAudioPlayback() {}

    /**
     * The queue is cleared before stopping, so a queued clip cannot start afterwards; the
     * indicator is cleared too.
     */
    fun stopAllAudioPlayback() {
        cancelPendingAiAudioPlayback()
        pendingAudioPlayback = null
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        stopVoiceAnimation()
    }


    /**
     * 播放指定对话的AI语音
     */
    fun playAiSpeechAudioForChat(
        aiChat: ChatMessage.AiChat,
        audioUrl: String,
        fromAutoPlay: Boolean = false
    ) {
        // The key comes from the message, so the indicator marks this message's row.
        val voiceKey = aiChat.getVoiceId()
        playAiSpeechAudio(audioUrl, fromAutoPlay, voiceKey)
    }


    fun playAiSpeechAudioWithFallback(
        audioUrl: String,
        fallbackText: String,
        pendingVoiceKey: String?
    ) {
        // Unlike playAiSpeechAudio it has no auto-read switch or busy-player check. A blank URL
        // speaks the fallback text instead, and a blank text as well only shows a toast.
        if (suppressAutoPlayDuringRecording) {
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        if (audioUrl.isBlank()) {
            if (fallbackText.isNotBlank()) {
                playTextWithAutoLang(fallbackText, pendingVoiceKey)
            } else {
                ToastHelper.showSafely("没有可播放的内容")
            }
            return
        }

        cancelPendingAiAudioPlayback()
        this.pendingVoiceKey = pendingVoiceKey
        if (pendingVoiceKey == null) {
            updateVoicePlayingState(null)
        }
        pendingFallbackText = if (fallbackText.isNotBlank()) fallbackText else null
        pendingFallbackVoiceKey = pendingVoiceKey

        playUrlWithTtsPlayer(audioUrl)
    }

    fun playTextWithAutoLang(text: String, pendingVoiceKey: String?) {
        // Builds a speech URL from the text itself; blank text or an unbuildable URL clears the
        // indicator for a keyed request.
        if (text.isBlank()) {
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            }
            return
        }

        if (suppressAutoPlayDuringRecording) {
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        cancelPendingAiAudioPlayback()
        this.pendingVoiceKey = pendingVoiceKey
        if (pendingVoiceKey == null) {
            updateVoicePlayingState(null)
        }

        // 简单判断文本是否包含中文，据此选择音频类型
        val hasChinese = text.any { it.code in 0x4E00..0x9FFF }
        // Example: text containing a code point in 0x4E00 to 0x9FFF, the CJK Unified Ideographs
        // block, uses type 3; text such as "hello" uses type 4.
        val audioType = if (hasChinese) 3 else 4
        val audioUrl = WordUtils.buildWordAudioUrl("ai_chat", text, audioType)
        if (audioUrl.isBlank()) {
            ToastHelper.showSafely("无法生成音频")
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            }
            return
        }
        playUrlWithTtsPlayer(audioUrl)
    }

    // Abstract activity for AI conversation screens. This part holds the adapters and state flags,
    // the speech view helpers, the text length limits for sending, the permission callbacks,
    // and the pending playback and streaming scroll data holders.
    // Members used here and declared in the other parts of the class:
    // private fun handleQuickClickUp()
    // fun updateRecordingUIState()
    // fun initializeNlsSdkIfNeeded(z1: Boolean = <default>, z2: Boolean = <default>)
    // open val recordButton: View
    // private val standardAutoReadToggleView: ImageView?

    open fun onInputModeToggleBefore(isVoiceMode: Boolean) {}

    /**
     * Called on every accepted press, after playback has been stopped and before recording starts.
     */
    open fun onRecordingButtonDown() {}

    /**
     * Subclasses may return their own adapters; both lists get the same callbacks through
     * bindAiCallbacks.
     */
    open fun createChatAdapter(): BaseAiChatAdapter = BaseAiChatAdapter.Default()

    open fun createHistoryAdapter(): BaseAiChatAdapter = BaseAiChatAdapter.Default()

    abstract override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): VB

    abstract override fun createViewModel(): VM

    /**
     * Captured only when the list was pinned before an emission; wasAtBottom lets the flush decide
     * whether to follow.
     */
    data class StreamingScrollInfo(
            val wasAtBottom: Boolean,
            val lastItem: ChatMessage?,
            val total: Int
    )

    /**
     * What playAiSpeechAudio queued while another clip was active: URL, voice key and whether it
     * came from auto-play.
     */
    data class PendingAudioPlayback(
            val audioUrl: String,
            val voiceKey: String?,
            val fromAutoPlay: Boolean
    )

    private fun resetSpeechViewsState() {}

    private fun showSpeechViews() {
        isOutOfCurveArea = false
    }

    private fun updateTalkButtonState() {}

    private fun updateSpeechViewsState() {
        updateRecordingUIState()
    }

    private fun setupTextInputClick() {}

    // Text length limits for sending; an unset or non-positive maximum means no limit,
    // an unset or non-positive minimum means at least one character.
    private fun getRequiredMaxTextLength(): Int {
        val maxTextLength = viewModel.startTrainData.value?.maxTextLength ?: 0
        return if (maxTextLength <= 0) Int.MAX_VALUE else maxTextLength
    }

    private fun getRequiredMinTextLength(): Int {
        val minTextLength = viewModel.startTrainData.value?.minTextLength ?: 0
        return if (minTextLength <= 0) 1 else minTextLength
    }

    override fun onCancel() {}

    override fun onDenied() {}

    /**
     * Runs initialisation with defaults once the record permission is granted.
     */
    override fun onGranted(permissions: List<String>?) {
        initializeNlsSdkIfNeeded()
    }

    /**
     * Passed to startTrain and to NlsSdkManager for init and recording; subclasses override it to
     * select their scenario.
     */
    open fun sttFunctionCode(): Int = 1

    override fun fullScreen(): Boolean = true
}
