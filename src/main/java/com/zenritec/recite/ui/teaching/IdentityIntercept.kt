/*
 * Checks the user's login state before an action goes on. With no login platform or a visitor
 * login, it opens the login screen, or the privacy announcement while privacy is not yet agreed,
 * and returns true; any other login opens nothing and returns false.
 */
package com.zenritec.recite.ui.teaching

import android.content.Context
import android.util.Log
import app.navigation.ActivityLauncher
import app.recite.model.UserInfo
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.AppSettings

object IdentityIntercept {

    fun interceptIfNeeded(context: Context): Boolean {
        val privacyAgreed =
            AppSettings.getInstance().isPrivacyAgreed(3)
        // The caller still gets true after a screen has been opened, so it has to stop its own
        // flow instead of going on.
        val needLogin = if (ReciteSettings.getInstance().loginPlatform == UserInfo.LoginPlatform.NoInfo) {
            //未登录
            if (privacyAgreed) {
                ActivityLauncher.openLogin(context, null, null, null)
            } else {
                ActivityLauncher.openPrivacyAnnouncement(context, null, null)
            }
            //判断是否需要登录
            true
        } else if (ReciteSettings.getInstance().loginPlatform == UserInfo.LoginPlatform.Visitor) {
            //游客身份 拉起登录页面
            ActivityLauncher.openLogin(context, null, null, null)
            //判断是否需要登录
            true
        } else {
            false
        }
        Log.e("zmzm", "isIdentityInterceptUtils: loginPlatformType=${ReciteSettings.getInstance().loginPlatform}")
        return needLogin
    }
}
