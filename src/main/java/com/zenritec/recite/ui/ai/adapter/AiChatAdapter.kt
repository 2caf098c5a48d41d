/*
 * Binds a chat list of AI replies and user messages to two row layouts, with a different layout
 * and binding path for each kind. Screen code sets the callback properties and pushes the AI name,
 * user name, avatars and the key of the voice currently playing; each of these triggers a full
 * rebind. The adapter runs at most one "generating" animation and one "sending" animation at a
 * time on the main looper, cycling three placeholder texts every 500 ms. Each animation's state is
 * tied to one message id and one recycled TextView, so binding that view to another message stops
 * it. Call cleanup before dropping the adapter so no posted runnable keeps running.
 */
package com.zenritec.recite.ui.ai.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ai.ChatMessage
import com.bumptech.glide.Glide
import com.zenritec.recite.R
import com.zenritec.recite.databinding.ItemAiConversationAiChatBinding
import com.zenritec.recite.databinding.ItemAiConversationUserChatBinding
import com.zenritec.recite.net.kt.adapter.BaseMultipleAdapter
import transform.AvatarTransformation

/**
 * Maps each ChatMessage subtype to its own view type and binding. Rows keep their expand and
 * collapse state in view tags, so that state goes with the recycled view rather than with the
 * message.
 */
class AiChatAdapter : BaseMultipleAdapter<ChatMessage>() {
    /**
     * Callbacks are only invoked here, never set; any left null turns its click into a no-op. Each
     * receives the message bound at the time the click listener was attached.
     */
    var onAiSpeechVoiceClick: ((ChatMessage.AiChat) -> Unit)? = null
    var onTranslateClick: ((ChatMessage.AiChat) -> Unit)? = null
    var onReplyHintExpand: ((ChatMessage.AiChat, Int) -> Unit)? = null
    var onReplyHintClick: ((ChatMessage.AiChat) -> Unit)? = null
    var onTipVoiceClick: ((ChatMessage.AiChat) -> Unit)? = null
    var onAiChatRetryClick: ((ChatMessage.AiChat) -> Unit)? = null
    var onUserChatRetryClick: ((ChatMessage.UserChat) -> Unit)? = null
    var onUserTextVoiceClick: ((ChatMessage.UserChat) -> Unit)? = null
    var onImproveHintClick: ((ChatMessage.UserChat) -> Unit)? = null
    var onImproveHintAudioClick: ((ChatMessage.UserChat) -> Unit)? = null

    /**
     * Adapter-wide overrides: a non-null name or avatar replaces the per-message value in every
     * row. Blank input is stored as null.
     */
    private var aiName: String? = null
    private var aiAvatarUrl: String? = null
    private var userName: String? = null
    private var userAvatarUrl: String? = null
    /**
     * Compared against each message's speech, tip, voice and improve keys to pick the playing
     * icon; null means nothing is playing.
     */
    private var playingVoiceKey: String? = null

    // 加载动画相关
    private val generatingTexts = listOf("生成中，请稍后.", "生成中，请稍后..", "生成中，请稍后...")
    /**
     * State for the single generating animation. The message id -1 together with a null runnable
     * and a null TextView means no animation is running.
     */
    private val generatingHandler = Handler(Looper.getMainLooper())
    private var generatingRunnable: Runnable? = null
    private var currentGeneratingMessageId: Long = -1L
    private var currentGeneratingIndex = 0
    /**
     * Stored when an animation starts and cleared when it stops; it is not read back anywhere in
     * the generating path.
     */
    private var originalGeneratingLayoutParams: ViewGroup.LayoutParams? = null
    private var currentGeneratingTextView: TextView? = null

    /**
     * Mirrors the generating state for user messages that are still sending. Unlike the generating
     * runnable, the sending runnable also checks the view's current text before each tick.
     */
    private val sendingTexts = listOf("发送中，请稍后.", "发送中，请稍后..", "发送中，请稍后...")
    private val sendingHandler = Handler(Looper.getMainLooper())
    private var sendingRunnable: Runnable? = null
    private var currentSendingMessageId: Long = -1L
    private var currentSendingIndex = 0
    private var originalSendingLayoutParams: ViewGroup.LayoutParams? = null
    private var currentSendingTextView: TextView? = null

