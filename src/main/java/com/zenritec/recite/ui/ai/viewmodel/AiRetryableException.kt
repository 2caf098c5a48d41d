/*
 * Unchecked exception carrying a message and a required retryable flag, without any code field.
 */
package com.zenritec.recite.ui.ai.viewmodel

class AiRetryableException(
    message: String?,
    val retryable: Boolean
) : RuntimeException(message)
