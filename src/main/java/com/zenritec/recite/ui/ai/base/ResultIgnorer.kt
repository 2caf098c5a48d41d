/*
 * Callback that accepts any nullable API response and discards it without action.
 */
package com.zenritec.recite.ui.ai.base

import app.base2.ApiResponse

class ResultIgnorer : Function1<ApiResponse<*>?, Unit> {

    override fun invoke(response: ApiResponse<*>?) {
    }
}
