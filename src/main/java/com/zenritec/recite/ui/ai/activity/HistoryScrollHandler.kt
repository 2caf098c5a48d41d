/*
 * Scrolls the chat list so that a chosen message comes into view with its content's bottom edge
 * not hidden. invoke takes a position among the current messages and turns it into a position in
 * the whole list; the arithmetic assumes history items come first, then at most one divider, then
 * the current messages. It posts the scroll to the RecyclerView's queue, so the scroll runs after
 * the current call returns. scrollTo can also be called directly with a ready adapter position.
 */
package com.zenritec.recite.ui.ai.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ai.ChatMessage
import com.zenritec.recite.R

/**
 * 历史滚动定位函数式
 */
internal class HistoryScrollHandler(
    private val activity: AiConversationActivity
) : Function2<ChatMessage.AiChat, Int, Unit> {

    override fun invoke(aiChat: ChatMessage.AiChat, position: Int) {
        onPositionChanged(aiChat, position)
    }

    private fun onPositionChanged(aiChat: ChatMessage.AiChat, position: Int) {
        val total = activity.historyAdapter.itemCount
        val dividerCount = if (activity.dividerAdapter.showDivider) 1 else 0
        // Example: 20 history items with the divider shown and position 3 give 20 + 1 + 3 = 24.
        val adapterPosition = total + dividerCount + position
        activity.binding.rcAiChatContent.post {
            scrollTo(activity, adapterPosition)
        }
    }

    companion object {
        /**
         * 滚动到指定位置，确保消息可见
         */
        fun scrollTo(activity: AiConversationActivity, adapterPosition: Int) {
            val layoutManager = activity.binding.rcAiChatContent.layoutManager as? LinearLayoutManager ?: return
            val adapter = activity.binding.rcAiChatContent.adapter ?: return
            if (adapter.itemCount <= 0) return
            // Clamps out-of-range input, e.g. 30 in a 25-item list becomes 24 and -1 becomes 0.
            val safePosition = adapterPosition.coerceIn(0, adapter.itemCount - 1)
            layoutManager.scrollToPosition(safePosition)
            // The view may be null if the item is not laid out yet; in that case only the coarse
            // scrollToPosition takes effect.
            layoutManager.findViewByPosition(safePosition)?.let { itemView ->
                val targetView = itemView.findViewById<View>(R.id.ll_ai_conversation_content) ?: itemView
                val rect = Rect()
                targetView.getDrawingRect(rect)
                activity.binding.rcAiChatContent.offsetDescendantRectToMyCoords(targetView, rect)
                val rvHeight = activity.binding.rcAiChatContent.height
                val padding = activity.binding.rcAiChatContent.paddingBottom
                // This is how far the target's bottom, plus the list's bottom padding, lies below
                // the list's height. E.g. bottom 900, padding 40 and height 800 give 140 px to
                // scroll; zero or less means it already fits.
                val offset = rect.bottom + padding - rvHeight
                if (offset > 0) {
                    activity.binding.rcAiChatContent.smoothScrollBy(0, offset)
                }
            }
        }
    }
}
