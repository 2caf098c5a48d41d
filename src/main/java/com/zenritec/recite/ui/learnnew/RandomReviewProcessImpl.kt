/*
 * Runs a random-review session. onPrepare loads a word list, either a short study list from
 * AnkiWordLoader or unexercised words of the current practice resource, copies it into
 * mAllWordList and calls makeoutQuestion to turn it into pending questions in mCheckWordList. As
 * the user answers, resolveMasterCache handles each LearnCache: for a mastered word, every
 * question of that word moves into mQuestionCompleteList, and an undo moves them back.
 * lastGymCircle is set while preparing when few or no words are left.
 */
package com.zenritec.recite.ui.learnnew

import app.db.word.GymSourceWordRepo
import app.learn.flow.AnkiWordLoader
import app.review.WordRepository2
import answer.QuestionListBuilder
import answer.QuestionState
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy
import com.zenritec.recite.ui.learn.bean.LearnCache
import com.zenritec.recite.utils.UserSettings
import com.torlalin.enviornment.utils.LogUtil
import io.reactivex.Observable
import com.zenritec.recite.db.learn.word.BaseWord
import app.question.PlanWord
import app.question.Question
import com.zenritec.recite.utils.WordUtils

class RandomReviewProcessImpl(context: BaseLearnActivity, mFlow: Int, isReview: Boolean) :
    ReviewProcess(
        context, mFlow, isReview
    ) {
    
    override var context: BaseLearnActivity = context
    override var mFlow: Int= mFlow
    override var isReview: Boolean= isReview
    override fun makeoutQuestion() {
        // Rebuilds the pending questions from the current reviewLists, so it must run after
        // onPrepare has filled reviewLists.
        val list = QuestionListBuilder.buildQuestionsOfType(reviewLists, mGymsourceType)
        mCheckWordList.setPriorityType(3)
        mCheckWordList.setVagueList(list)
    }

    override fun operateMaster(mReviewCache: LearnCache) {
        // Removal goes through the iterator so the vague list can change while it is walked;
        // matching uses identity (===), so only questions holding this same BaseWord instance are
        // moved.
        val iterator: MutableIterator<Question> = mCheckWordList.iterateVague()
        while (iterator.hasNext()) {
            val question = iterator.next()
            if (question.mBaseWord === mReviewCache.learnWord) {
                iterator.remove()
                mQuestionCompleteList.add(question)
            }
        }
        // The current question is checked separately from the vague list and is cleared when it
        // belongs to the mastered word.
        if (mCurrentLearning != null) {
            if (mCurrentLearning!!.mBaseWord === mReviewCache.learnWord) {
                mQuestionCompleteList.add(mCurrentLearning!!)
                mCurrentLearning = null
            }
        }
        mWordCompleteList.add(mReviewCache.learnWord)
        // The done types are recorded on the word itself, with isReview passed to QuestionState.
        mReviewCache.learnWord.questionDoneState = QuestionState
            .markRandomTypeDone(mReviewCache.learnWord.questionDoneState, isReview)
    }

    override fun resolveMasterCache(learnCache: LearnCache?) {
        if (learnCache == null) {
            return
        }
        // 撤销时
        if (learnCache.isOperateCanceledMaster) {
            val iterator = mQuestionCompleteList.iterator()
            while (iterator.hasNext()) {
                val question = iterator.next()
                if (question.mBaseWord === learnCache.learnWord) {
                    iterator.remove()
                    mCheckWordList.addQuestion(question)
                }
            }
            mWordCompleteList.remove(learnCache.learnWord)
            val learnState = WordUtils.clearFlag4(learnCache.learnWord.learnState)
            learnCache.learnWord.learnState = learnState
            //清除答过的问题
            learnCache.learnWord.questionDoneState = QuestionState
                .clearTypes(learnCache.learnWord.questionDoneState, isReview)
        }
        // The undo branch runs first, so a cache that is both cancelled and mastered again ends
        // with the word completed again.
        if (learnCache.isUserOperate && (learnCache.isMaster || learnCache.isKnowMaster)) {
            operateMaster(learnCache)
        }
        // Only caches from a user action are reset; other caches keep their flags.
        if (learnCache.isUserOperate) {
            learnCache.reset()
        }
    }

    override fun onPrepare(): Observable<Pair<Boolean, List<PlanWord>?>> {
        // fromCallable defers all loading until subscription, and the blockingGet below blocks the
        // subscribing thread, so the subscriber's scheduler decides where this work runs.
        return Observable.fromCallable {
            if (mFlow == 2097152) {
                reviewLists = AnkiWordLoader().loadStudyListAsync(11).blockingGet()
                if (reviewLists.isEmpty()) {
                    lastGymCircle = true
                } else {
                    // Trimming only happens when the loaded list is a MutableList at runtime;
                    // otherwise it stays at its full size.
                    if (reviewLists.size <= 10) {
                        lastGymCircle = true
                    } else {
                        val words = reviewLists
                        if (words is MutableList<*>) {
                            // 只保留前 10 个
                            val count = words.size - 10
                            // Example: 11 loaded words give count 1, so one word is dropped from
                            // the end and 10 remain.
                            for (i in 0 until count) {
                                words.removeAt(words.lastIndex)
                            }
                        }
                    }
                }
            } else {
                var preloadMaxCount: Int = UserSettings.getInstance().getRandomReviewMaxCount()
                // 未设置时使用默认数量
                if (preloadMaxCount == -1) {
                    preloadMaxCount = 1000
                }
                mPracticeResource = GymPracticeResourceDaoProxy.readCurrentResource(
                    32768
                )
                val resource = mPracticeResource
                // When no current resource is read, reviewLists keeps its previous value.
                if (resource != null) {
                    this.reviewLists = GymSourceWordRepo.getUnexercisedWords(
                        preloadMaxCount.toLong(),
                        mGymsourceType,
                        resource.resourceId,
                        resource.belongType,
                        resource.learnFlow
                    )
                    val gymLeftCount = GymSourceWordRepo.countUnexercised(
                        mGymsourceType, resource.resourceId,
                        resource.belongType, resource.learnFlow
                    )
                    // Example: with the default of 1000 and 800 unexercised words left, all of
                    // them fit in this load, so lastGymCircle is set; with 1500 left it stays as
                    // it was.
                    if (gymLeftCount == 0) {
                        lastGymCircle = true
                    } else {
                        if (gymLeftCount <= preloadMaxCount) {
                            // 最后一轮
                            lastGymCircle = true
                        }
                    }
                }
                WordRepository2.clearFlow(524288)
                LogUtil.debug("ReviewPreloadFragment preCreateReviewData end:" + System.currentTimeMillis())
            }

            // mAllWordList is rebuilt from scratch on each prepare, so repeated calls do not pile
            // up words.
            mAllWordList.clear()
            val reviewList = reviewLists
            if (reviewList != null) {
                mAllWordList.addAll(reviewList)
            }
            LogUtil.debug(
                "ReviewPreloadFragment preCreateReviewData makeOutReviewQuestion start:" + System
                    .currentTimeMillis()
            )
            makeoutQuestion()
            // The result always reports true with no word list; the loaded words are reached
            // through reviewLists and mAllWordList instead.
            Pair<Boolean, List<PlanWord>?>(true, null)
        }
    }
}
