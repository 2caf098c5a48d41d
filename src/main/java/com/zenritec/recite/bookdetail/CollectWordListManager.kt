/*
 * Builds the word breakdown for one collection by reading its collected words and sorting them
 * into the buckets of a BookDetailState. initData returns an Observable that reruns the whole
 * classification on each emission from WordListRepository. The path it takes depends on whether a
 * StudyPlan is supplied. Each run also clears the manager's public lists in place and refills them
 * from the state, then marks matching entries with familiarState 4. Readers of those lists
 * therefore see the latest emission's results.
 */
package com.zenritec.recite.bookdetail

import android.text.TextUtils
import app.collect.CollectDetail
import app.plan.StudyPlan
import app.review.LifeWord
import app.review.PlanWelnoRexRepo
import app.review.ReviewWordManager
import app.review.ReviewingWord
import app.review.WordRepository
import app.review.WordRepository3
import com.zenritec.recite.cache.WordListRepository
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.tabmain.ReviewPlanHelper
import com.zenritec.recite.utils.ReciteSettings
import com.torlalin.enviornment.utils.CollectionUtils
import io.reactivex.Observable
import app.question.PlanWord
import question.Word

class CollectWordListManager {

    /**
     * 我的收藏，内的详情内的单词数据
     */
    var bookWords: MutableList<Word> = ArrayList()  //全部

    /**
     * Each run fills this from state.reviewWords, not from state.newWords.
     */
    var newWords: MutableList<Word> = ArrayList()

    /**
     * Each run fills this from state.learnedWords, the learned words of this book that are still
     * collected.
     */
    var reviewWords: MutableList<PlanWord> = ArrayList()

    /**
     * Each run fills this from state.wrongWords, the collected words reported by
     * WordRepository.findWordNames.
     */
    var planWords: MutableList<Word> = ArrayList()

    /**
     * Each run fills this from state.wordGroups, and it serves as the lookup set for the
     * familiarState marking at the end of the run.
     */
    var lifeWords: MutableList<LifeWord> = ArrayList()

    /**
     * Filled only on the plan path, from the collected entries of the first review-plan list,
     * ordered by sortBookDetailList.
     */
    var sortedBookWords = mutableListOf<PlanWord>()

    /**
     * Filled only on the plan path, from all of the plan's words, with collect_time set on those
     * that are also collected.
     */
    var planWordList = mutableListOf<PlanWord>()

    var bookDetail: BookDetailCallback? = null

