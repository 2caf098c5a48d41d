package com.zenritec.recite.ui.ai.bean

/**
 * One question of the AI history: its text, its position in the list (part of its voice key), the
 * voice url it carries and the voice content of its answer.
 */
data class AiQuestionHistoryBean(
    val position: Int = 0,
    val content: String? = null,
    val voiceUrl: String? = null,
    val aiVoiceContent: AiVoiceContent? = null
)
