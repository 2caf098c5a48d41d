/*
 * Lets an activity or fragment register a Callback2 under a key made from the class names of T and
 * R, and lets any caller run every callback under that key. Registering puts the callback into a
 * deque kept in GlobalCallbackManager.cachedMap, creating the deque on first use. It also adds a
 * lifecycle observer whose onDestroy takes the callback out again and drops the key once its deque
 * is empty. executeGlobalCallback reads the same key, so T and R must match the types used when
 * registering.
 */
package com.zenritec.recite.course.common.message

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.collections.ArrayDeque
import util2.Callback2
import util2.StringBuilders

internal inline fun <reified T, reified R> AppCompatActivity.addGlobalCallback(callback: Callback2<R>) {
    // The key is T's class name followed directly by R's, with no separator; for T = com.a.Page
    // and R = java.lang.String it is "com.a.Pagejava.lang.String".
    if (GlobalCallbackManager.cachedMap[
            StringBuilders.newBuilder().append(T::class.java.name)
                .append(R::class.java.name).toString()
        ] == null
    ) {
        GlobalCallbackManager.cachedMap[
            StringBuilders.newBuilder().append(T::class.java.name)
                .append(R::class.java.name).toString()
        ] =
            ArrayDeque<Any>()
    }
    val deque = GlobalCallbackManager.cachedMap[
        StringBuilders.newBuilder().append(T::class.java.name).append(R::class.java.name)
            .toString()
    ] as? ArrayDeque<Any>
    // Adding the same callback twice stores it twice, so it runs twice per execute and needs two
    // removals.
    deque?.add(callback)
    this@addGlobalCallback.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            val internalDeque =
                GlobalCallbackManager.cachedMap[StringBuilders.newBuilder()
                    .append(T::class.java.name)
                    .append(R::class.java.name).toString()] as? ArrayDeque<Any>
            if (internalDeque != null) {
                // remove takes out only the first matching entry, so each destroyed owner removes
                // one registration.
                internalDeque.remove(callback)
                if (internalDeque.size == 0) {
                    GlobalCallbackManager.cachedMap
                        .remove(StringBuilders.newBuilder().append(T::class.java.name)
                            .append(R::class.java.name).toString())
                }
            }
        }

    })
}

/**
 * Returns null and runs nothing when value is null; otherwise calls each callback under the key in
 * insertion order and returns Unit, even when no deque exists.
 */
internal inline fun <reified T, reified R> executeGlobalCallback(value: R?): Unit? =
    value?.let {
        val deque = GlobalCallbackManager.cachedMap[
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
 * Same steps as the activity version, tied to the fragment's own lifecycle rather than its view
 * lifecycle.
 */
internal inline fun <reified T, reified R> Fragment.addGlobalCallback(callback: Callback2<R>) {
    if (GlobalCallbackManager.cachedMap[
            StringBuilders.newBuilder().append(T::class.java.name)
                .append(R::class.java.name).toString()
        ] == null
    ) {
        GlobalCallbackManager.cachedMap[
            StringBuilders.newBuilder().append(T::class.java.name)
                .append(R::class.java.name).toString()
        ] =
            ArrayDeque<Any>()
    }
    val deque = GlobalCallbackManager.cachedMap[
        StringBuilders.newBuilder().append(T::class.java.name).append(R::class.java.name)
            .toString()
    ] as? ArrayDeque<Any>
    deque?.add(callback)
    this@addGlobalCallback.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            val internalDeque =
                GlobalCallbackManager.cachedMap[StringBuilders.newBuilder()
                    .append(T::class.java.name)
                    .append(R::class.java.name).toString()] as? ArrayDeque<Any>
            if (internalDeque != null) {
                internalDeque.remove(callback)
                if (internalDeque.size == 0) {
                    GlobalCallbackManager.cachedMap
                        .remove(StringBuilders.newBuilder().append(T::class.java.name)
                            .append(R::class.java.name).toString())
                }
            }
        }

    })
}