    /**
     * 拉取详情数据
     */
    fun initData(detailBean: WordBookInfo, plan: StudyPlan?): Observable<BookDetailState> {
        // Each emitted list is mapped to a fresh BookDetailState inside map, and the mapping also
        // changes this manager's fields as a side effect.
        return WordListRepository.getInstance().observeWordListDetail(detailBean.id)
            .map { list: List<CollectDetail> ->
                    val state = BookDetailState()
                    // Clearing first means a run without a plan, or with an empty list, leaves
                    // both lists empty instead of keeping an earlier run's entries.
                    sortedBookWords.clear()
                    planWordList.clear()
                    // For an empty list no bucket is filled, so the fields below end up cleared.
                    if (!CollectionUtils.isEmpty(list)) {
                        //新词本状态：所有收藏均属于新词
                        state.newWords.addAll(list)

                        //已学习复习总结中
                        if (plan != null) {
                            //计划词的单词
                            val planWords: List<PlanWord> =
                                PlanWelnoRexRepo.getWordsForPlanAll(plan.plan_id)
                            // On the plan path, state.reviewWords holds the collected words that
                            // also belong to the plan, each given the plan word's randomOrder. For
                            // example, collected [a, b, c] with plan words [b, x] gives
                            // reviewWords [b].
                            val words: MutableList<String> = ArrayList()
                            for (e in list) {
                                words.add(e.word)
                                val planOne: PlanWord? =
                                    planWords.firstOrNull { target -> target.word == e.word }
                                if (planOne != null) {
                                    e.setRandomOrder(planOne.randomOrder)
                                    state.reviewWords.add(e)
                                }
                            }
                            //本单词本已学习过
                            val wordBookLearnedWords: MutableList<PlanWord> =
                                ReviewWordManager.getWordsByBelong(detailBean.id, 3)
                            // Removing through the iterator drops learned words that are no longer
                            // collected, and the kept ones get their collect time. For example,
                            // learned [b, d] with collected [a, b, c] keeps [b] with b's
                            // create_time.
                            val iterator = wordBookLearnedWords.iterator()
                            while (iterator.hasNext()) {
                                val e = iterator.next()
                                if (!CollectionUtils.anyMatch(list,
                                        { collectWord ->
                                            if (TextUtils.equals(e.word, collectWord.word)) {
                                                e.setCollect_time(collectWord.create_time)
                                                return@anyMatch true
                                            }
                                            false
                                        })
                                ) {
                                    iterator.remove()
                                }
                            }
                            state.learnedWords.addAll(wordBookLearnedWords)
                            val lifeWordFilteredSet: MutableSet<String> =
                                WordRepository.findWordNames(words)
                            //特殊类数据
                            val lifeWords =
                                WordRepository3.fetchWords(words)
                            // Here a wrong word is not excluded from other buckets, so one
                            // collected word can land in both wrongWords and reviewWords. Only
                            // words that have a LifeWord entry get collectTimeSpecial set, and the
                            // safe call skips the rest.
                            for (word in list) {
                                if (lifeWordFilteredSet.contains(word.word)) {
                                    state.wrongWords.add(word)
                                }
                                val lifeWord = CollectionUtils.findFirst(lifeWords) { lifeWord1: LifeWord ->
                                    TextUtils.equals(word.word, lifeWord1.word)
                                }
                                lifeWord?.collectTimeSpecial = word.create_time
                            }
                            state.wordGroups.addAll(lifeWords)

                            //进度对应的单词数量
                            val wordBookPlanProgress: List<List<ReviewingWord>> =
                                ReviewPlanHelper.getReviewPlanWords(
                                    1, false,
                                    ReciteSettings.getInstance().getDailyReviewLimit(),
                                    false
                                )
                            // Only the first list returned by the helper is read, so the helper
                            // has to return at least one list or the index access throws.
                            val reviewingWordList: List<ReviewingWord> =
                                wordBookPlanProgress[0]
                            val reviewingWordCollected: MutableList<ReviewingWord> =
                                ArrayList()
                            // A collected word that matches several reviewing entries adds each of
                            // them, and every matched entry gets collect_time before sorting.
                            for (word in list) {
                                for (planWord in reviewingWordList) {
                                    if (TextUtils.equals(word.word, planWord.word)) {
                                        planWord.collect_time = word.create_time
                                        reviewingWordCollected.add(planWord)
                                    }
                                }
                            }
                            sortedBookWords.clear()
                            sortedBookWords.addAll(
                                with(ReviewPlanHelper) {
                                    reviewingWordCollected.sortBookDetailList()
                                }
                            )


                            //plan桶中的单词
                            planWordList.clear()
                            // planWordList is replaced by a new list built from the plan's words,
                            // so the clear just above affected only the previous list object.
                            val words2 = LearningWordsRepository.getAllWordsForPlan(plan)
                            planWordList = words2.toMutableList()
                            for (word in list) {
                                for (planWord in planWordList) {
                                    if (TextUtils.equals(word.word, planWord.word)) {
                                        planWord.collect_time = word.create_time
                                    }
                                }
                            }
                        } else {
                            // Without a plan, state.reviewWords is built by exclusion instead: it
                            // takes the collected words that are not wrong, have no LifeWord
                            // entry, and are not learned.
                            val words: MutableList<String> =
                                ArrayList()
                            for (e in list) {
                                words.add(e.word)
                            }
                            //自己学的或计划学的生活读法
                            val lifeWords =
                                WordRepository3.fetchWords(words)
                            val collectLifeWordFilteredSet: MutableSet<String> =
                                HashSet()
                            // The non-null assertion holds as long as fetchWords returns only
                            // words from the requested list, because each of them then has a
                            // matching collected entry.
                            lifeWords.forEach {
                                collectLifeWordFilteredSet.add(it.word)//收集可以生活读法的单词集合
                                //补充创建时间
                                it.collectTimeSpecial = CollectionUtils.findFirst(
                                    list
                                ) { target: CollectDetail ->
                                    TextUtils.equals(
                                        it.word,
                                        target.word
                                    )
                                }!!.create_time
                            }
                            state.wordGroups.addAll(lifeWords)
                            //在单词墙的单词
                            val lifeWordFilteredSet: MutableSet<String> =
                                WordRepository.findWordNames(words)
                            //本单词本已学习过
                            val reviewWords: MutableList<PlanWord> =
                                ReviewWordManager.getWordsByBelong(detailBean.id, 3)
                            val filterSet: MutableSet<String> =
                                HashSet()
                            // This is the same pruning as on the plan path, but collect times are
                            // not copied, and kept words go into filterSet for the exclusion
                            // below.
                            val it = reviewWords.iterator()
                            while (it.hasNext()) {
                                val e = it.next()
                                if (!CollectionUtils.anyMatch(
                                        list
                                    ) { collectWord: CollectDetail? ->
                                        TextUtils.equals(
                                            e.word,
                                            collectWord!!.word
                                        )
                                    }
                                ) {
                                    it.remove()
                                    continue
                                }
                                filterSet.add(e.word)
                            }
                            state.learnedWords.addAll(reviewWords)
                            // For example, with collected [a, b, c, d], findWordNames giving {a},
                            // fetchWords giving b, and learned keeping c, wrongWords is [a] and
                            // reviewWords is [d].
                            for (e in list) {
                                if (lifeWordFilteredSet.contains(e.word)) {
                                    state.wrongWords.add(e)
                                    continue
                                }
                                if (!collectLifeWordFilteredSet.contains(e.word) && !filterSet.contains(
                                        e.word
                                    )
                                ) state.reviewWords.add(e)
                            }
                        }
                    }
                    // Clearing in place and then refilling means anyone holding these list
                    // references sees the new contents, and the isEmpty checks only skip clearing
                    // lists that are already empty.
                    if (!CollectionUtils.isEmpty(bookWords)) {
                        bookWords.clear()
                    }
                    if (!CollectionUtils.isEmpty(newWords)) {
                        newWords.clear()
                    }
                    if (!CollectionUtils.isEmpty(this@CollectWordListManager.reviewWords)) {
                        this@CollectWordListManager.reviewWords.clear()
                    }
                    if (!CollectionUtils.isEmpty(planWords)) {
                        planWords.clear()
                    }
                    if (!CollectionUtils.isEmpty(lifeWords)) {
                        lifeWords.clear()
                    }
                    // The field names do not match the buckets one to one; for example, newWords
                    // takes state.reviewWords and reviewWords takes state.learnedWords.
                    this@CollectWordListManager.bookWords.addAll(state.newWords) //全部
                    newWords.addAll(state.reviewWords) //新词
                    this@CollectWordListManager.reviewWords.addAll(state.learnedWords) //要复习的词
                    planWords.addAll(state.wrongWords) //计划词
                    lifeWords.addAll(state.wordGroups) //生活读法
                    // Any bookWords entry whose word also has a LifeWord entry gets familiarState
                    // 4, and break stops at the first match because one is enough.
                    for (e in bookWords) {
                        for (planWord in lifeWords) {
                            if (planWord.word == e.word) {
                                e.familiarState = 4
                                break
                            }
                        }
                    }
                    // planWordList and sortedBookWords are only filled when a plan exists, so
                    // without one these loops have nothing to act on.
                    for (e in planWordList) {
                        for (planWord in lifeWords) {
                            if (planWord.word == e.word) {
                                e.familiarState = 4
                                break
                            }
                        }
                    }
                    for (e in sortedBookWords) {
                        for (planWord in lifeWords) {
                            if (planWord.word == e.word) {
                                e.familiarState = 4
                                break
                            }
                        }
                    }
                    // The state is returned after the fields are refreshed, so subscribers see the
                    // manager's lists already updated when it arrives.
                    state
            }
    }
}
