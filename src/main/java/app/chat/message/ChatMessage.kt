/*
 * Models chat messages as a sealed hierarchy of a user variant and an AI variant, where the AI
 * variant also carries advice payloads, a streaming flag and a nullable silent flag. Each variant
 * builds its own string voice key through the same fallback chain, with a different prefix.
 */
package app.chat.message

import advice.AdviceItem
import advice.AdviceListed

/**
 * 原始消息 sealed class
 */
sealed class ChatMessage {
    data class UserChat(
        val messageId: Long,
        val name: String,
        val text: String,
        val audioUrl: String? = null,
        val audioDuration: Int = 0,
        val needRetry: Boolean = false,
        val hidePlay: Boolean = false,
        val hideCopy: Boolean = false
    ) : ChatMessage() {
        /** 计算语音ID */
        fun getVoiceId(): String {
            // Checks in order: a positive messageId, then the hash of a non-blank audioUrl, then
            // the hash of non-blank text; for example, messageId 0 with audioUrl set gives
            // "user_voice_audio_" plus that hash. The final branch hashes the whole data class, so
            // changing any field, such as needRetry, changes the key.
            return when {
                // 优先使用 messageId
                messageId > 0 -> "user_voice_id_$messageId"
                // 其次使用 audioUrl
                !audioUrl.isNullOrBlank() -> "user_voice_audio_${audioUrl.hashCode()}"
                // 再次使用文本
                text.isNotBlank() -> "user_voice_text_${text.hashCode()}"
                else -> "user_voice_${hashCode()}"
            }
        }
    }

    data class AiChat(
        val messageId: Long,
        val name: String,
        val text: String,
        val audioUrl: String? = null,
        val audioDuration: Int = 0,
        val needRetry: Boolean = false,
        val hidePlay: Boolean = false,
        val hideCopy: Boolean = false,
        val adviceListed: AdviceListed? = null,
        val adviceInline: AdviceItem? = null,
        val isStreaming: Boolean = false,
        val silent: Boolean? = null
    ) : ChatMessage() {
        /** 计算语音ID */
        fun getVoiceId(): String {
            // Follows the same order as UserChat, but the "ai_" prefix keeps AI keys textually
            // distinct from user keys with equal ids or hashes.
            return when {
                // 优先使用 messageId
                messageId > 0 -> "ai_voice_id_$messageId"
                // 其次使用 audioUrl
                !audioUrl.isNullOrBlank() -> "ai_voice_audio_${audioUrl.hashCode()}"
                // 再次使用文本
                text.isNotBlank() -> "ai_voice_text_${text.hashCode()}"
                else -> "ai_voice_${hashCode()}"
            }
        }
    }

}
