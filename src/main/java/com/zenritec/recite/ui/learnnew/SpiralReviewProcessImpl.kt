/*
 * Runs the spiral-review step of a learning session by moving each question between the pending
 * check list and the completed question and word lists. makeoutQuestion splits reviewLists into
 * three groups, sets nextVague and loads the groups into mCheckWordList. onRecordAnswer handles
 * each answer in order: it applies or undoes user mastery overrides in resolveMasterCache, may
 * auto-master the word in tryOperateMaster, then requeues or completes the question.
 * onRememberWrong later turns the answer saved in mLastWordCache back into a wrong one. Each move
 * removes a question from one list before adding it to another, so a question is not left in both.
 */
package com.zenritec.recite.ui.learnnew

import com.zenritec.recite.ui.learn.bean.LearnCache
import com.zenritec.recite.utils.WordUtils
import answer.QuestionListBuilder
import answer.QuestionState

/**
 * 螺旋复习环节
 */
class SpiralReviewProcessImpl(
    override var context: BaseLearnActivity,
    override var mFlow: Int,
    override var isReview: Boolean
) : ReviewProcess(context, mFlow, isReview) {

    /**
     * Auto-masters only during a spiral review when knowState is 2. It skips a user-forced
     * mastery, because resolveMasterCache has already called operateMaster for that case.
     */
    fun tryOperateMaster(cache: LearnCache) {
        if (!mCheckWordList.isSpiralReview) return
        if (cache.isUserOperate && (cache.isMaster || cache.isKnowMaster)) return

        if (cache.knowState == 2) {
            operateMaster(cache)
        }
    }

    override fun makeoutQuestion() {
        val q = QuestionListBuilder.splitReviewQuestions(reviewLists)
        // A non-empty first group sets nextVague to true. Otherwise nextVague is false only when
        // the third group's first word has a later update_time than the second's, with -1 for an
        // empty group. For example, 100 against 200 gives false, and an empty third group gives
        // true.
        if (q.first.isNotEmpty()) {
            mCheckWordList.nextVague = true
        } else {
            val questionFour = if (q.second.isNotEmpty()) q.second[0] else null
            val questionFourMaxIndex = questionFour?.mBaseWord?.update_time ?: -1L
            val questionSeven = if (q.third.isNotEmpty()) q.third[0] else null
            val questionSevenMaxIndex = questionSeven?.mBaseWord?.update_time ?: -1L
            if (questionSeven?.mBaseWord != null && questionSevenMaxIndex > questionFourMaxIndex) {
                mCheckWordList.nextVague = false
            } else {
                mCheckWordList.nextVague = true
            }
        }
        mCheckWordList.priorityType = 1
        mCheckWordList.setQuestionLists(q.first, q.second, q.third)
    }

    override fun onRecordAnswer(mLearnCache: LearnCache) {
        mLastWordCache = mLearnCache
        val question = mLearnCache.question
        resolveMasterCache(mLearnCache)
        tryOperateMaster(mLearnCache)
        mLearnCache.setNextState(mLearnCache.knowState, mLearnCache.isAnswerCorrect)

        // An answer passes if it is correct or if the user confirmed mastery.
        val cacheIsMaster = (mLearnCache.isUserOperate && mLearnCache.isCorrectByMaster)
                || mLearnCache.isAnswerCorrect
        if (cacheIsMaster) {
            // A passing word that is not finished goes back into the check list for another round.
            if (mLearnCache.isWordFinishedLearn) {
                mQuestionCompleteList.add(question!!)
                mWordCompleteList.add(mLearnCache.learnWord)
            } else {
                mCheckWordList.addQuestion(question)
            }
        } else {
            // A wrong answer is requeued only when contains2 returns false, so it is not added
            // twice.
            if (!mCheckWordList.contains2(question)) {
                mCheckWordList.addQuestion(question)
            }
        }
    }

    override fun onRememberWrong() {
        mLastWordCache?.apply {
            // Read before knowState is overwritten with 4, so that a word already in state 7 does
            // not raise the wrong count again.
            val needInflux = knowState != 7
            knowState = 4
            isAnswerCorrect = false
            learnWord.spiralReviewState = 150
            mQuestionCompleteList.remove(question) // 如果之前已经掌握了，需要维护学习完成的列表
            mWordCompleteList.remove(learnWord)
            if (lastReviewState == 50) {
                learnWord.selectState = knowState
            }
            // The question is removed and then added, so it appears once in the check list.
            mCheckWordList.removeQuestion(question)
            mCheckWordList.addQuestion(question)
            // 未掌握时需要清除题型对应位
            // 之前掌握了对应题型需要清除掌握状态
            learnWord.questionDoneState =
                QuestionState.clearTypes(learnWord.questionDoneState, this@SpiralReviewProcessImpl.isReview)

            if (needInflux) {
                question.incrementWrongCount()
            }
            resolveMasterCache(this)
        }
    }

    override fun operateMaster(mReviewCache: LearnCache) {
        mCheckWordList.removeQuestion(mReviewCache.question)
        mQuestionCompleteList.add(mReviewCache.question)
        mWordCompleteList.add(mReviewCache.learnWord)

        // Marks a question type as done in the bit state, which resolveMasterCache and
        // onRememberWrong clear again through clearTypes.
        mReviewCache.learnWord.questionDoneState =
            QuestionState.markRandomTypeDone(mReviewCache.learnWord.questionDoneState, isReview)
    }

    override fun resolveMasterCache(cache: LearnCache?) {
        val cache = cache ?: return
        // 当前单词的复习状态
        val currentReviewState = cache.question.mBaseWord.spiralReviewState
        // When mastery is cancelled, each completed question for this word is matched by identity,
        // returned to the check list, and given a spiral state of 100, 150 or 50 based on its
        // select state.
        if (cache.isOperateCanceledMaster) {
            // 清除掌握状态
            val iterator = mQuestionCompleteList.iterator()
            while (iterator.hasNext()) {
                val question = iterator.next()
                if (question.mBaseWord === cache.learnWord) {
                    iterator.remove()
                    cache.question.mBaseWord.spiralReviewState =
                        if (WordUtils.isSelectStateFour(cache.learnWord)) 100
                        else if (WordUtils.isSelectStateSeven(cache.learnWord)) 150
                        else 50
                    mCheckWordList.addQuestion(question)
                }
            }
            mWordCompleteList.remove(cache.learnWord)
            cache.learnWord.learnState = WordUtils.clearFlag4(cache.learnWord.learnState)
            cache.learnWord.apply {
                questionDoneState = QuestionState.clearTypes(questionDoneState, this@SpiralReviewProcessImpl.isReview)
            }
            // 更新后螺旋状态与缓存中的状态不一致时清空当前学习项
            if (currentReviewState != cache.question.mBaseWord.spiralReviewState) {
                mCurrentLearning = null
            }
        }

        if (cache.isUserOperate && (cache.isMaster || cache.isKnowMaster)) {
            operateMaster(cache)
        }

        // The user operation is reset only after both the cancel and the force branches have used
        // it.
        if (cache.isUserOperate) cache.reset()

    }

}
