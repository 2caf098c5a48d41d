package com.zenritec.recite.ui.ai.base

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat.message.ChatMessage
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.ui.ai.base.adapter.BaseAiChatAdapter
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.NetworkUtils2
import permission2.PermissionHelper

/**
 * AI 对话训练页基类
 */
abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel> : 
    BaseVMActivity<VB, VM>(), PermissionHelper.PermissionListener {

    // ==================== 通用业务逻辑方法 ====================

    override fun initData() {
        // Training starts only after the base initData has run, using the subclass's
        // sttFunctionCode.
        super.initData()
        // 启动训练流程
        (viewModel as BaseAiConversationViewModel).startTrain(sttFunctionCode())
    }


    /**
     * 获取历史记录布局
     */
    open fun getHistoryHintLayout(): View {
         // Each view getter uses the standard layout's view and throws if it is absent, so a
         // subclass with a different layout must override it.
         return getStandardHistoryHintLayout()
             ?: throw IllegalStateException("必须使用标准布局或覆盖 getHistoryHintLayout() 方法")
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
     * 获取 RecyclerView
     */
    open fun getRecyclerView(): RecyclerView {
        return getStandardRecyclerView()
            ?: throw IllegalStateException("必须使用标准布局（ActivityAiConversationBaseBinding）或覆盖 getRecyclerView() 方法")
    }

    /**
     * 发送输入框中的文本
     */

    open fun handleSendTextButtonClick() {
        // The checks run in this order: network, then AI streaming, then user upload. The first
        // one that fails shows its toast, and the input is neither cleared nor sent.
        if (!NetworkUtils2.isNetworkConnected()) {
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
        // A missing input view counts as empty text, so the method returns without sending.
        val inputText = etContent?.text?.toString()?.trim() ?: ""
        if (inputText.isBlank()) return

        val trainData = (viewModel as BaseAiConversationViewModel).startTrainData.value
        // A missing or non-positive minTextLength falls back to 1, e.g. 0 becomes 1, so any
        // non-blank text passes; text shorter than the limit is dropped with no toast.
        val minLen = (trainData?.minTextLength ?: 0).let { if (it <= 0) 1 else it }
        if (inputText.length < minLen) return
        // A missing or non-positive maxTextLength means no upper limit; with a limit of 200,
        // trimmed text of 201 characters is rejected.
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

            // Focus is cleared on a later pass of the view's message queue, after the keyboard
            // hide request.
            editText.post {
                editText.clearFocus()
            }
        }

        // 立即把对话列表重置到底部（滑动到最底部）
        resetScrollStateAndScrollToBottom()
        (viewModel as BaseAiConversationViewModel).submitTextFromButton(inputText)
    }



    /**
     * Stays zero until an inline advice item is sent.
     */
    private var clickedAdviceInlineMessageId: Long = 0L
    
    open fun bindAiCallbacks(adapter: BaseAiChatAdapter) {
        adapter.onAiSpeechVoiceClick = { aiChat ->
            val audioUrl = aiChat.audioUrl
            if (!audioUrl.isNullOrBlank()) {
                // 检查当前是否正在播放同一个音频
                val audioKey = aiChat.voiceId
                // Tapping the voice that matches currentVoiceKey again only stops playback. Any
                // other voice stops all playback first, so only one clip plays at a time.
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
        // Null text is treated as empty, so nothing is copied.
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
                // Only positive message ids are retried; zero or less shows a toast instead.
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

        // Uses the same guards as the send button but applies no length limits.
        adapter.onAdviceListedItemClick = { adviceItem ->
            val text = adviceItem.getSendText()
            if (text.isNullOrBlank()) {
                ToastHelper.showSafely("暂无可发送的内容")
            } else if (!NetworkUtils2.isNetworkConnected()) {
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
            val text = adviceItem.getSendText()
            if (text.isNullOrBlank()) {
                ToastHelper.showSafely("暂无可发送的内容")
            } else if (!NetworkUtils2.isNetworkConnected()) {
                ToastHelper.showSafely("网络连接异常，请检查后重试")
            }
            else if (viewModel.isAnyAiMessageStreaming()) {
                ToastHelper.showSafely("内容生成中，请稍后再试")
            } else if (isUploadingUserSpeak) {
                ToastHelper.showSafely("内容生成中，请稍后再试")
            } else {
                // The message the advice came from is recorded before the text is submitted.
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
        // Any exception while getting the clipboard or setting the clip ends in a "copy failed"
        // toast.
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

    private var currentVoiceKey: String? = null
    private var isUploadingUserSpeak: Boolean = false

    /**
     * 检查最终聊天消息是否正在流式传输中
     */
    fun isLastAiChatStreaming(): Boolean {
        // An empty list, or a last item that is not an AiChat, counts as not streaming.
        val lastItem = getChatAdapter().data.lastOrNull() ?: return false
        return when (lastItem) {
            is ChatMessage.AiChat -> lastItem.isStreaming
            else -> false
        }
    }

}
