/*
 * Handles a checkSTVipValid response by caching it on the SpeechRecorder singleton under bizType,
 * then passing it to the activity's dealPrepareRsp.
 */
package com.zenritec.recite.course.facetoface

import app.base2.ApiResponse
import app.config2.SpeechRecorder
import com.torlalin.enviornment.utils.LogUtil
import eval.model.EvalModels

/**
 * checkSTVipValid 接口返回处理
 * @param bizType 业务类型
 * @param activity 页面
 */
class VipValidResponseHandler(private val bizType: Int, private val activity: FakeFaceToFaceActivity) :
    (ApiResponse<EvalModels.EvalPreRspData>) -> Unit {
    override fun invoke(result: ApiResponse<EvalModels.EvalPreRspData>) {
        LogUtil.debug("checkSTVipValid response: $result")
        SpeechRecorder.getInstance()
            .cacheResponse(bizType, result)
        activity.dealPrepareRsp(result)
    }
}
