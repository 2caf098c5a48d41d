/*
 * Builds review questions and handles a user's master marks during review, on top of
 * ReviewProcess. makeoutQuestion loads mCheckWordList from reviewLists grouped by word.
 * resolveMasterCache undoes a master mark by moving that word's questions from
 * mQuestionCompleteList back into mCheckWordList, or applies one through operateMaster.
 */
package com.zenritec.recite.ui.learnnew

import answer.QuestionListBuilder
import answer.QuestionState
import app.question.PlanWord
import app.question.Question
import com.zenritec.recite.ui.learn.bean.LearnCache
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.CollectionUtils
import java.util.ArrayList

/**
 * @desc 复习
 */
class CustomizeReviewProcessImpl(
    context: BaseLearnActivity, flow: Int, isreview: Boolean
) : ReviewProcess(context, flow, isreview) {

    override fun makeoutQuestion() {
        if (CollectionUtils.isEmpty(reviewLists)) {
            return
        }//构造复习题型
        mCheckWordList.setPriorityType(2)
        // With extraReview the first entry of reviewLists is passed as the newest word; otherwise
        // findNewestWord picks it.
        if (extraReview) {
            mCheckWordList.setData(
                QuestionListBuilder.groupQuestionsByWord(reviewLists), (reviewLists[0] as PlanWord)
            )
        } else {
            mCheckWordList.setData(
                QuestionListBuilder.groupQuestionsByWord(reviewLists), QuestionListBuilder.findNewestWord(reviewLists)
            )
        }

    }

    /**
     * 处理 单词掌握，和单词恢复未掌握的记录
     *
     * @param cache 用户知道了/忘记了的单词记录
     */

    override fun resolveMasterCache(cache: LearnCache?) {
        if (cache == null) {
            return
        }
        // Each completed question of this word, matched by object identity, returns to
        // mCheckWordList with a randomized type; the types collected here let
        // buildRemainingQuestions add the rest.
        if (cache!!.isOperateCanceledMaster) { //撤销掌握单词 特殊处理,从mWordCompleteList移除，重新放到mCheckWordList巩固列表中
            val removedWord: MutableList<Int> = ArrayList<Int>()
            val iterator = mQuestionCompleteList.iterator()
            while (iterator.hasNext()) {
                val question = iterator.next()

                if ((question.mBaseWord === cache.learnWord)) {
                    iterator.remove()
                    val newQuestion: Question = QuestionListBuilder.randomizeQuestionType(question, isReview)
                    removedWord.add(newQuestion.questionType)
                    mCheckWordList.addQuestion(newQuestion)
                }
            }
            mWordCompleteList.remove(cache.learnWord)
            for (newQuestion in QuestionListBuilder.buildRemainingQuestions(
                cache.question, removedWord, isReview
            )) {
                mCheckWordList.addQuestion(newQuestion)
            }

            // Flag 4 and the done question types are cleared so the word counts as not mastered
            // again.
            val newState: Int = WordUtils.clearFlag4(cache.learnWord.learnState)
            cache.learnWord.learnState = (newState)

            cache.learnWord.questionDoneState =
                QuestionState.clearTypes(cache.learnWord.questionDoneState, isReview)
        }
        if (cache.isUserOperate) {
            if (cache.isMaster || cache.isKnowMaster) {
                operateMaster(cache)
            }
        }

        // The cache is reset only for user operations, so other caches keep their flags after this
        // call.
        if (cache.isUserOperate) cache.reset()
    }
}
