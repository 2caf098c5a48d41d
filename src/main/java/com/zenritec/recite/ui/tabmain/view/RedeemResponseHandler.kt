/*
 * Handles a config response: on success it opens the redeem URL in a web view without a title,
 * otherwise it shows the server's message as a toast.
 */
package com.zenritec.recite.ui.tabmain.view

import android.text.TextUtils

import app.config5.AppConfig
import app.navigation.ActivityLauncher
import app.base2.ApiResponse

import com.zenritec.recite.utils.ToastHelper

class RedeemResponseHandler(private val land: LearnItemViewLand) : Function1<ApiResponse<AppConfig>, Unit> {
    override fun invoke(responseBean: ApiResponse<AppConfig>) {
        if (responseBean.isStatusOK) {
            val redeemUrl = responseBean.data.redeemUrl
            // A successful response with a null or empty URL is treated like a network error.
            if (TextUtils.isEmpty(redeemUrl)) {
                ToastHelper.showNetworkErrorRetry()
            } else {
                ActivityLauncher.openWebViewTitle(land.context, redeemUrl, false)
            }
        } else {
            ToastHelper.showSafely(responseBean.msg)
        }
    }
}
