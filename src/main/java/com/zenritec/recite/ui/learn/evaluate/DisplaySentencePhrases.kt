/*
 * Flattens the dictionary response's groups of meanings into one list, with each group's examples
 * in order.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.text.TextUtils
import app.base2.ApiResponse
import app.recite.model.WordContentInfo
import app.recite.model.WordExtraInfo
import com.zenritec.recite.ui.teaching.PrimaryUtils

/**
 * 把词典接口返回的释义例句转成评测页的例句项（列表项类型 4，与单词资源例句相同）：
 * collins 为 true 时读柯林斯释义例句（WordExtraInfo），否则读标签释义例句（WordContentInfo）。
 * 有英文的例句才可跟读评测。末尾的参数（调用方都传 null）不参与转换。
 */
fun PrimaryUtils.adapt2DisplaySentencePhrase(
    response: ApiResponse<*>?,
    collins: Boolean,
    word: String?,
    vararg extras: Any?
): List<DisplaySentencePhrase>? {
    // A null response or null data gives null, not an empty list.
    val data = response?.data ?: return null
    // If data is not of the type the flag expects, the safe cast gives null groups, and so the
    // result is null.
    val groups = if (collins) (data as? WordExtraInfo)?.meanExampleList else (data as? WordContentInfo)?.content
    // With no groups the function returns null; callers must handle null.
    if (groups.isNullOrEmpty()) return null
    val result = ArrayList<DisplaySentencePhrase>()
    for (group in groups) {
        // A group with null examples is skipped and does not end the loop.
        for (example in group.examples ?: continue) {
            val content = example.exampleEn
            result.add(DisplaySentencePhrase(content, example.exampleCn, 4, null, !TextUtils.isEmpty(content)))
        }
    }
    return result
}
