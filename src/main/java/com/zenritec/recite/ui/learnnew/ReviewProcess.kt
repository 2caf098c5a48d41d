/*
 * Runs a review session over a batch of plan words. onPrepare loads up to ten words for the
 * current flow, marks them with learn-state mask 4096 and writes them back, then calls the
 * subclass's makeoutQuestion. onRecordAnswer and operateMaster then move questions and words
 * between the retry queue mCheckWordList and the two completion sets. clearCache and
 * clearLastCacheAndCurrentCache save the pending LearnCache inside deferred callables and use
 * isFinished to decide whether to refresh the flow's store. Flow 1048576 is backed by WordDbUtils
 * and flow 16384 by ReviewWords.
 */
package com.zenritec.recite.ui.learnnew

import android.text.TextUtils
import answer.QuestionListBuilder
import answer.QuestionState
import com.zenritec.recite.ui.jigsaw.JigsawManager
import com.zenritec.recite.ui.learn.bean.LearnCache
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.Single
import app.question.PlanWord
import app.question.Question
import question.Word
import app.review.ReviewWords
import app.review.WordDbUtils
import app.review.WordRepository2
import app.wordbook.PracticeResource
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList
import kotlin.math.min

/**
 * Subclasses supply makeoutQuestion. mFlow selects which store backs the batch, and isReview is
 * passed on when question types are randomized or marked done.
 */
abstract class ReviewProcess(open var context: BaseLearnActivity, override var mFlow: Int, override var isReview: Boolean) : AbsProcess(mFlow) {
    /**
     * Makes initReviewData use the extra-review queries of ReviewWords instead of the regular
     * ones.
     */
    var extraReview = false
    var lastGymCircle = false
    /**
     * Affects only the next initReviewData call, where it can make groupReviewFinished true; the
     * 16384 branch then resets it to false.
     */
    var restartedReview = false
    /**
     * When set, isFinished looks only at the retry queue, and the ReviewWords queries receive it
     * as their review-all argument.
     */
    var reviewAll = false
    /**
     * Copy of the current batch, refilled from reviewLists at the end of onPrepare's callable.
     */
    val mAllWordList = ArrayList<PlanWord>()

    /**
     * onPrepare clears this list by casting it to MutableList, so the lists returned by the word
     * sources must be mutable.
     */
    var reviewLists: List<PlanWord> = LinkedList()
    /**
     * Read inside the deferred callables of both cache-clearing methods, which null-check it and
     * then read it again with !!.
     */
    @Volatile
    var mPracticeResource: PracticeResource? = null
    /**
     * Copied into gymSource on every LearnCache these methods save; starts at -1.
     */
    var mGymsourceType: Int = -1
    /**
     * Retry queue whose entries map a key question to a collection of questions; wrong answers are
     * appended to it, and emptiness is the first test in isFinished.
     */
    val mCheckWordList = LearnPriorityList()
    /**
     * Makes onRecordAnswer count each question only once; operateMaster adds whole queue entries
     * to it.
     */
    val mQuestionCompleteList = HashSet<Question>()
    val mWordCompleteList = HashSet<Word>() //完成单词学习的列表,单词维度
    /**
     * Words already reviewed in this period, loaded by initReviewData. Its size feeds isFinished,
     * and its word texts keep resolveBatchMarkMaster from double counting.
     */
    var reviewedWords: List<PlanWord> = LinkedList()
    /**
     * Upper bound on currentPeriodReviewCount in the 16384 branch of initReviewData.
     */
    var mReviewWordCount = 0 //复习的总单词数量，所有分组的总单词
    var currentPeriodReviewCount = 0 //当前周期复习的总单词数量，当前的分组复习的总单词
    var groupReviewFinished = false //当前分组是否都复习过了

    val reviewedCount: Int
        get() = reviewedWords.size

    /**
     * Normal case example: 3 words reviewed earlier plus 7 completed now, against a period count
     * of 10, gives 3 + 7 >= 10 once the queue is empty, so the batch is finished. Any queued
     * question makes the result false.
     */
    override fun isFinished(): Boolean {
        if (reviewAll || mFlow == 32768) { //回顾的情况下直接用队列判定是否加载结束
            return mCheckWordList.isEmpty()
        }
        //不是回顾的情况下，需要结合已复习数量和已完成列表长度来判断
        if (mCheckWordList.isEmpty()) {
            val completedCount = reviewedCount + mWordCompleteList.size
            return completedCount >= currentPeriodReviewCount
        }
        return false
    }

