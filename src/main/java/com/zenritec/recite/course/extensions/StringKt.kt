/*
 * String helpers that add query parameters to URLs, extract a token wrapped in r$...$r markers,
 * check color strings and strip HTML tags.
 */
@file:JvmName("StringKt")

package com.zenritec.recite.course.extensions

import android.graphics.Color
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Url参数扩展
 */

fun String.addParamToUrl(key: String, value: String): String {
    return addParamsToUrl(this, hashMapOf(key to value))
}

fun addParamsToUrl(url: String, params: Map<String, String>): String {
    var resultUrl = url
    // A string OkHttp cannot parse as an http or https URL is returned unchanged.
    // addQueryParameter appends rather than replaces, so adding x=2 to ?x=1 gives ?x=1&x=2.
    url.toHttpUrlOrNull()?.apply {
        val httpBuilder = newBuilder()
        for ((key, value) in params) {
            httpBuilder.addQueryParameter(key, value)
        }
        resultUrl = httpBuilder.build().toString()
    }
    return resultUrl
}

/**
 * 复制配置评测词表Token，去掉空格
 * (?s)r\$(.*?)\$r
 */
fun String.extractWorkBookShareTokenOrNull() : String?{
    var resultText : String? = null

    // The match is non-greedy and dot-all, so only the first r$...$r pair is taken, even across
    // lines: "a r$ab c", a newline, "d$r" yields "abcd" once whitespace is removed, and text with
    // no pair yields null.
    val pattern = """(?s)r${Regex.escape("$")}(.*?)${Regex.escape("$")}r""".toRegex()

    pattern.find(this)?.apply {
        val text = groupValues[1]
        resultText = text.replace("""\s+""".toRegex(), "")
    }

    return resultText
}

fun String?.getColorOrDefault(defaultColor: String): String {
    val color = this
    var finalColor = defaultColor
    try {
        // Color.parseColor only validates here: the original string is returned when it parses,
        // otherwise defaultColor, which is not checked itself.
        color?.let {
            Color.parseColor(it)
            finalColor = color
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return finalColor
}

/**
 * 去掉文本中的HTML标签，传入null时返回空字符串
 */
fun removeHtmlTags(text: String?): String {
    // 正则表达式，匹配HTML标签
    val regex = "<.*?>".toRegex()
    // 使用正则表达式替换所有HTML标签
    return text?.replace(regex, "") ?: ""
}

/**
 * 给出一个默认值，解析到就用解析到的颜色值否则用默认颜色，也是个颜色Int值
 */
fun String.toColorInt(defaultColor: Int): Int {
    var colorValue = defaultColor
    try {
        colorValue =  Color.parseColor(this)
    }catch (e : Exception) {
    }
    return colorValue
}
