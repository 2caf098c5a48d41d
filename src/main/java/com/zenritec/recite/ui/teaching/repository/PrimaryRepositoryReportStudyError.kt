/*
 * Builds the same Error that reportStudy's catch emits: the throwable wrapped in Exception, with
 * an HttpException's code and message, otherwise code -1 and a fixed fallback message.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult
import retrofit2.HttpException

    fun reportStudyError(
        e: Throwable,
    ): NetWorkResult.Error {
        return NetWorkResult.Error(
            cause = Exception(e),
            code = if (e is HttpException) e.code() else -1,
            message = if (e is HttpException) e.message else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
        )
    }
