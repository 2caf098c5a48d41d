/*
 * Routes a flow of restart-exercise results through an ExerciseRestartCollector before they reach
 * the caller's collector.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 提交重新开始练习接口 收集结果
 */
internal suspend fun Flow<NetWorkResult<ApiResponse<BaseModel>?>>.collectExerciseRestart(collector: FlowCollector<NetWorkResult<ApiResponse<BaseModel>?>>) {
    // Wraps the caller's collector so that each upstream value passes through
    // ExerciseRestartCollector first.
    val resultCollector = ExerciseRestartCollector<ApiResponse<BaseModel>?>(collector)
    this.collect(resultCollector)
}
