package com.zenritec.recite.ui.ai.base

import advice.AiStartTrainData
import android.widget.EditText
import android.widget.ImageView

private class SendButtonSetupAction(
    private val contentEditText: EditText,
    private val activity: BaseAiConversationActivity<*, *>,
    private val sendTextImageView: ImageView
) : (AiStartTrainData?) -> Unit {

    /**
     * Runs on every update, including null. The value is ignored, and only the length filter and
     * icon are refreshed.
     */
    override fun invoke(value: AiStartTrainData?) {
        ensureMaxLenFilterInstalled(contentEditText, activity)
        updateSendButtonIcon(contentEditText, sendTextImageView, activity)
    }
}
