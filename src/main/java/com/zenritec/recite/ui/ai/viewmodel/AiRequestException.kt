/*
 * Unchecked exception with a message, an integer code defaulting to 0, and a retryable flag
 * defaulting to false.
 */
package com.zenritec.recite.ui.ai.viewmodel

class AiRequestException(
    message: String?,
    val code: Int = 0,
    val retryable: Boolean = false
) : RuntimeException(message)
