/*
 * Reports that all word cards are unlocked. It shows a toast, then calls every Unit callback
 * registered for WordCardListFragment in the shared registry.
 */
package com.zenritec.recite.ui.wordcard

import com.zenritec.recite.bookdetail.ClassPairLookup
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.utils.ToastHelper
import kotlin.collections.ArrayDeque
import util2.Callback2

internal object UnlockNotifyAction : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        ToastHelper.showSafely("已解锁全部单词串记卡")
        // This is the same lookup GlobalCallbackObserver uses, so callbacks removed on destroy are
        // not called. A missing entry, or one of another type, skips notification.
        val callbacks = ClassPairLookup.lookupByClassPair(
            WordCardListFragment::class.java,
            StringBuilder(),
            Unit::class.java,
            GlobalCallbackManager.cachedMap
        ) as? ArrayDeque<Callback2<Unit>>
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onCallback(Unit)
            }
        }
    }
}
