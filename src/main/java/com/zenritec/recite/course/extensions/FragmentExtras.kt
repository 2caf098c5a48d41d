/*
 * Provides a delegate that reads a named fragment argument on first access, falls back to the
 * default, and caches the result for later reads.
 */
package com.zenritec.recite.course.extensions

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 从 Fragment 参数中读取值并缓存，没有时使用默认值
 */
class FragmentExtras<T>(
    private val name: String,
    private val defaultValue: T
) : ReadOnlyProperty<Fragment, T> {

    private var extra: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A null result is never cached, so a null default makes every access read the arguments
        // again.
        if (extra == null) {
            extra = (thisRef.arguments?.getBundleValue<Any>(name) as? T) ?: defaultValue
        }
        return extra as T
    }
}
