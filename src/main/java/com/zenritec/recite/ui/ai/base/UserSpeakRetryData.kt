/*
 * Holds one user speech recording: its text, durationMs, file Uri and an optional fileId.
 */
package com.zenritec.recite.ui.ai.base

import android.net.Uri

data class UserSpeakRetryData(
    val text: String,
    val durationMs: Int,
    val fileUri: Uri,
    val fileId: String? = null
)
