/*
 * Models a network call's state as one of three cases: a shared Loading object, Success wrapping
 * data that may be null, or Error with defaulted reason, message, cause, code and exception.
 * Because R is covariant, Loading and Error, typed as Nothing, fit any result type.
 */
package com.zenritec.recite.net.kt.result

import androidx.annotation.Keep

// 未知网络错误码
const val DEFAULT_CODE: Int = -1

sealed class NetWorkResult<out R> {

    /**
     * 加载中
     */
    @Keep
    object Loading : NetWorkResult<Nothing>()


    /**
     * 成功
     * @param data 数据
     */
    @Keep
    data class Success<out T : Any?>(
        val data: T,
    ) : NetWorkResult<T>() {

        /**
         * This override takes precedence over the parent's, so a Success holding 5 prints
         * Success(data=5), not Success[data=5].
         */
        override fun toString(): String {
            return "Success(data=$data)"
        }

    }


    /**
     * 失败
     * @param reason 失败原因，默认为未知原因
     * @param message 错误信息
     * @param cause 错误原因
     * @param code 错误码 默认-1
     * @param exception 异常
     */
    @Keep
    data class Error(
        val reason: ErrorReason? = ErrorReason.UnknownReason,
        val message: String? = "No error message",
        val cause: Throwable? = null,
        val code: Int = DEFAULT_CODE,
        val exception: Exception? = null
    ) : NetWorkResult<Nothing>() {

        /**
         * Error's reason defaults to UnknownReason, and NetworkReason is the only other case.
         */
        sealed class ErrorReason {
            object NetworkReason : ErrorReason()
            object UnknownReason : ErrorReason()
        }

    }

    /**
     * The Error data class generates its own toString and Success overrides it, so only Loading
     * actually prints through this.
     */
    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[msg=$message]"
        Loading -> "Loading"
    }

}
