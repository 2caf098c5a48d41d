/*
 * Runs a spiral review session in which each word climbs through three answering stages, each held
 * in its own queue, before it reaches an end queue and finally a finished list. onPrepare loads
 * the period's words, puts each into the queue for its stored stage and picks its question type.
 * fetchNextQuestion then serves the head of one queue, chosen by a rotating slot index.
 * onQuestionAnswered removes the answered question, moves its stage up or back to stage 1 through
 * changeSpiralState, and queues it again. The slot index and its prediction are kept in
 * ReciteSettings, read at construction and written on every cache clear, and each answered cache
 * is saved one step later, on the next clear.
 */
package com.zenritec.recite.ui.learnnew.spiral

import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.ViewModelProviders
import app.question.PlanWord
import app.question.Question
import app.recite.model.WordResource
import app.review.LearnWordRepo
import answer.QuestionListBuilder
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.ui.jigsaw.JigsawManager
import com.zenritec.recite.ui.learn.bean.LearnCache
import com.zenritec.recite.ui.learnnew.BaseLearnActivity
import com.zenritec.recite.ui.learnnew.LearnProcess
import com.zenritec.recite.ui.learnnew.question.WordQuestionViewModel
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ComparatorUtils
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.Single
import com.zenritec.recite.base.rx.RxSchedulers
import java.util.Collections
import java.util.LinkedList

/**
 * 螺旋学习法的进度管理实现类，继承 LearnProcess，维护问题列表和当前进度，处理下一个问题的获取、加载和完成状态变更逻辑
 */
