/*
 * Removes one Unit callback from the shared callback registry when the observed lifecycle owner is
 * destroyed. It finds the queue kept for WordCardListFragment with a Unit payload, removes this
 * callback from it, and deletes the map entry once the queue is empty.
 */
package com.zenritec.recite.ui.wordcard

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenritec.recite.bookdetail.ClassPairLookup
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import kotlin.collections.ArrayDeque
import util2.Callback2

internal class GlobalCallbackObserver(
    private val callback: Callback2<Unit>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // UnlockNotifyAction uses the same lookup, so both work on one queue. A missing entry, or
        // one of another type, gives null, and then nothing happens.
        val list = ClassPairLookup.lookupByClassPair(
            WordCardListFragment::class.java,
            StringBuilder(),
            Unit::class.java,
            GlobalCallbackManager.cachedMap
        ) as? ArrayDeque<Callback2<Unit>>
        if (list != null) {
            list.remove(callback)
            if (list.size == 0) {
                // The key joins the fragment class name and Unit's class name, so the registering
                // side must store the queue under exactly this string.
                GlobalCallbackManager.cachedMap.remove(
                    WordCardListFragment::class.java.name + Unit::class.java.name
                )
            }
        }
    }
}
