/*
 * Wraps SharedPreferences keys in SharedPreferenceLiveData objects, one factory per value type,
 * each passing the preferences, key and default to the matching typed subclass and returning it as
 * the generic base type.
 */
package com.zenritec.recite.course.extensions

import android.content.SharedPreferences

/**
 * SharedPreferences扩展函数
 */
fun SharedPreferences.booleanPreference(key: String, defaultValue: Boolean): SharedPreferenceLiveData<Boolean> = SharedPreferenceBooleanLiveData(this, key, defaultValue)

/**
 * Each call builds a new instance; nothing is cached here.
 */
fun SharedPreferences.floatPreference(key: String, defaultValue: Float): SharedPreferenceLiveData<Float> = SharedPreferenceFloatLiveData(this, key, defaultValue)

fun SharedPreferences.intPreference(key: String, defaultValue: Int): SharedPreferenceLiveData<Int> = SharedPreferenceIntLiveData(this, key, defaultValue)

fun SharedPreferences.longPreference(key: String, defaultValue: Long): SharedPreferenceLiveData<Long> = SharedPreferenceLongLiveData(this, key, defaultValue)

fun SharedPreferences.stringPreference(key: String, defaultValue: String): SharedPreferenceLiveData<String> = SharedPreferenceStringLiveData(this, key, defaultValue)

fun SharedPreferences.stringSetPreference(key: String, defaultValue: Set<String>): SharedPreferenceLiveData<Set<String>> = SharedPreferenceStringSetLiveData(this, key, defaultValue)
