/*
 * Reads the parameters of the request behind an OkHttp interceptor chain: query parameters from
 * the URL, fields from a form body, or the whole body as UTF-8 text. It can also join a map into a
 * key=value string. The methods keep no state and each reads chain.request() again, and the keyed
 * lookups are built on the methods that return maps.
 */
package com.zenritec.recite.net.kt.interceptor

import okhttp3.FormBody
import okhttp3.Interceptor
import okio.Buffer
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 拦截器的抽象基类，实现获取请求的 url 参数、请求体参数等
 */
abstract class AbstractBaseInterceptor {

    /**
     * 获得请求参数
     */
    @Throws(UnsupportedEncodingException::class)
    fun getBodyParams(chain: Interceptor.Chain): LinkedHashMap<String, String>? {
        var bodyParams: LinkedHashMap<String, String>? = null
        // Only a FormBody yields a map; any other body type, or no body, returns null, so callers
        // must treat null as "not a form request".
        if (chain.request().body is FormBody) {
            val body = chain.request().body as FormBody?
            if (body != null) {
                bodyParams = LinkedHashMap()
                for (i in 0 until body.size) {
                    // Values are URL-encoded as UTF-8 while names are stored as given, so a field
                    // a="x y" is stored as a -> "x+y"; a repeated name keeps its last value.
                    bodyParams[body.name(i)] = URLEncoder.encode(body.value(i), "UTF-8")
                }
            }
        }
        return bodyParams
    }

    /**
     * 获得请求 json 参数
     */
    fun getJsonBodyParams(chain: Interceptor.Chain): String {
        val requestBody = chain.request().body
        if (requestBody == null) {
            return ""
        }
        val buffer = Buffer()
        try {
            // writeTo copies the body into the buffer; if it fails, the error is only printed and
            // whatever was written so far is returned.
            requestBody.writeTo(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return buffer.readUtf8()
    }

    /**
     * 转成字符串
     */
    fun getParams(params: Map<String, String>?): String {
        if (params == null) {
            return ""
        }
        val paramsBuilder = StringBuilder()
        params.forEach {
            // Every pair gets a trailing '&', so {a=1, b=2} becomes "a=1&b=2&"; an empty map gives
            // "".
            paramsBuilder.append(it.key + "=" + it.value + "&")
        }
        return paramsBuilder.toString()
    }

    /**
     * 获得 url 参数
     */
    fun getUrlParams(chain: Interceptor.Chain): LinkedHashMap<String, String?> {
        val url = chain.request().url
        val count = url.querySize
        val params = LinkedHashMap<String, String?>()
        for (i in 0 until count) {
            // A repeated query name keeps only its last value, and a parameter written without a
            // value maps to null.
            params[url.queryParameterName(i)] = url.queryParameterValue(i)
        }
        return params
    }

    /**
     * 通过 url key 来获取对应的 value
     */
    fun getUrlParams(chain: Interceptor.Chain, key: String?): String? {
        val url = chain.request()
        // A null key returns null without reading the URL; otherwise queryParameter returns the
        // first value for that name.
        return key?.let { url.url.queryParameter(it) }
    }

    /**
     * 通过 body key 来获取对应的 value
     */
    @Throws(UnsupportedEncodingException::class)
    fun getBodyParams(chain: Interceptor.Chain, key: String): String? {
        // The value comes back URL-encoded, because getBodyParams encodes every value.
        val params = getBodyParams(chain)
        return if (params != null) {
            params[key]
        } else null
    }
}
