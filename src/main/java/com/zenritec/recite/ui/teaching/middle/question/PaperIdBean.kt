/*
 * Serializable holder for an exam paper id, kept from shrinking.
 */
package com.zenritec.recite.ui.teaching.middle.question

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 初中考试试卷id
 */
@Keep
class PaperIdBean : Serializable {
    var paperId: String? = null
}
