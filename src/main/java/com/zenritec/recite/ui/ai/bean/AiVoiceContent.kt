package com.zenritec.recite.ui.ai.bean

/**
 * The voice attached to an AI answer: an audition voice is keyed without the "_speech" suffix, and
 * playTag keeps the keys of several voices of one message apart.
 */
data class AiVoiceContent(
    val isAudition: Boolean = false,
    val playTag: String? = null
)
