/*
 * Starts a viewModelScope coroutine that requests collect status for the request's words and
 * passes each result to collectSucceeded(isFirst).
 */
package com.zenritec.recite.ui.learn.videobrush

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 作用：获取初始单词列表集状态
 */
internal fun VideoBrushWordViewModel.getWordsCollectStatus(
    request: WordsVideoRequest,
    isFirst: Boolean
) {
    viewModelScope.launch {
        val ids = request.words.map(WordTagList::word)
        // The collector receives Loading first, then Success or Error.
        launchFlow(ids, service::getCollectStatus)
            .collect(collectSucceeded(isFirst))
    }
}
