/*
 * Stores an on/off flag for automatic reading in preferences, keyed per screen name and per user,
 * and defaults it to enabled.
 */
package com.zenritec.recite.ui.ai.base

import com.zenritec.recite.LearnApp
import com.zenritec.recite.utils.UserSession
import com.torlalin.enviornment.utils.PreferenceHelper
import com.torlalin.enviornment.utils.ScreenUtils

object AutoReadPreferences {

    fun getAutoReadKey(): String {
        val screenName = ScreenUtils.getScreenName(LearnApp.getInstance())
        val uuid = UserSession.getInstance().uuid
        // A null uuid leaves the key ending in an underscore, so every null-uuid session shares
        // one key per screen.
        return "ai_auto_read_${screenName}_${uuid ?: ""}"
    }

    fun isAutoReadEnabled(): Boolean {
        return PreferenceHelper.getInstance(null)
            .getBoolean(getAutoReadKey(), true)
    }

    fun setAutoReadEnabled(enabled: Boolean) {
        PreferenceHelper.getInstance(null)
            .putBoolean(getAutoReadKey(), enabled)
    }
}
