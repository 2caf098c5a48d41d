package com.zenritec.recite.net.kt.result

import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.utils.ToastHelper

/**
 * 错误处理
 * @param block 处理错误的回调，参数为失败的错误信息
 */
inline fun NetWorkResult<*>.onError(block: (NetWorkResult.Error) -> Unit) {
    if (this is NetWorkResult.Error) {
        block(this)
    }
}

/**
 * 成功处理
 * @param block 处理成功的回调，参数为成功的数据
 */
inline fun <T : Any> NetWorkResult<out T>.onSuccess(block: (T) -> Unit) {
    if (this is NetWorkResult.Success<T>) {
        block(data)
    }
}


/**
 * 处理失败：显示消息提示，然后调用回调
 * @param message 消息信息，传null使用错误自带的消息
 * @param block 处理错误的回调，参数为失败的错误信息，可能为空
 */
inline fun NetWorkResult<*>.handleError(message: String? = null, noinline block: ((NetWorkResult.Error) -> Unit)? = null) {
    if (this is NetWorkResult.Error) {
        // An explicit message wins; otherwise the Error's own message is used, which is null if
        // the Error was built with message = null.
        val msg = message ?: getErrorMessage()
        ToastHelper.showSafely(msg)
        block?.invoke(this)
    }
}

/**
 * 发送成功数据到 LiveData
 *
 */
fun <T : Any> NetWorkResult<out T>.postSuccess(liveData: androidx.lifecycle.MutableLiveData<T>) {
    if (this is NetWorkResult.Success<T>) {
        // Setting value, not postValue, must run on the main thread; results other than Success
        // leave the LiveData unchanged.
        liveData.value = data
    }
}

/**
 * 如果请求成功，返回具体数据，否则返回 null
 *
 * @return 成功的数据或 null
 */
fun <T> NetWorkResult<out T>.getOrNull(): T? {
    return if (this is NetWorkResult.Success<T>) data else null
}

/**
 * 如果请求失败，返回错误信息，否则返回 null
 *
 * @return 错误信息对象，若非 Error 类型则返回 null
 */
fun NetWorkResult<*>.getErrorOrNull(): NetWorkResult.Error? {
    return this as? NetWorkResult.Error
}

/**
 * 获取错误码，若不是 Error 类型，返回 null
 *
 * @return 错误码或 null
 */
fun NetWorkResult<*>.getErrorCode(): Int? {
    return (this as? NetWorkResult.Error)?.code
}

/**
 * 获取错误信息字符串，若不是 Error 类型则返回 null
 *
 * @return 错误信息或 null
 */
fun NetWorkResult<*>.getErrorMessage(): String? {
    return (this as? NetWorkResult.Error)?.message
}

/**
 * 判断当前状态是否为 Loading
 *
 * @return true 表示正在加载中
 */
val NetWorkResult<*>.isLoading: Boolean
    get() = this is NetWorkResult.Loading


/**
 * 判断是否有数据（Success 且 data 不为 null）
 *
 * @return true 表示有数据
 */
fun NetWorkResult<*>.hasData(): Boolean {
    // A Success carrying null counts as having no data.
    return this is NetWorkResult.Success<*> && data != null
}

/**
 * 是否是失败状态
 * @return true 表示有错误
 */
fun NetWorkResult<*>.isError(): Boolean {
    return this is NetWorkResult.Error
}

/**
 * 成功且数据不为 null 时返回数据，否则返回默认值
 */
fun <T> NetWorkResult<out T>.getOrDefault(defaultValue: T): T {
    return if (this is NetWorkResult.Success<T>) {
        // A Success holding null falls back to defaultValue too, so it cannot be told apart from a
        // failure here.
        data ?: defaultValue
    } else {
        defaultValue
    }
}

/**
 * Property forms of hasData()/getOrNull()/isError() and the function form of isLoading, as some
 * callers write them.
 */
val NetWorkResult<*>.hasData: Boolean
    get() = hasData()

val <T> NetWorkResult<out T>.getOrNull: T?
    get() = getOrNull()

val NetWorkResult<*>.isError: Boolean
    @JvmName("isErrorState") get() = isError()

@JvmName("isLoadingState")
fun NetWorkResult<*>.isLoading(): Boolean = isLoading
