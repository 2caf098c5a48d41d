package com.zenritec.recite.ui.ai.viewmodel

import okhttp3.ResponseBody

/**
 * Only Exception subclasses are caught; an Error thrown by close still propagates.
 */
internal val responseBodyCloser = { responseBody: ResponseBody ->
    try {
        responseBody.close()
    } catch (e: Exception) {
        // failures while closing are ignored
    }
}
