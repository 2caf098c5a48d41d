package com.zenritec.recite.bookdetail

/**
 * 请求的回调
 */
interface BookDetailCallback {
    /**
     * 成功回调
     */
    fun onSuccess()
    /**
     * 失败回调
     */
    fun onFail()
}
