/*
 * Models chat entries as either an AI reply or a user message, each an immutable record with
 * optional extras such as translations, hints and loading flags. Each type derives string keys for
 * its audio from its id, audio URL or text, so playback state can be tied to one message.
 */
package app.ai

sealed class ChatMessage {
    data class AiChat(
        val messageId: Long,
        val name: String,
        val text: String,
        val audioUrl: String? = null,
        val audioDuration: Int = 0,
        val replyHintAudioUrl: String? = null,
        val replyHintAudioDuration: Int = 0,
        val replyHint: String? = null,
        val translateText: String? = null,
        val needRetry: Boolean = false,
        val isTranslateLoading: Boolean = false,
        val isReplyHintLoading: Boolean = false,
        val hidePlay: Boolean = false,
        val hideCopy: Boolean = false,
        val isStreaming: Boolean = false,
        val silent: Boolean? = null
    ) : ChatMessage() {
        /**
         * Takes the first usable identity: a positive messageId, then the audio URL's hash, then
         * the text's hash. For example, id 0 with a blank URL and text "hi" gives "ai_voice_text_"
         * plus the hash of "hi". The last fallback hashes the whole record, so that key changes
         * whenever any field changes.
         */
        val voiceKey: String
            get() = when {
                messageId > 0L -> "ai_voice_id_$messageId"
                !audioUrl.isNullOrBlank() -> "ai_voice_audio_${audioUrl.hashCode()}"
                text.isNotBlank() -> "ai_voice_text_${text.hashCode()}"
                else -> "ai_voice_${hashCode()}"
            }

        /**
         * These keys add a suffix to voiceKey, so they follow its fallback order.
         */
        val tipKey: String
            get() = "${voiceKey}_tip"

        val speechKey: String
            get() = "${voiceKey}_speech"
    }

    data class UserChat(
        val messageId: Long,
        val name: String,
        val text: String,
        val audioUrl: String? = null,
        val audioDuration: Int = 0,
        val improveHint: ImproveHint? = null,
        val needRetry: Boolean = false,
        val isImproveHintLoading: Boolean = false,
        val hidePlay: Boolean = false,
        val hideCopy: Boolean = false,
    ) : ChatMessage() {
        val voiceKey: String
            get() = when {
                messageId > 0L -> "user_voice_id_$messageId"
                !audioUrl.isNullOrBlank() -> "user_voice_audio_${audioUrl.hashCode()}"
                text.isNotBlank() -> "user_voice_text_${text.hashCode()}"
                else -> "user_voice_${hashCode()}"
            }

        val improveVoiceKey: String?
            get() {
                // Returns null when there is no hint or the hint has no audio URL. A positive
                // messageId still takes priority over the hint's URL.
                val audioUrlHint = improveHint?.audioUrl ?: return null
                return when {
                    messageId > 0L -> "user_advice_voice_id_$messageId"
                    audioUrlHint.isNotBlank() -> "user_advice_voice_audio_${audioUrlHint.hashCode()}"
                    else -> "user_advice_voice_${hashCode()}"
                }
            }
    }
}
