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
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.KeyboardHeightProvider
import app.chat.message.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission2.PermissionHelper
import java.io.File

abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel> : BaseVMActivity<VB, VM>(),
    PermissionHelper.PermissionCallback {

    /**
     * Lazy because resources are not available until the activity has its base context.
     */
    private val playFailedToastMessage by lazy { getString(R.string.ai_play_failed_message) }

    private val RECORD_PERMISSION = arrayOf("android.permission.RECORD_AUDIO")

    /**
     * Main-looper handler, so reconnect runnables run on the UI thread.
     */
    private val nlsReconnectHandler = Handler(Looper.getMainLooper())
    private var nlsReconnectAttempt: Int = 0
    private var nlsReconnectRunnable: Runnable? = null

    lateinit var chatAdapter: BaseAiChatAdapter      // 当前会话列表适配器
    lateinit var historyAdapter: BaseAiChatAdapter   // 历史会话列表适配器
    lateinit var dividerAdapter: HistoryDividerAdapter  // 分隔线适配器
    private var hasUserClickedInput: Boolean = false  // 用户是否点击过输入
    private var isUserSwipeUpForHistory: Boolean = false  // 用户是否上滑查看历史
    private var isUiInForeground: Boolean = false  // 页面是否在前台
    private var isHistoryVisible: Boolean = false
    private var isVoiceInputMode: Boolean = false
    private var isSdkInitialized: Boolean = false
    private var isSpeechEngineReady: Boolean = false
    private var isUploadingUserSpeak: Boolean = false
    private var initializationStartTime: Long = 0L

    // 滚动节流状态（毫秒时间戳）
    private var lastTopAnchorTimeMs: Long = 0L
    private var lastStreamingFollowScrollTimeMs: Long = 0L

    private var hasInitializedCurrentList: Boolean = false  // 标记当前列表是否已完成首次初始化

    private var hadStreamingMessage: Boolean = false
    private var pendingStreamingList: List<ChatMessage>? = null
    private var pendingStreamingScrollInfo: StreamingScrollInfo? = null
    private var streamingUiUpdateRunnable: Runnable? = null

    // 录音状态
    private var suppressAutoPlayDuringRecording: Boolean = false  // 录音中禁止自动播放
    private var wasChatAtBottomBeforeRecording: Boolean = false   // 录音前列表是否在底部（录音期间保持“跟随末尾”）
    private var suppressAutoPlayOnceAfterForeground: Boolean = false
    private var suppressAutoScrollByUser: Boolean = false
    private var switchedFromKeyboardToSpeech: Boolean = false
    private var isLongPressing: Boolean = false
    private var isOutOfCurveArea: Boolean = false
    private var recordStartY: Float = 0f
    private var recordingStartTime: Long = 0L
    private var longPressRunnable: Runnable? = null
    private var timeUpdateRunnable: Runnable? = null
    // 录音时长相关配置（毫秒）
    private var minRecordTimeMs: Int = 0
    private var maxRecordTimeMs: Int = 0
    private var lastRecordDurationMs: Int = 0

    private var pendingFallbackText: String? = null
    private var pendingFallbackVoiceKey: String? = null

    private var pendingVoiceKey: String? = null
    private var lastAiMessageText: String? = null
    private var currentVoiceKey: String? = null
    private var pendingAudioPlayback: PendingAudioPlayback? = null
    private var audioPlayTimeoutRunnable: Runnable? = null

    private var keyboardInputContent: String? = null
    private var pendingUserSpeakMessageId: Long = 0L
    private var clickedAdviceInlineMessageId: Long = 0L
    private var currentAiExplanationDialog: SelectDialog? = null
    private var lastAiExplanationDeclaration: AiExplanationDeclaration? = null

    private var lastChatItemCount: Int = 0
    private var lastScrollDy: Int = 0
    private var recyclerDownTimeMs: Long = 0L
    private var recyclerLastX: Float = 0f
    private var recyclerLastY: Float = 0f

    private lateinit var mPermission: PermissionHelper

    private fun cancelAudioPlayTimeout() {
        audioPlayTimeoutRunnable?.let {
            // The timeout is posted on longPressHandler, so it must be removed from the same
            // handler. Clearing the field makes a repeated cancel a no-op.
            longPressHandler.removeCallbacks(it)
            audioPlayTimeoutRunnable = null
        }
    }

    private fun cancelRecording() {
        stopTimeUpdate()
        standardLottieAnimationView?.apply {
            k()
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

    private fun checkAndRequestRecordPermission() {
        if (mPermission.hasPermissions(*RECORD_PERMISSION)) {
            // Only reached once the permission is granted. Otherwise the result comes back through
            // PermissionHelper.PermissionCallback.
            initializeNlsSdkIfNeeded(fromUserAction = true)
        } else {
            mPermission.requestPermissions(*RECORD_PERMISSION)
        }
    }

    private fun clearInputContent() {
        standardContentTextView?.setText("")
        keyboardInputContent = null
        switchedFromKeyboardToSpeech = false
    }

    private fun deleteTempFile(file: File) {
        // Failures during deletion are swallowed, and the delete result is ignored.
        runCatching {
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private fun ensureChatAtBottomForInput() {
        val recycler = recyclerView
        val lm = recycler.layoutManager as? LinearLayoutManager ?: return
        val itemCount = recycler.adapter?.itemCount ?: 0
        val canScroll = recycler.canScrollVertically(-1) || recycler.canScrollVertically(1)
        // Content shorter than one screen (no scrolling either way and at most 3 items) is laid
        // out from the top and counts as pinned. Anything longer stacks from the end and is
        // scrolled to the last item.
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
            // Posted work can run after the activity starts finishing, and a manual scroll by the
            // user in the meantime cancels the jump.
            if (isDestroyed || isFinishing) return@post
            if (suppressAutoScrollByUser) return@post
            if (itemCount > 0) {
                recycler.scrollToPosition(itemCount - 1)
                isChatPinnedToBottom = true
            }
        }
        // Repeats the scroll 220 ms later so the list still ends on the last item if layout
        // changes after the first frame. Both passes use the item count captured at call time.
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

    private val playedAiAudioMessageIds = mutableSetOf<Long>()

    // 键盘监听 helper
    private val keyBoardHelper: KeyboardHeightProvider = KeyboardHeightProvider(this)

    /**
     * Lazy for the same reason: ViewConfiguration needs an attached context.
     */
    private val recyclerTouchSlop by lazy { ViewConfiguration.get(this).scaledTouchSlop }

    private var isChatPinnedToBottom: Boolean = true
    private var isAutoReadEnabled: Boolean = true
    private var lastTopAnchoredAiMessageId: Long = -1L
    private val aiMessageOverOneScreenCache: MutableMap<Long, Boolean> = mutableMapOf()
    private val aiMessageMeasureTimeCache: MutableMap<Long, Long> = mutableMapOf()
    private var streamingScrollMode: StreamingScrollMode = StreamingScrollMode.AUTO_FOLLOW
    private var currentStreamingMessageId: Long = -1L
    private var userRequestedBottomMessageId: Long = -1L
    private val scrollThreshold = 15
    private val streamingUiHandler = Handler(Looper.getMainLooper())
    private val updateHistoryHintVisibilityRunnable = Runnable { updateHistoryHintVisibility() }

    private val kListener: KeyboardHeightProvider.KeyboardListener =
        object : KeyboardHeightProvider.KeyboardListener {
            override fun onKeyboardShown(height: Double, paddingTop: Int, paddingBottom: Int) {
                standardTipTextView?.visibility = View.GONE
                val recycler = recyclerView
                val activity = this@BaseAiConversationActivity
                // Delayed 100 ms so the scroll runs after the keyboard has resized the layout.
                recycler.postDelayed({
                    val adapter = recycler.adapter ?: return@postDelayed
                    val itemCount = adapter.itemCount

                    if (itemCount <= 1) return@postDelayed
                    // Do not move the list while the last AI message is still streaming or the
                    // user has locked scrolling by hand.
                    val isStreamingNow = activity.isLastAiChatStreaming()
                    val manualScrollLocked = activity.suppressAutoScrollByUser
                    if (itemCount > 0 && !isStreamingNow && !manualScrollLocked) {
                        val lastPosition = itemCount - 1
                        val lastView = recycler.findViewHolderForAdapterPosition(lastPosition)
                        val viewHeight = lastView?.itemView?.height
                        val lm = recycler.layoutManager as? LinearLayoutManager
                        // The last holder may not be laid out yet, so its height is unknown. In
                        // that case fall back to a plain scroll to the position.
                        if (viewHeight == null) {
                            recycler.scrollToPosition(lastPosition)
                        } else {
                            lm?.scrollToPositionWithOffset(lastPosition, -viewHeight)
                        }
                    }
                }, 100)
            }

            override fun onKeyboardHidden() {
                standardTipTextView?.visibility = View.VISIBLE
                val recycler = recyclerView
                val lm = recycler.layoutManager as? LinearLayoutManager ?: return
                val itemCount = recycler.adapter?.itemCount ?: 0
                val canScrollUp = recycler.canScrollVertically(-1)
                val canScrollDown = recycler.canScrollVertically(1)
                // Same short-chat rule as ensureChatAtBottomForInput, so hiding the keyboard
                // switches back to top-down layout.
                val ultraShortChat = !canScrollUp && !canScrollDown && itemCount <= 3

                if (ultraShortChat && lm.stackFromEnd) {
                    lm.stackFromEnd = false
                    val lmSnapshot = lm
                    recycler.post {
                        if (isDestroyed || isFinishing) return@post
                        if (suppressAutoScrollByUser) return@post
                        if (isHistoryVisible) {
                            // The current conversation starts after the history items plus the
                            // divider, if one is shown. For example, 5 history items with a
                            // divider means scrolling to position 6.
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

    private fun estimateOverOneScreenByText(text: String?): Boolean {
        val value = text.orEmpty()
        if (value.isBlank()) return false
        val lineCount = value.count { it == '\n' }
        // Rough length check without measuring. 6 or more line breaks, or 240 or more characters,
        // counts as over one screen. Null or blank text never does.
        return lineCount >= 6 || value.length >= 240
    }

    private fun findAiChatById(messageId: Long): ChatMessage.AiChat? {
        // Ids of 0 or less mean "no message", matching the -1 defaults used for the anchor,
        // streaming and bottom-request ids. The current list is searched first, so it wins over
        // history on a duplicate id.
        if (messageId <= 0L) return null
        val currentList = viewModel.currentList.value.orEmpty()
        val inCurrent = currentList.firstOrNull { it is ChatMessage.AiChat && it.messageId == messageId }
        if (inCurrent != null) return inCurrent as? ChatMessage.AiChat
        val historyList = viewModel.historyList.value.orEmpty()
        return historyList.firstOrNull { it is ChatMessage.AiChat && it.messageId == messageId } as? ChatMessage.AiChat
    }
}
