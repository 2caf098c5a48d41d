/*
 * Handles a failed checkSTVipValid request: logs the throwable, shows its message as a toast, and
 * removes the recorder's cached response for this business type.
 */
package com.zenritec.recite.course.facetoface

import android.util.Log
import app.config2.SpeechRecorder
import com.zenritec.recite.utils.ToastHelper

/**
 * checkSTVipValid 请求失败处理
 * @param bizType 业务类型
 */
class VipValidErrorHandler(private val bizType: Int) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e("FakeFaceToFaceActivity", "checkSTVipValid: ", e)
        ToastHelper.showSafely(e.message)
        SpeechRecorder.getInstance().removeCachedResponse(bizType)
    }
}
