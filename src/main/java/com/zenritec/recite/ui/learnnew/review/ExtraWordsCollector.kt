/*
 * Forwards each network result emitted by the flow it collects into the extraWordsOK result of the
 * given ReviewPlansViewModel.
 */
package com.zenritec.recite.ui.learnnew.review

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class ExtraWordsCollector(private val viewModel: ReviewPlansViewModel):FlowCollector<NetWorkResult<Boolean>> {
    suspend fun postResult(result: NetWorkResult<Boolean>) {
        viewModel.extraWordsOK.value = result
    }

    override suspend fun emit(value: NetWorkResult<Boolean>) {
        postResult(value)
    }
}
