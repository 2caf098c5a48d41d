/*
 * One unit's report data: identity, progress counts, the words studied and exam scores.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class ReportStudyUnit {
    var id = 0
    var title: String? = null

    /** 学习天数 */
    var finishTimes = 0

    /** 总词数 */
    var wordCount = 0

    /** 已学单词 */
    var learntCount = 0

    /** 巩固单词 */
    var consolidatingWords: List<ConsolidatingWord>? = null
    var words: List<ReportStudyWords>? = null

    /**
     * Both unitId and id are kept, each defaulting to 0, so callers must read the one that was
     * actually filled.
     */
    var unitId = 0
    var module: String? = null
    var unit: String? = null

    // 是否有考试报告
    var existExam = true
    /**
     * These scores default to 0, so a zero alone cannot show that no exam exists; check existExam,
     * which itself defaults to true.
     */
    var examScore = 0
    var improveScore = 0
    var score = 0
}
