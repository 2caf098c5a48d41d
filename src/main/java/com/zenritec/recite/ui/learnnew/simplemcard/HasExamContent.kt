/*
 * Predicate that decides from an exam-info API response whether a word has exam material.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.text.TextUtils
import app.base2.ApiResponse
import com.zenritec.recite.ui.learn.bean.WordExamInfo
import com.torlalin.enviornment.utils.CollectionUtils

/**
 * 是否有考题
 */
object HasExamContent : (ApiResponse<WordExamInfo>) -> Boolean {
    override fun invoke(response: ApiResponse<WordExamInfo>): Boolean {
        // True only when the status is OK and either the exam point has non-empty content or the
        // phrase list is non-empty; a null exam point falls through to the phrase check.
        return response.isStatusOK() && ((response.data.examPoint != null && !TextUtils.isEmpty(response.data.examPoint.content)) || !CollectionUtils.isEmpty(response.data.phraseList))
    }
}
