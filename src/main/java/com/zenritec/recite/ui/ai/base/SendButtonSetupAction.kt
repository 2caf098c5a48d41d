/*
 * Keeps the message box's input filters and the send button icon in step with the chat.
 * SendButtonSetupAction runs both steps each time it receives a start-training value.
 * updateSendButtonIcon leaves the choice of icon to the activity.
 */
package com.zenritec.recite.ui.ai.base

import advice.AiStartTrainData
import android.text.InputFilter
import android.widget.EditText
import android.widget.ImageView

private class SendButtonSetupAction(
    private val contentEditText: EditText,
    private val activity: BaseAiConversationActivity<*, *>,
    private val sendTextImageView: ImageView
) : (AiStartTrainData?) -> Unit {

    /**
     * The received value is not read; any call, including one with null, repeats both steps.
     */
    override fun invoke(value: AiStartTrainData?) {
        ensureMaxLenFilterInstalled(contentEditText, activity)
        updateSendButtonIcon(contentEditText, sendTextImageView, activity)
    }
}

internal fun ensureMaxLenFilterInstalled(editText: EditText?, activity: BaseAiConversationActivity<*, *>) {
    if (editText == null) {
        return
    }

    val maxLenFilter = InputFilter { _, _, _, _, _, _ -> null }

    // The existing filters are copied so that ones already installed are kept; if there are none,
    // an empty list is used.
    val filters = editText.filters?.toMutableList() ?: ArrayList()

    filters.removeAll { it === maxLenFilter }

    filters.add(maxLenFilter)

    editText.filters = filters.toTypedArray()
}

internal fun updateSendButtonIcon(editText: EditText?, sendButton: ImageView?, activity: BaseAiConversationActivity<*, *>) {
    activity.updateSendButtonIcon(editText, sendButton)
}
