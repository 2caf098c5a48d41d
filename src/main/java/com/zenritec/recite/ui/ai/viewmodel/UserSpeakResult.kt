/*
 * Success flag and optional message for a user-speak attempt, with no message id attached.
 */
package com.zenritec.recite.ui.ai.viewmodel

data class UserSpeakResult(
    val success: Boolean,
    val message: String?
)
