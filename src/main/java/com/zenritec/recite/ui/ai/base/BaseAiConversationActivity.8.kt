package com.zenritec.recite.ui.ai.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.ui.ai.adapter.HistoryDividerAdapter
import com.zenritec.recite.ui.ai.base.adapter.BaseAiChatAdapter
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ToastHelper
import app.chat.message.ChatMessage
import permission2.PermissionHelper
import java.io.File

abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel> : 
    BaseVMActivity<VB, VM>(), 
    PermissionHelper.PermissionListener {

    lateinit var historyAdapter: BaseAiChatAdapter
    lateinit var chatAdapter: BaseAiChatAdapter
    private var isUserSwipeUpForHistory = false

    // 持有上一次滚动的 dy
    private var lastScrollDy = 0

    // 记录最近一次顶部锚定的时间戳
    private var lastTopAnchorTimeMs: Long = 0L

    // 列表是否贴在底部
    private var isChatPinnedToBottom: Boolean = false

    // 流式滚动策略
    private var streamingScrollMode: StreamingScrollMode = StreamingScrollMode.AUTO_FOLLOW
    /**
     * -1 means no reply is streaming. Real message ids are positive, and every check here requires
     * an id greater than 0.
     */
    private var currentStreamingMessageId: Long = -1L
    private var userRequestedBottomMessageId: Long = -1L
    private var lastTopAnchoredAiMessageId: Long = 0L
    /**
     * Holds one entry per AI message id: true when the measured row was taller than the list.
     * Entries are only added or overwritten in this code.
     */
    private val aiMessageOverOneScreenCache = mutableMapOf<Long, Boolean>()
    /**
     * A threshold of 0 means any nonzero dy counts as user scrolling.
     */
    private val scrollThreshold: Int = 0
    private var hadStreamingMessage = false

    // 禁止流式滚动抖动：离开底部后暂停自动滚动（直至回到底部）
    private var suppressAutoScrollByUser = false

    // 从键盘切换到语音输入的标志，用于追踪输入方式切换时的文字内容处理
    private var switchedFromKeyboardToSpeech = false
    // 切换前键盘输入的内容
    private var keyboardInputContent: String? = null
    private var isVoiceInputMode = false
    // 语音输入状态
    private var isUploadingUserSpeak = false
    private var pendingUserSpeakMessageId = 0L
    private lateinit var mPermission: PermissionHelper

    // 录音时长限制（由训练配置下发）
    private var minRecordTimeMs: Int = 0
    private var maxRecordTimeMs: Int = 0

    // NLS 相关
    private var tempAudioFile: File? = null

    // 已播放过语音的 AI 消息 id
    private val playedAiAudioMessageIds = mutableSetOf<Long>()

    // 数据加载判定
    private var hasInitializedCurrentList = false

    private var initializationStartTime = 0L

    /**
     * Runs on the main looper because the flush touches adapters and views.
     */
    private val streamingUiHandler = Handler(Looper.getMainLooper())
    private var streamingUiUpdateRunnable: Runnable? = null
    private var pendingStreamingList: List<ChatMessage>? = null
    private var pendingStreamingScrollInfo: StreamingScrollInfo? = null

    /**
     * A single instance is kept so removeCallbacks can cancel earlier posts before a new one is
     * queued.
     */
    private val updateHistoryHintVisibilityRunnable = Runnable { updateHistoryHintVisibility() }
    
    // 防抖：记录上一次 item 数量，用于判断是否有新条目插入
    private var lastChatItemCount: Int = 0
    // 记录上一次 AI 消息文本，避免重复执行滚动操作
    private var lastAiMessageText: String? = null
    // 历史区域是否可见
    private var isHistoryVisible = false

    // 用户点击内联建议所在消息的 id
    private var clickedAdviceInlineMessageId: Long = 0L

    override fun onBindingCreated(savedInstanceState: Bundle?) {
        super.onBindingCreated(savedInstanceState)

        // 清除 EditText 内容，防止系统恢复之前的草稿内容
        clearInputContent()

        
        // 初始化权限助手
        mPermission = PermissionHelper(this)
        mPermission.setPermissionListener(this)
        

        // onRootViewCreated is deferred until the root view has been attached and laid out.
        binding.root.post {
            onRootViewCreated()
        }

        initializeNlsSdkIfNeeded()

        // 返回对话列表
        backButton.setOnClickListener { view -> onBackPressed() }

        // 点击图片讲解
        explanationImageView.setOnClickListener { view -> onImageExplanationClicked() }

        // 点击文字讲解
        explanationTextView.setOnClickListener { view -> onTextExplanationClicked() }
        
        // 初始化适配器
        historyAdapter = createHistoryAdapter()
        dividerAdapter = HistoryDividerAdapter()
        chatAdapter = createChatAdapter()

        // 历史与对话场景区块，设置 Adapter
        val chatList =
            ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()
        // With stackFromEnd false, content fills from the top. Reaching the bottom is done by the
        // explicit scrolls in the observers.
        recyclerView.setLayoutManager(LinearLayoutManager(this).apply {
            this.stackFromEnd = false
        })

        // The order is history, divider, chat, so position itemCount - 1 is always the last chat
        // row. Isolated view types keep equal type ints from different adapters apart.
        recyclerView.adapter =
            ConcatAdapter(
                chatList,
                historyAdapter,
                dividerAdapter,
                chatAdapter
            )

        // 禁用条目动画，避免 notifyItemChanged 导致的闪烁
        recyclerView.itemAnimator = null

        // 初始状态：历史视图不可见
        isHistoryVisible = false
        dividerAdapter.setShowDivider(false)

        // 添加滚动监听器
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                // 无位移且空闲时不处理
                if (dy == 0 && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) { return }
                
                // 检测是否滚动到顶部，展开历史区
                if (dy > 0 && !recyclerView.canScrollVertically(-1)) {
                    tryRevealHistory()
                }
                
                // 跟随底部
                val nearBottomNow = !recyclerView.canScrollVertically(1)
                // Pinned state is recomputed on every scroll event, so it always matches the
                // latest position.
                isChatPinnedToBottom = nearBottomNow
                
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val overOneScreen = viewModel.currentList.value?.any {
                        it is ChatMessage.AiChat && it.isStreaming
                    } ?: false
                    val lastItem = viewModel.currentList.value?.lastOrNull()
                    if (lastItem is ChatMessage.AiChat) {
                    }
                    
                    // While following a requested bottom, only upward drags break the follow. The
                    // return also skips the hint and divider updates below.
                    if (streamingScrollMode == StreamingScrollMode.USER_REQUESTED_BOTTOM) {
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
                // Each scroll event reschedules the hint update, so it runs once, 150 ms after
                // scrolling stops.
                recyclerView.postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                
                // 如果历史视图已经显示，也要同步更新 divider 的显示状态
                if (isHistoryVisible) {
                    recyclerView.postDelayed({
                        updateDividerVisibility()
                    }, 150L)
                }
            }
            
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        suppressAutoScrollByUser = true
                        // Cancelling the scheduled flush keeps the adapter from changing under the
                        // finger. The pending list is kept and applied when scrolling goes idle.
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
                        // Suppression is cleared only if the list is still at the bottom 60 ms
                        // after going idle.
                        if (suppressAutoScrollByUser && isChatPinnedToBottom) {
                            recyclerView.postDelayed({
                                // The delayed check may run after the activity is finishing, so it
                                // returns early in that case.
                                if (isDestroyed || isFinishing) return@postDelayed
                                if (!recyclerView.canScrollVertically(1)) {
                                    suppressAutoScrollByUser = false
                                    isChatPinnedToBottom = true
                                }
                            }, 60L)
                        }
                        // Only the deferred list is applied here, and no follow scroll runs for
                        // it. The list is cleared first so a later scheduled flush will not apply
                        // it again.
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
        recyclerView.setOnTouchListener { v, event ->
            false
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
                // While history is hidden, incoming history is not shown: the adapter is kept
                // empty and the divider off.
                historyAdapter.updateAll(emptyList())
                dividerAdapter.setShowDivider(false)
                // The hint's visibility depends on layout, so it is recomputed after the next
                // layout pass.
                recyclerView.post {
                    updateHistoryHintVisibility()
                    if (!this.isHistoryVisible) {
                        dividerAdapter.setShowDivider(false)
                    }
                }
                return@observe
            }
            historyAdapter.updateAll(historyList)
            // 隐藏历史视图提示
            historyHintLayout.visibility = View.GONE
            
            // 只有在历史视图可见时才显示 divider
            updateDividerVisibility()
        }

        // 订阅当前数据
        viewModel.currentList.observe(this) { currentList ->
            // 防抖：检查列表长度是否改变
            val listSizeChanged = currentList.size > lastChatItemCount
            lastChatItemCount = currentList.size
            
            // 插入前列表是否已滚动到底部
            val atBottom = !recyclerView.canScrollVertically(1)
            // 在插入前判断是否已经在底部，如果在底部则插入后保持底部
            val pinnedBefore = isChatPinnedToBottom || atBottom
            // 取最近一条对话消息

            val lastMessage = currentList.lastOrNull()
            val hasStreamingMessage = currentList.any { it is ChatMessage.AiChat && it.isStreaming }
            // This runs when the list goes from having a streaming reply to having none. The mode
            // is reset so the next reply starts in AUTO_FOLLOW.
            if (hadStreamingMessage && !hasStreamingMessage) {
                streamingScrollMode = StreamingScrollMode.AUTO_FOLLOW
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

            val userIsScrolling = recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING || suppressAutoScrollByUser
            // In the user-requested modes only an active drag counts as an interruption, and
            // suppressAutoScrollByUser is ignored. In AUTO_FOLLOW, having left the bottom also
            // counts.
            val userInterrupted = if (streamingScrollMode == StreamingScrollMode.USER_REQUESTED_BOTTOM || streamingScrollMode == StreamingScrollMode.USER_REQUESTED_TOP || streamingScrollMode == StreamingScrollMode.USER_STOPPED) {
                recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
            } else {
                userIsScrolling
            }

            if (throttleUpdate) {
                pendingStreamingList = currentList
                // Scroll info is kept only when the list was at the bottom before this emission.
                // Each emission overwrites it, so the flush follows only if the latest emission
                // was still pinned.
                pendingStreamingScrollInfo = if (pinnedBefore) {
                    StreamingScrollInfo(pinnedBefore, lastMessage, currentList.size)
                } else null

                // When the user is interrupting, no flush is scheduled and the list just waits in
                // pendingStreamingList. The SCROLL_STATE_IDLE branch of the scroll listener
                // applies it once the drag ends.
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
                                dividerAdapter.setShowDivider(false)
                            }
                            recyclerView.post {
                                val itemCount = recyclerView.adapter?.itemCount ?: 0
                                // 优先取滚动信息中的消息，不是流式中的 AI 消息时退回到列表最后一条
                                var aiChat = info?.lastMessage as? ChatMessage.AiChat
                                var messageId = aiChat?.id ?: 0L
                                // If the captured message is missing or no longer streaming, the
                                // last list item is used. This way the flush acts on whatever is
                                // streaming now.
                                if (messageId == 0L || aiChat?.isStreaming != true) {
                                    aiChat = viewModel.currentList.value.orEmpty().lastOrNull() as? ChatMessage.AiChat
                                    messageId = aiChat?.id ?: 0L
                                }
                                if (messageId > 0L && aiChat?.isStreaming == true) {
                                    // 新的流式消息开始时恢复自动跟随
                                    if (currentStreamingMessageId > 0L && currentStreamingMessageId != messageId) {
                                        streamingScrollMode = StreamingScrollMode.AUTO_FOLLOW
                                        userRequestedBottomMessageId = -1L
                                    }
                                    currentStreamingMessageId = messageId
                                    if (streamingScrollMode == StreamingScrollMode.USER_REQUESTED_BOTTOM &&
                                        userRequestedBottomMessageId != messageId && messageId > 0L
                                    ) {
                                        userRequestedBottomMessageId = messageId
                                    }
                                    // This keeps USER_REQUESTED_BOTTOM bound to the message the
                                    // user asked to follow. The mode is restored if it was changed
                                    // while the same message is still streaming.
                                    if (userRequestedBottomMessageId == messageId && messageId > 0L &&
                                        streamingScrollMode != StreamingScrollMode.USER_REQUESTED_BOTTOM
                                    ) {
                                        streamingScrollMode = StreamingScrollMode.USER_REQUESTED_BOTTOM
                                    }
                                } else if (messageId == 0L || aiChat?.isStreaming != true) {
                                    // Streaming has ended for the tracked message, so tracking is
                                    // reset and no scroll happens in this flush.
                                    if (currentStreamingMessageId > 0L) {
                                        streamingScrollMode = StreamingScrollMode.AUTO_FOLLOW
                                        currentStreamingMessageId = -1L
                                    }
                                    return@post
                                }
                                // The user is dragging while auto-follow is suppressed. The scroll
                                // is skipped and only the history hint is rescheduled.
                                if (suppressAutoScrollByUser && streamingScrollMode == StreamingScrollMode.AUTO_FOLLOW &&
                                    recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                                ) {
                                    recyclerView.removeCallbacks(updateHistoryHintVisibilityRunnable)
                                    recyclerView.postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                                    return@post
                                }
                                if (itemCount > 0) {
                                    val manager = recyclerView.layoutManager as? LinearLayoutManager
                                    val isCurrentStreaming = messageId > 0L && currentStreamingMessageId == messageId
                                    when (streamingScrollMode) {
                                        StreamingScrollMode.USER_REQUESTED_TOP -> {
                                            if (isCurrentStreaming && manager != null && aiChat != null) {
                                                // An offset of 0 puts the top of the last row at the
                                                // top of the viewport, so a long reply is read from
                                                // its start. The bottom is then off screen, which is
                                                // why pinned is set to false.
                                                manager.scrollToPositionWithOffset(itemCount - 1, 0)
                                                isChatPinnedToBottom = false
                                                if (messageId > 0L) {
                                                    lastTopAnchoredAiMessageId = messageId
                                                    lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                                                }
                                            } else if (info != null && info.shouldScrollToBottom && aiChat != null) {
                                                // In USER_REQUESTED_TOP without a current stream
                                                // match, a reply that fits on one screen follows the
                                                // bottom. A reply confirmed taller than the list is
                                                // top-anchored.
                                                if (!isAiMessageOverOneScreenConfirmed(aiChat)) {
                                                    followBottomDuringStreaming(itemCount - 1, aiChat)
                                                } else if (manager != null) {
                                                    manager.scrollToPositionWithOffset(itemCount - 1, 0)
                                                    isChatPinnedToBottom = false
                                                }
                                            }
                                        }
                                        StreamingScrollMode.USER_REQUESTED_BOTTOM -> {
                                            if (isCurrentStreaming && aiChat != null) {
                                                if (userRequestedBottomMessageId != messageId) {
                                                    userRequestedBottomMessageId = messageId
                                                }
                                                followBottomDuringStreaming(itemCount - 1, aiChat)
                                            }
                                        }
                                        StreamingScrollMode.AUTO_FOLLOW -> {
                                            if (info != null && info.shouldScrollToBottom && aiChat != null) {
                                                val overOneScreen = isAiMessageOverOneScreenConfirmed(aiChat)
                                                val aiChatId = aiChat.id
                                                val requestedBottom = userRequestedBottomMessageId == aiChatId && aiChatId > 0L
                                                // In AUTO_FOLLOW a reply taller than one screen is
                                                // top-anchored, unless the user asked to follow the
                                                // bottom for this same id.
                                                if (overOneScreen && !requestedBottom) {
                                                    if (manager != null) {
                                                        manager.scrollToPositionWithOffset(itemCount - 1, 0)
                                                        isChatPinnedToBottom = false
                                                    } else {
                                                        // Without a LinearLayoutManager no offset can be
                                                        // set, so this just scrolls the last row into view.
                                                        recyclerView.scrollToPosition(itemCount - 1)
                                                        isChatPinnedToBottom = true
                                                    }
                                                } else {
                                                    followBottomDuringStreaming(itemCount - 1, aiChat)
                                                }
                                            } else if (aiChat != null) {
                                                val aiChatId = aiChat.id
                                                if (userRequestedBottomMessageId == aiChatId && aiChatId > 0L) {
                                                    followBottomDuringStreaming(itemCount - 1, aiChat)
                                                }
                                            }
                                        }
                                        else -> Unit
                                    }
                                }
                                recyclerView.removeCallbacks(updateHistoryHintVisibilityRunnable)
                                recyclerView.postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                            }
                        }
                    }
                    // Streaming updates are batched into at most one adapter refresh every 120 ms.
                    // While this runnable is scheduled, later emissions only replace
                    // pendingStreamingList and pendingStreamingScrollInfo, so the flush always
                    // applies the newest list.
                    streamingUiHandler.postDelayed(streamingUiUpdateRunnable!!, 120L)
                }
            } else {
                streamingUiUpdateRunnable?.let { streamingUiHandler.removeCallbacks(it) }
                streamingUiUpdateRunnable = null
                pendingStreamingList = null
                pendingStreamingScrollInfo = null

                chatAdapter.updateAll(currentList)

                handleAutoPlayAiAudio(currentList)

                if (isHistoryVisible) {
                    updateDividerVisibility()
                } else {
                    dividerAdapter.setShowDivider(false)
                }
                if (pinnedBefore) {
                    // The 16 ms delay gives the adapter update a frame to lay out before itemCount
                    // and row positions are read.
                    recyclerView.postDelayed({
                        if (suppressAutoScrollByUser || recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            recyclerView.removeCallbacks(updateHistoryHintVisibilityRunnable)
                            recyclerView.postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                            return@postDelayed
                        }
                        val itemCount = recyclerView.adapter?.itemCount ?: 0
                        if (itemCount > 0) {
                            if (lastMessage is ChatMessage.AiChat) {
                                val messageId = lastMessage.id
                                // Ids of 0 or below are never cached. Such messages always take
                                // the estimate path.
                                val cachedOverOneScreen = if (messageId > 0L) aiMessageOverOneScreenCache[messageId] else null
                                if (cachedOverOneScreen != null) {
                                    scrollToAiMessageSmartly(itemCount - 1, lastMessage, throttleUpdate)
                                } else {
                                    // 尚未测量过：先按文本估算，超过一屏时顶部锚定
                                    val estimatedOverOneScreen = estimateOverOneScreenByText(lastMessage.text)
                                    val manager = recyclerView.layoutManager as? LinearLayoutManager
                                    if (estimatedOverOneScreen && manager != null) {
                                        manager.scrollToPositionWithOffset(itemCount - 1, 0)
                                        isChatPinnedToBottom = false
                                    } else {
                                        val rv = recyclerView
                                        val firstVisiblePosition = manager?.findFirstVisibleItemPosition() ?: -1
                                        val firstVisibleTop = manager?.findViewByPosition(firstVisiblePosition)?.top ?: Int.MAX_VALUE
                                        val lastPosition = itemCount - 1
                                        // The last row already starts at or above the top edge, so
                                        // it is left where it is. When that row has no view,
                                        // Int.MAX_VALUE makes this check false.
                                        if (firstVisiblePosition == lastPosition && firstVisibleTop <= 0) {
                                            isChatPinnedToBottom = true
                                        } else {
                                            rv.scrollToPosition(lastPosition)
                                            isChatPinnedToBottom = true
                                            rv.post {
                                                rv.postDelayed({
                                                    if (!isDestroyed && !isFinishing) {
                                                        // scrollToPosition only brings the row into view,
                                                        // not necessarily its bottom edge. Scrolling by
                                                        // Int.MAX_VALUE after 200 ms runs to the end of the
                                                        // content, because the layout manager stops at the
                                                        // last row.
                                                        rv.scrollBy(0, Int.MAX_VALUE)
                                                    }
                                                }, 200L)
                                            }
                                        }
                                    }
                                    // 布局完成后测量实际高度并缓存结果
                                    recyclerView.postDelayed({
                                        if (!isDestroyed && !isFinishing) {
                                            try {
                                                val position = itemCount - 1
                                                val itemView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                                                if (itemView != null) {
                                                    itemView.measure(
                                                        View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.AT_MOST),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                                    )
                                                    // A row taller than the RecyclerView counts as over
                                                    // one screen. The result is cached per id, so later
                                                    // updates use scrollToAiMessageSmartly instead of
                                                    // estimating again.
                                                    val measuredOverOneScreen = itemView.measuredHeight > recyclerView.height
                                                    if (messageId > 0L) {
                                                        aiMessageOverOneScreenCache[messageId] = measuredOverOneScreen
                                                        if (measuredOverOneScreen) {
                                                            lastTopAnchoredAiMessageId = messageId
                                                            lastTopAnchorTimeMs = SystemClock.uptimeMillis()
                                                        }
                                                    }
                                                    // The estimate said the row fits, but it turned out
                                                    // taller than the list. The view is moved to
                                                    // top-anchor the row after the fact.
                                                    if (!estimatedOverOneScreen && measuredOverOneScreen && manager != null) {
                                                        manager.scrollToPositionWithOffset(position, 0)
                                                        isChatPinnedToBottom = false
                                                    }
                                                    if (isHistoryVisible) {
                                                        updateDividerVisibility()
                                                    } else {
                                                        dividerAdapter.setShowDivider(false)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                // 测量失败时忽略
                                            }
                                        }
                                    }, 500L)
                                }
                            } else {
                                recyclerView.scrollToPosition(itemCount - 1)
                                isChatPinnedToBottom = true
                                recyclerView.post {
                                    val rv = recyclerView
                                    rv.postDelayed({
                                        if (!isDestroyed && !isFinishing) {
                                            rv.scrollBy(0, Int.MAX_VALUE)
                                        }
                                    }, 200L)
                                }
                            }
                        }
                        recyclerView.removeCallbacks(updateHistoryHintVisibilityRunnable)
                        recyclerView.postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                    }, 16L)
                } else {
                    // Auto-scroll happens only when a chat row was added. It is skipped if the
                    // user has left the bottom, unless the list was already at the bottom before
                    // the update.
                    val shouldAutoScroll = listSizeChanged &&
                        (lastMessage is ChatMessage.AiChat || lastMessage is ChatMessage.UserChat) &&
                        (!suppressAutoScrollByUser || atBottom)
                    recyclerView.postDelayed({
                        // atBottom is the value captured before the adapter update, not the
                        // current position.
                        if (suppressAutoScrollByUser && !atBottom && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            recyclerView.removeCallbacks(updateHistoryHintVisibilityRunnable)
                            recyclerView.postDelayed(updateHistoryHintVisibilityRunnable, 150L)
                            return@postDelayed
                        }
                        val itemCount = recyclerView.adapter?.itemCount ?: 0
                        if (itemCount > 0 && shouldAutoScroll) {
                            if (lastMessage is ChatMessage.AiChat) {
                                val messageId = lastMessage.id
                                val cachedOverOneScreen = if (messageId > 0L) aiMessageOverOneScreenCache[messageId] else null
                                if (cachedOverOneScreen != null) {
                                    scrollToAiMessageSmartly(itemCount - 1, lastMessage, throttleUpdate)
                                } else {
                                    recyclerView.scrollToPosition(itemCount - 1)
                                    isChatPinnedToBottom = true
                                    // 布局完成后测量实际高度并缓存结果
                                    recyclerView.postDelayed({
                                        if (!isDestroyed && !isFinishing) {
                                            try {
                                                val itemView = recyclerView.findViewHolderForAdapterPosition(itemCount - 1)?.itemView
                                                if (itemView != null) {
                                                    itemView.measure(
                                                        View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.AT_MOST),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                                    )
                                                    val measuredOverOneScreen = itemView.measuredHeight > recyclerView.height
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
                                recyclerView.scrollToPosition(itemCount - 1)
                                isChatPinnedToBottom = true
                            }
                        } else if (atBottom && listSizeChanged) {
                            recyclerView.scrollToPosition(itemCount - 1)
                            isChatPinnedToBottom = true
                        }
                        recyclerView.removeCallbacks(updateHistoryHintVisibilityRunnable)
                        recyclerView.postDelayed(updateHistoryHintVisibilityRunnable, 150L)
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
                // This marks when initialization starts for the new training data.
                initializationStartTime = SystemClock.uptimeMillis()
                
                // 重置相关的防抖状态
                lastChatItemCount = 0
                lastAiMessageText = null
                
                // 初始隐藏历史区域
                isHistoryVisible = false
                
                // 清空历史列表和 divider
                historyAdapter.updateAll(emptyList())
                dividerAdapter.setShowDivider(false)
                
                // 确保历史提示布局也被隐藏
                historyHintLayout.visibility = View.GONE
                recyclerView.post {
                    updateHistoryHintVisibility()
                    if (!this.isHistoryVisible) {
                        dividerAdapter.setShowDivider(false)
                    }
                }
                
                data.title?.let { titleTextView.text = it }
                data.footnote?.let { tipTextView.text = it }
                
                // 记录录音最短/最大时长
                minRecordTimeMs = data.minRecordTimeMs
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
            updateTalkButtonState()
        }

        // 订阅上传状态
        viewModel.isUploadingUserSpeak.observe(this) { isUploading ->
            this.isUploadingUserSpeak = isUploading
            updateTalkButtonState()
        }

        // 订阅用户语音提交结果（失败给 Toast）
        viewModel.userSpeakResult.observe(this, EventObserver { result ->
            if (!result.ready) {
                result.errorMessage?.let { ToastHelper.showSafely(it) }
                // 失败时清空选词 id, 避免下次误判
                clickedAdviceInlineMessageId = 0L
                return@EventObserver
            }
            // 清除该消息的内联建议
            if (clickedAdviceInlineMessageId > 0L) {
                viewModel.clearAdviceInlineForMessage(clickedAdviceInlineMessageId)
                clickedAdviceInlineMessageId = 0L
            }
            stopAllAudioPlayback()
            // Keyboard text is cleared only if there was any. With blank content the switch flag
            // stays set.
            if (switchedFromKeyboardToSpeech) {
                if (!keyboardInputContent.isNullOrBlank()) {
                    clearInputContent()
                    keyboardInputContent = null
                    switchedFromKeyboardToSpeech = false
                }
            }
            // 非语音输入模式下延迟清空输入内容
            if (!isVoiceInputMode()){
                // The input is cleared after 100 ms on a fresh main-thread handler.
                Handler(Looper.getMainLooper()).postDelayed({
                    clearInputContent()
                }, 100)

            }
            // The temp recording is deleted only on success. The failure branch returns earlier
            // and keeps it.
            tempAudioFile?.let { deleteTempFile(it) }
            tempAudioFile = null
        })

        // 订阅 AI 语音朗读结果
        viewModel.aiSpeechAudioResult.observe(this, EventObserver { result ->
            val a = if (result.messageId > 0) findAiChatById(result.messageId) else null
            // If there is no audio URL, the message text is spoken locally with its voice id. The
            // toast appears only when there is no text either.
            if (!result.success || result.audioUrl.isNullOrBlank()) {
                val fallbackText = a?.text?.takeIf { it.isNotBlank() }
                if (fallbackText != null) {
                    playTextWithAutoLang(fallbackText, a?.voiceId)
                } else {
                    stopVoiceAnimation()
                    ToastHelper.showSafely(getPlayFailedToastMessage())
                }
                return@EventObserver
            }
            // The message is marked played only after a usable audio URL has arrived.
            if (result.messageId > 0) {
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
                is AiExplanationState.Loading -> Unit
                is AiExplanationState.Success -> {
                    showAiExplanationDialog(state.declaration)
                }
                is AiExplanationState.Failure -> {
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
                // The id is recorded as played before the silent and autoPlayAudio checks, so it
                // is marked even when nothing plays.
                playedAiAudioMessageIds.add(result.messageId)
            }
            
            val a = findAiChatById(result.messageId)
            // Only an explicit true mutes the message. A null silent value still plays.
            if (a != null && a.silent == true) {
                return@EventObserver
            }
            
            val textVoiceId = a?.voiceId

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

}
