/*
 * Fills a video brush request with the current book's ownership fields, fetches matching videos
 * through the view model's service, and posts the resulting list to videoBrushResultLive or
 * reports an error.
 */
package com.zenritec.recite.ui.learn.videobrush

import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import app.recite.model.WordResource

suspend fun VideoBrushWordViewModel.updateBrushWords(request: WordsVideoRequest?) {
    if (request == null) return
    request.belongType = TodayLearningDataManager.getInstance().belongType
    // A book id that does not parse as a number, such as "abc", is sent as -1.
    request.belongId = TodayLearningDataManager.getInstance().currentBookId.toLongOrNull() ?: -1L
    launchFlow { service.collectVideoBrushWords(request) }
        .collect { result ->
            if (result.hasData()) {
                val wordResources = result.getOrNull()?.data?.videos ?: listOf<WordResource>().also {
                    setError("数据异常")
                }
                videoBrushResultLive.postValue(wordResources)
            } else {
                setError("数据异常")
            }
        }
}
