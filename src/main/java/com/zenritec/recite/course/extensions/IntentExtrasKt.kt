/*
 * Reads Intent extras with fallbacks: a long equal to the default becomes null, a null intent
 * yields DEFAULT_LONG, and a missing string yields EMPTY_STRING.
 */
package com.zenritec.recite.course.extensions

import android.content.Intent

/*
  Description:Intent传参相关的扩展函数
 */
const val DEFAULT_LONG = -1L
const val EMPTY_STRING = ""

fun Intent.getLongExtraOrNull(key: String, default: Long = DEFAULT_LONG): Long? {
    val longExtra = getLongExtra(key, default)
    return if (longExtra == default) null else longExtra
}

fun Intent?.getLongExtraOrDefault(key: String, default: Long = DEFAULT_LONG): Long {
    // A null intent returns DEFAULT_LONG, not the passed default.
    return this?.getLongExtra(key, default) ?: DEFAULT_LONG
}

fun Intent?.getStringExtraOrEmpty(key: String): String {
    return this?.getStringExtra(key) ?: EMPTY_STRING
}
