/*
 * Ignores its boolean input and always returns the TodayLearningDataManager singleton's today-data
 * source, requested with the argument true.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import io.reactivex.ObservableSource as UploadSource

object RefreshTabOnChange :
    (Boolean) -> UploadSource<TodayLearningDataManager.TodayData> {
    override fun invoke(
        it: Boolean
    ): UploadSource<TodayLearningDataManager.TodayData> {
        return TodayLearningDataManager.getInstance().getTodayDataObservable(true)
    }
}
