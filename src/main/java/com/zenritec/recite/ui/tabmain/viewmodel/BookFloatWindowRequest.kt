/*
 * Turns a list of study plans into an RxJava source for the floating-window config request,
 * tagging the request with the first plan's belong_id as "bookId".
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.api.ApiHolder
import app.base2.ApiResponse
import app.plan.StudyPlan
import app.recite.model.FloatingWindowConfig
import com.torlalin.enviornment.utils.CollectionUtils
import io.reactivex.ObservableSource as UploadSource

class BookFloatWindowRequest(
    private val param: MutableMap<String, Any>
) : (List<StudyPlan>) -> UploadSource<ApiResponse<FloatingWindowConfig>> {
    override fun invoke(
        plans: List<StudyPlan>
    ): UploadSource<ApiResponse<FloatingWindowConfig>> {
        if (!CollectionUtils.isEmpty(plans)) {
            // This writes into the caller's map, so "bookId" stays there for later calls, and an
            // empty list leaves any earlier value in place.
            param.put("bookId", plans[0].belong_id)
        }
        return ApiHolder.getReciteApi().getFloatWindow(param)
    }
}
