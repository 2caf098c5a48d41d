/*
 * Holds the shared map from a T-and-R class-name key to a deque of Callback2 entries and offers
 * the basic operations on it. addCallback appends a callback and can tie its removal to an owner's
 * onDestroy, and execute calls each entry in order. getCallbacks hands out the deque itself, and
 * removeCallback takes one entry out and deletes the key when the deque empties. The inline
 * helpers in Callback.kt use the same map and key format, so entries added there are visible here.
 */
package com.zenritec.recite.course.common.message

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.ArrayDeque
import util2.Callback2
import util2.StringBuilders

// 回调按 T 与 R 的类名拼接成的键分组缓存
@PublishedApi
internal object GlobalCallbackManager {

    @PublishedApi
    internal val cachedMap: ConcurrentHashMap<Any, Any> by lazy {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * With a null owner the callback stays registered until removeCallback is called with it.
     */
    inline fun <reified T, reified R> addCallback(owner: LifecycleOwner? = null, callback: Callback2<R>) {
        if (cachedMap[
                StringBuilders.newBuilder().append(T::class.java.name)
                    .append(R::class.java.name).toString()
            ] == null
        ) {
            cachedMap[
                StringBuilders.newBuilder().append(T::class.java.name)
                    .append(R::class.java.name).toString()
            ] =
                ArrayDeque<Any>()
        }
        val deque = cachedMap[
            StringBuilders.newBuilder().append(T::class.java.name)
                .append(R::class.java.name).toString()
        ] as? ArrayDeque<Any>
        deque?.add(callback)
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                val d =
                    cachedMap[StringBuilders.newBuilder().append(T::class.java.name)
                        .append(R::class.java.name).toString()] as? ArrayDeque<Any?>
                if (d != null) {
                    d.remove(callback)
                    if (d.size == 0) {
                        cachedMap
                            .remove(StringBuilders.newBuilder().append(T::class.java.name)
                                .append(R::class.java.name).toString())
                    }
                }
            }

        })
    }

    inline fun <reified T, reified R> execute(value: R) {
        val deque = cachedMap[
            StringBuilders.newBuilder().append(T::class.java.name)
                .append(R::class.java.name).toString()
        ] as? ArrayDeque<Callback2<R>>
        if (deque != null) {
            for (item in deque) {
                item.onCallback(value)
            }
        }
    }

    /**
     * Returns the live deque held in the map, not a copy, or null when nothing is registered for
     * the key.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T, reified R> getCallbacks(): ArrayDeque<Callback2<R>>? {
        return cachedMap[StringBuilders.newBuilder().append(T::class.java.name)
            .append(R::class.java.name).toString()]
                as? ArrayDeque<Callback2<R>>
    }

    inline fun <reified T, reified R> removeCallback(callback: Callback2<R>) {
        val deque = cachedMap[
            StringBuilders.newBuilder().append(T::class.java.name)
                .append(R::class.java.name).toString()
        ] as? ArrayDeque<Any>
        if (deque != null) {
            deque.remove(callback)
            // Dropping the key once it is empty lets the next addCallback start a fresh deque.
            if (deque.size == 0) {
                cachedMap
                    .remove(StringBuilders.newBuilder().append(T::class.java.name)
                        .append(R::class.java.name).toString())
            }
        }
    }
}
