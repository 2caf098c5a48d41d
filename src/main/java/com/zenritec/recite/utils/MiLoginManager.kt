/*
 * Runs a one-time Xiaomi in-app-payment login and caches its outcome in two mutable fields shared
 * across the app. login() checks the cached loggedIn flag and notifies the listener at once when
 * it is set; otherwise doLogin() builds a LoginRequest and hands it to PaySDK. The SDK result
 * arrives in MiLoginCallback, which writes miPayId and loggedIn and notifies the listener only on
 * success. On a non-Xiaomi channel nothing is requested and the listener is never called.
 */
package com.zenritec.recite.utils

import android.app.Activity
import app.recite.model.UserInfo
import com.zenritec.recite.channel.ChannelManager
import com.torlalin.enviornment.utils.LogUtil
import com.wellevia.apppay.open.IPaySDKCallback
import com.wellevia.apppay.open.MiPayAccountType
import com.wellevia.apppay.open.PayPlatform
import com.wellevia.apppay.open.PaySDK
import com.wellevia.apppay.open.request.LoginRequest

object MiLoginManager {

    /**
     * Set only by MiLoginCallback: true after a successful SDK login, reset to false on error.
     */
    var loggedIn: Boolean = false

    /**
     * The id returned by the SDK, or empty when the SDK returned null or the login failed.
     */
    var miPayId: String = ""

    /**
     * 未完成登陆才登陆
     */
    fun login(activity: Activity, localUid: String, miIapLoginListener: LoginListener) {
        if (loggedIn) {
            miIapLoginListener.onLoggedIn()
        } else {
            doLogin(activity, localUid, miIapLoginListener)
        }
    }

    /**
     * Case-insensitive comparison, so "Xiaomi" and "XIAOMI" also match. A null channel compares as
     * false.
     */
    fun isXiaomiChannel(): Boolean {
        val channelName = ChannelManager.getChannel()
        LogUtil.error("channelName${channelName}")
        return "xiaomi".equals(channelName, ignoreCase = true)
    }

    /**
     * Calling this directly skips the loggedIn check in login(), so it always issues a fresh SDK
     * request on the Xiaomi channel.
     */
    fun doLogin(activity: Activity, localUid: String, miIapLoginListener: LoginListener? = null) {
        if (!isXiaomiChannel()) return
        // 公共参数
        val miPayAccountType = if (ReciteSettings.getInstance().getLoginPlatform() == UserInfo.LoginPlatform.Xiaomi) {
            MiPayAccountType.MI_ACCOUNT
        } else {
            MiPayAccountType.APP_ACCOUNT
        }
        val loginRequest = LoginRequest.Builder()
            .setPayPlatform(PayPlatform.XIAOMI)
            .setActivity(activity)
            .setMiPayAccountType(miPayAccountType)
            .setAppUid(localUid)
            .build()
        // 小米登陆
        PaySDK.getInstance().callIapLogin(loginRequest, MiLoginCallback(miIapLoginListener))
    }

    interface LoginListener {
        fun onLoggedIn()
    }

    private class MiLoginCallback(private val listener: LoginListener?) : IPaySDKCallback<String> {
        override fun onSuccess(pId: String?) {
            miPayId = pId ?: ""
            loggedIn = true
            listener?.onLoggedIn()
            LogUtil.debug(Thread.currentThread().name)
            pId?.let { LogUtil.debug("loginMI success miPayId = $it") }
        }

        /**
         * The listener is not invoked on failure, so callers waiting on onLoggedIn receive no
         * signal.
         */
        override fun onError(errCode: Int, msg: String?) {
            miPayId = ""
            loggedIn = false
            msg?.let { LogUtil.debug("loginMI error msg = $it") }
        }
    }
}
