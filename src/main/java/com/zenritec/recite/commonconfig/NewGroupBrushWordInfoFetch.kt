package com.zenritec.recite.commonconfig

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the UFO entry info and stores it. A failed request, a non-OK response or null data
 * leaves the stored info as it was.
 */
internal suspend fun CoroutineScope.fetchNewGroupBrushWordInfo() {
    val response = runCatching { CommonConfigRepository.configApiService.getUfoInfo() }
        .onFailure { it.printStackTrace() }
        .getOrNull() ?: return
    val info = response.data
    if (response.isStatusOK && info != null) {
        CommonConfigRepository.set_newGroupBrushWordInfo(info)
    }
}
