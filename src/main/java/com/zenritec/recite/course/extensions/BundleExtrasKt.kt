/*
 * Reads typed Bundle values, giving null on a type mismatch or failure, and builds ActivityExtras
 * and FragmentExtras from an extra name and a default.
 */
package com.zenritec.recite.course.extensions

import android.os.Bundle

/**
 * 从Bundle中获取指定类型的值
 */
internal inline fun <reified T> Bundle.getBundleValue(key: String): T? = try {
    get(key) as? T
} catch (e: Exception) {
    // A failed read is logged and then yields null.
    e.printStackTrace()
    null
}

/**
 * The default is null, so the value type is nullable.
 */
fun <T> activityExtra(name: String): ActivityExtras<T?> = ActivityExtras(name, null)

fun <T> activityExtraWithDefault(name: String, default: T) = ActivityExtras(name, default)

fun <T> fragmentExtra(name: String): FragmentExtras<T?> = FragmentExtras(name, null)

fun <T> fragmentExtraWithDefault(name: String, default: T) = FragmentExtras(name, default)
