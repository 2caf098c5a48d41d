/*
 * Handles the app-config response to open the redeem page: on success it opens the config's redeem
 * URL through ActivityLauncher, or shows a retry toast when that URL is empty; on failure it shows
 * the server message.
 */
package com.zenritec.recite.ui.tabmain.view

import android.text.TextUtils
import app.navigation.ActivityLauncher
import app.base2.ApiResponse
import app.config5.AppConfig
import com.zenritec.recite.utils.ToastHelper

class RedeemUrlHandler(private val learnItemView: LearnItemView) :
    (ApiResponse<AppConfig>) -> Unit {
    override fun invoke(responseBean: ApiResponse<AppConfig>) {
        if (responseBean.isStatusOK) {
            val redeemUrl: String = responseBean.data.redeemUrl
            // TextUtils.isEmpty counts both null and an empty string as empty.
            if (TextUtils.isEmpty(redeemUrl)) {
                ToastHelper.showNetworkErrorRetry()
            } else {
                ActivityLauncher.openWebViewTitle(
                    learnItemView.context,
                    redeemUrl,
                    false
                )
            }
            // Returning here keeps the server-message toast for non-OK responses only.
            return
        }
        ToastHelper.showSafely(responseBean.msg)
    }
}
