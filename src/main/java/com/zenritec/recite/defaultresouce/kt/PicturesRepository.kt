package com.zenritec.recite.defaultresouce.kt

import android.content.SharedPreferences
import com.facebook.imagepipeline.request.ImageRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenritec.recite.LearnApp
import imageloader.DraweeControllerFactory

fun SharedPreferences.getIntListFromSharedPreferences(key: String, defaultValue: List<Int>): List<Int> {
    val gson = Gson()
    val json = getString(key, null)
    if (json != null) {
        try {
            val type = object : TypeToken<List<Int>>() {}.type
            // JSON text "null" parses to null, so the default is used.
            return gson.fromJson<List<Int>>(json, type) ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return defaultValue
}

/**
 * The default is returned when the key is absent, when the JSON fails to parse, or when it parses
 * to null.
 */
fun<T> SharedPreferences.getObject(key: String, default: T? = null, clazz: Class<T>): T? {
    val str = getStringOrNull(key)
    if (str != null) {
        val value = kotlin.runCatching {
            Gson().fromJson(str, clazz) ?: default
        }.getOrElse { default }
        return value
    }
    return default
}


fun preloadImage(url: String?){
    // Only URLs starting with "http" are prefetched, which covers https. Anything else is ignored
    // without notice.
    if (url != null && url.isNotEmpty() && url.startsWith("http")){
        DraweeControllerFactory.imagePipeline().prefetchToDiskCache(
            ImageRequest.fromUri(url),
            LearnApp.getContext()
        )
    }
}

/**
 * A null object removes the key, so a later getObject returns its default.
 */
fun<T> SharedPreferences.putObject(key: String, obj: T?, clazz: Class<T>){
    obj?.let {
        edit().apply {
            putString(key, Gson().toJson(it, clazz))
        }.apply()
    }?: run {
        edit().remove(key).apply()
    }
}

fun SharedPreferences.saveIntListToSharedPreferences(key: String, list: List<Int>) {
    val gson = Gson()
    try {
        val json = gson.toJson(list)
        edit().apply {
            putString(key, json)
        }.apply()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun SharedPreferences.getStringOrNull(key: String): String? {
   return  getString(key, null)
}
