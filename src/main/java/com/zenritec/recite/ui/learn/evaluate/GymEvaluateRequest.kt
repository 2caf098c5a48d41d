/*
 * Function from a config response to an observable, fitting a flatMap step. It ignores its input
 * and returns the gymEvaluate request built from the map given at construction.
 */
package com.zenritec.recite.ui.learn.evaluate

import app.api.ApiHolder
import app.base2.ApiResponse
import app.config5.AppConfig
import io.reactivex.ObservableSource
import app.learn.QuestionSession

class GymEvaluateRequest(private val map: HashMap<String, Any>) : (ApiResponse<AppConfig>) -> ObservableSource<out ApiResponse<QuestionSession>> {
    override fun invoke(it: ApiResponse<AppConfig>): ObservableSource<out ApiResponse<QuestionSession>> {
        return ApiHolder.getReciteApi().gymEvaluate(map)
    }
}
