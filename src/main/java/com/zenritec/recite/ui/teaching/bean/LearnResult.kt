/*
 * Collects answers into three lists chosen by segment type. Each list stays null until its first
 * entry, then is created and stored so later calls append to it. addResult sends
 * strengthen-practice and unit-test segments to their own request types. All other answers, review
 * answers and finish events go to learnResult through newRequest.
 */
package com.zenritec.recite.ui.teaching.bean

import androidx.annotation.Keep
import app.learn.LearnInfo
import app.learn.LearningSegment
import com.zenritec.recite.net.bean.primary.LearnResultRequest
import com.zenritec.recite.net.bean.primary.SelectResult
import com.zenritec.recite.net.bean.primary.Step
import com.zenritec.recite.net.bean.primary.StrengthenResultRequest
import com.zenritec.recite.net.bean.primary.UnitExamAnswer

/** 一道题的作答结果：学习 / 强化练习 / 单元测试 */
@Keep
class LearnResult {
    var learnResult: MutableList<LearnResultRequest>? = null
    var strengthenResult: MutableList<StrengthenResultRequest>? = null
    var unitTestingAnswer: MutableList<UnitExamAnswer>? = null
    var toStudySimpleCard = false // 是否去练字练词

    /**
     * 记录作答；强化练习的分区记入 strengthenResult，单元测试的选择记入 unitTestingAnswer，其余记入 learnResult。
     * resultPair 不为空时按 (itemId, result) 各记一条。
     */
    @JvmOverloads
    fun addResult(
        segment: LearningSegment,
        step: Step,
        learnInfo: LearnInfo,
        result: Int,
        selectedList: List<String>? = null,
        resultPair: List<Pair<Long, Int>>? = null
    ) {
        if (segment.segmentType == LearningSegment.STRENGTHEN_PRACTICE.segmentType) {
            // The also block stores the new list in the field, so the next strengthen answer
            // appends to the same list.
            val list = strengthenResult ?: mutableListOf<StrengthenResultRequest>().also { strengthenResult = it }
            list.add(StrengthenResultRequest().apply {
                itemId = learnInfo.itemId
                questionType = learnInfo.strengthenQuestionType()
                // A question with no word reports questionId 0.
                questionId = learnInfo.question.word?.questionId ?: 0
                this.result = result
            })
            // Returning here keeps strengthen answers out of learnResult; selectedList and
            // resultPair are not used for them.
            return
        }
        if (segment.segmentType == LearningSegment.UNIT_TESTING.segmentType) {
            // a unit test's choice: the question's id and the chosen option, as the exam report sends them
            val answers = unitTestingAnswer ?: mutableListOf<UnitExamAnswer>().also { unitTestingAnswer = it }
            answers.add(UnitExamAnswer().apply {
                // A missing unitExamQuestion sends id 0 and contentType 0. The result argument
                // becomes the chosen option's index, and resultPair is ignored.
                id = learnInfo.question.unitExamQuestion?.id ?: 0L
                contentType = learnInfo.question.unitExamQuestion?.contentType ?: 0
                answer = SelectResult().apply {
                    optionIndex = result
                    this.selectedList = selectedList
                }
            })
            return
        }
        val list = learnResult ?: mutableListOf<LearnResultRequest>().also { learnResult = it }
        // A non-empty resultPair replaces the single item. For example, [(11, 1), (12, 0)] adds
        // two requests with itemIds 11 and 12 and results 1 and 0, and the result argument and
        // learnInfo.itemId go unused. Every request shares the step, selectedList and additional
        // flag.
        if (!resultPair.isNullOrEmpty()) {
            resultPair.forEach {
                list.add(newRequest(segment, step, it.first, it.second, selectedList, learnInfo.question.word?.additional ?: false))
            }
        } else {
            list.add(newRequest(segment, step, learnInfo.itemId, result, selectedList, learnInfo.question.word?.additional ?: false))
        }
    }

    /** 复习（连线）题的作答，按 itemId 记录 */
    fun addReviewResult(segment: LearningSegment, step: Step, itemId: Long, additional: Boolean, result: Int) {
        val list = learnResult ?: mutableListOf<LearnResultRequest>().also { learnResult = it }
        list.add(newRequest(segment, step, itemId, result, null, additional))
    }

    /** 一组题目的结束事件：带分区和步骤，不带 item */
    fun addFinish(segment: LearningSegment, step: Step) {
        val list = learnResult ?: mutableListOf<LearnResultRequest>().also { learnResult = it }
        // A null itemId with result 0 sets this entry apart from the answers stored in the same
        // list.
        list.add(newRequest(segment, step, null, 0, null, false))
    }

    private fun newRequest(
        segment: LearningSegment, step: Step, itemId: Long?, result: Int,
        selectedList: List<String>?, additional: Boolean
    ) = LearnResultRequest().apply {
        this.itemId = itemId
        this.selectedList = selectedList
        this.result = result
        this.segmentType = segment.segmentType
        this.stepType = step.stepType
        this.additional = additional
    }
}
