/*
 * Requests the URL whitelist once, sending Loading first and then either a checked response or an
 * Error.
 */
package com.zenritec.recite.commonconfig

import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun getUrlHelperWhiteList() {
    // flowOn moves onStart, catch and the request onto the IO dispatcher, while the check wrapper
    // and collector stay on the caller's dispatcher.
    urlHelperWhiteListSource()
        .onStart { emitLoading() }
        .catch { emitError(it) }
        .flowOn(Dispatchers.IO)
        .let(::urlHelperWhiteListChecked)
        .collect(UrlHelperWhiteListCollector<CommonConfigResponse>(null))
}
