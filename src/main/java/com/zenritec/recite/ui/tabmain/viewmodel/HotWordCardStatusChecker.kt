/*
 * Wraps a downstream collector and checks each result before passing it on. If a result's data is
 * an ApiResponse whose isStatusOK is false, it becomes an Error with that response's code and msg.
 * All other results, including loading, errors and non-ApiResponse data, are forwarded unchanged.
 * collectChecked collects a flow through this check.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotWordCardStatusChecker<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>,
) : FlowCollector<NetWorkResult<T>> {

    override suspend fun emit(value: NetWorkResult<T>) {
        when {
            value.hasData -> {
                when (val data = value.getOrNull) {
                    is ApiResponse<*> -> {
                        if (data.isStatusOK()) {
                            downstream.emit(value)
                        } else {
                            // This Error is built without a cause, so the rejected response itself
                            // is not passed downstream.
                            downstream.emit(
                                NetWorkResult.Error(
                                    code = data.code, message = data.msg
                                )
                            )
                        }
                    }

                    else -> {
                        downstream.emit(value)
                    }
                }
            }

            else -> {
                downstream.emit(value)
            }
        }
    }
}

suspend fun <T> Flow<NetWorkResult<T>>.collectChecked(downstream: FlowCollector<NetWorkResult<T>>) {
    collect(HotWordCardStatusChecker(downstream))
}
