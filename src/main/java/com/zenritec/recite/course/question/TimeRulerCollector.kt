/*
 * Advances the view model's timeRuler by one step for each value it collects.
 */
package com.zenritec.recite.course.question

import com.zenritec.recite.course.extensions.adder
import kotlinx.coroutines.flow.FlowCollector

/**
 * 计时器收集器
 */
class TimeRulerCollector<T>(private val model: SpokenQuestionViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast to Number but then ignored, so an emission of 5 advances the ruler
        // just as 1 does.
        updateTimeRuler((value as Number).toInt())
    }
    
    suspend fun updateTimeRuler(value: Int) {
        model.timeRuler.adder()
    }
}
