/*
 * Data holder wrapping exactly one non-null AiSpeakNextAction value.
 */
package com.zenritec.recite.ui.ai.base

import advice.AiSpeakNextAction

data class CheckAudioPlaybackState(
    val nextAction: AiSpeakNextAction
)
