/*
 * Wraps Gson parsing so that malformed input or any thrown error yields null instead of an
 * exception.
 */
package com.zenritec.recite.course.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * T::class.java drops generic arguments, so lists and maps need parseArray with a full Type.
 */
inline fun <reified T> Gson.from(json: String?): T? = try {
        fromJson(json, T::class.java)
    } catch (e: Throwable) {
        null
    }

fun <T> String?.parseArray(typeToken: Type): T? {
    // A new default-configured Gson is built on every call.
    val gson = GsonBuilder().create()
    return try {
        gson.fromJson<T>(this, typeToken)
    } catch (e : Throwable) {
        null
    }
}
