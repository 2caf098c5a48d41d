/*
 * Turns a list of study plans into an RxJava source for the recommend-list request, adding the
 * first plan's belong_id to the shared parameter map as "bookId".
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.api.ApiHolder
import app.base2.ApiResponse
import app.plan.StudyPlan
import app.recite.model.RecommendListResponse
import com.torlalin.enviornment.utils.CollectionUtils
import io.reactivex.ObservableSource as UploadSource

class RecommendListRequest(
    private val param: MutableMap<String, Any>
) : (List<StudyPlan>) -> UploadSource<ApiResponse<RecommendListResponse>> {
    override fun invoke(
        plans: List<StudyPlan>
    ): UploadSource<ApiResponse<RecommendListResponse>> {
        if (!CollectionUtils.isEmpty(plans)) {
            // This mutates the map passed in, so the value persists across calls, and an empty
            // list keeps whatever "bookId" was set before.
            param.put("bookId", plans[0].belong_id)
        }
        return ApiHolder.getReciteApi().getRecommendList(param)
    }
}
