/*
 * Maps a PlanItem onto a LearntWord or ReviewingWord, copying its fields, turning null strings
 * into empty ones and setting one learnState flag.
 */
package app.recite.model

import app.review.LearntWord
import app.review.ReviewingWord

/**
 * Always builds a new LearntWord, and unlike the review converter it also copies planId.
 */
fun convert2LearntWord(entity: DailyPlans.PlanItem): LearntWord {
    return LearntWord().apply {
        this.current_period_wrong_count = entity.wrongCount
        
        // 置位 learnState 的第 20 位 (0x100000)
        this.learnState = this.learnState or 0x100000
        
        this.belong_id = entity.belongId ?: ""
        this.belong_type = entity.belongType
        this.origin_id = entity.originId ?: ""
        this.origin_type = entity.originType
        this.create_time = entity.createTime
        // Both update_time and report_time take reportTime; entity.updateTime is not read.
        this.update_time = entity.reportTime
        this.report_time = entity.reportTime
        this.plan_id = entity.planId ?: ""
        this.word = entity.word ?: ""
    }
}

fun convert2ReviewingWord(reviewingWord: ReviewingWord?, entity: DailyPlans.PlanItem): ReviewingWord {
    // A non-null record is reused and mutated in place, so its other fields survive; otherwise a
    // new one is started.
    val reviewingWord = reviewingWord ?: ReviewingWord()
    reviewingWord.current_period_wrong_count = entity.wrongCount
    // 置位 learnState 的第 20 位 (0x100000)
    reviewingWord.learnState = reviewingWord.learnState or 0x100000
    reviewingWord.belong_id = entity.belongId ?: ""
    reviewingWord.belong_type = entity.belongType
    reviewingWord.origin_id = entity.originId ?: ""
    reviewingWord.origin_type = entity.originType
    reviewingWord.create_time = entity.createTime
    reviewingWord.update_time = entity.reportTime
    reviewingWord.report_time = entity.reportTime
    reviewingWord.word = entity.word ?: ""
    return reviewingWord
}