class SpiralLearnProcessImpl(val context: BaseActivity, override val flow: Int, override var learnLabel: Int, override var isReview: Boolean) :
    LearnProcess(flow, learnLabel) {

    /**
     * Every word loaded for the plan or label in onPrepare, not only the queued ones; its size is
     * reported by currentAllLeaningWordsSize.
     */
    private val currentAllLeaningWords: MutableList<PlanWord>? = mutableListOf()

    // 须分类存储，获取下一个答题时利用索引去取
    val firstQuestionList: LinkedList<Question>? = LinkedList()
    /**
     * Stage 2 queue. fetchQuestion only reads its head; the question leaves the queue in
     * onQuestionAnswered through removeFromOriginList.
     */
    private val secondQuestionList: LinkedList<Question>? = LinkedList()
    private val thirdQuestionList: LinkedList<Question>? = LinkedList()
    /**
     * Words that passed stage 3 or were marked as known. They do not count for isFinished and are
     * drained into finishQuestionList by changeFinishedQuestionListWordToComplete.
     */
    private val afterThirdQuestionList: LinkedList<Question>? = LinkedList()

    /**
     * Holds PlanWord entries, not questions: words already finished when loaded, plus those moved
     * here by batch marking or by completion.
     */
    private val finishQuestionList: LinkedList<PlanWord>? = LinkedList()
    /**
     * Rotating slot counter fed to findIndex. Slots up to 3 go to stage 1; later slots cycle
     * through the stages by their value modulo 3.
     */
    private var currentIndex = 0
    /**
     * The slot expected after currentIndex, computed by doPredict. A value of -1 means no
     * prediction, and fetchNextQuestion then falls back to currentIndex.
     */
    private var predictIndex = 0
    /**
     * True until the first fetchNextQuestion call, which alone uses the restored slots and the
     * done flag.
     */
    private var recoverIndex: Boolean = true
    /**
     * Whether the question at the restored slot was answered before the session was recreated. It
     * is persisted as true in clearLastCacheAndCurrentCache and as false on every fetch.
     */
    private var currentQuestionDone: Boolean = false

    /**
     * The restored values stand unless onPrepare finds no word already in a spiral stage; in that
     * case it sets currentIndex to 1 and predictIndex to -1.
     */
    init {
        //恢复螺旋的当前进度和预测进度
        currentIndex = ReciteSettings.getInstance().learnCurrentFetchIndex
        predictIndex = ReciteSettings.getInstance().learnCurrentFetchPredictIndex
        currentQuestionDone = ReciteSettings.getInstance().isLearnCurrentQuestionDone
    }

    /**
     * Appends the question to the tail of the queue that matches its current spiralLearnState, 1
     * to 4, and skips it if that queue already holds it. States 0 and 5 fall through every branch,
     * so such a question is queued nowhere. Callers set the state first, so this is the step that
     * places a re-graded question.
     */
    private fun addToList(cache: LearnCache) {
        val question = cache.question
        if (question.mBaseWord.spiralLearnState == 1) {
            if (!firstQuestionList!!.contains(question)) {
                firstQuestionList.addLast(question)
                return
            }
        }
        if (question.mBaseWord.spiralLearnState == 2) {
            if (!secondQuestionList!!.contains(question)) {
                LogUtil.debug("SpiralLearn :当前词从1加入2")
                secondQuestionList.addLast(question)
                return
            }
        }
        if (question.mBaseWord.spiralLearnState == 3) {
            if (!thirdQuestionList!!.contains(question)) {
                LogUtil.debug("SpiralLearn :当前词从2加入3")
                thirdQuestionList.addLast(question)
                return
            }
        }
        if (question.mBaseWord.spiralLearnState == 4) {
            if (!afterThirdQuestionList!!.contains(question)) {
                LogUtil.debug("SpiralLearn :当前词从3加入结束")
                afterThirdQuestionList.addLast(question)
            }
        }
    }

    /**
     * Looks one slot past currentIndex against the queues as they are now. That queue may empty
     * before the next fetch, which is why fetchNextQuestion runs findIndex again on the stored
     * prediction.
     */
    private fun doPredict() {
        predictIndex = findIndex(currentIndex + 1).second
    }

    /**
     * Returns the head without removing it, so the same question keeps being served until
     * onQuestionAnswered or a move method takes it out. Type 4 from findIndex, or an empty queue,
     * yields null.
     */
    private fun fetchQuestion(type: Int): Question? {
        if (type == 1) {
            if (!CollectionUtils.isEmpty(firstQuestionList)) {
                return firstQuestionList!![0]
            }
        }
        if (type == 2) {
            if (!CollectionUtils.isEmpty(secondQuestionList)) {
                return secondQuestionList!![0]
            }
        }
        if (type == 3) {
            if (!CollectionUtils.isEmpty(thirdQuestionList)) {
                return thirdQuestionList!![0]
            }
        }
        return null
    }

    //按索引轮流选取队列，返回(队列序号, 实际索引)，空队列则顺延到下一个索引
    private fun findIndex(index: Int): Pair<Int, Int> {
        // Walks forward from the given slot until it reaches a non-empty queue, then returns that
        // queue's stage together with the slot where it stopped. Example with only stages 2 and 3
        // filled: slot 2 is in the first-three range but stage 1 is empty, so the walk moves to 3,
        // then to 4 (4 % 3 = 1, stage 1 still empty), then to 5, which gives (2, 5).
        if (index <= 3) {
            LogUtil.debug("findIndex  index<3 return 1")
            return if (!CollectionUtils.isEmpty(firstQuestionList)) {
                Pair(1, index)
            } else {
                findIndex(index + 1)
            }
        }
        // This check keeps the recursion finite. While any stage queue has items, a matching slot
        // is reached within three steps; when all three are empty, stage 4 is returned, which
        // fetchQuestion turns into null. With all queues empty and a slot of 3 or less, the first
        // branch recurses up to slot 4 before reaching this check.
        if (CollectionUtils.isEmpty(firstQuestionList) && CollectionUtils.isEmpty(secondQuestionList) && CollectionUtils.isEmpty(thirdQuestionList)) {
            //Completed
            return Pair(4, index)
        }
        // Remainder 1 selects stage 1, 2 selects stage 2 and 0 selects stage 3, so slots 4, 5 and
        // 6 visit the stages in order, and the cycle repeats.
        val next = index % 3
        if (next == 1) {
            LogUtil.debug("findIndex  % 3 == 1")
            return if (!CollectionUtils.isEmpty(firstQuestionList)) {
                LogUtil.debug("!Cu.isEmpty(firstQuestionList) return 1")
                Pair(1, index)
            } else {
                LogUtil.debug("findIndex")
                findIndex(index + 1)
            }
        } else if (next == 2) {
            LogUtil.debug("findIndex  % 3 == 2 ")
            return if (!CollectionUtils.isEmpty(secondQuestionList)) {
                LogUtil.debug("return 2")
                Pair(2, index)
            } else {
                LogUtil.debug("findIndex")
                findIndex(index + 1)
            }
        }
        LogUtil.debug("findIndex  % 3 == 0     $index")
        return if (!CollectionUtils.isEmpty(thirdQuestionList)) {
            LogUtil.debug("return 3")
            Pair(3, index)
        } else {
            LogUtil.debug("findIndex")
            findIndex(index + 1)
        }
    }

    /**
     * Sends the word back to stage 1 with the stage 1 question type, and adds one both to the
     * question's wrong count and to the word's wrong count for this period. It does not move the
     * question between queues, so callers follow it with addToList.
     */
    private fun onWrongAnswered(cache: LearnCache) {
        val question = cache.question
        question.incrementWrongCount()
        question.mBaseWord.current_period_wrong_count += 1
        question.mBaseWord.spiralLearnState = 1
        question.setQuestionType(1)
    }

    /**
     * Removes only the first question in the list whose word text matches, compared with
     * TextUtils.equals. Returns false when none matches, for example when the word is not in that
     * stage.
     */
    private fun removeFindQuestionToSummary(word: PlanWord, questionList: LinkedList<Question>): Boolean {
        val collect = questionList.firstNotNullOfOrNull {
            if (TextUtils.equals(word.word, it.mBaseWord.word)) {
                it
            } else {
                null
            }
        }
        return collect?.let {
            questionList.remove(it)
            true
        } ?: false
    }

    /**
     * Takes the question out of the queue for the given stage only; a state of 4 or any other
     * value removes nothing.
     */
    private fun removeFromOriginList(question: Question, state: Int) {
        if (state == 1) {
            if (firstQuestionList!!.contains(question)) {
                firstQuestionList.remove(question)
                return
            }
        }
        if (state == 2) {
            if (secondQuestionList!!.contains(question)) {
                secondQuestionList.remove(question)
                return
            }
        }
        if (state == 3) {
            if (thirdQuestionList!!.contains(question)) {
                thirdQuestionList.remove(question)
            }
        }
    }

    /**
     * 本期学习全部结束，当前学习单词数据改为已掌握
     */
    fun changeFinishedQuestionListWordToComplete() {
        // Drains the end queue. Each word gets spiral state 5 and learnState 16384, the threshold
        // onPrepare uses to count a word as finished, and is added to finishQuestionList once.
        // Removal goes through the iterator so the queue can be emptied while it is walked. The
        // repository save runs once as a batch and is skipped when the queue was empty.
        val llWordsStateChanged = mutableListOf<PlanWord>()
        val iterator = afterThirdQuestionList!!.iterator()
        while (iterator.hasNext()) {
            val term = iterator.next()
            term.mBaseWord.spiralLearnState = 5
            term.mBaseWord.learnState = 16384
            llWordsStateChanged.add(term.mBaseWord)
            if (!finishQuestionList!!.contains(term.mBaseWord)) {
                finishQuestionList.add(term.mBaseWord)
            }
            iterator.remove()
        }
        if (!CollectionUtils.isEmpty(llWordsStateChanged)) {
            LearnWordRepo.saveWords(llWordsStateChanged)
        }
    }


    /**
     * Reassigns the question type from the queue that currently holds the question, with the same
     * rules onPrepare applies at load time. Stage 2 gets type 262144 when the activity is finished
     * or an English example exists, else type 2. Stage 3 gets 131072 and is marked as the last
     * spiral step when finished, else 4096. A question in no stage queue is left unchanged.
     */
    fun changeQuestionTypeInList(question: Question) {
        if (firstQuestionList?.contains(question) == true) {
            question.setQuestionType(1)
        }
        if (secondQuestionList?.contains(question) == true) {
            if (context is BaseLearnActivity && context.finished) {
                question.setQuestionType(262144)
            } else {
                if (!TextUtils.isEmpty(WordUtils.getQuestionExampleEn(question))) {
                    question.setQuestionType(262144)
                } else {
                    question.setQuestionType(2)
                }
            }
        }
        if (thirdQuestionList?.contains(question) == true) {
            if (context is BaseLearnActivity && context.finished) {
                question.setQuestionType(131072)
                question.mBaseWord.isSpiralLast = true
            } else {
                question.setQuestionType(4096)
            }
        }
    }


    /**
     * Turns one answer into a stage change. A correct answer moves stage 1 to 2, stage 2 to 3 and
     * stage 3 to end state 4; a master mark set by the user jumps to 4 from any stage; anything
     * else goes through onWrongAnswered back to stage 1. Stage 3 accepts answer states 1, 4 and 6
     * as correct, while stages 1 and 2 accept only 1. Example: a stage 2 word with answer state 6
     * counts as wrong and returns to stage 1. Words in states 0, 4 and 5 are left untouched.
     */
    fun changeSpiralState(cache: LearnCache) {
        val question = cache.question
        //当前复习题target复习阶段为第一阶段
        if (question.mBaseWord.spiralLearnState == 1) {
            //当前用户操作掌握，且是用户自己点的掌握
            if (cache.isMaster && cache.isUserOperate) {
                question.mBaseWord.spiralLearnState = 4
            } else {
                val spiralQuestionAnswerState = cache.spiralQuestionAnswerState
                if (spiralQuestionAnswerState == 1) {
                    question.mBaseWord.spiralLearnState = 2
                    onRightAnswered(cache)
                } else {
                    onWrongAnswered(cache)
                }
            }
        } else if (question.mBaseWord.spiralLearnState == 2) {
            if (cache.isMaster && cache.isUserOperate) {
                question.mBaseWord.spiralLearnState = 4
            } else {
                val spiralQuestionAnswerState = cache.spiralQuestionAnswerState
                if (spiralQuestionAnswerState == 1) {
                    question.mBaseWord.spiralLearnState = 3
                    onRightAnswered(cache)
                } else {
                    onWrongAnswered(cache)
                }
            }
        } else if (question.mBaseWord.spiralLearnState == 3) {
            if (cache.isMaster && cache.isUserOperate) {
                question.mBaseWord.spiralLearnState = 4
            } else {
                val spiralQuestionAnswerState = cache.spiralQuestionAnswerState
                if (spiralQuestionAnswerState == 1 || spiralQuestionAnswerState == 4 || spiralQuestionAnswerState == 6) {
                    question.mBaseWord.spiralLearnState = 4
                    onRightAnswered(cache)
                } else {
                    onWrongAnswered(cache)
                }
            }
        }
    }

    /**
     * 问题回答结束，队列移除问题，变更学习单词复习阶段
     */
    override fun onQuestionAnswered(cache: LearnCache): Single<LearnCache> {
        LogUtil.debug("SpiralLearnActivity handleQuestionAnswered")

        // The stage is read before any change, so removeFromOriginList finds the queue the
        // question was served from.
        val question = cache.question
        question.mBaseWord.spiralDoneQuestionsTimes++
        val spiralLearnState = question.mBaseWord.spiralLearnState

        //从原队列中移除螺旋复习单词
        removeFromOriginList(question, spiralLearnState)

        //如果点击了熟词操作
        if (cache.isOperateMaster) {
            // A known-word mark skips grading and sends the question straight to the end queue.
            question.mBaseWord.spiralLearnState = 4
            //加入结束队列
            addToList(cache)
        } else {
            //如果当前结果为错误，或者是直接加入熟词与用户选择的不一致，直接错误处理
            val spiralQuestionAnswerState = cache.spiralQuestionAnswerState
            // Answer states other than 1, 4 and 6 are the non-correct ones here. If the user undid
            // a known-word mark, states 2, 3, 5 and 7 count as a wrong answer, while any other
            // state only resets the stage without touching the wrong counts; in both cases the
            // word restarts in stage 1.
            if (spiralQuestionAnswerState != 1 && spiralQuestionAnswerState != 4 && spiralQuestionAnswerState != 6) {
                if (cache.isOperateCanceledMaster) {
                    if (spiralQuestionAnswerState == 2 || spiralQuestionAnswerState == 5 || spiralQuestionAnswerState ==
                        3 || spiralQuestionAnswerState == 7
                    ) {
                        onWrongAnswered(cache)
                    }
                    question.mBaseWord.spiralLearnState = 1
                    addToList(cache)
                } else {
                    changeSpiralState(cache)
                    addToList(cache)
                }
            } else {
                changeSpiralState(cache)
                addToList(cache)
            }
        }

        // If the stored last cache is for this same word in the same plan, it is dropped so that
        // clearCache does not save that older entry; the new cache takes its place in doFinally.
        val planId: String? = mLastWordCache?.learnWord?.plan_id
        if (TextUtils.equals(planId, cache.learnWord.plan_id)) {
            val word: String? = mLastWordCache?.learnWord?.word
            if (TextUtils.equals(word, cache.learnWord.word)) {
                mLastWordCache = null
            }
        }

        // clearCache saves the previous last cache. Only after the returned Single ends does this
        // answer become the last cache, so its own save happens on the next clearCache or
        // clearLastCacheAndCurrentCache. doFinally also runs on error or disposal, so the swap
        // happens either way.
        return clearCache(true).compose(RxSchedulers.ioToMain()).map { cache }.doFinally {
            mLastWordCache = cache
            lastWord = cache.learnWord
            mLastWordCache?.question?.mBaseWord?.update_time = TimeUtils.getNowMillis()
        }
    }

    /**
     * The last cache is captured before the field is nulled, so the deferred save still has it.
     * The field reset and the slot save happen at call time, while the cache save runs only when
     * the returned Single is subscribed.
     */
    override fun clearCache(alsoClearCurWord: Boolean): Single<Boolean> {
        LogUtil.debug("SpiralLearnActivity clearCache     clearCache")
        LogUtil.debug("***Progress clearCache  ")
        val lastCache = mLastWordCache
        if (alsoClearCurWord) {
            LogUtil.debug("***Progress clearCache  mCurrentLearning = null")
            mCurrentLearning = null
        }
        if (mLastWordCache != null) {
            LogUtil.debug("SpiralLearnActivity clearCache      mLearnCache = null;")
            mLastWordCache = null
        }
        //保存当前学习的进度和预测进度
        savePredictAndLastIndex()
        return Single.fromCallable {  //数据操作业务逻辑
            if (lastCache != null) {
                mWordStrategyManager.saveLearnCache(lastCache)
            }
            true
        }
    }

    //上一题记错：移出结束队列，按答错处理后重新入队
    override fun onRememberWrong() {
        // Acts on the question answered before the current one. It is removed from the stage 2,
        // stage 3 and end queues but not from stage 1, and addToList skips it if stage 1 already
        // holds it, so a stage 1 word keeps its place instead of being duplicated.
        val cache = mLastWordCache ?: return
        afterThirdQuestionList!!.remove(cache.question)
        secondQuestionList!!.remove(cache.question)
        thirdQuestionList!!.remove(cache.question)
        onWrongAnswered(cache)
        addToList(cache)
    }

    /**
     * 提交上次答题情况，清除问题缓存。
     */
    override fun clearLastCacheAndCurrentCache(cache: LearnCache?): Single<Unit> {
        // Unlike onQuestionAnswered, the given cache is graded by changeSpiralState but not moved
        // between queues. The done flag is set so that, after a restart, fetchNextQuestion jumps
        // to the predicted slot instead of serving the restored one again. Both saves wait until
        // the returned Single is subscribed; the fields are cleared at once.
        LogUtil.debug("SpiralLearnActivity clearLastCacheAndCurrentCache")
        val lastCache = mLastWordCache
        mLastWordCache = null
        mCurrentLearning = null
        savePredictAndLastIndex()
        return Single.fromCallable {  //数据操作业务逻辑
            if (cache != null) {
                changeSpiralState(cache)
                cache.question.mBaseWord.update_time = TimeUtils.getNowMillis()
                LearnWordRepo.updateWrongCount(cache.question.mBaseWord)
                mWordStrategyManager.saveLearnCache(cache)
                ReciteSettings.getInstance().setLearnCurrentQuestionDone(true)
            }
            if (lastCache != null) {
                LogUtil.debug("SpiralLearnActivity lastCache != null")
                mWordStrategyManager.saveLearnCache(lastCache)
            }
        }
    }

    /**
     * 选择移到开始
     */
    fun removeWordFromToStart(question: Question) {
        // Only the first queue found holding the question is touched. From any queue, stage 1
        // included, the question goes to the tail of stage 1, so it is asked again last. The stage
        // value is not changed here; resolveMasterCache sets learnWord's stage before calling.
        if (afterThirdQuestionList?.contains(question) == true) {
            afterThirdQuestionList.remove(question)
            firstQuestionList!!.addLast(question)
        } else if (firstQuestionList?.contains(question) == true) {
            firstQuestionList.remove(question)
            firstQuestionList.addLast(question)
        } else if (secondQuestionList?.contains(question) == true) {
            LogUtil.debug("_______secondQuestionList remove " + question.mBaseWord.word)
            secondQuestionList.remove(question)
            firstQuestionList!!.addLast(question)
        } else if (thirdQuestionList?.contains(question) == true) {
            thirdQuestionList.remove(question)
            firstQuestionList!!.addLast(question)
        }
    }

    /**
     * 选择移到结束
     */
    fun removeWordToFinish(question: Question) {
        // Unlike the move to start, every stage queue is checked, so a question held in more than
        // one is removed from all of them. It is appended to the end queue only when absent.
        if (firstQuestionList?.contains(question) == true) {
            firstQuestionList.remove(question)
        }
        if (secondQuestionList?.contains(question) == true) {
            secondQuestionList.remove(question)
        }
        if (thirdQuestionList?.contains(question) == true) {
            thirdQuestionList.remove(question)
        }
        if (afterThirdQuestionList !=null && !afterThirdQuestionList.contains(question)) {
            afterThirdQuestionList.addLast(question)
        }
    }

    /**
     * 批量操作，list中的数据都会加入已学单词
     */
    fun resolveBatchMark(markedWord: List<PlanWord>) {
        // Words are matched by text, not by question identity, with one match per queue. A word
        // joins finishQuestionList only if some queue held it and it is not listed yet, so unknown
        // words and repeats in markedWord are ignored.
        for (`in` in markedWord) {
            val isResolved1 = removeFindQuestionToSummary(`in`, firstQuestionList!!)
            val isResolved2 = removeFindQuestionToSummary(`in`, secondQuestionList!!)
            val isResolved3 = removeFindQuestionToSummary(`in`, thirdQuestionList!!)
            val isResolved4 = removeFindQuestionToSummary(`in`, afterThirdQuestionList!!)
            if (finishQuestionList != null && !finishQuestionList.contains(`in`)
                && (isResolved1 || isResolved2 || isResolved3 || isResolved4)
            ) {
                finishQuestionList.add(`in`)
            }
        }
    }

    /**
     * A null cache, or one with neither flag set, changes nothing.
     */
    override fun resolveMasterCache(learnCache: LearnCache?) {
        if (learnCache == null) {
            return
        }
        //当前单词操作了熟词掌握的话，直接加入到结束的阶段
        if (learnCache.isOperateMaster) {
            // The current question is cleared only when it is this same word, so a mark on another
            // word leaves the current question in place.
            learnCache.learnWord.spiralLearnState = 4
            //移到结束
            val question = learnCache.question
            removeWordToFinish(question)
            if (mCurrentLearning != null && TextUtils.equals(learnCache.question.mBaseWord.word, mCurrentLearning!!.mBaseWord.word)) {
                mCurrentLearning = null
            }
            return
        } else if (learnCache.isOperateCanceledMaster) {
            if (mCurrentLearning != null) {
                // The host activity must be a SpiralLearnActivity here, or the cast throws. When
                // it reports a mix check, the undo is not applied here.
                val handleMixCheck = (context as SpiralLearnActivity).isHandleMixCheck
                if (!handleMixCheck) {
                    learnCache.learnWord.spiralLearnState = 1
                    //移到开始
                    val question = learnCache.question
                    removeWordFromToStart(question)
                    // Answer state 2 is one that onQuestionAnswered counts as wrong when the undo
                    // flag is set, so the undo also adds to the wrong counts there.
                    learnCache.spiralQuestionAnswerState = 2
                    if (TextUtils.equals(learnCache.question.mBaseWord.word, mCurrentLearning!!.mBaseWord.word)) {
                        mCurrentLearning = null
                    }
                }
            } else {
                // With no current question there is no word to compare against, so the reset
                // always applies.
                learnCache.learnWord.spiralLearnState = 1
                //移到开始
                val question = learnCache.question
                removeWordFromToStart(question)
                learnCache.spiralQuestionAnswerState = 2
                mCurrentLearning = null
            }
        }
    }

    /**
     * Persists the slot pair that init reads back. It is called from clearCache and
     * clearLastCacheAndCurrentCache, so the stored position follows the last fetch made before
     * those calls.
     */
    fun savePredictAndLastIndex() {
        ReciteSettings.getInstance().learnCurrentFetchIndex = currentIndex
        ReciteSettings.getInstance().learnCurrentFetchPredictIndex = predictIndex
    }

    /**
     * 恢复上次未完成的单词
     */
    override fun onPrepare(): Observable<kotlin.Pair<Boolean, List<PlanWord>?>> {
        //导词
        var periodWords: List<PlanWord>? = null
        // Runs in two steps: the first map loads the words, rewrites their states and builds
        // questions, and the second fills the queues from them. The result pairs whether no
        // question was built with the fetched word list, which also reflects the filtering done
        // below.
        val observable = loadContinueWordsFromLearningWords(learnLabel)

        return observable.map {
                // With no words fetched the plan id is empty, and the plan lookup below uses that
                // empty id.
                val planId = if (it.isNotEmpty()) it[0].plan_id else ""
                //加载复习question列表
                periodWords = it
                val allWords2 = if (learnLabel == 0) {
                    LearnWordRepo.observeWordsInPlan(planId, learnLabel).blockingGet() as List<PlanWord>
                } else {
                    LearnWordRepo.observeWordsByLabel(learnLabel).blockingGet() as List<PlanWord>
                }

                ViewModelProviders.of(context).get(WordQuestionViewModel::class.java)
                    .initLearnData(allWords2)

                //是否已有单词进入螺旋复习阶段
                var hasSimpleRewrite = false
                // One word with a non-zero spiral state means the period is already under way.
                // Otherwise every fetched word starts over in stage 1, and the slot counter
                // restarts at 1 with no prediction.
                for (term in it) {
                    if (0 != term.spiralLearnState) {
                        hasSimpleRewrite = true
                        break
                    }
                }

                //全部进行第一阶段复习
                if (!hasSimpleRewrite) {
                    resetSaveIndex()
                    predictIndex = -1
                    currentIndex = 1
                }

                //新单词重置所有状态复习，旧词只加载第一次复习.
                //这里的it是从数据库中获取到的全部单词
                val iterator = it.iterator() as MutableIterator<PlanWord>
                // The iterator removes from the fetched list itself, so periodWords, which refers
                // to the same list, also loses the words not yet in a spiral stage.
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    if (!hasSimpleRewrite) {      //如果是新词，设置单词复习状态为1
                        value.learnState = 2
                        value.spiralLearnState = 1
                    } else {
                        //尚未进入螺旋复习阶段的单词移除
                        if (value.spiralLearnState < 1) {
                            iterator.remove()
                        }
                    }
                }

                //如果是从巩固学习法切换过来，已完成学习的单词直接标记为螺旋结束
                val isLearnChangeFromConsolidation = ReciteSettings.getInstance().isLearnMethodChangeFromConsolidation
                // Words already at or above learnState 16384 are marked spiral state 5, which the
                // second map then puts in finishQuestionList. The flag is cleared only when at
                // least one word changed, and then all plan words are saved together.
                if (isLearnChangeFromConsolidation) {
                    var isWordChanged = false
                    for (term in allWords2) {
                        var state = 16384
                        if (term.learnState >= state && term.spiralLearnState != 5) {
                            term.spiralLearnState = 5
                            ReciteSettings.getInstance().setLearnMethodChangeFromConsolidation(false)
                            isWordChanged = true
                        }
                    }
                    if (isWordChanged) {
                        LearnWordRepo.saveWords(allWords2)
                    }
                }

                // Saving here stores the stage resets and removals above before questions are
                // built from the same words.
                LearnWordRepo.saveWords(it)

                val videoResourceCache: Map<String, WordResource> =
                    TodayLearningDataManager.getInstance().videoResourceCache
                val questions = QuestionListBuilder.wrapWords(it)
                QuestionListBuilder.attachWordTagInfo(questions, videoResourceCache)
                QuestionListBuilder.attachWordInfo(questions, TodayLearningDataManager.getInstance().spellingInfoMap)

                Pair(allWords2, questions)
            }.compose(RxSchedulers.ioToMain()).map {
                // Only the word list and the finished list are cleared here; the four question
                // queues are not.
                currentAllLeaningWords?.clear()
                finishQuestionList!!.clear()

                if (it.first != null) {
                    currentAllLeaningWords?.addAll(it.first)
                    // A word counts as finished when its spiral state is 5 or its learnState is at
                    // least 16384. Unfinished words already at the end stage get a new question in
                    // the end queue; unfinished words in other stages are queued below, from the
                    // fetched list only.
                    for (word in currentAllLeaningWords!!) {
                        if (word.spiralLearnState != 5 && word.learnState < 16384) {
                            if (word.spiralLearnState == 4) {
                                val question = Question(word, 4096)
                                afterThirdQuestionList!!.add(question)
                            }
                            continue
                        }
                        finishQuestionList!!.add(word)
                    }
                }

                if (!CollectionUtils.isEmpty(it.second)) {
                    for (question in it.second) {
                        // Each stage sets its question type and a spiralProgress of 0, 1 or 2, and
                        // its queue is re-sorted by word update time after every add.
                        if (question.mBaseWord.spiralLearnState == 1) {
                            question.setQuestionType(1)
                            question.mBaseWord.spiralProgress = 0
                            firstQuestionList!!.add(question)
                            Collections.sort(firstQuestionList, ComparatorUtils.BaseWordUpdateTimeOrder)
                        } else if (question.mBaseWord.spiralLearnState == 2) {
                            if (context is BaseLearnActivity && context.finished) {
                                question.setQuestionType(262144)
                            } else {
                                if (!TextUtils.isEmpty(WordUtils.getQuestionExampleEn(question))) {
                                    question.setQuestionType(262144)
                                } else {
                                    question.setQuestionType(2)
                                }
                            }
                            LogUtil.debug("_______secondQuestionList add " + question.mBaseWord.word)
                            question.mBaseWord.spiralProgress = 1
                            secondQuestionList!!.add(question)
                            Collections.sort(secondQuestionList, ComparatorUtils.BaseWordUpdateTimeOrder)
                        } else if (question.mBaseWord.spiralLearnState == 3) {
                            if (context is BaseLearnActivity && context.finished) {
                                question.setQuestionType(131072)
                            } else {
                                question.setQuestionType(4096)
                            }
                            question.mBaseWord.spiralProgress = 2
                            question.mBaseWord.isSpiralLast = true
                            thirdQuestionList!!.add(question)
                            Collections.sort(thirdQuestionList, ComparatorUtils.BaseWordUpdateTimeOrder)
                        } else {
                            if (question.mBaseWord.spiralLearnState == 4) {
                                // An end-stage question from the fetched words replaces the one
                                // built from the full word list above, matched by word text, so
                                // the word appears once.
                                removeFindQuestionToSummary(question.mBaseWord, afterThirdQuestionList!!)
                                afterThirdQuestionList!!.add(question)
                                Collections.sort(afterThirdQuestionList, ComparatorUtils.BaseWordUpdateTimeOrder)
                            }
                        }
                    }
                }
                // The first value is true when no question was built, which means nothing was
                // fetched.
                kotlin.Pair(CollectionUtils.isEmpty(it.second), periodWords)
            }
    }

    /**
     * Same test as isFinished: the end queue is ignored, so words waiting there do not keep the
     * session open.
     */
    fun isLearningWordFinished(): Boolean {
        return CollectionUtils.isEmpty(firstQuestionList) && CollectionUtils.isEmpty(secondQuestionList) && CollectionUtils.isEmpty(thirdQuestionList)
    }

    private fun loadContinueWordsFromLearningWords(learnLabel: Int): Observable<List<PlanWord>> {
        // Deferred until subscription by fromCallable; the arguments are passed through as they
        // stand.
        return Observable.fromCallable { TodayLearningDataManager.getInstance().fetchLearnWords(2, learnLabel, 10) }
    }

    /**
     * Called only when changeSpiralState moves a word up a stage after a correct answer, not on a
     * known-word jump.
     */
    private fun onRightAnswered(cache: LearnCache) {
        JigsawManager.getInstance().reportCollectPic(context, null)
    }

    /**
     * A new snapshot of the three stage queues in stage order; later queue changes do not alter
     * it.
     */
    fun getCurrentPeriodQuestionList(): ArrayList<Question> {
        val list = ArrayList<Question>()
        firstQuestionList?.let { list.addAll(it) }
        secondQuestionList?.let { list.addAll(it) }
        thirdQuestionList?.let { list.addAll(it) }
        return list
    }

    /**
     * 获取本次学习剩余的所有单词
     *
     */
    fun getRemainingLeaningWords(): List<Question> {
        // Builds the same stage 1, 2, 3 snapshot as getCurrentPeriodQuestionList; words in the end
        // queue are not counted as remaining.
        val list = ArrayList<Question>()
        firstQuestionList?.let { list.addAll(it) }
        secondQuestionList?.let { list.addAll(it) }
        thirdQuestionList?.let { list.addAll(it) }
        return list
    }

    /**
     * Counts end-queue questions plus finished words. changeFinishedQuestionListWordToComplete
     * moves words from the first group to the second.
     */
    fun getCompleteLearnWordSize(): Int {
        return afterThirdQuestionList!!.size + finishQuestionList!!.size
    }

    val currentAllLeaningWordsSize: Int
        get() = currentAllLeaningWords!!.size

    /**
     * Counts only the end queue, which changeFinishedQuestionListWordToComplete empties.
     */
    val currentPeriodWordSize: Int
        get() = afterThirdQuestionList!!.size

    override fun isFinished(): Boolean {
        //所有list都为空，表示单词已完成
        return CollectionUtils.isEmpty(firstQuestionList) && CollectionUtils.isEmpty(secondQuestionList) && CollectionUtils.isEmpty(thirdQuestionList)
    }

    /**
     * Picks the next question by slot. The first call after construction resumes from the restored
     * slots, every later call follows predictIndex, and each served question refreshes the
     * prediction. Example with all stages filled and predictIndex 7: findIndex(7) gives stage 1
     * because 7 % 3 = 1, that queue's head is returned, currentIndex becomes 7 and the prediction
     * becomes 8. The done flag is persisted as false on every return path, including a null
     * result.
     */
    fun fetchNextQuestion(): Question? {
        if (recoverIndex) {
            recoverIndex = false
            // If the restored question was already answered, the session resumes at the predicted
            // slot; otherwise the restored slot is served again. Here currentIndex takes the
            // stored prediction as it is, even if findIndex moved past it. If the chosen queue is
            // empty, control drops through to the normal path.
            if (currentQuestionDone && predictIndex != -1) {
                val question = fetchQuestion(findIndex(predictIndex).first)
                currentIndex = predictIndex
                if (question != null) {
                    doPredict()
                    ReciteSettings.getInstance().setLearnCurrentQuestionDone(false)
                    return question
                }
            } else {
                val question = fetchQuestion(findIndex(currentIndex).first)
                if (question != null) {
                    doPredict()
                    ReciteSettings.getInstance().setLearnCurrentQuestionDone(false)
                    return question
                }
            }
        }
        if (predictIndex != -1) {
            val predictPair = findIndex(predictIndex)
            val question = fetchQuestion(predictPair.first)
            if (question != null) {
                currentIndex = predictPair.second
                doPredict()
                ReciteSettings.getInstance().setLearnCurrentQuestionDone(false)
                return question
            }
        }

        // Reached when the prediction is -1 or its queue came back empty. With -1, as after a
        // fresh onPrepare, currentIndex 1 selects stage 1. currentIndex is updated even when the
        // result is null, and no new prediction is made then.
        val currentPair = if (predictIndex != -1) findIndex(predictIndex) else findIndex(currentIndex)
        val question = fetchQuestion(currentPair.first)
        currentIndex = currentPair.second
        if (question != null) {
            doPredict()
        }
        ReciteSettings.getInstance().setLearnCurrentQuestionDone(false)
        return question
    }
}
