/*
 * Requests article reading for a unit and book with type 11, and passes each emitted result to
 * FreeTrialViewModelCollectorE, which updates model.
 */
package com.zenritec.recite.ui.teaching.viewmodel

internal suspend fun loadArticleReading(model: FreeTrialViewModel, unitId: Long, bookId: String) {
    val map = HashMap<String, String>().apply {
        this["unitId"] = unitId.toString()// 单元id
        this["type"] = 11.toString()
        this["bookId"] = bookId
    }
    model.unitTestingRepository.getArticleReading(map).collect(FreeTrialViewModelCollectorE(model))
}
