/*
 * Runtime exception carrying a numeric code and whether retrying makes sense.
 */
package com.zenritec.recite.ui.ai.base

class AiRequestException(
    message: String?,
    val code: Int = 0,
    val retryable: Boolean = false
) : RuntimeException(message)
