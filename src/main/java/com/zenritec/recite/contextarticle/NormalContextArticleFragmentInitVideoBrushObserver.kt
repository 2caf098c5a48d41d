package com.zenritec.recite.contextarticle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.ui.learn.videobrush.VideoBrushWordActivity
import util2.Callback2

/**
 * Detaches the callback from the shared queue keyed by the VideoBrushWordActivity and Pair class
 * names.
 */
class NormalContextArticleFragmentInitVideoBrushObserver(private val callback: Callback2<Pair<Int, Int>>) :
    DefaultLifecycleObserver {
    // Unregisters the callback and drops its queue once the queue is empty
    override fun onDestroy(owner: LifecycleOwner) {
        val manager = GlobalCallbackManager
        val cachedMap = manager.cachedMap
        // A missing entry, or one that is not an ArrayDeque, gives null, so nothing is removed.
        val deque = cachedMap[VideoBrushWordActivity::class.java.name + Pair::class.java.name] as? ArrayDeque<Callback2<Pair<Int, Int>>>
        if (deque != null) {
            deque.remove(callback)
            if (deque.size == 0) {
                manager.cachedMap.remove(VideoBrushWordActivity::class.java.name + Pair::class.java.name)
            }
        }
    }
}
