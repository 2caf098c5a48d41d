/*
 * Shared view helpers for AI and user chat bubbles. ensureLayoutSnapshot records a content view's
 * original size, margins and padding once, in a view tag. The error-state functions replace the
 * content with a fixed 144x50dp box with zero padding and show the error icon, and the
 * normal-state functions restore every value from that same snapshot. The snapshot must be taken
 * while the view still has its original layout; a snapshot taken after an error state would record
 * the error size as the one to restore. The last two helpers start or stop frame animations on
 * image views.
 */
package com.zenritec.recite.ui.ai.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.MarginLayoutParamsCompat

import app.ai.ChatMessage

import com.zenritec.recite.R
import com.zenritec.recite.databinding.ItemAiConversationAiChatBinding
import com.zenritec.recite.databinding.ItemAiConversationUserChatBinding

/**
 * 确保布局快照已保存到 View Tag 中，以便在状态切换时恢复原始布局。
 */
internal fun ensureLayoutSnapshot(target: View): AiChatLayoutSnapshot {
    // A cached snapshot is returned unchanged, so later layout changes never overwrite the first
    // recorded values.
    val cachedSnapshot =
        target.getTag(R.id.tag_ai_chat_content_layout) as? AiChatLayoutSnapshot
    if (cachedSnapshot != null) {
        return cachedSnapshot
    }
    // The view's layout params must be MarginLayoutParams; any other type makes this cast throw.
    val marginLayoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
    val snapshot = AiChatLayoutSnapshot(
        width = marginLayoutParams.width,
        height = marginLayoutParams.height,
        marginStart = MarginLayoutParamsCompat.getMarginStart(marginLayoutParams),
        marginEnd = MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams),
        marginTop = marginLayoutParams.topMargin,
        marginBottom = marginLayoutParams.bottomMargin,
        paddingStart = target.paddingStart,
        paddingTop = target.paddingTop,
        paddingEnd = target.paddingEnd,
        paddingBottom = target.paddingBottom
    )
    target.setTag(R.id.tag_ai_chat_content_layout, snapshot)
    return snapshot
}

/**
 * Rounds to the nearest pixel: 50dp at density 2.75 is 137.5, and adding 0.5 gives 138.
 */
private fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * 展示 AI 语音生成失败时的界面状态。
 */
internal fun showAiChatErrorState(
    binding: ItemAiConversationAiChatBinding,
    snapshot: AiChatLayoutSnapshot,
    data: ChatMessage.AiChat,
    onRetryMessage: ((ChatMessage.AiChat) -> Unit)?
) {
    binding.llAiConversationContentNormal.visibility = View.GONE
    binding.ivAiSpeechError.visibility = View.VISIBLE

    // Margins are set as start/end so the layout mirrors in right-to-left locales; the AI bubble
    // keeps its original start margin and gets a 10dp end margin.
    val layoutParams = binding.llAiConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.width = binding.root.dpToPx(144)
    layoutParams.height = binding.root.dpToPx(50)
    MarginLayoutParamsCompat.setMarginStart(
        layoutParams,
        snapshot.marginStart
    )
    MarginLayoutParamsCompat.setMarginEnd(
        layoutParams,
        binding.root.dpToPx(10)
    )
    layoutParams.topMargin = snapshot.marginTop
    layoutParams.bottomMargin = snapshot.marginBottom
    // Reassigning the params makes the view request a new layout with the changed values.
    binding.llAiConversationContent.layoutParams = layoutParams
    binding.llAiConversationContent.setPaddingRelative(0, 0, 0, 0)
    binding.llAiConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_chat)

    // These actions are disabled while in the error state; showAiChatNormalState does not reattach
    // them, so they stay inert until they are bound again.
    binding.ivAiAiHint.setOnClickListener(null)
    binding.ivAiAiSpeechVoice.setOnClickListener(null)
    binding.ivAiTranslate.setOnClickListener(null)
    binding.ivAiTipVoice.setOnClickListener(null)

    // Only the error icon stays active, and it retries with the same message.
    binding.ivAiSpeechError.setOnClickListener {
        onRetryMessage?.invoke(data)
    }
}

/**
 * 恢复 AI 聊天内容的正常展示样式。
 */
