/*
 * Callback that closes an HTTP response body and swallows any exception thrown by the close, so
 * cleanup never passes an error on.
 */
package com.zenritec.recite.ui.ai.base

import okhttp3.ResponseBody

class ResponseBodyCloser : Function1<ResponseBody, Unit> {

    override fun invoke(responseBody: ResponseBody) {
        closeQuietly(responseBody)
    }

    companion object {
        private fun closeQuietly(responseBody: ResponseBody) {
            try {
                responseBody.close()
            } catch (ignore: Exception) {
            }
        }
    }
}
