package com.zenritec.recite.ui.token

/**
 * Whether the token-error screen has been handled (the user chose to log in again).
 */
object TokenErrorState {
    @JvmField
    var tokenErrorHandled = false
}