    /**
     * The in-memory lists are cleared at call time. Loading, marking and question building run
     * only when the returned Observable is subscribed, and it always emits (true, null).
     */
    override fun onPrepare(): Observable<Pair<Boolean, List<PlanWord>?>> {
        mWordCompleteList.clear()
        mAllWordList.clear()
        mQuestionCompleteList.clear()
        (reviewLists as MutableList<PlanWord>).clear()
        mCheckWordList.clear()
        return Observable.fromCallable {
            LogUtil.debug("ReviewPreloadFragment preCreateReviewData start:" + System.currentTimeMillis())
            val initReviewData = initReviewData()
            var deleteOld = false
            //是否已有带删除标记的单词
            for (planWord in initReviewData) {
                // A single loaded word carrying mask 4096 switches to the branch that keeps only
                // marked words and writes nothing back.
                if (WordUtils.hasMask(planWord.learnState, 4096)) {
                    deleteOld = true
                    break
                }
            }

            val iterator = reviewLists.iterator() as MutableIterator<PlanWord>
            while (iterator.hasNext()) {
                val planWord = iterator.next()
                // With deleteOld set, words lacking the mask are dropped from the batch. Otherwise
                // every word gets the mask, and a spiral state of 0 becomes 50, while a word at 30
                // keeps 30.
                if (deleteOld) {
                    if (!WordUtils.hasMask(planWord.learnState, 4096)) {
                        iterator.remove()
                    }
                } else {
                    WordUtils.addLearnState(planWord, 4096) //先增加删除标记
                    if (planWord.spiralReviewState == 0) {
                        //先把螺旋改成初始状态
                        planWord.spiralReviewState = 50
                    }
                }
            }

            // Only a newly marked batch is written back, to the store that matches the flow; any
            // other flow value writes nothing.
            if (!deleteOld) {
                ReciteSettings.getInstance().setNeedRecoverReviewedWord(false)
                when (getLearnFlow()) {
                    1048576 -> {
                        WordDbUtils.updateWords(reviewLists)
                    }
                    16384 -> {
                        ReviewWords.updateWords(reviewLists)
                    }
                }
            }
            // Runs in both branches and before mAllWordList is refilled, so makeoutQuestion sees
            // the final batch in mAllWordList.
            WordRepository2.clearFlow(524288)
            LogUtil.debug("ReviewPreloadFragment preCreateReviewData end:" + System.currentTimeMillis())
            mAllWordList.clear()
            mAllWordList.addAll(reviewLists)
            LogUtil.debug("ReviewPreloadFragment preCreateReviewData makeOutReviewQuestion start:" + System.currentTimeMillis())
            makeoutQuestion()
            LogUtil.debug("ReviewPreloadFragment preCreateReviewData makeOutReviewQuestion end:" + System.currentTimeMillis())
            Pair<Boolean, List<PlanWord>?>(true, null)
        }

    }

    /**
     * Removes the words from the retry queue. Only words whose text is not already in
     * reviewedWords join mWordCompleteList, so isFinished's sum does not count a word twice.
     */
    fun resolveBatchMarkMaster(markedWordMaster:List<PlanWord>){
        mCheckWordList.removeWords(markedWordMaster)

        val map = reviewedWords.map { planWord -> planWord.word }
        val newSet = map.toSet()
        for (masterWord in markedWordMaster) {
            if (newSet.contains(masterWord.word)) {
                continue
            }
            mWordCompleteList.add(masterWord)
        }
    }

    abstract fun makeoutQuestion()

    /**
     * A correct answer is reported to JigsawManager first. The returned Single runs
     * clearCache(true) and emits the same LearnCache, dropping the Boolean.
     */
    override fun onQuestionAnswered(learnCache: LearnCache): Single<LearnCache> {
        if (learnCache.isAnswerCorrect) {
            JigsawManager.getInstance().reportCollectPic(context, null)
        }
        return clearCache(true).map {
            return@map learnCache
        }

    }

    open fun onRecordAnswer(mLearnCache: LearnCache) {
        mLastWordCache = mLearnCache
        val question = mLearnCache.question
        // Groups as (user operated and correct by master) or answer correct.
        if (mLearnCache.isUserOperate && mLearnCache.isCorrectByMaster || mLearnCache.isAnswerCorrect) {
            resolveMasterCache(mLearnCache)
            if (mLearnCache.isAnswerCorrect) {
                mLearnCache.learnWord.questionDoneState = QuestionState.markTypeDone(mLearnCache.learnWord.questionDoneState, mLearnCache.questionType)
            }
            // A repeated answer to a question already counted adds nothing. The word completes
            // only when this answer is correct and the cache reports the word finished.
            if (!mQuestionCompleteList.contains(question)) {
                mQuestionCompleteList.add(question!!)
                if (mLearnCache.isAnswerCorrect && mLearnCache.isWordFinishedLearn) {
                    mWordCompleteList.add(mLearnCache.learnWord)
                }
            }

        } else {
            //如果有错,就把该题目放入到错误题目队列中
            resolveMasterCache(mLearnCache)
            // A question already queued is not queued twice. In flow 32768 it is requeued
            // unchanged; otherwise randomizeQuestionType is applied with isReview.
            val contains = mCheckWordList.contains2(question)
            if (!contains) {
                val random = if (getLearnFlow() == 32768) question else QuestionListBuilder.randomizeQuestionType(question, isReview)
                mCheckWordList.appendQuestion(random)
            }
        }
    }

