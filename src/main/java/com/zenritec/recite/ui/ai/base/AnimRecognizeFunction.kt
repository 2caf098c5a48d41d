package com.zenritec.recite.ui.ai.base

/**
 * What a voice animation plays: an audition of the message or the text voice, each in a long and a
 * short-text form; functionName starts the voice key.
 */
enum class AnimRecognizeFunction(val functionName: String) {
    LISTEN_AUDITION("listen_audition"),
    LISTEN_AUDITION_SHORT_TEXT("listen_audition_short_text"),
    LISTEN_TEXT_VOICE_DEFAULT("listen_text_voice_default"),
    LISTEN_TEXT_VOICE_SHORT_TEXT("listen_text_voice_short_text")
}