internal fun showAiChatNormalState(
    binding: ItemAiConversationAiChatBinding,
    snapshot: AiChatLayoutSnapshot
) {
    binding.llAiConversationContentNormal.visibility = View.VISIBLE
    binding.ivAiSpeechError.visibility = View.GONE
    // Drops the retry listener so the hidden error icon no longer holds the old message.
    binding.ivAiSpeechError.setOnClickListener(null)

    val layoutParams = binding.llAiConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.width = snapshot.width
    layoutParams.height = snapshot.height
    MarginLayoutParamsCompat.setMarginStart(layoutParams, snapshot.marginStart)
    MarginLayoutParamsCompat.setMarginEnd(layoutParams, snapshot.marginEnd)
    layoutParams.topMargin = snapshot.marginTop
    layoutParams.bottomMargin = snapshot.marginBottom
    binding.llAiConversationContent.layoutParams = layoutParams
    binding.llAiConversationContent.setPaddingRelative(
        snapshot.paddingStart,
        snapshot.paddingTop,
        snapshot.paddingEnd,
        snapshot.paddingBottom
    )
    binding.llAiConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_chat)
}

/**
 * 展示用户语音生成失败时的界面状态。
 */
internal fun showUserChatErrorState(
    binding: ItemAiConversationUserChatBinding,
    snapshot: AiChatLayoutSnapshot
) {
    binding.llUserConversationContentNormal.visibility = View.GONE
    binding.ivUserSpeechError.visibility = View.VISIBLE

    val layoutParams = binding.llUserConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.width = binding.root.dpToPx(144)
    layoutParams.height = binding.root.dpToPx(50)
    // Mirror of the AI layout: the user bubble gets a 10dp start margin and keeps its original end
    // margin.
    MarginLayoutParamsCompat.setMarginStart(
        layoutParams,
        binding.root.dpToPx(10)
    )
    MarginLayoutParamsCompat.setMarginEnd(
        layoutParams,
        snapshot.marginEnd
    )
    layoutParams.topMargin = snapshot.marginTop
    layoutParams.bottomMargin = snapshot.marginBottom
    binding.llUserConversationContent.layoutParams = layoutParams
    binding.llUserConversationContent.setPaddingRelative(0, 0, 0, 0)
    binding.llUserConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_user_chat)
}

/**
 * 恢复用户聊天内容的正常展示样式。
 */
internal fun showUserChatNormalState(
    binding: ItemAiConversationUserChatBinding,
    snapshot: AiChatLayoutSnapshot
) {
    binding.llUserConversationContentNormal.visibility = View.VISIBLE
    binding.ivUserSpeechError.visibility = View.GONE

    val layoutParams = binding.llUserConversationContent.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.width = snapshot.width
    layoutParams.height = snapshot.height
    MarginLayoutParamsCompat.setMarginStart(layoutParams, snapshot.marginStart)
    MarginLayoutParamsCompat.setMarginEnd(layoutParams, snapshot.marginEnd)
    layoutParams.topMargin = snapshot.marginTop
    layoutParams.bottomMargin = snapshot.marginBottom
    binding.llUserConversationContent.layoutParams = layoutParams
    binding.llUserConversationContent.setPaddingRelative(
        snapshot.paddingStart,
        snapshot.paddingTop,
        snapshot.paddingEnd,
        snapshot.paddingBottom
    )
    binding.llUserConversationContent.setBackgroundResource(R.drawable.item_ai_conversation_user_chat)
}

/**
 * 根据加载状态更新 ImageView 的帧动画播放。
 */
internal fun updateLoadingAnimation(imageView: ImageView, isLoading: Boolean) {
    // Does nothing when the image is not a frame animation.
    val animation = imageView.drawable as? AnimationDrawable ?: return
    if (isLoading) {
        if (!animation.isRunning) {
            animation.start()
        }
    } else {
        if (animation.isRunning) {
            animation.stop()
        }
        // Stopping leaves the current frame shown, so the first frame is selected to give the same
        // idle image every time.
        animation.selectDrawable(0)
    }
}

/**
 * 更新语音图标的动画或静态状态。
 */
internal fun updateVoiceIcon(imageView: ImageView, isPlaying: Boolean, defaultResId: Int) {
    if (isPlaying) {
        // The animated drawable is set before start is called so that start acts on the new
        // drawable.
        imageView.setImageResource(R.drawable.ai_speech_voice_anim)
        (imageView.drawable as? AnimationDrawable)?.start()
    } else {
        (imageView.drawable as? AnimationDrawable)?.stop()
        // The running animation is stopped before it is replaced by the static icon.
        imageView.setImageResource(defaultResId)
    }
}