    /**
     * Marks the cache's word as mastered. Every queue entry whose key has the same word text is
     * removed, and its questions are counted complete.
     */
    open fun operateMaster(mReviewCache: LearnCache) {
        val iterator = mCheckWordList.entries().iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val question = entry.key
            if (TextUtils.equals(question?.word, mReviewCache.learnWord.word)) {
                iterator.remove()
                mQuestionCompleteList.addAll(entry.value)
            }

        }
        //当前学习的这儿也需要和上边那个保持一致
        if (mCurrentLearning != null) {
            // Compared by reference here, unlike the word-text comparison in the queue loop above.
            if (mCurrentLearning!!.mBaseWord === mReviewCache.learnWord) {
                mQuestionCompleteList.add(mCurrentLearning!!)
                mCurrentLearning = null
            }
        }

        mWordCompleteList.add(mReviewCache.learnWord)
        mReviewCache.learnWord.questionDoneState = QuestionState.markRandomTypeDone(mReviewCache.learnWord.questionDoneState, isReview);
    }

    /**
     * Loads at most reviewTaskNum words and sets reviewedWords, currentPeriodReviewCount and
     * groupReviewFinished. For any other mFlow, reviewLists is returned unchanged.
     */
    fun initReviewData(): List<PlanWord> {
        val reviewTaskNum = 10
        when (mFlow) {
            1048576 -> {
                reviewLists = WordDbUtils.getWords(reviewTaskNum)
                reviewedWords = WordDbUtils.getReviewWordsList()
                val reviewWordCount = WordDbUtils.getWordCountValue()
                // Example: 4 reviewed and 6 remaining give a period count of 10.
                // groupReviewFinished needs exactly 10 reviewed and a period larger than 10.
                currentPeriodReviewCount = reviewedCount + reviewWordCount
                groupReviewFinished = (reviewedCount == reviewTaskNum && currentPeriodReviewCount > reviewTaskNum)
            }
            16384 -> {
                if (extraReview) {
                    reviewedWords = ReviewWords.getExtraReviewedCurrentPeriodWord()
                    val i = ReviewWords.getExtraReviewCount()
                    // Example: reviewedCount 4, 20 still due and mReviewWordCount 15 give min(24,
                    // 15) = 15, then needTotal 11 and needCount min(10, 11) = 10.
                    currentPeriodReviewCount = Math.min(reviewedCount + i, mReviewWordCount)
                    val needTotal = currentPeriodReviewCount-reviewedCount //得到当前剩下的单词个数
                    val needCount = min(reviewTaskNum, needTotal)
                    reviewLists = ReviewWords.getExtraNeedReviewWords(needCount) //其实是本次组复习需要的单词个数
                    // True only right after a restart, with words still due and exactly
                    // reviewTaskNum words already reviewed.
                    groupReviewFinished = restartedReview && needTotal>0 && reviewedCount==reviewTaskNum
                } else {
                    reviewedWords = ReviewWords.getCurrentFinishedPeriodWord(reviewAll)
                    val i = ReviewWords.getNeedReviewCount()
                    currentPeriodReviewCount = Math.min(reviewedCount + i, mReviewWordCount)
                    val needTotal = currentPeriodReviewCount-reviewedCount //得到当前剩下的单词个数
                    val needCount = min(reviewTaskNum, needTotal)
                    reviewLists = ReviewWords.getNeedReviewWords(needCount, 0, reviewAll) //其实是本次组复习需要的单词个数
                    groupReviewFinished = restartedReview && needTotal>0 && reviewedCount==reviewTaskNum
                }
                // A finished group stays flagged only if WordRepository2 still reports remaining
                // words for this flow.
                if(groupReviewFinished){
                    groupReviewFinished = WordRepository2.getRemainCount(mFlow)>0
                }
                // Reset here so a restart is considered once; the 1048576 branch neither reads nor
                // resets it.
                restartedReview = false

            }
        }
        return reviewLists
    }

    /**
     * The current question is dropped at once only when isSync is true. The last answer cache is
     * detached synchronously, so a second call cannot save it again.
     */
    override fun clearCache(isSync: Boolean): Single<Boolean> {
        if (isSync) {
            mCurrentLearning = null
        }
        val lastWordCache = mLastWordCache
        mLastWordCache = null
        return Single.fromCallable {
            if (lastWordCache != null) {
                lastWordCache.gymSource = mGymsourceType
                if (mPracticeResource != null) {
                    lastWordCache.setBelongType(mPracticeResource!!.getBelongType())
                    lastWordCache.resourceId = mPracticeResource!!.getResourceId()
                }
                mWordStrategyManager.saveLearnCache(lastWordCache)
            }
            // Peeks at the first two queued questions. Index 1 is handled before index 0, so when
            // both reach the same setter, the word at index 0 is written last.
            if (!mCheckWordList.isEmpty()) {
                if (mCheckWordList.size2() >= 2) {
                    val lastLearnCache = mCheckWordList.getQuestion(1)
                    if (WordUtils.isSelectStateSeven(lastLearnCache.mBaseWord)) {
                        ReciteSettings.getInstance().setNextVague(lastLearnCache.mBaseWord.word)
                    } else if (WordUtils.isSelectStateFour(lastLearnCache.mBaseWord)) {
                        ReciteSettings.getInstance().setNextForget(lastLearnCache.mBaseWord.word)
                    }
                }
                if (mCheckWordList.size2() >= 1) {
                    val lastLearnCache = mCheckWordList.getQuestion(0)
                    if (WordUtils.isSelectStateSeven(lastLearnCache.mBaseWord)) {
                        ReciteSettings.getInstance().setNextVague(lastLearnCache.mBaseWord.word)
                    } else if (WordUtils.isSelectStateFour(lastLearnCache.mBaseWord)) {
                        ReciteSettings.getInstance().setNextForget(lastLearnCache.mBaseWord.word)
                    }
                }
            }
            // A finished batch refreshes the flow's store and clears the recover flag; an
            // unfinished one sets the flag to true.
            if (isFinished()) {
                if (getLearnFlow() == 1048576) {
                    WordDbUtils.refreshWords()
                } else if (getLearnFlow() == 16384) {
                    ReviewWords.resetBookCollect()
                }
                ReciteSettings.getInstance().setNeedRecoverReviewedWord(false)
            } else {
                ReciteSettings.getInstance().setNeedRecoverReviewedWord(true)
            }

            true
        }
    }

    /**
     * Captures mCurrentLearning, the current page cache and the last answer before the callable
     * runs, and clears only mLastWordCache.
     */
    override fun clearLastCacheAndCurrentCache(cache: LearnCache?): Single<Unit> {
        val mCurrentLearning = this.mCurrentLearning
        val learnCache = curWordLearnCache //当前做题页面的做题信息
        val lastCache = mLastWordCache //上个题目的处理结果
        mLastWordCache = null
        //最后处理存储做题单词时的时间问题（此处是正常作答时，存储的一次时间）
        return Single.fromCallable<Unit> {
            // The last answer goes through resolveMasterCache before it is saved, which clearCache
            // does not do.
            if (lastCache != null) {
                resolveMasterCache(lastCache)
                lastCache.gymSource = mGymsourceType
                if (mPracticeResource != null) {
                    lastCache.setBelongType(mPracticeResource!!.getBelongType())
                    lastCache.resourceId = mPracticeResource!!.getResourceId()
                }
                mWordStrategyManager.saveLearnCache(lastCache)
            }
            if (learnCache != null) {
                learnCache.gymSource = mGymsourceType
                if (mPracticeResource != null) {
                    learnCache.setBelongType(mPracticeResource!!.getBelongType())
                    learnCache.resourceId = mPracticeResource!!.getResourceId()
                }
                mWordStrategyManager.saveLearnCache(learnCache)
            }
            // Timestamps the current question's word, or else the head of the queue; when neither
            // exists, no time is written.
            var cacheWord: PlanWord? = null
            if (mCurrentLearning != null) {
                cacheWord = mCurrentLearning.mBaseWord
            } else if (!mCheckWordList.isEmpty()) {
                cacheWord = mCheckWordList.getQuestion(0).mBaseWord
            }
            // Set to the current time plus 5, and stored only for flows 16384 and 1048576.
            val newTime = TimeUtils.getNowMillis() + 5
            if (cacheWord != null) {
                if (getLearnFlow() == 16384) {
                    ReviewWords.setWordTime(cacheWord, newTime)
                } else if (getLearnFlow() == 1048576) {
                    WordDbUtils.updateTime(cacheWord, newTime)
                }
            }
            // Refreshes the store like clearCache but leaves the recover flag unchanged.
            if (isFinished()) {
                if (getLearnFlow() == 1048576) {
                    WordDbUtils.refreshWords()
                } else if (getLearnFlow() == 16384) {
                    ReviewWords.resetBookCollect()
                }
            }
            Unit
        }
    }
}
