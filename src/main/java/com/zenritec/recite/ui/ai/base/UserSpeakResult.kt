package com.zenritec.recite.ui.ai.base

/**
 * User Speak操作结果
 */
data class UserSpeakResult(val success: Boolean, val message: String?)
