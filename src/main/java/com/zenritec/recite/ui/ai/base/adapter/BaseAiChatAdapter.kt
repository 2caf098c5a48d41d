/*
 * Binds chat messages into two kinds of list rows, AI replies and user messages, on top of a
 * multi-type adapter base. Each bind first switches the bubble between a normal and a retry
 * layout, using a margin and padding snapshot cached on the container, then fills in text, the
 * animated placeholder text, the play and copy buttons and the two advice sections, and sends taps
 * to the nullable callback fields. Adapter-wide state drives partial or full refreshes: the
 * playing voice key, custom names and avatars, and one placeholder animation per row kind. The
 * view type packs the row kind into its millions part, and createBinding divides it back out. Call
 * cleanup when the list is torn down so posted animation callbacks are removed.
 */
package com.zenritec.recite.ui.ai.base.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.zenritec.recite.R
import com.zenritec.recite.databinding.ItemAiConversationBaseAiChatBinding
import com.zenritec.recite.databinding.ItemAiConversationBaseUserChatBinding
import com.zenritec.recite.net.kt.adapter.BaseMultipleAdapter
import advice.AdviceItem
import app.chat.message.ChatMessage
import transform.AvatarTransformation
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import ai.chat.layout.AiChatLayoutSnapshot
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.isVisible

/**
 * 聊天列表基类适配器：负责 AI/用户消息的 UI 绑定。
 */
