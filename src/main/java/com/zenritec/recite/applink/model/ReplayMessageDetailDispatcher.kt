/*
 * Handles a link that opens a feedback detail screen for the id held in feedbackId, which must be
 * set before execute runs.
 */
package com.zenritec.recite.applink.model

import android.content.Context
import app.link.UrlDispatcher
import app.navigation.ActivityLauncher
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.NetworkUtils2
import com.tencent.smtt.sdk.WebView

class ReplayMessageDetailDispatcher : UrlDispatcher() {
    var feedbackId: Int? = null
    var msg_img: Int = 5
    var msg_content: String? = null



    override fun execute(mContext: Context, view: WebView?, link: String) {
        super.execute(mContext, view, link)
        // With no connection it shows a retry toast and returns without opening anything; a null
        // feedbackId also opens nothing.
        if (!NetworkUtils2.isConnected()){
            ToastHelper.showNetworkErrorRetry()
            return
        }
        feedbackId?.let {
            ActivityLauncher.openFeedbackDetail(mContext, it)
        }
    }

}