    /**
     * Normalizes blank values to null before comparing, so going from null to "  " counts as no
     * change and skips the full refresh.
     */
    fun updateAiInfo(aiName: String?, aiAvatarUrl: String?) {
        val normalizedName = aiName?.takeIf { it.isNotBlank() }
        val normalizedAvatarUrl = aiAvatarUrl?.takeIf { it.isNotBlank() }
        // The refresh is needed when either the name or the avatar URL differs, because every AI
        // row reads these fields on bind.
        val locationChanged = this.aiName != normalizedName || this.aiAvatarUrl != normalizedAvatarUrl
        this.aiName = normalizedName
        this.aiAvatarUrl = normalizedAvatarUrl
        if (locationChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * Same normalization and change check as updateAiInfo, applied to the user's fields that every
     * user row reads.
     */
    fun updateUserInfo(userName: String?, userAvatarUrl: String?) {
        val normalizedName = userName?.takeIf { it.isNotBlank() }
        val normalizedAvatarUrl = userAvatarUrl?.takeIf { it.isNotBlank() }
        val locationChanged = this.userName != normalizedName || this.userAvatarUrl != normalizedAvatarUrl
        this.userName = normalizedName
        this.userAvatarUrl = normalizedAvatarUrl
        if (locationChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * Rebinds every row, because the previously playing row and the newly playing row both need
     * their icons updated. Passing the same key again, including null twice, does nothing.
     */
    fun updatePlayingVoiceKey(playingVoiceKey: String?) {
        if (this.playingVoiceKey == playingVoiceKey) {
            return
        }
        this.playingVoiceKey = playingVoiceKey
        notifyDataSetChanged()
    }

    /**
     * The when is exhaustive over the two ChatMessage subtypes, so every item gets TYPE_AI or
     * TYPE_USER.
     */
    override fun getItemViewType(position: Int, item: ChatMessage): Int {
        return when (item) {
            is ChatMessage.AiChat -> TYPE_AI
            is ChatMessage.UserChat -> TYPE_USER
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // An unknown view type falls back to the AI layout. viewBindingData then dispatches on the
        // binding class rather than on the view type.
        return when (viewType) {
            TYPE_AI -> ItemAiConversationAiChatBinding.inflate(inflater, parent, false)
            TYPE_USER -> ItemAiConversationUserChatBinding.inflate(inflater, parent, false)
            else -> ItemAiConversationAiChatBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Branches on the binding class and then casts the item. This relies on getItemViewType and
     * createBinding pairing AiChat with the AI binding and UserChat with the user binding.
     */
    override fun viewBindingData(binding: ViewBinding, item: ChatMessage, position: Int) {
        when (binding) {
            is ItemAiConversationAiChatBinding -> {
                val data = item as ChatMessage.AiChat
                // Runs first so that a recycled TextView still animating for another message is
                // freed before new text is written. Otherwise the old runnable would overwrite
                // this row's content every 500 ms.
                detachGeneratingAnimationIfNeeded(binding.tvAiMessageContent, data.messageId)
                binding.ivAiName.text = aiName ?: data.name
                
                // 统一处理布局参数快照
                val layoutSnapshot = ensureLayoutSnapshot(binding.llAiConversationContent)
                
                // A failed reply skips the whole normal-state block, including the voice,
                // translation and hint wiring. Only the name and the avatar are still bound.
                if (data.needRetry) {
                    showAiChatErrorState(binding, layoutSnapshot, data, this.onAiChatRetryClick)
                } else {
                    showAiChatNormalState(binding, layoutSnapshot)
                    
                    // 控制加载状态动画与布局
                    val isGenerating = !data.needRetry
                            && (data.text == "生成中，请稍后..." || data.text.isBlank())
                    // A reply counts as generating when its text is the three-dot placeholder or
                    // is blank. In that case every speech, translation and hint element is hidden,
                    // and the loading spinners are stopped.
                    if (isGenerating) {
                        startGeneratingAnimation(binding.tvAiMessageContent, data.messageId)
                        binding.llAiSpeechFunction.visibility = View.GONE
                        binding.tvAiTranslateText.visibility = View.GONE
                        binding.ivAiTranslateLoading.visibility = View.GONE
                        binding.llAiHint.visibility = View.GONE
                        binding.viewAiHint.visibility = View.GONE
                        binding.tvAiHintText.visibility = View.GONE
                        binding.ivAiHintLoading.visibility = View.GONE
                        // 清理动画
                        updateLoadingAnimation(binding.ivAiTranslateLoading, false)
                        updateLoadingAnimation(binding.ivAiHintLoading, false)
                    } else {
                        // Only stops the animation if it belongs to this message. An animation
                        // running for another row is left untouched.
                        if (currentGeneratingMessageId == data.messageId) {
                            stopGeneratingAnimation()
                        }
                        // Passing null means any fixed width left over from the animation is reset
                        // to WRAP_CONTENT, so the finished text can size itself.
                        restoreTextViewLayoutParams(binding.tvAiMessageContent, null)
                        binding.tvAiMessageContent.text = data.text
                        binding.llAiSpeechFunction.visibility = View.VISIBLE
                    }

                    // 处理翻译UI逻辑
                    val translateText = data.translateText
                    val isTranslateLoading = data.isTranslateLoading
                    // Whitespace-only translations count as absent. The text view stays hidden
                    // while loading even if older text exists, and only the spinner shows.
                    val hasTranslateText = !translateText.isNullOrBlank()
                    binding.tvAiTranslateText.text = translateText ?: ""
                    binding.tvAiTranslateText.visibility = if (hasTranslateText && !isTranslateLoading) View.VISIBLE else View.GONE
                    binding.ivAiTranslateLoading.visibility = if (isTranslateLoading) View.VISIBLE else View.GONE
                    updateLoadingAnimation(binding.ivAiTranslateLoading, isTranslateLoading)

                    // 处理回复提示UI逻辑
                    val replyHint = data.replyHint
                    val isReplyHintLoading = data.isReplyHintLoading
                    val hasReplyHint = !replyHint.isNullOrBlank()
                    // The tag holds the last expanded state chosen on this view. A missing tag
                    // defaults to expanded once a hint exists.
                    val expandedTag = binding.llAiHint.tag as? Boolean
                    // Example: loading gives shown. No hint gives hidden with the tag cleared. A
                    // hint with tag false stays collapsed, and a hint with no tag is shown and the
                    // tag becomes true.
                    val shouldShowHint = if (isReplyHintLoading) {
                        true
                    } else if (!hasReplyHint) {
                        false
                    } else {
                        expandedTag ?: true
                    }
                    binding.llAiHint.tag = if (hasReplyHint) shouldShowHint else null
                    binding.llAiHint.visibility = if (shouldShowHint) View.VISIBLE else View.GONE
                    binding.viewAiHint.visibility = if (shouldShowHint) View.VISIBLE else View.GONE
                    binding.tvAiHintText.text = if (!hasReplyHint) "" else replyHint
                    binding.tvAiHintText.visibility = if (hasReplyHint && !isReplyHintLoading) View.VISIBLE else View.GONE
                    binding.ivAiHintLoading.visibility = if (isReplyHintLoading) View.VISIBLE else View.GONE
                    updateLoadingAnimation(binding.ivAiHintLoading, isReplyHintLoading)

                    // Ignored while the hint is loading. Otherwise it collapses an open block,
                    // expands an existing hint, or asks for a hint through onReplyHintClick when
                    // none exists yet.
                    val handleAiHintClick = {
                        if (!isReplyHintLoading) {
                            // Both the container and its divider must be visible to count as
                            // expanded. If only one of them is visible, a click expands the block.
                            val isExpanded = binding.llAiHint.visibility == View.VISIBLE && binding.viewAiHint.visibility == View.VISIBLE
                            if (isExpanded) {
                                binding.llAiHint.visibility = View.GONE
                                binding.viewAiHint.visibility = View.GONE
                                if (hasReplyHint) {
                                    binding.llAiHint.tag = false
                                } else {
                                    binding.llAiHint.tag = null
                                }
                            } else if (hasReplyHint) {
                                binding.llAiHint.visibility = View.VISIBLE
                                binding.viewAiHint.visibility = View.VISIBLE
                                binding.llAiHint.tag = true
                                // Posted so the callback runs after the expand has been laid out.
                                // It passes the position captured at bind time, which can be stale
                                // if the list changed in between.
                                binding.root.post {
                                    onReplyHintExpand?.invoke(data, position)
                                }
                            } else {
                                onReplyHintClick?.invoke(data)
                            }
                        }
                    }

                    binding.ivAiAiHint.setOnClickListener { handleAiHintClick() }
                    binding.tvAiAiHint.setOnClickListener { handleAiHintClick() }

                    // 处理语音播放功能逻辑
                    val isAiAudioAnimationHidden = data.hidePlay
                    // item.isStreaming is read on the base ChatMessage, so it is available without
                    // the cast.
                    val shouldShowPlayIcon = item.isStreaming.not()
                    if (isAiAudioAnimationHidden.not()) {
                        binding.ivAiAiSpeechVoice.visibility = if (shouldShowPlayIcon) View.VISIBLE else View.GONE
                        binding.ivAiAiSpeechVoice.setOnClickListener {
                            onAiSpeechVoiceClick?.invoke(data)
                        }
                        // 更新透明度，表示是否可播放
                        val hasAudio = !data.audioUrl.isNullOrBlank() || data.text.isNotBlank()
                        binding.ivAiAiSpeechVoice.alpha = if (hasAudio) 1.0f else 0.4f
                        val processKey = data.speechKey
                        // The null check keeps a null playingVoiceKey from matching a message
                        // whose speechKey is also null.
                        val isPlaying = playingVoiceKey != null && playingVoiceKey == processKey
                        updateVoiceIcon(
                            binding.ivAiAiSpeechVoice,
                            isPlaying,
                            R.drawable.icon_ai_read
                        )
                    } else {
                        binding.ivAiAiSpeechVoice.visibility = View.GONE
                        binding.ivAiAiSpeechVoice.setOnClickListener(null)
                    }

                    // 翻译点击事件处理
                    binding.ivAiTranslate.setOnClickListener {
                        // Clicks do nothing while a translation loads. Otherwise they hide visible
                        // text, reveal existing text, or request a translation when there is none.
                        if (isTranslateLoading) return@setOnClickListener
                        val translateTextView = binding.tvAiTranslateText
                        if (translateTextView.visibility == View.VISIBLE) {
                            translateTextView.visibility = View.GONE
                        } else if (hasTranslateText) {
                            translateTextView.visibility = View.VISIBLE
                        } else {
                            onTranslateClick?.invoke(data)
                        }
                    }

                    // 提示语音播放点击事件
                    binding.ivAiTipVoice.setOnClickListener {
                        onTipVoiceClick?.invoke(data)
                    }
                    // 更新提示语音播放按钮的状态
                    val hasReplyHintAudio = !data.replyHintAudioUrl.isNullOrBlank()
                    binding.ivAiTipVoice.alpha = if (hasReplyHintAudio) 1.0f else 0.6f
                    // Same null guard as the reply voice, but compared against the tip key, so the
                    // reply and its tip show playing states independently.
                    val isTipPlaying = playingVoiceKey != null && playingVoiceKey == data.tipKey
                    updateVoiceIcon(
                        binding.ivAiTipVoice,
                        isTipPlaying,
                        R.drawable.icon_ai_read
                    )

                    // 显隐语音功能区：流式输出期间保持隐藏
                    val nextVisibility = if (!isGenerating && !item.isStreaming) View.VISIBLE else View.GONE
                    if (binding.llAiSpeechFunction.visibility != nextVisibility) {
                        binding.llAiSpeechFunction.visibility = nextVisibility
                    }
                }

                // AI头像加载
                val url = aiAvatarUrl
                val holder = binding.root.context
                // Remote avatars fall back to the bundled icon while loading and on failure. When
                // there is no URL, the icon is loaded directly through the same transformation, so
                // the avatar shape matches.
                if (!url.isNullOrEmpty()) {
                    Glide.with(holder).load(url)
                        .placeholder(R.drawable.icon_ai_avatar)
                        .error(R.drawable.icon_ai_avatar)
                        .bitmapTransform(AvatarTransformation(holder))
                        .into(binding.ivAiPicture)
                } else {
                    Glide.with(holder).load(R.drawable.icon_ai_avatar)
                        .bitmapTransform(AvatarTransformation(holder))
                        .into(binding.ivAiPicture)
                }
            }
            is ItemAiConversationUserChatBinding -> {
                val data = item as ChatMessage.UserChat
                // Frees a recycled TextView that is still animating for a different message before
                // this row's text is set.
                detachSendingAnimationIfNeeded(binding.tvUserMessageContent, data.messageId)

                // 统一处理布局参数快照
                val layoutSnapshot = ensureLayoutSnapshot(binding.llUserConversationContent)
                
                if (data.needRetry) {
                    showUserChatErrorState(binding, layoutSnapshot)
                } else {
                    showUserChatNormalState(binding, layoutSnapshot)
                }

                val userNameDisplay = userName ?: data.name
                val userAvatar = userAvatarUrl
                val sendingPlaceholder = "发送中，请稍后..."

                // Needs both the exact placeholder text and a positive id. A message with id 0 or
                // less shows the placeholder as static text, with no animation.
                val isSending = data.text == sendingPlaceholder && data.messageId > 0

                // 管理发送中提示语的加载动画与布局
                if (isSending) {
                    startSendingAnimation(binding.tvUserMessageContent, data.messageId)
                    // While sending, the function row is hidden and the read button gets no
                    // listener. The button is re-enabled later in this bind only if the message is
                    // not in retry and has playback shown.
                    binding.llAiUserFunction.visibility = View.GONE
                    binding.ivAiUserTextVoice.isClickable = false
                    binding.ivAiUserTextVoice.isEnabled = false
                    binding.ivAiUserTextVoice.setOnClickListener(null)
                } else {
                    // Stops the sending animation only if it belongs to this message. Stopping it
                    // also resets the width that the animation fixed.
                    if (currentSendingMessageId == data.messageId) {
                        stopSendingAnimation()
                    }
                    // 重置动画中可能修改过的宽度
                    val currentWidth = binding.tvUserMessageContent.layoutParams.width
                    // Example: a width fixed at 240 px by the animation becomes WRAP_CONTENT.
                    // Widths of 0, WRAP_CONTENT or MATCH_PARENT are left as they are.
                    if (currentWidth > 0 && currentWidth != ViewGroup.LayoutParams.WRAP_CONTENT && currentWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
                        binding.tvUserMessageContent.layoutParams = binding.tvUserMessageContent.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    // Runs after the reset above, so the width is already non-positive when this
                    // call checks it.
                    restoreTextViewLayoutParams(binding.tvUserMessageContent, originalSendingLayoutParams)
                    binding.tvUserMessageContent.text = data.text
                    binding.llAiUserFunction.visibility = View.VISIBLE
                }

                // 昵称与头像加载
                binding.tvUserNickName.text =
                    if (userNameDisplay.isNullOrBlank()) "用户" else userNameDisplay
                val holder = binding.root.context
                if (!userAvatar.isNullOrEmpty()) {
                    Glide.with(holder).load(userAvatar)
                        .placeholder(R.drawable.icon_defaule_header)
                        .error(R.drawable.icon_defaule_header)
                        .bitmapTransform(AvatarTransformation(holder))
                        .into(binding.ivPeoplePicture)
                } else {
                    Glide.with(holder).load(R.drawable.icon_defaule_header)
                        .bitmapTransform(AvatarTransformation(holder))
                        .into(binding.ivPeoplePicture)
                }

                // 非重试模式下
                if (!data.needRetry) {
                    // 处理表达建议
                    val improveHint = data.improveHint
                    val adviceText = improveHint?.text ?: ""
                    val hasAdviceText = adviceText.isNotBlank()
                    val isImproveHintLoading = data.isImproveHintLoading
                    binding.tvSpeechUserAdviceText.text = adviceText
                    // The tag stores whether the advice block was left open on this view. A
                    // missing tag means open.
                    val shouldScrollToEnd = binding.llSpeechAdvice.tag as? Boolean ?: true
                    // Example: loading always shows the block. Non-blank advice with tag false
                    // stays hidden. Blank advice that is not loading hides it.
                    val shouldShowAdviceBlock = if (isImproveHintLoading) true else hasAdviceText && shouldScrollToEnd
                    binding.llSpeechAdvice.visibility = if (shouldShowAdviceBlock) View.VISIBLE else View.GONE
                    // The tag is left alone while loading, so the user's last open or closed
                    // choice still applies once the advice arrives.
                    if (!isImproveHintLoading) {
                        binding.llSpeechAdvice.tag = if (hasAdviceText) shouldScrollToEnd else null
                    }
                    binding.tvSpeechUserAdviceText.visibility = if (hasAdviceText && !isImproveHintLoading) View.VISIBLE else View.GONE
                    binding.ivUserAdviceLoading.visibility = if (isImproveHintLoading) View.VISIBLE else View.GONE
                    updateLoadingAnimation(binding.ivUserAdviceLoading, isImproveHintLoading)

                    // 处理建议音频播放按钮
                    val hasAdviceAudio = !improveHint?.audioUrl.isNullOrBlank()
                    binding.ivAiAdviceVoice.alpha = if (hasAdviceAudio) 1.0f else 0.4f
                    val improveVoiceKey = data.improveVoiceKey
                    // The improve voice key itself is checked for null here, while other rows
                    // check playingVoiceKey. Either way, two nulls never count as playing.
                    val isAdvicePlaying = improveVoiceKey != null && playingVoiceKey == improveVoiceKey
                    updateVoiceIcon(binding.ivAiAdviceVoice, isAdvicePlaying, R.drawable.icon_ai_read)

                    // 处理用户语音阅读按钮。
                    val isAudioHidden = data.hidePlay
                    if (isAudioHidden.not()) {
                        binding.ivAiUserTextVoice.visibility = View.VISIBLE
                        // Same rule as the AI reply: an audio URL or non-blank text makes the
                        // button fully opaque. Missing both dims it to 0.4 but keeps it clickable.
                        val hasAudio = !data.audioUrl.isNullOrBlank() || data.text.isNotBlank()
                        binding.ivAiUserTextVoice.alpha = if (hasAudio) 1.0f else 0.4f
                        val isPlaying = playingVoiceKey != null && playingVoiceKey == data.voiceKey
                        updateVoiceIcon(
                            binding.ivAiUserTextVoice,
                            isPlaying,
                            R.drawable.icon_ai_read
                        )
                        binding.ivAiUserTextVoice.isClickable = true
                        binding.ivAiUserTextVoice.isEnabled = true
                        binding.ivAiUserTextVoice.setOnClickListener { onUserTextVoiceClick?.invoke(data) }
                    } else {
                        binding.ivAiUserTextVoice.visibility = View.GONE
                        binding.ivAiUserTextVoice.isClickable = false
                        binding.ivAiUserTextVoice.isEnabled = false
                        binding.ivAiUserTextVoice.setOnClickListener(null)
                    }

                    // Ignored while advice is loading. With advice present it toggles the block
                    // and records the choice in the tag; without advice it hides the block, clears
                    // the tag, and requests advice through onImproveHintClick.
                    val handleUserAdviceClick = {
                        if (!isImproveHintLoading) {
                            if (hasAdviceText) {
                                // The decision is read from the current visibility, not from the
                                // tag, so a block shown because it was loading still counts as
                                // open.
                                val shouldExpand = binding.llSpeechAdvice.visibility != View.VISIBLE
                                binding.llSpeechAdvice.visibility = if (shouldExpand) View.VISIBLE else View.GONE
                                binding.llSpeechAdvice.tag = shouldExpand
                            } else {
                                binding.llSpeechAdvice.visibility = View.GONE
                                binding.llSpeechAdvice.tag = null
                                onImproveHintClick?.invoke(data)
                            }
                        }
                    }

                    binding.ivSpeechUserAdvice.setOnClickListener { handleUserAdviceClick() }
                    binding.tvSpeechUserAdvice.setOnClickListener { handleUserAdviceClick() }

                    binding.ivAiAdviceVoice.setOnClickListener { 
                        onImproveHintAudioClick?.invoke(data)
                    }
                } else {
                    // 发送失败时禁用语音播放按钮
                    binding.ivAiUserTextVoice.isClickable = false
                    // In the retry state every interactive control is detached so a recycled view
                    // cannot fire callbacks for the failed message. Only the error icon stays
                    // wired, to the retry callback.
                    binding.ivAiUserTextVoice.isEnabled = false
                    binding.ivAiUserTextVoice.setOnClickListener(null)
                    binding.ivSpeechUserAdvice.setOnClickListener(null)
                    binding.tvSpeechUserAdvice.setOnClickListener(null)

                    // 移除播放按钮的点击事件
                    binding.ivAiAdviceVoice.setOnClickListener(null)
                    binding.ivUserSpeechError.setOnClickListener {
                        onUserChatRetryClick?.invoke(data)
                    }
                }
            }
        }
    }

    /**
     * Returns early when the same message is already animating on the same view. Otherwise it
     * stops whichever animation was running, because only one generating animation can exist
     * adapter-wide.
     */
    private fun startGeneratingAnimation(textView: TextView, messageId: Long) {
        if (currentGeneratingMessageId == messageId && generatingRunnable != null && currentGeneratingTextView == textView) {
            return
        }
        stopGeneratingAnimation()
        currentGeneratingMessageId = messageId
        currentGeneratingTextView = textView
        currentGeneratingIndex = 0

        // 保存原始布局参数
        originalGeneratingLayoutParams = textView.layoutParams

        // 计算最长文本的宽度，避免动画时宽度变化
        val paint = textView.paint
        // The width is fixed at the widest of the three texts, so the bubble does not resize as
        // dots are added. If measuring yields 0, the width is left unchanged.
        val maxTextWidth = generatingTexts.maxOfOrNull { paint.measureText(it) }?.toInt() ?: 0
        if (maxTextWidth > 0) {
            // 设置固定宽度，使用最长文本的宽度
            textView.layoutParams = textView.layoutParams.apply {
                width = maxTextWidth
            }
        }

        // Each tick shows the text at the current index and then advances it modulo 3. The
        // runnable stops re-posting itself once the current message id changes or the view is
        // cleared.
        generatingRunnable = object : Runnable {
            override fun run() {
                if (currentGeneratingMessageId == messageId && currentGeneratingTextView != null) {
                    currentGeneratingTextView?.text = generatingTexts[currentGeneratingIndex]
                    currentGeneratingIndex = (currentGeneratingIndex + 1) % generatingTexts.size
                    generatingHandler.postDelayed(this, 500)
                }
            }
        }
        // Index 0 is shown immediately and the index is set to 1, so the texts run 0, 1, 2, 0 at
        // 500 ms intervals. The first delayed tick shows index 1.
        textView.text = generatingTexts[0]
        currentGeneratingIndex = 1
        generatingHandler.postDelayed(generatingRunnable!!, 500)
    }

    /**
     * Only one sending animation exists. A repeat call for the same message id on the same
     * TextView returns early.
     */
    private fun startSendingAnimation(textView: TextView, messageId: Long) {
        if (currentSendingMessageId == messageId && sendingRunnable != null && currentSendingTextView == textView) {
            return
        }
        stopSendingAnimation()
        currentSendingMessageId = messageId
        currentSendingTextView = textView
        currentSendingIndex = 0

        // Saves the view's current params object before the width is fixed; the width change below
        // is applied to that same object.
        originalSendingLayoutParams = textView.layoutParams
        val paint = textView.paint
        val maxTextWidth = sendingTexts.maxOfOrNull { paint.measureText(it) }?.toInt() ?: 0
        if (maxTextWidth > 0) {
            textView.layoutParams = textView.layoutParams.apply {
                width = maxTextWidth
            }
        }

        // Before each tick, it stops the animation if the view's text is no longer one of the
        // three sending texts, for example after the row was rebound with the real message.
        sendingRunnable = object : Runnable {
            override fun run() {
                if (currentSendingMessageId == messageId && currentSendingTextView != null) {
                    currentSendingTextView?.let {
                        val text = it.text?.toString() ?: ""
                        if (text != "发送中，请稍后..."
                            && text != "发送中，请稍后.."
                            && text != "发送中，请稍后."
                        ) {
                            stopSendingAnimation()
                            return
                        }
                    }
                    currentSendingTextView?.text = sendingTexts[currentSendingIndex]
                    currentSendingIndex = (currentSendingIndex + 1) % sendingTexts.size
                    sendingHandler.postDelayed(this, 500)
                }
            }
        }
        textView.text = sendingTexts[0]
        currentSendingIndex = 1
        sendingHandler.postDelayed(sendingRunnable!!, 500)
    }

    /**
     * Only acts when this exact view carries an animation for a different message. Rebinding the
     * same message keeps the running animation and its dot index.
     */
    private fun detachGeneratingAnimationIfNeeded(textView: TextView, messageId: Long) {
        if (currentGeneratingTextView == textView && currentGeneratingMessageId != messageId) {
            stopGeneratingAnimation()
        }
    }

    /**
     * Same rule as detachGeneratingAnimationIfNeeded, applied to the sending animation's view and
     * id.
     */
    private fun detachSendingAnimationIfNeeded(textView: TextView, messageId: Long) {
        if (currentSendingTextView == textView && currentSendingMessageId != messageId) {
            stopSendingAnimation()
        }
    }

    // 仅当宽度被设为固定值时恢复：优先使用保存的布局参数，否则改回自适应宽度
    private fun restoreTextViewLayoutParams(textView: TextView, params: ViewGroup.LayoutParams?) {
        // Only strictly positive widths, the ones the animations set, are touched. The given
        // params replace the view's params; with null params the width goes back to WRAP_CONTENT.
        val currentWidth = textView.layoutParams.width
        if (currentWidth > 0 && currentWidth != ViewGroup.LayoutParams.WRAP_CONTENT && currentWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
            params?.let { textView.layoutParams = it } ?: run {
                textView.layoutParams = textView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Removes the pending tick first, so no callback runs after the state is reset. Then it
     * releases the view with its width restored.
     */
    private fun stopGeneratingAnimation() {
        generatingRunnable?.let { generatingHandler.removeCallbacks(it) }
        generatingRunnable = null
        currentGeneratingMessageId = -1L
        currentGeneratingIndex = 0

        // 恢复自适应宽度
        currentGeneratingTextView?.let { textView ->
            restoreTextViewLayoutParams(textView, null)
        }
        // Clearing the view reference last means that a runnable still queued would fail its null
        // check and would not re-post.
        originalGeneratingLayoutParams = null
        currentGeneratingTextView = null
    }

    /**
     * Removes pending ticks and resets the id and index. The view's width is then restored before
     * its reference is dropped.
     */
    private fun stopSendingAnimation() {
        sendingRunnable?.let { sendingHandler.removeCallbacks(it) }
        sendingRunnable = null
        currentSendingMessageId = -1L
        currentSendingIndex = 0

        currentSendingTextView?.let { textView ->
            // 重置动画中可能修改过的宽度
            val currentWidth = textView.layoutParams.width
            // Resets a fixed width to WRAP_CONTENT before restoring the saved params, which are
            // then applied only if the width is still positive.
            if (currentWidth > 0 && currentWidth != ViewGroup.LayoutParams.WRAP_CONTENT && currentWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
                textView.layoutParams = textView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            restoreTextViewLayoutParams(textView, originalSendingLayoutParams)
        }
        originalSendingLayoutParams = null
        currentSendingTextView = null
    }

    /**
     * Stops both animations. Without this, a runnable whose message id still matches keeps
     * re-posting itself on the main looper every 500 ms.
     */
    fun cleanup() {
        stopGeneratingAnimation()
        stopSendingAnimation()
    }

    companion object {
        /**
         * The values only need to be distinct. createBinding sends any other value to the AI
         * layout.
         */
        private const val TYPE_AI = 0x01
        private const val TYPE_USER = 0x02
    }
}