abstract class BaseAiChatAdapter :
    BaseMultipleAdapter<ChatMessage>() {

    /** AI 消息语音播放点击 */
    var onAiSpeechVoiceClick: ((ChatMessage.AiChat) -> Unit)? = null

    /** AI 文字复制点击 */
    var onAiTextCopyClick: ((ChatMessage.AiChat) -> Unit)? = null

    /** 用户文字复制点击 */
    var onUserTextCopyClick: ((ChatMessage.UserChat) -> Unit)? = null


    /** 用户文字语音字播放点击 */
    var onUserSpeechVoiceClick: ((ChatMessage.UserChat) -> Unit)? = null

    /** 用户消息重试点击 */
    var onUserChatRetryClick: ((ChatMessage.UserChat) -> Unit)? = null

    /** AI 建议行内文字（adviceInline）点击：回调消息 ID 与建议项 */
    var onAdviceInlineItemClick: ((messageId: Long, advice: AdviceItem) -> Unit)? = null

    /** AI 消息重试点击 */
    var onAiChatRetryClick: ((ChatMessage.AiChat) -> Unit)? = null

    /** AI 建议（adviceListed.items）点击：回调被点击的建议项 */
    var onAdviceListedItemClick: ((AdviceItem) -> Unit)? = null

    /** 正在播放的文件 Key */
    private var playingVoiceKey: String? = null

    /** AI 名称（可空，不设置时使用消息中的 name） */
    private var aiName: String? = null

    /** AI 头像（可空，不设置时保持使用默认占位图片） */
    private var aiAvatarUrl: String? = null

    /** 用户名称（可空，不设置时使用消息中的 name） */
    private var userName: String? = null

    /** 用户头像（可空，不设置时保持使用默认占位图片） */
    private var userAvatarUrl: String? = null

    /**
     * 清理资源
     * 停止所有动画并移除Handler中的回调
     */
    fun cleanup() {
        // Stops both placeholder animations, which removes their pending runnables from the
        // main-thread handlers and gives fixed TextView widths back to their saved or wrap-content
        // values.
        stopGeneratingAnimation()
        // The sending animation is stopped separately because it has its own handler, runnable and
        // saved layout params.
        stopSendingAnimation()
    }

    /**
     * Inflates one of two row layouts for a view type built by getItemViewType; viewBindingData
     * later tells the two apart by binding class.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // Integer division drops the per-message offset, so 2_000_005 gives 2 and inflates a user
        // row, while 1_000_042 gives 1. Any result other than TYPE_USER falls through to the AI
        // layout.
        return when (viewType / 1_000_000) {
            TYPE_USER -> ItemAiConversationBaseUserChatBinding.inflate(inflater, parent, false)
            else -> ItemAiConversationBaseAiChatBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * 更新 AI 信息（名称和头像）
     */
    fun updateAiInfo(aiName: String?, aiAvatarUrl: String?) {
        // Blank strings are normalised to null, so "" or "  " behave like no override and the
        // message's own name or the default avatar is shown.
        val name = aiName?.takeUnless { it.isBlank() }
        val avatar = aiAvatarUrl?.takeUnless { it.isBlank() }
        // The comparison uses the normalised values, so passing "" when the stored value is
        // already null counts as no change and avoids a refresh.
        val changed = (this.aiName != name) || (this.aiAvatarUrl != avatar)

        this.aiName = name
        this.aiAvatarUrl = avatar

        // 仅在实际发生变化时刷新列表
        if (changed) {
            // A full refresh is used because every AI row shows the name and avatar, so no
            // narrower range covers the change.
            notifyDataSetChanged()
        }
    }

    /**
     * 更新正在播放的语音信息（用于实时更新播放状态图标）
     * @param playingVoiceKey 新的播放文件 Key
     */
    fun updatePlayingVoiceKey(playingVoiceKey: String?) {
        // The previous key is kept so the row that was playing can be redrawn with the idle icon.
        val oldKey = this.playingVoiceKey
        // An unchanged key, including null to null, returns without touching any row.
        if (oldKey == playingVoiceKey) return

        this.playingVoiceKey = playingVoiceKey
        // 找出新旧播放 Key 相关的项并更新图标
        mData.forEachIndexed { index, message ->
            val matches = when (message) {
                is ChatMessage.AiChat -> {
                    // A row matches if its voice id equals either the old key, so its icon can go
                    // back to idle, or the new key, so it can start the playing animation.
                    val vid = message.getVoiceId()
                    vid == oldKey || vid == playingVoiceKey
                }

                is ChatMessage.UserChat -> {
                    val vid = message.getVoiceId()
                    vid == oldKey || vid == playingVoiceKey
                }
            }
            if (matches) {
                // Each matching index is refreshed on its own, so a key shared by several messages
                // updates all of them while other rows are left alone.
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 更新用户信息（名称和头像）
     */
    fun updateUserInfo(userName: String?, userAvatarUrl: String?) {
        val name = userName?.takeUnless { it.isBlank() }
        val avatar = userAvatarUrl?.takeUnless { it.isBlank() }
        // Uses the same blank-to-null normalisation and change test as updateAiInfo, applied to
        // the user name and avatar.
        val changed = (this.userName != name) || (this.userAvatarUrl != avatar)

        this.userName = name
        this.userAvatarUrl = avatar

        // 仅在实际发生变化时刷新列表
        if (changed) {
            // Refreshes every row because each user row reads these fields when it binds.
            notifyDataSetChanged()
        }
    }

    /**
     * Builds a view type from the row kind plus a per-message offset. Since RecyclerView pools
     * holders by view type, rows for different messages seldom share a holder.
     */
    override fun getItemViewType(position: Int, item: ChatMessage): Int {
        val itemType = when (item) {
            is ChatMessage.AiChat -> TYPE_AI
            is ChatMessage.UserChat -> TYPE_USER
        }
        // TYPE_AI gives 1_000_000 and TYPE_USER gives 2_000_000, leaving the lower six digits for
        // the offset.
        val baseType = itemType * 1_000_000
        // A positive messageId uses its Long hash code, otherwise the position is used. For
        // example, AI id 42 gives 42 and the type 1_000_042, while a user message with id 0 at
        // position 5 gives 2_000_005.
        val offset = when (item) {
            is ChatMessage.AiChat -> item.messageId.takeIf { it > 0 }?.hashCode() ?: position
            is ChatMessage.UserChat -> item.messageId.takeIf { it > 0 }?.hashCode() ?: position
        }
        // 偏移量保持非负，避免负的 hashCode 改变类型位
        return baseType + Math.floorMod(offset, 1_000_000)
    }

    /**
     * 检查是否用户在某个位置之后发送过消息（非"发送中"状态）
     * @param position 要检查的位置
     * @return true 如果该位置之后有用户发送过消息（非正在发送中）
     */
    private fun checkIfUserHasSentMessageAfterPosition(position: Int): Boolean {
        // Scans forward from position to decide whether the conversation has moved on past this AI
        // message.
        val dataList = data
        // An out-of-range position reports false, which leaves the inline advice eligible to show.
        if (position < 0 || position >= dataList.size) return false

        // 检查该位置之后是否有用户消息且不是"发送中"状态
        for (i in (position + 1) until dataList.size) {
            val message = dataList[i]
            // 检查是否是UserChat类型
            if (message is ChatMessage.UserChat) {
                val text = message.text
                val messageId = message.messageId

                // 只有文本为"发送中"且有 messageId 的用户消息才视为发送中，
                // 其余用户消息说明用户在该位置之后有操作
                val isSending = text == "发送中，请稍后..." && messageId > 0
                // The first user message that is not sending ends the scan with true. AI messages
                // in between are skipped.
                if (!isSending) {
                    return true
                }
            }
        }
        // Reached when no later user message exists, or when every later one is still sending.
        return false
    }

    /**
     * 绑定建议行内文字功能（adviceInline）。
     */
    private fun bindAdviceInline(
        binding: ItemAiConversationBaseAiChatBinding,
        item: ChatMessage.AiChat,
        position: Int
    ) {
        // Reads the inline advice and streaming flag once, so the visibility test and the click
        // listener use the same values.
        val advice = item.adviceInline
        val isStreaming = item.isStreaming

        // 检查当前消息之后是否有人类用户发送过消息（发送中不算）
        // 如果有，说明聊天已继续，隐藏 adviceInline 组件
        val hasUserSentMessageAfter = checkIfUserHasSentMessageAfterPosition(position)

        // All three conditions must hold. Because the check scans every later row, each bind of an
        // AI row costs time in proportion to the rows after it.
        val shouldShow = (advice != null
                && !isStreaming
                && !hasUserSentMessageAfter)

        if (shouldShow) {
            binding.ivAiAiChange.setVisibility(View.VISIBLE)
            binding.tvAiAiChange.setVisibility(View.VISIBLE)
            // advice is non-null in this branch because shouldShow requires it.
            binding.tvAiAiChange.setText(advice!!.showText)
            val messageId = item.messageId
            val sendText = advice.sendText
            // The listener captures messageId and advice at bind time. A null or blank sendText
            // leaves the row visible, but taps do nothing.
            val click = View.OnClickListener {
                if (!sendText.isNullOrBlank()) onAdviceInlineItemClick?.invoke(
                    messageId,
                    advice
                )
            }
            // The icon and the text share one listener, so tapping either one reports the same
            // advice.
            binding.ivAiAiChange.setOnClickListener(click)
            binding.tvAiAiChange.setOnClickListener(click)
        } else {
            // The hidden branch clears the text and both listeners, so a reused row cannot show or
            // fire advice from an earlier message.
            binding.ivAiAiChange.setVisibility(View.GONE)
            binding.tvAiAiChange.setVisibility(View.GONE)
            binding.tvAiAiChange.setText("")
            binding.ivAiAiChange.setOnClickListener(null)
            binding.tvAiAiChange.setOnClickListener(null)
        }
    }

    /**
     * 绑定建议列表功能（adviceListed.items），最多显示 3 条。
     */
    private fun bindAdviceListed(
        binding: ItemAiConversationBaseAiChatBinding,
        item: ChatMessage.AiChat
    ) {
        // Only three fixed TextViews exist, so at most three listed items can appear.
        val questionViews = listOf(
            binding.tvAiBaseQuestion1,
            binding.tvAiBaseQuestion2,
            binding.tvAiBaseQuestion3
        )

        // 每次绑定前先清理，避免 ViewHolder 复用导致旧状态残留
        questionViews.forEach { tv ->
            tv.setVisibility(View.GONE)
            // Each view is reset first, so when a message has two items the third view stays
            // hidden and silent.
            tv.setText("")
            tv.setOnClickListener(null)
        }

        // orEmpty covers a null adviceListed or a null items list. take(3) keeps, for example, the
        // first 3 of 5 items.
        val items = item.adviceListed?.items.orEmpty().take(3)
        val shouldShowContainer = items.isNotEmpty()

        // With no items the whole container is hidden and its title cleared. The question views
        // were already reset above.
        if (!shouldShowContainer) {
            binding.llAiAiQuestion.setVisibility(View.GONE)
            binding.tvAiAiQuestionTitle.setText("")
            return
        }

        binding.llAiAiQuestion.setVisibility(View.VISIBLE)
        // A missing title shows as empty text while the items still appear.
        binding.tvAiAiQuestionTitle.setText(item.adviceListed?.title ?: "")

        items.forEachIndexed { index, advice ->
            if (index >= questionViews.size) return@forEachIndexed
            val tv = questionViews[index]
            tv.setVisibility(View.VISIBLE)
            tv.setText(advice.showText)
            val sendText = advice.sendText
            // As with inline advice, an item with blank sendText is shown but its tap is ignored.
            tv.setOnClickListener {
                if (!sendText.isNullOrBlank()) {
                    onAdviceListedItemClick?.invoke(advice)
                }
            }
        }
    }

    /**
     * Chooses the branch by binding class. The casts inside rely on getItemViewType and
     * createBinding pairing each message kind with its own layout.
     */
    override fun viewBindingData(binding: ViewBinding, item: ChatMessage, position: Int) {
        when (binding) {
            is ItemAiConversationBaseAiChatBinding -> {
                // Throws ClassCastException if a user message ever reached an AI binding. The
                // view-type pairing is what keeps them matched.
                item as ChatMessage.AiChat
                // Runs before anything else, so a reused TextView still animating for another
                // message is stopped and restored before new content is bound.
                detachGeneratingAnimationIfNeeded(binding.tvAiMessageContent, item.messageId)
                // A custom AI name set through updateAiInfo overrides the name on the message.
                val nameToShow = aiName ?: item.name
                binding.ivAiName.setText(nameToShow)

                val contentContainer = binding.llAiConversationContent
                // The first bind of a container caches its layout before any error-state changes.
                // Later calls return that cached snapshot, so the normal state can always be
                // rebuilt.
                val layoutSnapshot = ensureLayoutSnapshot(contentContainer)
                // In the retry state all content, button and advice binding is skipped. Only the
                // avatar below is still loaded.
                if (item.needRetry) {
                    showAiChatErrorState(binding, layoutSnapshot, item, onAiChatRetryClick)
                } else {
                    // Restores size, margins and padding from the snapshot before the normal
                    // content is filled in.
                    showAiChatNormalState(binding, layoutSnapshot)

                    // 处理消息内容显示
                    val shouldAnimate =
                        item.text == "生成中，请稍后..." || item.text.isNullOrBlank()
                    // The animation runs both for the generating placeholder and for null or blank
                    // text, so an empty reply still shows the dots.
                    if (shouldAnimate) {
                        // Returns early if this message already animates on this same TextView, so
                        // rebinding does not restart the cycle.
                        startGeneratingAnimation(binding.tvAiMessageContent, item.messageId)
                        // 生成中消息：隐藏功能 icon
                        binding.llAiSpeechFunction.setVisibility(View.GONE)
                        // 生成中消息：禁用复制按钮
                        binding.ivAiAiTextCopy.setClickable(false)
                        // The copy button stays disabled while generating, and the function row is
                        // hidden above.
                        binding.ivAiAiTextCopy.setEnabled(false)
                        binding.ivAiAiTextCopy.setOnClickListener(null)
                    } else {
                        // 如果之前有动画在运行，停止它
                        if (currentGeneratingMessageId == item.messageId) {
                            // Only stops the animation when this message owns it. An animation for
                            // another message on another view keeps running.
                            stopGeneratingAnimation()
                        }
                        // 恢复布局大小
                        restoreTextViewLayoutParams(binding.tvAiMessageContent, originalGeneratingLayoutParams)
                        // The width lock from the animation must be removed before real text is
                        // set, or long replies would be clipped to the placeholder width.
                        binding.tvAiMessageContent.text = item.text
                        // 普通消息：显示功能 icon（后续再按 adviceInline/adviceListed 决定显隐）
                        binding.llAiSpeechFunction.setVisibility(View.VISIBLE)
                    }

                    // AI 消息：播放按钮显隐（支持初始化/恢复显示）
                    val isTextBlank = item.text.isNullOrBlank()
                    // hidePlay decides whether the button exists at all. Streaming hides it for
                    // now but still lets the listener below be attached.
                    val shouldShowPlay = !item.hidePlay
                    val isStreaming = item.isStreaming

                    // While streaming the play button stays hidden whatever hidePlay says.
                    if (isStreaming) {
                        binding.ivAiAiSpeechVoice.setVisibility(View.GONE)
                    } else {
                        binding.ivAiAiSpeechVoice.setVisibility(if (shouldShowPlay) View.VISIBLE else View.GONE)
                    }
                    if (shouldShowPlay) {
                        // The listener is set even when the button is dimmed, so the callback must
                        // handle messages with no audio and no text.
                        binding.ivAiAiSpeechVoice.setOnClickListener { onAiSpeechVoiceClick?.invoke(item) }

                        // 既没有语音也没有文本时，将按钮设置为灰色表示不可用
                        val hasVoice = !item.audioUrl.isNullOrBlank()
                        // With audioUrl null and text "Hi", canPlay is true and alpha is 1.0. With
                        // both blank, canPlay is false and alpha is 0.4, but the button stays
                        // tappable.
                        val canPlay = hasVoice || !isTextBlank
                        // 设置按钮样式
                        binding.ivAiAiSpeechVoice.alpha = if (canPlay) 1.0f else 0.4f

                        // 判断播放状态
                        val currentKey = item.getVoiceId()
                        // A null playing key never counts as a match, even if the message's voice
                        // id is null.
                        val isPlaying = playingVoiceKey != null && playingVoiceKey == currentKey
                        // Switches between the animated playing drawable and the idle icon.
                        updateVoiceIcon(binding.ivAiAiSpeechVoice, isPlaying, R.drawable.icon_ai_read)
                    } else {
                        binding.ivAiAiSpeechVoice.setOnClickListener(null)
                    }

                    // AI 消息：复制按钮显隐（支持初始化/恢复显示）
                    val shouldShowCopy = !item.hideCopy

                    // Copy is hidden while streaming but its listener and state are still set
                    // below.
                    binding.ivAiAiTextCopy.setVisibility(if (shouldShowCopy && !isStreaming) View.VISIBLE else View.GONE)

                    // This runs after the generating branch, so when hideCopy is false the button
                    // is enabled and given a listener here in every case.
                    if (shouldShowCopy) {
                        // 如果有文本，复制按钮可用（alpha=1.0），否则设置为灰色（alpha=0.4）
                        binding.ivAiAiTextCopy.alpha = if (!isTextBlank) 1.0f else 0.4f

                        // 设置点击事件
                        binding.ivAiAiTextCopy.isClickable = true
                        binding.ivAiAiTextCopy.isEnabled = true
                        binding.ivAiAiTextCopy.setOnClickListener { onAiTextCopyClick?.invoke(item) }
                    } else {
                        binding.ivAiAiTextCopy.isClickable = false
                        binding.ivAiAiTextCopy.isEnabled = false
                        // With hideCopy set the button is disabled and loses its listener, so a
                        // reused row cannot copy another message.
                        binding.ivAiAiTextCopy.setOnClickListener(null)
                    }

                    // Advice is bound after the buttons so that the row visibility below can take
                    // both into account.
                    bindAdviceInline(binding, item, position)
                    bindAdviceListed(binding, item)

                    // 播放/复制按钮及 inline/listed 建议均不显示时，隐藏功能 icon 行
                    // 但生成中状态下功能 icon 保持隐藏状态
                    if (!shouldAnimate) {
                        // This recalculation is skipped while animating, so the row stays hidden
                        // as set in the generating branch. Otherwise it replaces the VISIBLE set
                        // after the text.
                        val adviceInline = item.adviceInline
                        // Streaming counts both advice kinds as not visible. The
                        // later-user-message check from bindAdviceInline is not repeated here.
                        val inlineVisible = adviceInline != null && !isStreaming
                        val adviceListedItems = item.adviceListed?.items
                        val listedVisible = !adviceListedItems.isNullOrEmpty() && !isStreaming
                        // Example: hidePlay and hideCopy both true with no advice gives GONE. Not
                        // streaming with listed items gives VISIBLE. Streaming with no advice
                        // gives GONE.
                        val shouldHide =
                            (((item.hidePlay && item.hideCopy) || isStreaming) && !inlineVisible && !listedVisible)
                        binding.llAiSpeechFunction.setVisibility(
                            if (shouldHide) View.GONE
                            else View.VISIBLE
                        )
                    }
                }

                // 设置 AI 头像（如果有自定义头像 URL 则使用，否则使用默认头像）
                val avatarUrl = aiAvatarUrl
                // The avatar is loaded in both the normal and the retry state.
                val context = binding.root.context
                // aiAvatarUrl is already blank-normalised, so this test only separates a custom
                // URL from none. The custom load falls back to the default drawable on failure.
                if (!avatarUrl.isNullOrEmpty()) {
                    // 使用自定义头像 URL
                    Glide.with(context)
                        .load(avatarUrl)
                        .placeholder(R.drawable.icon_ai_avatar)
                        .error(R.drawable.icon_ai_avatar)
                        .bitmapTransform(
                            AvatarTransformation(context)
                        )
                        .into(binding.ivAiPicture)
                } else {
                    // 使用默认头像
                    Glide.with(context)
                        .load(R.drawable.icon_ai_avatar)
                        .bitmapTransform(
                            AvatarTransformation(
                                context
                            )
                        )
                        .into(binding.ivAiPicture)
                }
            }

            is ItemAiConversationBaseUserChatBinding -> {
                // The same pairing assumption as the AI branch applies to this cast.
                item as ChatMessage.UserChat
                // Stops a sending animation that belongs to another message before this reused
                // TextView is bound.
                detachSendingAnimationIfNeeded(binding.tvUserMessageContent, item.messageId)
                val userContentContainer = binding.llUserConversationContent
                // Caches the user bubble's first layout, in the same way as the AI bubble.
                val layoutSnapshot = ensureLayoutSnapshot(userContentContainer)
                if (item.needRetry) {
                    // Unlike the AI branch, the retry state does not skip the rest. Text, name,
                    // avatar and buttons are still bound below.
                    showUserChatErrorState(binding, layoutSnapshot)
                } else {
                    showUserChatNormalState(binding, layoutSnapshot)
                }

                // 设置用户名称：如果有自定义用户名称则使用，否则使用消息中的 name
                val nameToShow = userName ?: item.name
                // 设置用户头像：如果有自定义头像 URL 则使用，否则使用默认头像
                val avatarUrl = userAvatarUrl

                // Same sending test as checkIfUserHasSentMessageAfterPosition: the exact
                // placeholder text together with a positive messageId.
                if (item.text == "发送中，请稍后..." && item.messageId > 0) {
                    // Returns early if this message already animates on this view. The runnable
                    // then keeps cycling the dots.
                    startSendingAnimation(binding.tvUserMessageContent, item.messageId)
                    binding.llAiUserFunction.setVisibility(View.GONE)
                    // 发送中消息：禁用复制按钮
                    binding.ivAiUserTextCopy.setClickable(false)
                    binding.ivAiUserTextCopy.setEnabled(false)
                    binding.ivAiUserTextCopy.setOnClickListener(null)
                } else {
                    // 如果之前有动画在运行，停止它
                    if (currentSendingMessageId == item.messageId) {
                        // Only the owning message stops the sending animation.
                        stopSendingAnimation()
                    }

                    // A positive width means a fixed pixel width left by the sending animation.
                    // WRAP_CONTENT and MATCH_PARENT are negative constants and are left as they
                    // are.
                    if (binding.tvUserMessageContent.layoutParams.width > 0 &&
                        binding.tvUserMessageContent.layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT &&
                        binding.tvUserMessageContent.layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT
                    ) {
                        // Resets the locked width to WRAP_CONTENT before the saved params are
                        // applied and the real text is set.
                        binding.tvUserMessageContent.layoutParams =
                            binding.tvUserMessageContent.layoutParams.apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                    }
                    // 恢复原始布局大小
                    restoreTextViewLayoutParams(binding.tvUserMessageContent, originalSendingLayoutParams)
                    // The function row is shown for any sent message. The copy and play buttons
                    // inside it are bound below.
                    binding.tvUserMessageContent.setText(item.text)
                    binding.llAiUserFunction.setVisibility(View.VISIBLE)
                }

                // 设置用户名称
                if (!nameToShow.isNullOrBlank()) {
                    // A custom user name from updateUserInfo takes precedence. A blank or null
                    // result falls back to the fixed label on the next branch.
                    binding.tvUserNickName.setText(nameToShow)
                } else {
                    // Fallback label used when both the custom user name and the message name are
                    // blank.
                    binding.tvUserNickName.setText("用户")
                }

                // 设置用户头像
                val context = binding.root.context
                // A custom URL loads with the default header drawable as placeholder and on error.
                // With no URL the default drawable is loaded directly.
                if (!avatarUrl.isNullOrEmpty()) {
                    // 使用自定义头像 URL
                    Glide.with(context)
                        .load(avatarUrl)
                        .placeholder(R.drawable.icon_defaule_header)
                        .error(R.drawable.icon_defaule_header)
                        .bitmapTransform(
                            AvatarTransformation(context)
                        )
                        .into(binding.ivPeoplePicture)
                } else {
                    // 使用默认头像
                    Glide.with(context)
                        .load(R.drawable.icon_defaule_header)
                        .bitmapTransform(
                            AvatarTransformation(
                                context
                            )
                        )
                        .into(binding.ivPeoplePicture)
                }

                // 复制操作按钮显隐控制和状态设置
                if (!item.needRetry) {
                    // Copy state is only configured outside the retry state. The retry branch
                    // disables it instead.
                    val shouldShowCopy = !item.hideCopy
                    val isTextBlank = item.text.isNullOrBlank()
                    // Unlike the AI row, user copy visibility does not depend on streaming.
                    binding.ivAiUserTextCopy.setVisibility(if (shouldShowCopy) View.VISIBLE else View.GONE)

                    if (shouldShowCopy) {
                        // Blank text dims the button to 0.4 but leaves it enabled.
                        binding.ivAiUserTextCopy.setAlpha(if (!isTextBlank) 1.0f else 0.4f)
                        binding.ivAiUserTextCopy.isClickable = true
                        binding.ivAiUserTextCopy.isEnabled = true
                        binding.ivAiUserTextCopy.setOnClickListener { onUserTextCopyClick?.invoke(item) }
                    } else {
                        binding.ivAiUserTextCopy.isClickable = false
                        binding.ivAiUserTextCopy.isEnabled = false
                        binding.ivAiUserTextCopy.setOnClickListener(null)
                    }
                } else {
                    // 需要重试时，禁用复制按钮
                    binding.ivAiUserTextCopy.isClickable = false
                    binding.ivAiUserTextCopy.isEnabled = false
                    binding.ivAiUserTextCopy.setOnClickListener(null)

                    // 重试相关初始化
                    binding.ivUserSpeechError.setOnClickListener { onUserChatRetryClick?.invoke(item) }
                }

                // 语音操作按钮显隐控制和状态设置
                    val shouldShowPlay = !item.hidePlay
                    // The play button is bound in both the normal and the retry state.
                    binding.ivAiUserSpeechVoice.setVisibility(if (shouldShowPlay) View.VISIBLE else View.GONE)

                    if (shouldShowPlay) {
                        // 设置按钮样式
                        val hasVoice = !item.audioUrl.isNullOrBlank()
                        val isTextBlank = item.text.isNullOrBlank()
                        // Same rule as the AI row: audio or non-blank text gives full opacity,
                        // otherwise 0.4.
                        val canPlay = hasVoice || !isTextBlank
                        binding.ivAiUserSpeechVoice.alpha = if (canPlay) 1.0f else 0.4f


                        // 判断播放状态
                        val currentKey = item.getVoiceId()
                        // Compares against the adapter-wide key, which updatePlayingVoiceKey
                        // changes before refreshing the matching rows.
                        val isPlaying = playingVoiceKey != null && playingVoiceKey == currentKey
                        updateVoiceIcon(binding.ivAiUserSpeechVoice, isPlaying, R.drawable.icon_ai_read)
                        binding.ivAiUserSpeechVoice.isClickable = true
                        binding.ivAiUserSpeechVoice.isEnabled = true
                        // Enabled and clickable are restored explicitly, because a reused holder
                        // may have been disabled by the else branch.
                        binding.ivAiUserSpeechVoice.setOnClickListener { onUserSpeechVoiceClick?.invoke(item) }
                    } else {
                        binding.ivAiUserSpeechVoice.isClickable = false
                        binding.ivAiUserSpeechVoice.isEnabled = false
                        binding.ivAiUserSpeechVoice.setOnClickListener(null)
                    }

            }
        }
    }

    companion object {
        /**
         * Row kinds multiplied by 1_000_000 in getItemViewType. A kind must stay small enough that
         * kind times 1_000_000 plus 999_999 fits in an Int.
         */
        const val TYPE_AI: Int = 1
        const val TYPE_USER: Int = 2
    }

    // ==================== 生成中动画相关 ====================
    private val generatingTexts = listOf("生成中，请稍后.", "生成中，请稍后..", "生成中，请稍后...")
    /**
     * Posts to the main looper, so frame updates run on the same thread as binding and these
     * fields need no locking.
     */
    private val generatingHandler = Handler(Looper.getMainLooper())
    private var generatingRunnable: Runnable? = null
    /**
     * A value of -1 means no message is animating. This field is compared against message ids to
     * tell whether a bind owns the animation.
     */
    private var currentGeneratingMessageId: Long = -1
    /**
     * Index of the frame the next tick will show, cycling 0, 1, 2.
     */
    private var currentGeneratingIndex: Int = 0
    /**
     * Compared by identity in the detach check to catch a TextView that was reused for another
     * message.
     */
    private var currentGeneratingTextView: TextView? = null

    // ==================== 发送中动画相关 ====================
    private val sendingTexts = listOf("发送中，请稍后.", "发送中，请稍后..", "发送中，请稍后...")
    /**
     * Separate handler and state for the user-side sending animation, so it can run at the same
     * time as the AI-side generating animation.
     */
    private val sendingHandler = Handler(Looper.getMainLooper())
    private var sendingRunnable: Runnable? = null
    /**
     * A value of -1 means no message is sending. This is reset by stopSendingAnimation.
     */
    private var currentSendingMessageId: Long = -1
    private var currentSendingIndex: Int = 0
    /**
     * The view whose text the sending runnable rewrites. Cleared on stop so the view can be
     * reused.
     */
    private var currentSendingTextView: TextView? = null

    // ==================== 布局参数快照相关 ====================
    private var originalGeneratingLayoutParams: android.view.ViewGroup.LayoutParams? = null
    /**
     * Saved layout params for the sending TextView, used in the same way as the generating ones.
     */
    private var originalSendingLayoutParams: android.view.ViewGroup.LayoutParams? = null
    /**
     * TextView 被复用于其他消息时，停止其上正在运行的动画
     */
    private fun detachGeneratingAnimationIfNeeded(targetView: TextView, messageId: Long) {
        // Stops only when the same TextView instance is now bound to a different message.
        // Rebinding the same message keeps the animation going.
        if (currentGeneratingTextView === targetView && currentGeneratingMessageId != messageId) {
            stopGeneratingAnimation()
        }
    }

    /**
     * Same reuse check for the sending animation.
     */
    private fun detachSendingAnimationIfNeeded(targetView: TextView, messageId: Long) {
        if (currentSendingTextView === targetView && currentSendingMessageId != messageId) {
            stopSendingAnimation()
        }
    }

    /**
     * Acts only on a positive pixel width, meaning a width fixed by an animation. Example: width
     * 180 with a saved WRAP_CONTENT width becomes WRAP_CONTENT; with no snapshot it also becomes
     * WRAP_CONTENT.
     */
    private fun restoreTextViewLayoutParams(textView: TextView, snapshot: android.view.ViewGroup.LayoutParams?) {
        val currentWidth = textView.layoutParams.width
        if (currentWidth > 0 &&
            currentWidth != ViewGroup.LayoutParams.WRAP_CONTENT &&
            currentWidth != ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            if (snapshot != null) {
                // The snapshot's width is restored when one exists. Otherwise the width falls
                // back to WRAP_CONTENT.
                textView.layoutParams = textView.layoutParams.apply {
                    // Only the width is copied from the snapshot. Height and other params keep
                    // their current values.
                    width = snapshot.width
                }
            } else {
                textView.layoutParams = textView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Shows the generating placeholder as a three-frame dot cycle on one TextView, with one
     * message animating at a time.
     */
    private fun startGeneratingAnimation(textView: TextView, messageId: Long) {
        // 如果已经在为同一个消息运行动画，则不重复启动
        if (currentGeneratingMessageId == messageId && generatingRunnable != null && currentGeneratingTextView === textView) {
            // The check covers message id, a live runnable and the same view, so a rebind of an
            // unchanged row does not reset the frame.
            return
        }

        // Stops any previous generating animation first, which removes its callback and restores
        // its view.
        stopGeneratingAnimation()
        currentGeneratingMessageId = messageId
        currentGeneratingTextView = textView
        currentGeneratingIndex = 0

        // 快照原始布局参数
        originalGeneratingLayoutParams = ViewGroup.LayoutParams(textView.layoutParams)

        // 固定TextView宽度为最长文本的宽度
        val paint = textView.paint
        // Locks the width to the widest of the three frames; for example, 172.6 measured pixels
        // becomes 172. This keeps the bubble the same size between frames.
        val maxWidth = (generatingTexts.maxOfOrNull { paint.measureText(it) } ?: 0f).toInt()
        // A measured width of 0 leaves the layout width untouched.
        if (maxWidth > 0) {
            textView.layoutParams = textView.layoutParams.apply {
                width = maxWidth
            }
        }

        generatingRunnable = object : Runnable {
            override fun run() {
                // The id and view check means a stale run after a stop does nothing and does not
                // post again, which ends the loop.
                if (currentGeneratingMessageId == messageId && currentGeneratingTextView != null) {
                    currentGeneratingTextView?.text = generatingTexts[currentGeneratingIndex]

                    // Advances 0→1→2→0, with each frame shown for 500 ms.
                    currentGeneratingIndex = (currentGeneratingIndex + 1) % generatingTexts.size
                    generatingHandler.postDelayed(this, 500)
                }
            }
        }

        // The first frame appears at once and the index is set to 1, so the first tick after 500
        // ms shows the second frame. A full cycle takes 1.5 s.
        textView.text = generatingTexts[0]
        currentGeneratingIndex = 1
        generatingHandler.postDelayed(generatingRunnable!!, 500)
    }

    /**
     * 启动发送中文本滚动动画
     */
    private fun startSendingAnimation(textView: TextView, messageId: Long) {
        // 如果已经在为同一个消息运行动画，则不重复启动
        if (currentSendingMessageId == messageId && sendingRunnable != null && currentSendingTextView === textView) {
            // This guard compares both the message id and the TextView.
            return
        }

        // Only one sending animation runs at a time. Starting a new one stops and restores the
        // previous view.
        stopSendingAnimation()
        currentSendingMessageId = messageId
        currentSendingTextView = textView
        currentSendingIndex = 0

        // 快照原始布局参数
        originalSendingLayoutParams = textView.layoutParams

        // 固定TextView宽度为最长文本的宽度
        val paint = textView.paint
        // Fixes the width to the widest sending frame, in the same way as the generating
        // animation.
        val maxWidth = (sendingTexts.maxOfOrNull { paint.measureText(it) } ?: 0f).toInt()
        if (maxWidth > 0) {
            textView.layoutParams = textView.layoutParams.apply {
                width = maxWidth
            }
        }

        sendingRunnable = object : Runnable {
            override fun run() {
                if (currentSendingMessageId == messageId && currentSendingTextView != null) {
                    // A null view or text reads as empty, which fails the frame check and stops
                    // the animation.
                    val currentText = currentSendingTextView?.text?.toString() ?: ""
                    // If a bind has replaced the text with anything other than a sending frame,
                    // the runnable stops itself instead of overwriting real content.
                    if (currentText == "发送中，请稍后..." || currentText == "发送中，请稍后.." || currentText == "发送中，请稍后.") {
                        currentSendingTextView?.text = sendingTexts[currentSendingIndex]
                        currentSendingIndex = (currentSendingIndex + 1) % sendingTexts.size
                        sendingHandler.postDelayed(this, 500)
                    } else {
                        stopSendingAnimation()
                    }
                }
            }
        }

        // Shows frame 0 immediately and schedules frame 1 after 500 ms.
        textView.text = sendingTexts[0]
        currentSendingIndex = 1
        sendingHandler.postDelayed(sendingRunnable!!, 500)
    }

    /**
     * 停止发送中文本滚动动画
     */
    private fun stopSendingAnimation() {
        // Removes the pending callback before the id is cleared. A run already queued would fail
        // the id check anyway.
        sendingRunnable?.let {
            sendingHandler.removeCallbacks(it)
        }
        sendingRunnable = null
        // Resetting to -1 makes any later stale run a no-op.
        currentSendingMessageId = -1
        currentSendingIndex = 0

        // 恢复TextView宽度为自适应，解除固定宽度锁定
        currentSendingTextView?.let { textView ->
            val currentWidth = textView.layoutParams.width
            // Clears a fixed positive width to WRAP_CONTENT before the saved params are applied.
            if (currentWidth > 0 && currentWidth != ViewGroup.LayoutParams.WRAP_CONTENT &&
                currentWidth != ViewGroup.LayoutParams.MATCH_PARENT
            ) {
                textView.layoutParams = textView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            restoreTextViewLayoutParams(textView, originalSendingLayoutParams)
        }
        // The saved params and the view are dropped so a later start begins from a fresh snapshot.
        originalSendingLayoutParams = null
        currentSendingTextView = null
    }

    /**
     * 停止生成中文本滚动动画
     */
    private fun stopGeneratingAnimation() {
        // Stops the generating loop: removes the callback, clears ownership, and restores the
        // view's width from its snapshot.
        generatingRunnable?.let {
            generatingHandler.removeCallbacks(it)
        }
        generatingRunnable = null
        // Resetting to -1 stops a stale runnable at its id check.
        currentGeneratingMessageId = -1
        currentGeneratingIndex = 0

        // 恢复TextView宽度为自适应，解除固定宽度锁定
        currentGeneratingTextView?.let { textView ->
            restoreTextViewLayoutParams(textView, originalGeneratingLayoutParams)
        }
        originalGeneratingLayoutParams = null
        currentGeneratingTextView = null
    }

    /**
     * 可直接实例化的默认实现。
     */
    class Default : BaseAiChatAdapter()
}

/**
 * 在视图 tag 中缓存原始布局参数，用于从错误状态恢复
 */
private fun ensureLayoutSnapshot(view: View): AiChatLayoutSnapshot {
    // The snapshot is cached per view in a tag, so a reused container keeps the layout from its
    // first bind.
    val cached = view.getTag(R.id.tag_ai_chat_content_layout) as? AiChatLayoutSnapshot
    if (cached != null) {
        return cached
    }
    // Throws ClassCastException if the container's parent does not give it MarginLayoutParams.
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
    val snapshot = AiChatLayoutSnapshot(
        width = lp.width,
        height = lp.height,
        marginStart = MarginLayoutParamsCompat.getMarginStart(lp),
        marginEnd = MarginLayoutParamsCompat.getMarginEnd(lp),
        marginTop = lp.topMargin,
        marginBottom = lp.bottomMargin,
        paddingStart = view.paddingStart,
        paddingTop = view.paddingTop,
        paddingEnd = view.paddingEnd,
        paddingBottom = view.paddingBottom
    )
    // Stores the snapshot on the view, so the error-state changes below never become the values
    // that are restored.
    view.setTag(R.id.tag_ai_chat_content_layout, snapshot)
    return snapshot
}

/**
 * Switches the AI bubble to a fixed-size retry box, disables its buttons and wires the error icon
 * to the retry callback.
 */
private fun showAiChatErrorState(
    binding: ItemAiConversationBaseAiChatBinding,
    snapshot: AiChatLayoutSnapshot,
    chat: ChatMessage.AiChat,
    onRetry: ((ChatMessage.AiChat) -> Unit)?
) {
    binding.llAiConversationContentNormal.isVisible = false
    binding.ivAiSpeechError.isVisible = true

    val lp = binding.llAiConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    // A fixed 144×50 dp box; at density 2.75 that is 396×138 px.
    lp.width = binding.root.dpToPx(144)
    lp.height = binding.root.dpToPx(50)
    // The start margin comes from the snapshot, while the end margin is a fixed 10 dp, which is 28
    // px at density 2.75.
    MarginLayoutParamsCompat.setMarginStart(lp, snapshot.marginStart )
    MarginLayoutParamsCompat.setMarginEnd(lp, binding.root.dpToPx(10))
    lp.topMargin = snapshot.marginTop
    lp.bottomMargin = snapshot.marginBottom
    binding.llAiConversationContent.layoutParams = lp
    // Padding is cleared here; showAiChatNormalState puts it back from the snapshot.
    binding.llAiConversationContent.setPaddingRelative(0, 0, 0, 0)
    binding.llAiConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_chat)

    // The play button loses its listener so a tap on it in the retry state does nothing.
    binding.ivAiAiSpeechVoice.setOnClickListener(null)
    binding.ivAiAiTextCopy.apply {
        isClickable = false
        isEnabled = false
        setOnClickListener(null)
    }

    // The retry callback is read when this function is called, so a callback set later reaches
    // this row only after it is rebound.
    binding.ivAiSpeechError.setOnClickListener {
        onRetry?.invoke(chat)
    }
}

/**
 * Puts back every size, margin and padding value from the snapshot, undoing showAiChatErrorState.
 */
private fun showAiChatNormalState(
    binding: ItemAiConversationBaseAiChatBinding,
    snapshot: AiChatLayoutSnapshot
) {
    binding.llAiConversationContentNormal.isVisible = true
    binding.ivAiSpeechError.isVisible = false
    // Clears the retry listener so a reused row cannot retry another message.
    binding.ivAiSpeechError.setOnClickListener(null)

    val lp = binding.llAiConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    lp.width = snapshot.width
    lp.height = snapshot.height
    MarginLayoutParamsCompat.setMarginStart(lp, snapshot.marginStart)
    MarginLayoutParamsCompat.setMarginEnd(lp, snapshot.marginEnd)
    lp.topMargin = snapshot.marginTop
    lp.bottomMargin = snapshot.marginBottom
    binding.llAiConversationContent.layoutParams = lp
    binding.llAiConversationContent.setPaddingRelative(
        snapshot.paddingStart,
        snapshot.paddingTop,
        snapshot.paddingEnd,
        snapshot.paddingBottom
    )
    binding.llAiConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_chat)
}

/**
 * Mirrors the AI error layout on the other side: a fixed 10 dp start margin with the snapshot's
 * end margin. The retry listener is attached in viewBindingData.
 */
private fun showUserChatErrorState(
    binding: ItemAiConversationBaseUserChatBinding,
    snapshot: AiChatLayoutSnapshot
) {
    binding.llUserConversationContentNormal.isVisible = false
    binding.ivUserSpeechError.isVisible = true

    val lp = binding.llUserConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    lp.width = binding.root.dpToPx(144)
    lp.height = binding.root.dpToPx(50)
    MarginLayoutParamsCompat.setMarginStart(lp, binding.root.dpToPx(10))
    MarginLayoutParamsCompat.setMarginEnd(lp, snapshot.marginEnd)
    lp.topMargin = snapshot.marginTop
    lp.bottomMargin = snapshot.marginBottom
    binding.llUserConversationContent.layoutParams = lp
    binding.llUserConversationContent.setPaddingRelative(0, 0, 0, 0)
    binding.llUserConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_user_chat)
}

/**
 * Restores the user bubble from its snapshot, undoing showUserChatErrorState.
 */
private fun showUserChatNormalState(
    binding: ItemAiConversationBaseUserChatBinding,
    snapshot: AiChatLayoutSnapshot
) {
    binding.llUserConversationContentNormal.isVisible = true
    binding.ivUserSpeechError.isVisible = false

    val lp = binding.llUserConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    lp.width = snapshot.width
    lp.height = snapshot.height
    MarginLayoutParamsCompat.setMarginStart(lp, snapshot.marginStart)
    MarginLayoutParamsCompat.setMarginEnd(lp, snapshot.marginEnd)
    lp.topMargin = snapshot.marginTop
    lp.bottomMargin = snapshot.marginBottom
    binding.llUserConversationContent.layoutParams = lp
    binding.llUserConversationContent.setPaddingRelative(
        snapshot.paddingStart,
        snapshot.paddingTop,
        snapshot.paddingEnd,
        snapshot.paddingBottom
    )
    binding.llUserConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_user_chat)
}

/**
 * Shows the animated voice drawable while playing, otherwise stops any running animation before
 * putting back the idle icon.
 */
private fun updateVoiceIcon(view: ImageView, playing: Boolean, idleRes: Int) {
    if (playing) {
        // Only starts the animation if the resource loads as an AnimationDrawable; otherwise the
        // cast gives null and nothing starts.
        view.setImageResource(R.drawable.ai_speech_voice_anim)
        (view.drawable as? AnimationDrawable)?.start()
    } else {
        (view.drawable as? AnimationDrawable)?.stop()
        view.setImageResource(idleRes)
    }
}

/**
 * Converts dp to pixels and rounds to the nearest pixel.
 */
private fun View.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Example: 50 dp at density 2.75 gives 137.5 + 0.5 = 138.0, which becomes 138 px.
    return (dp * density + 0.5f).toInt()
}
