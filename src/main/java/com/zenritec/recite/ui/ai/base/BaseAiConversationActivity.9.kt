package com.zenritec.recite.ui.ai.base

import android.content.res.Configuration
import android.os.Handler
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat.message.ChatMessage
import com.airbnb.lottie.LottieAnimationView
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.databinding.ActivityAiConversationBaseBinding
import com.zenritec.recite.speech.aliyun.NlsSdkManager
import com.zenritec.recite.ui.ai.base.adapter.BaseAiChatAdapter
import com.zenritec.recite.ui.ai.bean.AiExplanationDeclaration
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.KeyboardHeightProvider
import com.torlalin.enviornment.utils.KeyboardUtils
import com.torlalin.enviornment.utils.PreferenceHelper
import permission2.PermissionHelper
import java.io.File

abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel>
    : BaseVMActivity<VB, VM>(),
    PermissionHelper.PermissionListener {

    lateinit var chatAdapter: BaseAiChatAdapter
    lateinit var historyAdapter: BaseAiChatAdapter
    private var isSdkInitialized = false
    private var isSpeechEngineReady = false
    private var isUploadingUserSpeak = false

    private var isOutOfCurveArea = false
    private var isLongPressing = false
    private var isVoiceInputMode = false
    private var suppressAutoPlayDuringRecording = false
    private val playFailedToastMessage: String by lazy {
        "播放失败，请检查网络"
    }

    private var lastAiExplanationDeclaration: AiExplanationDeclaration? = null
    private var currentAiExplanationDialog: SelectDialog? = null
    private val simpleAudioListener: PlaybackListener

    /**
     * Holds ids of AI messages whose audio has already played; onStart clears it during a full
     * reset.
     */
    private val playedAiAudioMessageIds: MutableSet<Long>
    private var pendingAudioPlayback: PendingAudioPlayback? = null
    private var pendingVoiceKey: String? = null

    private var isUserSwipeUpForHistory = false
    private var longPressRunnable: Runnable? = null
    private val longPressHandler: Handler

    // 触摸事件相关变量
    private val recyclerTouchSlop: Int by lazy {
        ViewConfiguration.get(this).scaledTouchSlop
    }
    /**
     * Zero means no user speech message is pending, as checked in canStartSpeaking.
     */
    private var pendingUserSpeakMessageId: Long = 0L

    private var hasInitializedCurrentList = false


    // 开启自动播放后台与恢复标记
    private var suppressAutoPlayOnceAfterForeground = false
    private var pendingFallbackText: String? = null
    private var pendingFallbackVoiceKey: String? = null

    private var isUiInForeground = false


    private var switchedFromKeyboardToSpeech = false
    private var keyboardInputContent: String? = null // 保存从键盘切换到语音时的输入内容


    private var tempAudioFile: File? = null

    private val keyBoardHelper: KeyboardHeightProvider


    /**
     * The stored flag is the inverse of isVoiceInputMode, so true means keyboard mode.
     */
    fun saveInputMode() {
        PreferenceHelper.getInstance(null).putBoolean(
            "key_ai_input_mode_keyboard",
            !isVoiceInputMode
        ) // 保存当前是否是键盘模式
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reinitialize layout after configuration change
        if (!isDestroyed && !isFinishing) {
            // Check if user is at the bottom before layout change
            var wasAtBottom = false
            try {
                val recyclerView = getRecyclerView()
                // canScrollVertically(1) is false when the list cannot move further down, meaning
                // it is at the bottom; if this throws, wasAtBottom stays false and no scroll is
                // restored.
                wasAtBottom = !recyclerView.canScrollVertically(1)
            } catch (e: Exception) {
            }

            try {
                adjustLayout()
            } catch (e: Exception) {
                // If relayout fails, the scroll restore, dialog reopen and keyboard listener reset
                // are all skipped.
                return
            }

            // If user was at the bottom, stay at the bottom to show latest data
            if (wasAtBottom) {
                // Posted so the scroll runs after the new layout pass has measured the list.
                getRecyclerView().post {
                    scrollToLatestAfterRotation(this)
                }
            }
            
            // 处理横竖屏切换时重新弹出AI讲解弹框
            lastAiExplanationDeclaration?.let { lastDeclaration ->
                if (currentAiExplanationDialog?.isShowing == true) {
                    // 关闭当前弹框
                    currentAiExplanationDialog?.dismissAllowingStateLoss()
                    
                    // 延迟重新弹出AI讲解弹框
                    getRecyclerView().post {
                        reopenExplanationAfterRotation(this, lastDeclaration)
                    }
                }
            }
            
            // 重置键盘监听状态
            this.keyBoardHelper.setInitialized(false)
        }
    }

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

        this.getViewModel().exitTrain()

        // The listener is removed before stopping so no playback callback reaches the destroyed
        // activity.
        TTSAudioPlayer.getFocusPlayer().removeAudioListener(simpleAudioListener)
        TTSAudioPlayer.SingletonHolder.INSTANCE.stopIfPlaying()

        // The recognition callback is cleared before release so no result is delivered to this
        // destroyed activity, and both flags are reset so a ready engine is never assumed
        // afterwards.
        if (isSdkInitialized) {
            NlsSdkManager.setOnRecognitionComplete(null)
            NlsSdkManager.release()
            isSpeechEngineReady = false
            isSdkInitialized = false
        }

        //删除录音文件
        tempAudioFile?.let {
            deleteTempFile(it)
        }
        // Cleared even if the delete did not run, so no stale file reference outlives the
        // activity.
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

    override fun onStart() {
        super.onStart()
        isUiInForeground = true
        // 回到前台时抑制一次自动播放
        suppressAutoPlayOnceAfterForeground = true
        val currentList = this.getViewModel().getCurrentList().value
        val listIsEmpty = currentList.isNullOrEmpty()
        // A full reset happens when the list is empty, or when it was already initialized but no
        // AI audio has played yet; both flags are cleared so the list is handled as freshly
        // loaded.
        val needFullReset = listIsEmpty || (hasInitializedCurrentList && playedAiAudioMessageIds.isEmpty())
        if (needFullReset) {
            hasInitializedCurrentList = false
            playedAiAudioMessageIds.clear()
        }
    }

    override fun onStop() {
        super.onStop()
        isUiInForeground = false
        // Playback is stopped whenever the UI leaves the foreground, so no audio keeps playing in
        // the background.
        stopAllAudioPlayback()
    }


    /**
     * The safe cast returns null when a subclass binds a different layout; every getStandard*
     * helper then yields null and callers skip their view updates through ?.
     */
    private fun getStandardBaseBinding(): ActivityAiConversationBaseBinding? =
        getBinding() as? ActivityAiConversationBaseBinding

    private fun getStandardAutoReadToggleView(): ImageView? =
        getStandardBaseBinding()?.ivAiAutoReadToggle

    private fun getStandardBackButton(): View? = getStandardBaseBinding()?.iconAiSpeechBack

    private fun getStandardBottomContentLayout(): View? =
        getStandardBaseBinding()?.consAiBaseBottomContent

    private fun getStandardBottomHintTextView(): TextView? =
        getStandardBaseBinding()?.tvBottomHintText

    /**
     * Returns null when the content view is not an EditText, which disables the keyboard-mode
     * handling below.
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

    /**
     * The record button is the same view as the bottom content layout.
     */
    private fun getStandardRecordButton(): View? = getStandardBaseBinding()?.consAiBaseBottomContent

    private fun getStandardRecyclerView(): RecyclerView? = getStandardBaseBinding()?.rcAiChatContent

    private fun getStandardSendTextContainerView(): View? =
        getStandardBaseBinding()?.flAiBaseSendText

    private fun getStandardSendTextImageView(): ImageView? =
        getStandardBaseBinding()?.ivAiBaseSendText

    private fun getStandardTipTextView(): TextView? = getStandardBaseBinding()?.tvAiTip

    private fun getStandardTitleTextView(): TextView? =
        getStandardBaseBinding()?.tvAiConversationTitle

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
            // INVISIBLE rather than GONE keeps the label's space, so the bottom bar does not
            // shift.
            longPressTextView?.visibility = View.INVISIBLE
            // 根据输入框内容更新发送按钮可见性
            updateSendContainerVisibility()
            // 不是语音模式，重置从键盘切换过来语音的标志
            switchedFromKeyboardToSpeech = false
            // 切换到键盘输入模式时不保存输入内容
        }
        updateRecordingUIState()
    }


    fun updateRecordingUIState() {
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
            // The tip is hidden while the input has focus so it does not compete with typing.
            tipTextView?.visibility = if (isInputFocused) View.GONE else View.VISIBLE
        }



    }


    private fun canStartSpeaking(): Boolean {
        // A pending id of 0 means there is no user message to attach speech to; speaking also
        // needs no upload in progress and a ready engine.
        return pendingUserSpeakMessageId > 0L
                && !isUploadingUserSpeak
                && isSpeechEngineReady
    }

    private fun cancelPendingAiAudioPlayback() {}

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
        fromAutoPlay: Boolean
    ) {
        // The message's voiceId is the key that links playback state to this chat item.
        val voiceKey = aiChat.voiceId()
        playAiSpeechAudio(audioUrl, fromAutoPlay, voiceKey)
    }


    fun playAiSpeechAudioWithFallback(
        audioUrl: String,
        fallbackText: String,
        pendingVoiceKey: String?
    ) {
        // During recording no audio starts; a keyed request only stops its animation, while an
        // unkeyed one resets the playing state.
        if (suppressAutoPlayDuringRecording) {
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            } else {
                updateVoicePlayingState(null)
            }
            return
        }

        // A blank URL falls back to synthesizing the text; if the text is blank too, only a toast
        // is shown.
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
        // A blank fallback is stored as null; the fallback key mirrors the current key so the
        // fallback text belongs to the same message.
        pendingFallbackText = if (fallbackText.isNotBlank()) fallbackText else null
        pendingFallbackVoiceKey = pendingVoiceKey

        playUrlWithTtsPlayer(audioUrl)
    }

    fun playTextWithAutoLang(text: String, pendingVoiceKey: String?) {
        // Blank text plays nothing; only a keyed request needs its animation stopped.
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
        val audioType = if (hasChinese) 3 else 4
        val audioUrl = WordUtils.buildWordAudioUrl("ai_chat", text, audioType)
        // A blank URL means no audio could be built; the toast is shown and the keyed animation is
        // stopped instead of playing.
        if (audioUrl.isBlank()) {
            ToastHelper.showSafely("无法生成音频")
            if (pendingVoiceKey != null) {
                stopVoiceAnimation()
            }
            return
        }
        playUrlWithTtsPlayer(audioUrl)
    }
}
