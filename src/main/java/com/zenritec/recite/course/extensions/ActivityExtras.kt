/*
 * A delegate that reads an Activity intent extra by name, caches it, and otherwise returns the
 * default value.
 */
package com.zenritec.recite.course.extensions

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityExtras<T>(
    private val name: String,
    private val defaultValue: T
) : ReadOnlyProperty<Activity, T> {

    private var extra: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // A null cached value, such as a null default, makes the next read repeat the lookup.
        return extra ?: thisRef.intent?.extras?.let {
            it.getBundleValue<Any>(name) as? T
        }?.also {
            extra = it
        } ?: defaultValue.also {
            extra = it
        }
    }
}
