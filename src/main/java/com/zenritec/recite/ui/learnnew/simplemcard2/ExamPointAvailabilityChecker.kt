/*
 * Decides whether a word exam response carries usable exam content.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.text.TextUtils
import com.zenritec.recite.ui.learn.bean.WordExamInfo
import com.torlalin.enviornment.utils.CollectionUtils
import app.base2.ApiResponse

internal object ExamPointAvailabilityChecker : (ApiResponse<WordExamInfo>) -> Boolean {
    override fun invoke(response: ApiResponse<WordExamInfo>): Boolean {
        // Needs an OK status plus either non-empty exam point content or a non-empty phrase list;
        // a null exam point falls through to the phrase list check.
        return response.isStatusOK
                && (
                response.data.examPoint != null && !TextUtils.isEmpty(response.data.examPoint.content) || !CollectionUtils.isEmpty(response.data.phraseList)
        )
    }
}
