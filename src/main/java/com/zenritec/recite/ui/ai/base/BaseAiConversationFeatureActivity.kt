/*
 * Runs one AI conversation screen whose view model, speech-to-text code and analytics events are
 * all chosen by an integer function code taken from the launching intent. The code is stored
 * before the base class's onCreate runs and is read again in createViewModel if it is still 0, so
 * the view model factory gets the launch value. Once the binding exists, the activity wires the
 * back button, the explanation views and the auto-read toggle. It also wraps the adapter's click
 * callbacks so that an event is tracked before the earlier handler runs. Each tracking method maps
 * the same six codes to event names and sends nothing for any other code.
 */
package com.zenritec.recite.ui.ai.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat.message.ChatMessage
import app.analytics.TrackingHelper
import com.zenritec.recite.databinding.ActivityAiConversationBaseBinding
import com.zenritec.recite.ui.ai.base.adapter.BaseAiChatAdapter
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.KeyboardUtils

class BaseAiConversationFeatureActivity : BaseAiConversationActivity<ActivityAiConversationBaseBinding, BaseAiConversationViewModel>() {

    /**
     * Starts at 0, meaning the extra has not been read yet. A missing extra or a null intent gives
     * 1, so 0 only stays if the caller passed 0 explicitly.
     */
    private var funcCode: Int = 0

    override fun createViewModel(): BaseAiConversationViewModel {
        // This guard covers a call that comes before onCreate has stored the code. It stops the
        // factory from being handed the unread 0.
        if (funcCode == 0) {
            funcCode = intent?.getIntExtra(KEY_FUNC_CODE, 1) ?: 1
        }
        return BaseAiConversationViewModelFactory.create(funcCode)
    }

