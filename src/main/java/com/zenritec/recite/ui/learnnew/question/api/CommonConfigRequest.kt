/*
 * Represents a config request identified by name and optionally by checksum and version, with one
 * string value that typed getters and setters read and write. Setters use apply and return the
 * same instance, so calls can be chained. Lists and other non-string objects are stored as Gson
 * JSON text.
 */
package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Keep
class CommonConfigRequest(val name: String, val checksum: String? = null,val version: String? = null) {
    companion object {
        fun create(name: String, checksum: String? = null, version: String? = null): CommonConfigRequest {
            return CommonConfigRequest(name, checksum, version)
        }
    }
    /**
     * A value kept with this config in the user's prefs (JSON text for lists and objects); saved
     * with the rest of the request, under its name, by tryApply (QuestionAPiOptionsRepository).
     */
    var value: String? = null

    /**
     * toBooleanStrictOrNull accepts only the exact text "true" or "false"; "TRUE", "1" or null all
     * give null.
     */
    fun getBoolean(): Boolean? = value?.toBooleanStrictOrNull()

    fun setBoolean(v: Boolean) = apply { value = v.toString() }

    fun getInt(): Int? = value?.toIntOrNull()

    fun setInt(v: Int?) = apply { value = v?.toString() }

    fun getString(): String? = value

    /**
     * A String is stored unchanged; any other object is serialized by Gson, so setString(5) stores
     * "5" and a list becomes JSON array text.
     */
    fun setString(v: Any) = apply { value = v as? String ?: Gson().toJson(v) }

    /**
     * Any parsing failure becomes null instead of an exception.
     */
    fun <T> getList(clazz: Class<T>): List<T>? = runCatching {
        Gson().fromJson<List<T>>(value, TypeToken.getParameterized(List::class.java, clazz).type)
    }.getOrNull()

    fun setList(v: List<*>) = apply { value = Gson().toJson(v) }

    /**
     * value is left out of equality and hashCode, so two requests that differ only in their stored
     * value compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CommonConfigRequest &&
            name == other.name &&
            checksum == other.checksum &&
            version == other.version) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (checksum?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }
}
