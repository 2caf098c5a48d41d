package com.zenritec.recite.ui.ai.base

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.chat.message.ChatMessage
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.ui.ai.adapter.HistoryDividerAdapter
import com.zenritec.recite.ui.ai.base.adapter.BaseAiChatAdapter
import permission2.PermissionHelper

// Abstract activity for AI conversation screens. This part holds the adapters and state flags,
// the speech view helpers, the text length limits for sending, the permission callbacks,
// and the pending playback and streaming scroll data holders.
// Members used here and declared in the other parts of the class:
//   private fun handleQuickClickUp()
//   fun updateRecordingUIState()
//   fun initializeNlsSdkIfNeeded(z1: Boolean = <default>, z2: Boolean = <default>)
//   open val recordButton: View
//   private val standardAutoReadToggleView: ImageView?
abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel> :
        BaseVMActivity<VB, VM>(), PermissionHelper.PermissionListener {

    lateinit var chatAdapter: BaseAiChatAdapter
    lateinit var historyAdapter: BaseAiChatAdapter
    lateinit var dividerAdapter: HistoryDividerAdapter
    var isAutoReadEnabled: Boolean = false

    var isVoiceInputMode: Boolean = false

    var isUiInForeground: Boolean = false

    var suppressAutoPlayOnceAfterForeground: Boolean = false

    open fun onInputModeToggleBefore(isVoiceMode: Boolean) {}

    open fun onRecordingButtonDown() {}

    open fun onSendButtonClickBefore() {}

    open val autoReadToggleView: ImageView? get() = standardAutoReadToggleView

    /**
     * The defaults build a new instance per call, so the chat and history lists never share one
     * adapter.
     */
    open fun createChatAdapter(): BaseAiChatAdapter = BaseAiChatAdapter.Default()
    open fun createHistoryAdapter(): BaseAiChatAdapter = BaseAiChatAdapter.Default()

    abstract override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): VB

    abstract fun createViewModel(): VM

    private var isOutOfCurveArea = false

    data class StreamingScrollInfo(
            val wasAtBottom: Boolean,
            val lastItem: ChatMessage?,
            val total: Int
    )

    data class PendingAudioPlayback(
            val audioUrl: String,
            val voiceKey: String?,
            val fromAutoPlay: Boolean
    )

    private fun setupLongPressRecord() {
        /**
         * Returning true consumes every touch event, so no click or long-press listener on
         * recordButton will fire. Only ACTION_UP acts, and DOWN and MOVE are swallowed.
         */
        this.recordButton.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Posting runs handleQuickClickUp after the current touch dispatch has finished,
                // not inside the listener.
                view.post { handleQuickClickUp() }
            }
            true
        }
    }

    private fun resetSpeechViewsState() {}

    private fun showSpeechViews() {
        // The flag is cleared each time the speech views are shown, so no earlier out-of-area
        // state carries over.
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
        // For example, a missing start data or a value of 0 gives 1, and 5 stays 5.
        val minTextLength = viewModel.startTrainData.value?.minTextLength ?: 0
        return if (minTextLength <= 0) 1 else minTextLength
    }

    override fun onCancel() {}

    override fun onDenied() {}

    /**
     * The granted permission list is ignored and may be null. Any grant starts the SDK setup with
     * default arguments.
     */
    override fun onGranted(permissions: List<String>?) {
        initializeNlsSdkIfNeeded()
    }

    open fun sttFunctionCode(): Int = 1

    override fun fullScreen(): Boolean = true

}
