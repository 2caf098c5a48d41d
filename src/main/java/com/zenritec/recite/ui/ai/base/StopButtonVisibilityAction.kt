/*
 * Shows and enables the stop button while a reply is generating, and hides it otherwise.
 */
package com.zenritec.recite.ui.ai.base

import android.widget.ImageView

private class StopButtonVisibilityAction(
    private val stopButton: ImageView,
    private val activity: BaseAiConversationActivity<*, *>
) : (Boolean) -> Unit {

    override fun invoke(isGenerating: Boolean) {
        if (isGenerating) {
            stopButton.visibility = android.view.View.VISIBLE
            stopButton.isEnabled = true
        } else {
            stopButton.visibility = android.view.View.GONE
        }
        // Called in both cases so the send area is updated after the stop button changes.
        activity.updateSendContainerVisibility()
    }
}
