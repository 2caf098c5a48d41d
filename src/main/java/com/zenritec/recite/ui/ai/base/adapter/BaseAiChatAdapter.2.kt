package com.zenritec.recite.ui.ai.base.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import ai.chat.layout.AiChatLayoutSnapshot

import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.isVisible

import app.chat.message.ChatMessage

import com.zenritec.recite.R
import com.zenritec.recite.databinding.ItemAiConversationBaseAiChatBinding
import com.zenritec.recite.databinding.ItemAiConversationBaseUserChatBinding

/**
 * 在视图 tag 中缓存原始布局参数，用于从错误状态恢复
 */
private fun ensureLayoutSnapshot(view: View): AiChatLayoutSnapshot {
    // The first call caches the layout, so it must run while the view still has its normal layout.
    // Otherwise, restoring would bring back the error sizes.
    val cached = view.getTag(R.id.tag_ai_chat_content_layout) as? AiChatLayoutSnapshot
    if (cached != null) {
        return cached
    }
    // This cast throws if the parent does not give MarginLayoutParams.
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
    val snapshot = AiChatLayoutSnapshot(
        width = lp.width,
        height = lp.height,
        marginStart = MarginLayoutParamsCompat.getMarginStart(lp),
        marginEnd = MarginLayoutParamsCompat.getMarginEnd(lp),
        marginTop = lp.topMargin,
        marginBottom = lp.bottomMargin,
        paddingStart = view.paddingStart,
        paddingTop = view.paddingTop,
        paddingEnd = view.paddingEnd,
        paddingBottom = view.paddingBottom
    )
    view.setTag(R.id.tag_ai_chat_content_layout, snapshot)
    return snapshot
}

private fun showAiChatErrorState(
    binding: ItemAiConversationBaseAiChatBinding,
    snapshot: AiChatLayoutSnapshot,
    chat: ChatMessage.AiChat,
    onRetry: ((ChatMessage.AiChat) -> Unit)?
) {
    binding.llAiConversationContentNormal.isVisible = false
    binding.ivAiSpeechError.isVisible = true

    val lp = binding.llAiConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    lp.width = binding.root.dpToPx(144)
    lp.height = binding.root.dpToPx(50)
    // The start margin keeps its snapshot value and the end margin is fixed at 10dp. The user
    // bubble mirrors this.
    MarginLayoutParamsCompat.setMarginStart(lp, snapshot.marginStart )
    MarginLayoutParamsCompat.setMarginEnd(lp, binding.root.dpToPx(10))
    lp.topMargin = snapshot.marginTop
    lp.bottomMargin = snapshot.marginBottom
    // Reassigning the params triggers a new layout pass; changing lp alone would not.
    binding.llAiConversationContent.layoutParams = lp
    binding.llAiConversationContent.setPaddingRelative(0, 0, 0, 0)
    binding.llAiConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_chat)

    // The error bubble must not play or copy. The normal-state helper does not reattach or
    // re-enable these, so the caller must.
    binding.ivAiAiSpeechVoice.setOnClickListener(null)
    binding.ivAiAiTextCopy.apply {
        isClickable = false
        isEnabled = false
        setOnClickListener(null)
    }

    // Retry receives the chat captured at bind time.
    binding.ivAiSpeechError.setOnClickListener {
        onRetry?.invoke(chat)
    }
}

private fun showAiChatNormalState(
    binding: ItemAiConversationBaseAiChatBinding,
    snapshot: AiChatLayoutSnapshot
) {
    binding.llAiConversationContentNormal.isVisible = true
    binding.ivAiSpeechError.isVisible = false
    // Clears the retry handler so a recycled view cannot retry an old message.
    binding.ivAiSpeechError.setOnClickListener(null)

    val lp = binding.llAiConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    lp.width = snapshot.width
    lp.height = snapshot.height
    MarginLayoutParamsCompat.setMarginStart(lp, snapshot.marginStart)
    MarginLayoutParamsCompat.setMarginEnd(lp, snapshot.marginEnd)
    lp.topMargin = snapshot.marginTop
    lp.bottomMargin = snapshot.marginBottom
    binding.llAiConversationContent.layoutParams = lp
    binding.llAiConversationContent.setPaddingRelative(
        snapshot.paddingStart,
        snapshot.paddingTop,
        snapshot.paddingEnd,
        snapshot.paddingBottom
    )
    binding.llAiConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_chat)
}

private fun showUserChatErrorState(
    binding: ItemAiConversationBaseUserChatBinding,
    snapshot: AiChatLayoutSnapshot
) {
    binding.llUserConversationContentNormal.isVisible = false
    binding.ivUserSpeechError.isVisible = true

    val lp = binding.llUserConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    lp.width = binding.root.dpToPx(144)
    lp.height = binding.root.dpToPx(50)
    MarginLayoutParamsCompat.setMarginStart(lp, binding.root.dpToPx(10))
    MarginLayoutParamsCompat.setMarginEnd(lp, snapshot.marginEnd)
    lp.topMargin = snapshot.marginTop
    lp.bottomMargin = snapshot.marginBottom
    binding.llUserConversationContent.layoutParams = lp
    binding.llUserConversationContent.setPaddingRelative(0, 0, 0, 0)
    binding.llUserConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_user_chat)
}

private fun showUserChatNormalState(
    binding: ItemAiConversationBaseUserChatBinding,
    snapshot: AiChatLayoutSnapshot
) {
    binding.llUserConversationContentNormal.isVisible = true
    binding.ivUserSpeechError.isVisible = false

    val lp = binding.llUserConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    lp.width = snapshot.width
    lp.height = snapshot.height
    MarginLayoutParamsCompat.setMarginStart(lp, snapshot.marginStart)
    MarginLayoutParamsCompat.setMarginEnd(lp, snapshot.marginEnd)
    lp.topMargin = snapshot.marginTop
    lp.bottomMargin = snapshot.marginBottom
    binding.llUserConversationContent.layoutParams = lp
    binding.llUserConversationContent.setPaddingRelative(
        snapshot.paddingStart,
        snapshot.paddingTop,
        snapshot.paddingEnd,
        snapshot.paddingBottom
    )
    binding.llUserConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_user_chat)
}

private fun updateVoiceIcon(view: ImageView, playing: Boolean, idleRes: Int) {
    if (playing) {
        // The new drawable is set first so that start() acts on the animation, not the idle icon.
        view.setImageResource(R.drawable.ai_speech_voice_anim)
        (view.drawable as? AnimationDrawable)?.start()
    } else {
        (view.drawable as? AnimationDrawable)?.stop()
        view.setImageResource(idleRes)
    }
}

private fun View.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Rounds half up; for example, 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28px.
    return (dp * density + 0.5f).toInt()
}
