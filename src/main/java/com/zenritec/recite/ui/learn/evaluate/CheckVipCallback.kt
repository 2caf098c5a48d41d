/*
 * Handles a successful prepare response by logging it, caching it in SpeechRecorder under this
 * bizType, and then passing the same response to the activity's dealPrepareRsp, so the cache is
 * filled before the activity reacts.
 */
package com.zenritec.recite.ui.learn.evaluate

import app.base2.ApiResponse
import com.torlalin.enviornment.utils.LogUtil
import app.config2.SpeechRecorder
import eval.model.EvalModels

class CheckVipCallback(
    private val bizType: Int,
    private val activity: EvaluateActivity
) : Function1<ApiResponse<EvalModels.EvalPreRspData>, Unit> {
    override fun invoke(response: ApiResponse<EvalModels.EvalPreRspData>) {
        LogUtil.debug("checkSTVipValid response: $response")
        SpeechRecorder.getInstance().cacheResponse(bizType, response)
        activity.dealPrepareRsp(response)
    }
}