    override fun createBinding(
        inflater: android.view.LayoutInflater?,
        container: android.view.ViewGroup?
    ): ActivityAiConversationBaseBinding {
        // Inflates through the binding's static inflate(LayoutInflater) method, found by
        // reflection, and uses the activity's own layoutInflater. The inflater and container
        // arguments are not used. getMethod throws if no single-argument inflate exists.
        val bindingCls = ActivityAiConversationBaseBinding::class.java
        return bindingCls.getMethod("inflate", android.view.LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAiConversationBaseBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so any override that the base class calls during its
        // onCreate already sees the launch code instead of 0.
        funcCode = intent?.getIntExtra(KEY_FUNC_CODE, 1) ?: 1
        super.onCreate(savedInstanceState)
    }

    override fun onBindingCreated(savedInstanceState: Bundle?) {
        super.onBindingCreated(savedInstanceState)
        // Runs after super.onBindingCreated so the show event is sent once per binding. Codes
        // outside 6, 7, 8, 9, 11 and 12 send nothing.
        trackPageShow()
        getBackButton().setOnClickListener {
            trackReturnClick()
            // The keyboard is hidden before finish so it does not stay up over the screen left
            // behind.
            KeyboardUtils.hideKeyboard(this)
            finish()
        }
        // The image and the text are two targets for the same action: both send the disclaimer
        // event and ask the view model for the explanation.
        getExplanationImageView().setOnClickListener {
            trackDisclaimerClick()
            viewModel.fetchAiExplanation()
        }
        getExplanationTextView().setOnClickListener {
            trackDisclaimerClick()
            viewModel.fetchAiExplanation()
        }
        initAutoReadToggle()
    }

    private fun initAutoReadToggle() {
        // Without the standard toggle view, auto-read is left as it is: the flag and the view
        // model are not touched and no listener is set.
        val autoReadToggleView = getStandardAutoReadToggleView() ?: return
        // The saved preference sets both the activity flag and the view model's autoPlayEnabled.
        // The click handler below updates the preference, the flag, the view model and the icon
        // together so the four never disagree.
        isAutoReadEnabled = AutoReadPreferences.isAutoReadEnabled()
        viewModel.autoPlayEnabled = isAutoReadEnabled
        updateAutoReadToggleIcon(autoReadToggleView)
        autoReadToggleView.visibility = android.view.View.VISIBLE
        autoReadToggleView.setOnClickListener {
            isAutoReadEnabled = !isAutoReadEnabled
            AutoReadPreferences.setAutoReadEnabled(isAutoReadEnabled)
            viewModel.autoPlayEnabled = isAutoReadEnabled
            updateAutoReadToggleIcon(autoReadToggleView)
            // Turning auto-read on resumes speech for a reply that is still streaming. Turning it
            // off stops all audio, and each path shows a toast confirming the new state.
            if (isAutoReadEnabled) {
                ToastHelper.showSafely("已开启自动朗读")
                resumeAutoReadPlayback()
            } else {
                ToastHelper.showSafely("已关闭自动朗读")
                stopAllAudioPlayback()
            }
        }
    }

    private fun updateAutoReadToggleIcon(view: android.widget.ImageView) {
        if (isAutoReadEnabled) {
            view.setImageResource(com.zenritec.recite.R.drawable.icon_ai_auto_read_on)
        } else {
            view.setImageResource(com.zenritec.recite.R.drawable.icon_ai_auto_read_off)
        }
    }

    private fun resumeAutoReadPlayback() {
        // Picks the newest AI message that is still streaming. If there is none, or the list is
        // null, nothing happens.
        val currentItem = viewModel.currentList.value?.lastOrNull {
            it is ChatMessage.AiChat && it.isStreaming
        } as? ChatMessage.AiChat ?: return
        val audioUrl = currentItem.audioUrl
        // A non-blank audio URL is played at once. Otherwise audio is requested by message id, but
        // only for positive ids. For example, an id of 0 with no URL does nothing.
        if (!audioUrl.isNullOrBlank()) {
            playAiSpeechAudioForChat(currentItem, audioUrl)
            return
        }
        if (currentItem.messageId > 0L) {
            viewModel.fetchAiSpeakAudio(currentItem.messageId)
        }
    }

    override fun bindAiCallbacks(adapter: BaseAiChatAdapter) {
        // super runs first so that the callbacks captured below are the ones the base class
        // installed. Each wrapper sends its event and then calls the captured handler, if there is
        // one.
        super.bindAiCallbacks(adapter)
        val originalAiSpeechVoiceClick = adapter.onAiSpeechVoiceClick
        adapter.onAiSpeechVoiceClick = { aiChat ->
            trackAiReadClick()
            originalAiSpeechVoiceClick?.invoke(aiChat)
        }

        val originalAiTextCopyClick = adapter.onAiTextCopyClick
        adapter.onAiTextCopyClick = { aiChat ->
            trackAiCopyClick()
            originalAiTextCopyClick?.invoke(aiChat)
        }

        val originalUserTextCopyClick = adapter.onUserTextCopyClick
        adapter.onUserTextCopyClick = { userChat ->
            trackUserCopyClick()
            originalUserTextCopyClick?.invoke(userChat)
        }

        // Advice clicks send an event only for codes 8, 11 and 12. Every other code just forwards
        // to the earlier handler.
        val originalAdviceInlineItemClick = adapter.onAdviceInlineItemClick
        adapter.onAdviceInlineItemClick = { id, adviceItem ->
            when (funcCode) {
                8 -> {
                    TrackingHelper.trackEvent("Tense_AINew_Click")
                }
                11 -> {
                    TrackingHelper.trackEvent("Challenge_AINew_Click")
                }
                12 -> {
                    TrackingHelper.trackEvent("Introduction_AIChange_Click")
                }
            }
            originalAdviceInlineItemClick?.invoke(id, adviceItem)
        }
    }

    /**
     * Called before the input mode changes. The voice-keyboard event fires when isVoiceMode is
     * true, otherwise the input-keyboard event fires.
     */
    override fun onInputModeToggleBefore(isVoiceMode: Boolean) {
        if (isVoiceMode) {
            trackVoiceKeyboardClick()
        } else {
            trackInputKeyboardClick()
        }
    }

    /**
     * Sends the send-click event before the base class handles the send.
     */
    override fun onSendButtonClickBefore() {
        trackInputKeyboardSendClick()
    }

    override fun onRecordingButtonDown() {
        // The base recording behavior runs before the event is sent.
        super.onRecordingButtonDown()
        trackRecordingClick()
    }

    /**
     * A non-positive code falls back to 1. For example, 0 gives 1 and 9 gives 9.
     */
    override fun sttFunctionCode(): Int {
        return if (funcCode > 0) funcCode else 1
    }

    private fun trackPageShow() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_Show")
            7 ->
                TrackingHelper.trackEvent("Grammar_Show")
            8 ->
                TrackingHelper.trackEvent("Tense_Show")
            9 ->
                TrackingHelper.trackEvent("Translation_Show")
            11 ->
                TrackingHelper.trackEvent("Challenge_Show")
            12 ->
                TrackingHelper.trackEvent("Introduction_Show")
        }
    }

    /**
     * Sent from the back button listener, before the keyboard is hidden and the activity finishes.
     */
    private fun trackReturnClick() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_Return_Click")
            7 ->
                TrackingHelper.trackEvent("Grammar_Return_Click")
            8 ->
                TrackingHelper.trackEvent("Tense_Return_Click")
            9 ->
                TrackingHelper.trackEvent("Translation_Return_Click")
            11 ->
                TrackingHelper.trackEvent("Challenge_Return_Click")
            12 ->
                TrackingHelper.trackEvent("Introduction_Return_Click")
        }
    }

    /**
     * Shared by the explanation image and text listeners, so a tap on either one sends the same
     * event.
     */
    private fun trackDisclaimerClick() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_Disclaimer_Click")
            7 ->
                TrackingHelper.trackEvent("Grammar_Disclaimer_Click")
            8 ->
                TrackingHelper.trackEvent("Tense_Disclaimer_Click")
            9 ->
                TrackingHelper.trackEvent("Translation_Disclaimer_Click")
            11 ->
                TrackingHelper.trackEvent("Challenge_Disclaimer_Click")
            12 ->
                TrackingHelper.trackEvent("Introduction_Disclaimer_Click")
        }
    }

    /**
     * Called from the wrapped AI speech voice callback, before the earlier handler plays or
     * fetches audio.
     */
    private fun trackAiReadClick() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_AIRead_Click")
            7 ->
                TrackingHelper.trackEvent("Grammar_AIRead_Click")
            8 ->
                TrackingHelper.trackEvent("Tense_AIRead_Click")
            9 ->
                TrackingHelper.trackEvent("Translation_AIRead_Click")
            11 ->
                TrackingHelper.trackEvent("Challenge_AIRead_Click")
            12 ->
                TrackingHelper.trackEvent("Introduction_AIRead_Click")
        }
    }

    /**
     * Called from the wrapped AI text copy callback, ahead of the earlier handler.
     */
    private fun trackAiCopyClick() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_AICopy_Click")
            7 ->
                TrackingHelper.trackEvent("Grammar_AICopy_Click")
            8 ->
                TrackingHelper.trackEvent("Tense_AICopy_Click")
            9 ->
                TrackingHelper.trackEvent("Translation_AICopy_Click")
            11 ->
                TrackingHelper.trackEvent("Challenge_AICopy_Click")
            12 ->
                TrackingHelper.trackEvent("Introduction_AICopy_Click")
        }
    }

    /**
     * Used when onInputModeToggleBefore gets isVoiceMode false. The voice variant below covers
     * true.
     */
    private fun trackInputKeyboardClick() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_Inputkeyboard_Click")
            7 ->
                TrackingHelper.trackEvent("Grammar_Inputkeyboard_Click")
            8 ->
                TrackingHelper.trackEvent("Tense_Inputkeyboard_Click")
            9 ->
                TrackingHelper.trackEvent("Translation_Inputkeyboard_Click")
            11 ->
                TrackingHelper.trackEvent("Challenge_Inputkeyboard_Click")
            12 ->
                TrackingHelper.trackEvent("Introduction_Inputkeyboard_Click")
        }
    }

    private fun trackVoiceKeyboardClick() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_Voicekeyboard_Click")
            7 ->
                TrackingHelper.trackEvent("Grammar_Voicekeyboard_Click")
            8 ->
                TrackingHelper.trackEvent("Tense_Voicekeyboard_Click")
            9 ->
                TrackingHelper.trackEvent("Translation_Voicekeyboard_Click")
            11 ->
                TrackingHelper.trackEvent("Challenge_Voicekeyboard_Click")
            12 ->
                TrackingHelper.trackEvent("Introduction_Voicekeyboard_Click")
        }
    }

    /**
     * Called from onSendButtonClickBefore, so one event is sent per send-button tap.
     */
    private fun trackInputKeyboardSendClick() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_Inputkeyboard_Send_Click")
            7 ->
                TrackingHelper.trackEvent("Grammar_Inputkeyboard_Send_Click")
            8 ->
                TrackingHelper.trackEvent("Tense_Inputkeyboard_Send_Click")
            9 ->
                TrackingHelper.trackEvent("Translation_Inputkeyboard_Send_Click")
            11 ->
                TrackingHelper.trackEvent("Challenge_Inputkeyboard_Send_Click")
            12 ->
                TrackingHelper.trackEvent("Introduction_Inputkeyboard_Send_Click")
        }
    }

    /**
     * Called from onRecordingButtonDown after the base handler.
     */
    private fun trackRecordingClick() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_Recording_Click")
            7 ->
                TrackingHelper.trackEvent("Grammar_Recording_Click")
            8 ->
                TrackingHelper.trackEvent("Tense_Recording_Click")
            9 ->
                TrackingHelper.trackEvent("Translation_Recording_Click")
            11 ->
                TrackingHelper.trackEvent("Challenge_Recording_Click")
            12 ->
                TrackingHelper.trackEvent("Introduction_Recording_Click")
        }
    }

    /**
     * Called from the wrapped user text copy callback. It is separate from the AI copy event so
     * the two can be told apart.
     */
    private fun trackUserCopyClick() {
        when (funcCode) {
            6 ->
                TrackingHelper.trackEvent("Writing_UserCopy_Click")
            7 ->
                TrackingHelper.trackEvent("Grammar_UserCopy_Click")
            8 ->
                TrackingHelper.trackEvent("Tense_UserCopy_Click")
            9 ->
                TrackingHelper.trackEvent("Translation_UserCopy_Click")
            11 ->
                TrackingHelper.trackEvent("Challenge_UserCopy_Click")
            12 ->
                TrackingHelper.trackEvent("Introduction_UserCopy_Click")
        }
    }

    companion object {
        /**
         * This one key links start with the reads in onCreate and createViewModel.
         */
        private const val KEY_FUNC_CODE = "func_code"

        /**
         * The funcCode given here chooses the view model, the speech-to-text code and every
         * tracked event name for the screen it opens.
         */
        fun start(context: Context, funcCode: Int) {
            val intent = Intent(context, BaseAiConversationFeatureActivity::class.java).apply {
                putExtra(KEY_FUNC_CODE, funcCode)
            }
            context.startActivity(intent)
        }
    }
}
