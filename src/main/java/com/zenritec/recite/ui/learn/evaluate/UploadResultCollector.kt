/*
 * Forwards each value delivered by the debounced flow to the view model's uploadReadResult; the
 * next value waits until that call returns.
 */
package com.zenritec.recite.ui.learn.evaluate

import app.recite.model.ReadReportReq
import app.recite.model.ReadReportReqExtra
import kotlinx.coroutines.flow.FlowCollector

class UploadResultCollector(
    private val model: EvaluateViewModel
) : FlowCollector<Pair<ReadReportReq, ReadReportReqExtra>> {
    override suspend fun emit(value: Pair<ReadReportReq, ReadReportReqExtra>) {
        model.uploadReadResult(value)
    }
}
