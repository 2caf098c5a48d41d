/*
 * Watches the message box and refreshes the send button icon after every edit; the before and
 * during change callbacks do nothing.
 */
package com.zenritec.recite.ui.ai.base

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView

private class SendButtonTextWatcher(
    private val contentEditText: EditText,
    private val sendTextImageView: ImageView,
    private val activity: BaseAiConversationActivity<*, *>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Runs once per finished change, so the icon follows the final text, including when the box
     * becomes empty.
     */
    override fun afterTextChanged(s: Editable?) {
        updateSendButtonIcon(contentEditText, sendTextImageView, activity)
    }
}
