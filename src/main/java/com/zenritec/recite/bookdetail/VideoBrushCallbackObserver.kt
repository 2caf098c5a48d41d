package com.zenritec.recite.bookdetail

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callback.Callback
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.ui.learn.videobrush.VideoBrushWordActivity
import kotlin.collections.ArrayDeque
import kotlin.f0_2

class VideoBrushCallbackObserver(
    private val callback: Callback
) : DefaultLifecycleObserver {
    /**
     * Unregisters the callback when the owner is destroyed, and drops the key once its deque is
     * empty.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val manager = GlobalCallbackManager
        val cachedMap = manager.cachedMap
        // Callbacks are cached under the activity class name joined with the message class name
        val deque = cachedMap[VideoBrushWordActivity::class.java.name + f0_2::class.java.name] as? ArrayDeque<Any?>
        if (deque != null) {
            deque.remove(callback)
            if (deque.size == 0) {
                manager.cachedMap.remove(VideoBrushWordActivity::class.java.name + f0_2::class.java.name)
            }
        }
    }

}
