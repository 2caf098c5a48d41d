/*
 * Fetches speed-brush progress from the server, adjusts the local brush plan to match, and then
 * emits the response as Success whatever its status. A finished local book or a server status of 1
 * wipes the local plan. Server list info resets the model's data. Otherwise a pending local
 * lastBrushWordIndex is turned into a row id and marked as brushed.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.recite.model.SyncBrushItem
import kotlinx.coroutines.flow.FlowCollector
import app.brush.plan.BrushPlanUtils

suspend fun FlowCollector<NetWorkResult<out ApiResponse<SyncBrushItem>>>.syncSpeedBrush(model: SpeedBrushWordEntranceViewModel) {
    val serverBean = model.brushApi.getProgress()
    if (serverBean.isStatusOK) {
        var book = BrushSessionHolder.getInstance().currentBook()
        if (book != null && book.isFinished) {
            book = null
            BrushPlanUtils.clearAll()
            BrushPlanUtils.deleteAllDetails()
        }
        val status = serverBean.data.status
        // Like a finished book, server status 1 clears the plan and nulls book, which skips the
        // local-progress merge below.
        if (status != null && status.toInt() == 1) {
            book = null
            BrushPlanUtils.clearAll()
            BrushPlanUtils.deleteAllDetails()
        }
        if (serverBean.data.listType != null && serverBean.data.listId != null) {
            model.resetBrushData(serverBean.data)
        }
        if (book != null) {
            val bookLastBrushWordIndex = book.lastBrushWordIndex
            if (bookLastBrushWordIndex != -1 && bookLastBrushWordIndex != 0) {
                // Values of -1 and 0 mean nothing is pending. A positive index is stepped back by
                // one (5 becomes 4), and the word found at that position then supplies the row id.
                var syncWordIndex = if (bookLastBrushWordIndex > 0) bookLastBrushWordIndex - 1 else bookLastBrushWordIndex
                val wordPageList = BrushPlanUtils.getWordPage(syncWordIndex, 1)
                if (!wordPageList.isNullOrEmpty()) {
                    syncWordIndex = BrushPlanUtils.getRowId(wordPageList[0].word)
                    val learnedTime = serverBean.data.learnedTime
                    if (learnedTime != null && learnedTime.toInt() != 0) {
                        val book2 = BrushSessionHolder.getInstance().currentBook()
                        book2.totalLearnTime = learnedTime
                    }
                    BrushPlanUtils.markBrushedUpTo(syncWordIndex)
                }
                // Set to -1 and saved so this local progress is merged only once.
                book.lastBrushWordIndex = -1
                BrushSessionHolder.getInstance().saveBook(book)
            }
        }
    }
    emit(NetWorkResult.Success(serverBean))
}
