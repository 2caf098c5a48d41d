/*
 * Maps any value to true only when it is a NetWorkResult.Error; null and every other value give
 * false.
 */
package com.zenritec.recite.course.lessonreport

import androidx.arch.core.util.Function

import com.zenritec.recite.net.kt.result.NetWorkResult

class NetWorkResultErrorMapper : Function<Any, Boolean> {
    override fun apply(input: Any?): Boolean {
        return input is NetWorkResult.Error
    }
}
