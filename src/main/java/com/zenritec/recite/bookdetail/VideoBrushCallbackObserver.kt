/*
 * Removes one callback from GlobalCallbackManager's shared cache when the observed lifecycle owner
 * is destroyed.
 */
package com.zenritec.recite.bookdetail

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import util2.Callback2
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.ui.learn.videobrush.VideoBrushWordActivity
import kotlin.collections.ArrayDeque

class VideoBrushCallbackObserver(
    private val callback: Callback2<Pair<Int, Int>>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val manager = GlobalCallbackManager
        val cachedMap = manager.cachedMap
        // Callbacks are cached under the activity class name joined with the message class name
        val deque = cachedMap[VideoBrushWordActivity::class.java.name + Pair::class.java.name] as? ArrayDeque<Any?>
        // The safe cast gives null when the key is missing or the entry is not an ArrayDeque, and
        // then nothing is changed.
        if (deque != null) {
            deque.remove(callback)
            // An emptied deque is removed, so the key disappears from the map.
            if (deque.size == 0) {
                manager.cachedMap.remove(VideoBrushWordActivity::class.java.name + Pair::class.java.name)
            }
        }
    }

}
