/*
 * A runtime exception that carries a message and a flag named retryable.
 */
package com.zenritec.recite.ui.ai.base

class RetryableException(message: String?, val retryable: Boolean) : RuntimeException(message)
