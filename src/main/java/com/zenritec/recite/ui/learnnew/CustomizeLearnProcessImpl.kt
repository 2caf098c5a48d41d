/*
 * Runs one learning session over a small group of words in two phases: a knowing phase driven by
 * mKnowingList, then a consolidation phase driven by mConsolidationQuestionList. onPrepare clears
 * the per-group lists at once and loads the group later, sorting each word by its numeric
 * learnState into one phase or dropping it. During answering, onQuestionAnswered and clearCache
 * hold back the previous answer's cache and record it on the next call. resolveMasterCache,
 * onRecordAnswer and resolveBatchMark move words between the working and complete lists, and
 * isFinished reports the end once both question queues are empty.
 */
package com.zenritec.recite.ui.learnnew

import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import answer.QuestionListBuilder
import answer.QuestionState
import app.question.PlanWord
import app.question.Question
import app.recite.model.WordResource
import app.review.LearnWordRepo
import com.zenritec.recite.ui.jigsaw.JigsawManager
import com.zenritec.recite.ui.learn.bean.LearnCache
import com.zenritec.recite.ui.learnnew.question.WordQuestionViewModel
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.Single
import java.util.LinkedList

/**
 * @目的 单词的选择 然后算法的调用放这里
 */
class CustomizeLearnProcessImpl(
    context: BaseLearnActivity,
    mFlow: Int,
    learnLabel: Int,
    isReview: Boolean
) :
    LearnProcess(mFlow, learnLabel) {

    /**
     * 待学单词
     */
    var mSourceWordList: List<PlanWord>? = null
    /**
     * Questions still to ask in the knowing phase; filled only when the group is not loaded in
     * consolidation mode.
     */
    val mKnowingList: LinkedList<Question> = LinkedList()
    /**
     * Words answered in flow 1, each added once by onRecordAnswer.
     */
    val mKnowCompleteList: LinkedList<PlanWord> = LinkedList()

    /**
     * Words still needing consolidation; resolveMasterCache moves a word to
     * mConsolidationCompleteList when it finishes and back here on a wrong answer.
     */
    val mConsolidationList: LinkedList<PlanWord> = LinkedList()
    /**
     * Consolidation question queue; wrong answers re-insert a question with a randomized type, and
     * isFinished waits for this queue to empty.
     */
    val mConsolidationQuestionList: LinkedList<Question> = LinkedList()
    /**
     * Words that finished consolidation; the next onPrepare adds its size to learntCount before
     * clearing it.
     */
    val mConsolidationCompleteList: LinkedList<PlanWord> = LinkedList()
    var context: BaseLearnActivity
    var currentLearnFlow: Int = 0
    var current_plan_id = 0

    /**
     * （动态的）已经学习完成的单词个数
     */
    var learntCount: Int = 0

    /**
     * mFlow and isReview are not declared in this class, so these lines set inherited members of
     * LearnProcess.
     */
    init {
        this.context = context
        this.mFlow = mFlow
        this.isReview = isReview
    }

    /**
     * Requires the group to have been loaded through onPrepare; until then mSourceWordList is null
     * and the !! throws.
     */
    fun getAllLearningWordsSize(): Int {
        return mSourceWordList!!.size
    }

    fun getFinishedWordCount(): Int {
        var finishLearntCount = 0
        for (word in mSourceWordList!!) {
            // 16384 is the flag resolveMasterCache adds when a word completes, so states 2, 64 and
            // 16448 give a count of 1.
            if (word.learnState >= 16384) {
                finishLearntCount++
            }
        }
        return finishLearntCount
    }

    /**
     * 获取今天需要学习的单词
     */
    override fun onPrepare(): Observable<Pair<Boolean, List<PlanWord>?>> {
        // The previous group's completed words are counted before the list is cleared below.
        learntCount += mConsolidationCompleteList.size
        mCurrentLearning = null
        mKnowingList.clear()
        mKnowCompleteList.clear()
        mConsolidationList.clear()
        mConsolidationCompleteList.clear()
        mConsolidationQuestionList.clear()
        // The group is loaded only when the Observable is subscribed, while the lists above are
        // cleared right away.
        return Observable.fromCallable<Pair<Boolean, List<PlanWord>?>> {
            LogUtil.error("init learn data initgroup start")
            val group: List<PlanWord> = initGroupList()
            LogUtil.error("init learn data initgroup end")
            Pair<Boolean, List<PlanWord>?>(true, group)
        }
    }

    /**
     * 生成一组要学习的题目
     */
    private fun initGroupList(): List<PlanWord> {
        // Only the first fetched word's plan_id is used, and only when learnLabel is 0, to load
        // the source word list handed to the view model.
        var list = TodayLearningDataManager.getInstance()
            .fetchLearnWords(1, learnLabel, 10)
        var pid: String = ""
        if (null != list && !list.isEmpty()) {
            val question = list[0]
            pid = question.plan_id
        }
        // blockingGet waits for the repository, which is why this runs inside onPrepare's
        // callable.
        mSourceWordList = if (learnLabel == 0) {
            LearnWordRepo.observeWordsInPlan(pid, learnLabel).blockingGet()
        } else {//查找数据库全部的数据
            LearnWordRepo.observeWordsByLabel(learnLabel).blockingGet()
        }
        ViewModelProviders.of(context).get<WordQuestionViewModel>(WordQuestionViewModel::class.java).initLearnData(mSourceWordList)
        val videoResourcesMap: Map<String, WordResource> =
            TodayLearningDataManager.InstanceHolder.getInstance().getVideoResourceCache()

        // A group that is already all learned goes straight to consolidation; otherwise a knowing
        // phase is built first.
        var isConsolidationMode: Boolean =
            TodayLearningDataManager.InstanceHolder.getInstance().isAllLearned(list)
        var isSpiralMode = false//今天这组词之前学过
        if (!isConsolidationMode) {
            // One word with learn bit 2 set is enough to switch the whole group to spiral mode.
            for (learnWord in list) {
                if (WordUtils.isLearnBit2Set(learnWord)) {
                    isSpiralMode = true
                    break
                }
            }
            var iterator: MutableIterator<PlanWord> = list.iterator()
            while (iterator.hasNext()) {
                val question = iterator.next()
                // Thresholds are checked from highest down: state 2100 is dropped, 40 goes to
                // mConsolidationList, 1 in spiral mode is dropped, and any state below 32 outside
                // spiral mode is reset to 2.
                if (question.learnState >= 2052) {//今天这组词都完成了跳过
                    iterator.remove()
                } else if (question.learnState >= 32) {//今天这组词已完成知掌阶段跳过
                    this.mConsolidationList.add(question)
                    iterator.remove()
                } else if (isSpiralMode) {
                    if (question.learnState < 2) {
                        iterator.remove()
                    } else {//已经在下个阶段 转螺旋
                        if (question.spiralLearnState == 0) {
                            question.spiralLearnState = 1
                        }
                    }
                } else {//本轮首次学习 需要重新学习知掌
                    question.spiralLearnState = 1
                    question.learnState = 2
                    // resetSaveIndex is called once per reset word, not once per group.
                    resetSaveIndex()
                }
            }
            // Words removed above are no longer in the list, so only words kept for the knowing
            // phase are saved and turned into questions.
            LearnWordRepo.saveWords(list)
            val questions = QuestionListBuilder.createDefaultQuestions(list)
            QuestionListBuilder.attachWordTagInfo(questions, videoResourcesMap)
            mKnowingList.addAll(questions)
        } else {
            val iterator: MutableIterator<PlanWord> = list.iterator()
            while (iterator.hasNext()) {
                val question = iterator.next()
                // Only states from 32 up to but not including 16384 are consolidated: 64 is kept
                // and gets flag 64 added, while 16 or 16384 are removed.
                if (question.learnState >= 32 && question.learnState < 16384) {
                    if (question.spiralLearnState == 0) {
                        question.spiralLearnState = 1
                    }
                    WordUtils.addLearnState(question, 64)
                } else {
                    iterator.remove()
                }
            }
            // The question queue and the word list are filled from the same filtered list.
            LearnWordRepo.insertAndGetIds(list)
            val questions = QuestionListBuilder.buildQuestions(list, true)
            QuestionListBuilder.attachWordTagInfo(questions, videoResourcesMap)
            mConsolidationQuestionList.addAll(questions)
            mConsolidationList.addAll(list)

        }
        // The returned list holds only the words kept for the chosen phase; words moved into
        // mConsolidationList in the knowing branch are not in it.
        return list


    }

    override fun clearLastCacheAndCurrentCache(last: LearnCache?): Single<Unit> {
        // mLastWordCache is taken and nulled at once, while recording waits for subscription;
        // unlike clearCache, mCurrentLearning is read only when the callable runs.
        val lastLearnCache: LearnCache? = mLastWordCache
        if (mLastWordCache != null) {
            mLastWordCache = null
        }
        return Single.fromCallable<Unit> {
            if (last != null) {
                mWordStrategyManager.handleLearnCache(last)
            }
            if (lastLearnCache != null) {
                recordLastWordCache(lastLearnCache, mCurrentLearning)
            }
            Unit
        }
    }

    /**
     * Handles the previous answer's cache, stamps the current question's word with the current
     * time before the update count call, and on the move from knowing to consolidation marks every
     * consolidation word.
     */
    private fun recordLastWordCache(cache: LearnCache?, current: Question?) {
        if (cache != null) {
            mWordStrategyManager.handleLearnCache(cache)
        }
        if (current != null) {
            current.mBaseWord.update_time = TimeUtils.getNowMillis()
            LearnWordRepo.getUpdateCount(current.mBaseWord)
        }
        // This holds only after all knowing questions are gone and no question is current;
        // clearCache(true) nulls mCurrentLearning before its callable runs, so the check can pass
        // there.
        if (mKnowingList.isEmpty() && !mConsolidationList.isEmpty() && mCurrentLearning == null) { // 知掌阶段结束进重复阶段的时候
            for (question in mConsolidationList) {
                if (current != null && current.mBaseWord != null && TextUtils.equals(
                        question.word,
                        current.mBaseWord.word
                    )
                ) {
                    // The current word's wrong count for the period is copied onto its
                    // consolidation entry, matched by word text.
                    question.current_period_wrong_count = current.mBaseWord.current_period_wrong_count
                }
                WordUtils.addLearnState(question, 64)
            }
            // The in-memory flag is set for every word first, then state 64 is written per word
            // through the repository.
            for (question in mConsolidationList) {
                LearnWordRepo.updateWordState(
                    question.word,
                    question.plan_id,
                    64
                )
            }
        }
    }

    override fun clearCache(forceClear: Boolean): Single<Boolean> {
        // Both caches are captured before the fields are nulled, so the deferred recording uses
        // the values from the time of the call.
        val currentWordCache: Question? = mCurrentLearning
        val lastWordCache: LearnCache? = mLastWordCache
        if (forceClear) {
            mCurrentLearning = null
        }
        if (mLastWordCache != null) {
            mLastWordCache = null
        }
        return Single.fromCallable<Boolean> {
            recordLastWordCache(lastWordCache, currentWordCache)
            true
        }
    }

    override fun onQuestionAnswered(cache: LearnCache): Single<LearnCache> {
        if (cache.learnFlow == 32) {//巩固阶段
            if (cache.isAnswerCorrect) {//只有巩固模式答对了才行
                // The jigsaw report is made only for a correct answer in consolidation flow 32.
                JigsawManager.getInstance().reportCollectPic(context, null)
            }

        }
        // When the same plan and word come round again, the stored cache is dropped so clearCache
        // does not record the older answer for this word.
        if (TextUtils.equals(mLastWordCache?.learnWord?.getPlan_id(), cache.learnWord.getPlan_id()) //如果循环到同一个单词就清空缓存单词
            && TextUtils.equals(mLastWordCache?.learnWord?.getWord(), cache.learnWord.getWord())
        ) {
            mLastWordCache = null
        }
        // clearCache(true) records the last word's cache and clears the current question; the
        // answered cache then becomes the last word's, recorded by the next clearCache.
        return clearCache(true).map<LearnCache> {
            // This runs only when the returned Single is subscribed; until then mLastWordCache
            // stays null.
            mLastWordCache = cache
            lastWord = cache.learnWord
            cache
        }
    }

    /**
     * 记录单词的答题结果
     */
    fun onRecordAnswer(cache: LearnCache) {
        // Flow 1 only records completion; any other flow takes the consolidation retry path below.
        if (cache.learnFlow == 1) {
            if (!this.mKnowCompleteList.contains(cache.question.mBaseWord)) {
                mKnowCompleteList.add(cache.question.mBaseWord)
            }
        } else {
            // A retry is queued for a wrong answer unless the user marked it correct by master;
            // with isAnswerCorrect false, isUserOperate true and isCorrectByMaster true nothing is
            // added, nor when the question is already queued.
            if ((!cache.isUserOperate || !cache.isCorrectByMaster) && !cache.isAnswerCorrect) { //否则生成新的题目再来一组
                if (!mConsolidationQuestionList.contains(cache.question)) {
                    QuestionListBuilder.insertWrongOne(
                        mConsolidationQuestionList,
                        QuestionListBuilder.randomizeQuestionType(cache.question, isReview)
                    )
                }
            }
        }
    }

    /**
     * Each marked word is matched by text, not by plan, and removed from all five working lists;
     * its learnState is then copied onto every matching source word so getFinishedWordCount sees
     * it.
     */
    fun resolveBatchMark(markedWordMaster: List<PlanWord>) {
        for (markMaster in markedWordMaster) {
            var iterator: MutableIterator<Question> = mKnowingList.iterator()
            while (iterator.hasNext()) {
                val question = iterator.next()
                if (TextUtils.equals(question.mBaseWord.word, markMaster.word)) {
                    iterator.remove()
                }
            }
            var iterator2: MutableIterator<PlanWord> = mKnowCompleteList.iterator()
            removeMarkWord(iterator2, markMaster)
            var iterator3: MutableIterator<Question> = mConsolidationQuestionList.iterator()
            while (iterator3.hasNext()) {
                val question = iterator3.next()
                if (TextUtils.equals(markMaster.word, question.mBaseWord.word)) {
                    iterator3.remove()
                }
            }
            var iterator4: MutableIterator<PlanWord> = mConsolidationList.iterator()
            removeMarkWord(iterator4, markMaster)
            var iterator5: MutableIterator<PlanWord> = mConsolidationCompleteList.iterator()
            removeMarkWord(iterator5, markMaster)
            for (word in mSourceWordList!!) {
                if (TextUtils.equals(word.word, markMaster.word)) {
                    word.learnState = markMaster.learnState
                }
            }
        }
    }

    /**
     * Every entry with the same word text is removed, so duplicates are all dropped.
     */
    private fun removeMarkWord(iterator: MutableIterator<PlanWord>, markMaster: PlanWord) {
        while (iterator.hasNext()) {
            val word = iterator.next()
            if (TextUtils.equals(word.word, markMaster.word)) {
                iterator.remove()
            }
        }
    }

    /**
     * 处理各阶段掌握单词
     */
    override fun resolveMasterCache(cache: LearnCache?) {
        if (cache == null) return

        // Undoes a user's earlier master mark by clearing the word's done question types for this
        // mode and its learning flags.
        if ((cache!!.isUserOperate) && cache!!.isOperateCanceledMaster) {
            cache.learnWord.questionDoneState =
                QuestionState.clearTypes(cache.learnWord.questionDoneState, isReview)
            //清除为认识 后面逻辑可以重新复习
            val newState: Int = WordUtils.clearLearningFlags(cache.learnWord.learnState)
            cache.learnWord.learnState = newState
        }
        //这里特殊处理用户操作的结果直接改变单词状态
        if ((cache.isUserOperate) && (cache.isMaster || cache.isKnowMaster)) {
            // This is the consolidation queue itself, so removals change it; questions are matched
            // by object identity with cache.learnWord, unlike the text matching in
            // resolveBatchMark.
            val masteredWordList: MutableList<Question> = mConsolidationQuestionList
            var iterator: MutableIterator<Question> = masteredWordList.iterator()
            while (iterator.hasNext()) {
                val question = iterator.next()
                if (question.mBaseWord === cache.learnWord) {
                    iterator.remove()
                }
            }
            if (mCurrentLearning != null && (mCurrentLearning!!.mBaseWord === cache.learnWord)) { //待完成的单词也不会再学习
                mCurrentLearning = null
            }
            cache.learnWord.questionDoneState =
                QuestionState.markRandomTypeDone(cache.learnWord.questionDoneState, isReview)
        }
        //记录下题库划掉的记录，包括知掌 和巩固的
        if (cache.learnFlow == 32) { //巩固记录划掉记录
            val tem: PlanWord = cache.learnWord
            // A correct answer, or a user's correct-by-master mark, records the asked type as
            // done; only with isWordFinishedLearn does the word get flag 16384 and move to the
            // complete list.
            if (((cache.isUserOperate) && cache.isCorrectByMaster) || cache.isAnswerCorrect) {
                // 记录掌握的题型

                cache.learnWord.questionDoneState =
                    QuestionState.markTypeDone(cache.learnWord.questionDoneState, cache.questionType)
                if (cache.isWordFinishedLearn) { //完成所有次数的巩固
                    WordUtils.addLearnState(cache.question.mBaseWord, 16384)
                    // The flag is set on the question's base word and its resulting state is
                    // copied to source words with the same text, which getFinishedWordCount
                    // counts.
                    mSourceWordList?.filter { TextUtils.equals(it.word, tem.word) }
                        ?.forEach { it.learnState = cache.question.mBaseWord.learnState }
                    this.mConsolidationList.remove(tem)
                    if (!this.mConsolidationCompleteList.contains(tem)) {
                        this.mConsolidationCompleteList.add(tem)
                    }
                }
            } else { //答错时从正确列表移除，错误列表加入
                // A wrong answer undoes completion, so a finished word can move back into
                // mConsolidationList.
                mConsolidationCompleteList.remove(tem)
                if (!mConsolidationList.contains(tem)) {
                    mConsolidationList.add(tem)

                }
            }
        } else if (cache.learnFlow == 1) { //知掌模式 知掌 处理
            // In flow 1 only a user mark of mastered by mode skips consolidation; every other
            // outcome puts the word into mConsolidationList.
            if (((cache.isUserOperate) && cache.isMasteredByMode)) {
                WordUtils.addLearnState(cache.question.mBaseWord, 16384)
                mConsolidationList.remove(cache.learnWord)
                if (!mConsolidationCompleteList.contains(cache.learnWord)) {
                    mConsolidationCompleteList.add(cache.learnWord)
                }
            } else { //其他情况都当成不认识处理 巩固阶段
                if (!mConsolidationList.contains(cache.learnWord)) {
                    mConsolidationList.add(cache.learnWord)
                }
                mConsolidationCompleteList.remove(cache.learnWord)
            }
        }
        // The cache is reset on every non-null path, after all its flags have been read.
        cache.reset()
    }


    /**
     * 判断学习结束
     */
    override fun isFinished(): Boolean {
        // Only the two question queues decide the end; the word lists may still hold entries.
        if (mKnowingList.isEmpty()) {
            if (mConsolidationQuestionList.isEmpty()) {
                return true
            }
        }
        return false
    }
}
