/*
 * Marks words as mastered, or removes that mark, and keeps the local word tables, study plans,
 * review lists and day counters in step, then reports the change to the server. resolveMasterWord
 * does its local writes inside one database transaction, then builds the upload list and event log
 * outside it. The cancel paths either call the server first and apply local changes on each
 * response, or apply the local changes first and then send the request. Uploads register their
 * request with RequestCacheProxy before the call and pass that entry on only when the response is
 * status OK.
 */
package com.zenritec.recite.ui.learnnew.strategy

import android.text.TextUtils
import app.api.ApiHolder
import com.zenritec.recite.cache.PlanRepository
import com.zenritec.recite.net.api.ReciteApi
import com.zenritec.recite.ui.learn.bean.LearnCache
import com.zenritec.recite.utils.FamiliarUtils
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.WordUtils
import com.torlalin.enviornment.utils.CollectionUtils
import app.review.LearnWordRepo
import app.review.LearningWord
import app.review.LearntWordRepository
import app.review.LifeWord
import app.review.WordRepository3
import app.review.PlanWelnoRexRepo
import app.review.ResultWord
import app.review.WordRepository2
import app.review.ReviewWordManager
import app.review.ReviewWords
import app.review.WordDbUtils
import app.review.WordRepository
import app.daystatus.DayStatusManager
import app.base.DatabaseUtils
import io.reactivex.Observable
import event.MasterStateChangedEvent
import org.greenrobot.eventbus.EventBus
import app.recite.model.AuthHeader
import app.recite.model.PlanRequestForms
import app.recite.model.ReviewRequests
import app.recite.model.WordListBook
import app.recite.model.WordRequests
import app.plan.StudyPlan
import app.plan.StudyPlanRepository
import app.question.PlanWord
import question.Word
import app.db.word.RecordWordRepo
import app.requestcache.RequestCacheProxy
import app.base2.ApiResponse
import com.zenritec.recite.base.rx.RxSchedulers
import app.recite.timesync.TimeSync
import app.recite.event.ActionType
import app.recite.event.WordEvent
import app.welnorex.WelnoRexUploader

/**
 * Utility for handling master/know-master word logic
 */
class MasterWordManager {

    /**
     * All members live in the companion, so there is no instance state; anything shared between
     * calls goes through the repositories and managers they call.
     */
    companion object {

        /**
         * Batch upload master word to server
         */
        private fun batchMultiUpload(words: List<PlanWord>, words2: List<WordEvent>) {
            // The words are split into groups by a size of 200, and each group becomes its own
            // request with its own cache entry and subscription.
            val split = DatabaseUtils.partitionBy(words, 200)
            for (words in split) {
                val postParam = PlanRequestForms.formMasterList(words)
                val header = AuthHeader(1).build()
                // The request is registered before the network call is made; the error handler
                // below is empty, so a failed call leaves only that entry behind.
                val requestCache = RequestCacheProxy.addRequest(ReciteApi::class.java, "reportLearnMaster",
                    Observable::class.java, postParam,
                    header)
                val observable =
                    ApiHolder.getReciteApi().reportLearnMaster(postParam,
                        header)
                // Pairing the response with this batch's cache entry lets the success handler
                // reach the entry that belongs to the same group.
                observable
                    .map { r -> Pair(
                        requestCache,
                        r
                    ) }
                    .compose(RxSchedulers.ioToMain())
                    .subscribe({ tResponse ->
                        if (tResponse.second.isStatusOK) {
                            RequestCacheProxy.sendRequestAsync(tResponse.first)
                        }
                    }, { throwable ->
                    })
            }
            // Called once, after every batch has been subscribed, whatever the outcome of those
            // requests.
            WelnoRexUploader.uploadLogBatches(words2)
        }

        /**
         * Removes the words from LearnWordRepo, resets their plan entries for plans that are not
         * done, recounts those plans, then clears the review flags and life-word rows and posts
         * MasterStateChangedEvent.
         */
        fun handleLocalCancelMaster(words: List<String>, originWords: List<Word>) {
            LearnWordRepo.removeWords(words)
            val planWords = PlanWelnoRexRepo.getWordEntities(words)
            // Deduplicates plan ids and keeps their first-seen order, e.g. words in plans A, B, A
            // give [A, B].
            val planSet =  LinkedHashSet<String>()
            for (w in planWords) {
                planSet.add(w.plan_id)
            }

            if (!CollectionUtils.isEmpty(planSet)) {
                val plan = StudyPlanRepository.findPlansByIds(ArrayList(planSet))
                val donePlans = ArrayList<StudyPlan>()
                // Done plans are moved out of plan into donePlans, so the recount loop below never
                // updates them.
                val iter = plan.iterator()
                while (iter.hasNext()) {
                    val studyPlan = iter.next()
                    if (studyPlan.isDone) {
                        donePlans.add(studyPlan)
                        iter.remove()
                    }
                }
                // Entries whose plan is done are removed from planWords and are not saved, so
                // their learnState stays as stored; e.g. w1 in done plan A and w2 in open plan B
                // leaves only w2, reset to 0.
                val wordIter = planWords.iterator()
                while (wordIter.hasNext()) {
                    val word = wordIter.next()
                    val isSameWord = CollectionUtils.anyMatch(donePlans,
                        { studyPlan -> TextUtils.equals(studyPlan.plan_id,word.plan_id) })
                    if (isSameWord) {
                        wordIter.remove()
                        continue
                    }
                    //当前计划未完成
                    word.learnState = 0
                }
                // Saved before the recount loop, which queries PlanWelnoRexRepo again for each
                // remaining plan.
                PlanWelnoRexRepo.saveWordEntities(planWords)
                //更新计划完成单词数和计划详情
                for (studyPlan in plan) {
                    val count = PlanWelnoRexRepo.countReviewWords(studyPlan.plan_id)
                    studyPlan.learnt_count = count
                    StudyPlanRepository.updatePlan(studyPlan)
                }
            }
            // These steps run even when no plan entries were found for the words.
            ReviewWords.addStateFlagToWords(words)
            WordDbUtils.updateLearnStateBatches(words)
            // Sends cancel events for the original words and deletes their life-word rows.
            resolveLifeWords(originWords)
            EventBus.getDefault().post(MasterStateChangedEvent())
        }

        /**
         * Loads the ResultWord rows of the given type for these words, creates rows for words that
         * have none, then updates the state bits and the count of every row and writes them all
         * back.
         */
        private fun handleResultWord(words: List<PlanWord>, resultType: Int) {
            val wordStrings = ResultWord.extractWords(words)
            val results = WordRepository2.loadWordsInChunks(wordStrings, resultType)
            val notContainsList = ArrayList<PlanWord>()
            for (w in words) {
                // Matching is by word text; e.g. words [a, b] with a stored row only for a creates
                // a new row for b.
                val isContains = CollectionUtils.anyMatch(results,
                    { w2 -> TextUtils.equals(w2.word,w.word) })
                if (!isContains) {
                    notContainsList.add(w)
                }
            }
            // New rows start with zero counts, so after the loop below their questionCount is 1.
            for (word in notContainsList) {
                val w = ResultWord(word, resultType)
                w.wrong_count = 0
                w.questionCount = 0
                w.learnState = 0
                w.learnState = 65536
                results.add(w)
            }
            // Every row, found or new, gets bits 0x100000 and 0x10000 OR-ed in, then clearMask
            // applied with 8192, and questionCount goes up by one.
            for (w in results) {
                val learnState = WordUtils.clearMask(
                    w.learnState or 0x100000 or 0x10000, 8192
                )
                //已学次数加一
                w.questionCount = w.questionCount + 1
                w.learnState = learnState
            }
            WordRepository2.insertWords(results)
        }

        fun resolveMasterWord(baseWords: List<PlanWord>, multiUpload: Boolean) {
            val words = ArrayList<String>()
            for (word in baseWords) {
                words.add(word.word)
            }
            // Both are filled inside the transaction lambda and read again after it, so the upload
            // phase works on the words the transaction selected.
            var studyWords: List<LearningWord>? = null
            val wordsNeedUpdatePlan = ArrayList<LearningWord>()
            DatabaseUtils.runInTransaction(Runnable {
                // Type 0 rows are tried first, and type 1 rows are looked up only when none are
                // found, so one call never mixes both; each branch bumps a different day counter.
                val normalWords = LearnWordRepo.loadWordsByIds(words, 0)
                if (!CollectionUtils.isEmpty(normalWords)) {
                    studyWords = normalWords
                    for (w in normalWords) {
                        // Only words with learnState below 16384 are counted and updated; e.g. 100
                        // is added, 20000 is not.
                        if (w.learnState < 16384) {//没有完成的单词才添加
                            wordsNeedUpdatePlan.add(w)
                        }
                    }
                    if (!wordsNeedUpdatePlan.isEmpty()) {
                        DayStatusManager.addPlanLearnt(wordsNeedUpdatePlan.size)
                    }
                } else {
                    val dictateWords = LearnWordRepo.loadWordsByIds(words, 1)
                    if (!CollectionUtils.isEmpty(dictateWords)) {
                        studyWords = dictateWords
                        for (w in dictateWords) {
                            if (w.learnState < 16384) {//没有完成的单词才添加
                                wordsNeedUpdatePlan.add(w)
                            }
                        }
                        if (!wordsNeedUpdatePlan.isEmpty()) {
                            DayStatusManager.addLearnt(wordsNeedUpdatePlan.size)
                        }
                    }
                }
                // One timestamp is shared by every word updated inside this transaction.
                val time = TimeUtils.getNowMillis()
                if (!CollectionUtils.isEmpty(studyWords)) {
                    val resultList = ArrayList<ResultWord>()

                    // Each word is set to the master state before its ResultWord with type 32 is
                    // built from it.
                    for (w in wordsNeedUpdatePlan) {
                        updateWordLearnStateToMaster(w, time)
                        val result = ResultWord(
                            w, 32
                        )
                        resultList.add(result)
                    }
                    WordRepository2.insertWords(resultList)
                    // A record row is inserted one word at a time, with type 1 when learnState is
                    // at most 32 at this point and type 32 otherwise.
                    for (w in wordsNeedUpdatePlan) {
                        if (w.learnState <= 32) {
                            updateWordLearnStateToMaster(w, time)
                            RecordWordRepo.insertRecordWords(
                                listOf(w) as List<PlanWord>,
                                1
                            )
                        } else {
                            updateWordLearnStateToMaster(w, time)
                            RecordWordRepo.insertRecordWords(
                                listOf(w) as List<PlanWord>,
                                32
                            )
                        }
                    }
                    LearntWordRepository.removeAll(wordsNeedUpdatePlan)
                    // Every loaded word, including those already past 16384, is set to the master
                    // state and saved.
                    if (studyWords != null) {
                        for (w in studyWords!!) {
                            updateWordLearnStateToMaster(w, time)
                        }
                    }
                    LearnWordRepo.saveWords(studyWords)
                }
                // Runs inside the same transaction, but the uploads it starts are asynchronous
                // subscriptions.
                handleReviewWhenMaster(words)
                // Every base word gets a LifeWord row with known, listen and speak set to 1,
                // whichever table it was found in.
                val lifeWords = ArrayList<LifeWord>()
                for (word in baseWords) {
                    val w = LifeWord(word)
                    w.known = 1
                    w.listen = 1
                    w.speak = 1
                    lifeWords.add(w)
                }
                WordRepository3.insertWords(lifeWords)
                val learnState = WordUtils.addMask(
                    16384, 65536
                )
                // Plan entries are found by word text, and planIds collects each plan touched,
                // without duplicates.
                val prePlanWords: List<PlanWord> = PlanWelnoRexRepo.getWordsByStrings(words)
                val planIds = LinkedHashSet<String>()
                val updateTime = TimeSync.currentTime()
                for (plan_word in prePlanWords) {
                    plan_word.learnState = learnState
                    plan_word.update_time = updateTime
                    planIds.add(plan_word.plan_id)
                }
                PlanWelnoRexRepo.saveWordsToDb(prePlanWords)

                //更新计划完成单词数和计划详情
                if (!CollectionUtils.isEmpty(planIds)) {
                    val plan = StudyPlanRepository.findPlansByIds(ArrayList(planIds))
                    for (studyPlan in plan) {
                        val count = PlanWelnoRexRepo.countLearnedWords(studyPlan.plan_id)
                        val learnt_count = PlanWelnoRexRepo.countReviewWords(studyPlan.plan_id)
                        studyPlan.word_count = count
                        studyPlan.learnt_count = learnt_count
                        if (studyPlan.is_current == 1 && !studyPlan.isDone
                            && studyPlan.learnt_count >= studyPlan.word_count
                        ) {
                            //修改为完成状态
                            studyPlan.status = 1
                            studyPlan.finish_time = TimeSync.currentTime()
                        }
                        StudyPlanRepository.updatePlan(studyPlan)
                    }
                }
            })


            // Same mask value as inside the transaction, computed again for the upload phase.
            val learnState = WordUtils.addMask(
                16384, 65536
            )
            val wordToUpload = ArrayList<PlanWord>()
            //要上传服务器的单词
            wordToUpload.addAll(baseWords)
            val eventWords = ArrayList<WordEvent>()
            var time = TimeUtils.getNowMillis()
            // Base words are swapped for the updated learning-word objects with the same text,
            // which go to the end; e.g. base [a, b, c] with [b] updated gives [a, c, b].
            if (!CollectionUtils.isEmpty(wordsNeedUpdatePlan)) {
                var iterator = wordToUpload.listIterator()
                while (iterator.hasNext()) {
                    val word = iterator.next()
                    val isExist = CollectionUtils.anyMatch(wordsNeedUpdatePlan, { word2 ->
                        TextUtils.equals(word2.word, word.word)
                    })
                    if (isExist) {
                        iterator.remove()
                    }
                }
                wordToUpload.addAll(wordsNeedUpdatePlan)
            }
            // Words whose getQuestionDoneState() is 2048 get no field changes and no event, but
            // they stay in wordToUpload and are still sent by batchMultiUpload.
            for (planWord in wordToUpload) {
                if (planWord.getQuestionDoneState() == 2048) {
                    continue
                }
                // Incremented per word so each one gets a distinct, rising update and report time,
                // e.g. now 1000 gives 1001, 1002 and so on.
                time += 1
                planWord.familiarState = 4
                planWord.update_time = time
                planWord.learnState = learnState
                planWord.learnStatus = 1
                planWord.report_time = time
                planWord.abilityMode = 4
                planWord.meanning_cn = WordUtils.getMeaningOptionText(planWord)
                // The same found-or-created word is attached to the plan word and used to build
                // its event.
                val ankiWord = WordRepository.findOrCreateWord(planWord.word)
                planWord.setAnkiData(ankiWord)
                val item = WordEvent.generateAnkiWord(
                    planWord.word, ActionType.ACTION_MASTER_YES.code, ankiWord
                )
                eventWords.add(item)
            }
            // Runs after the transaction has returned and after all events are built.
            batchMultiUpload(wordToUpload, eventWords)
            EventBus.getDefault().post(MasterStateChangedEvent())
        }

        /**
         * Returns the server call without subscribing to it, so nothing, local or remote, happens
         * until the caller subscribes.
         */
        fun resolveCancelMasterWord(originWords: List<Word>): Observable<ApiResponse<WordListBook>> {
            val words = ArrayList<String>()
            for (w in originWords) {
                words.add(w.word)
            }
            val RequestBody = WordRequests.requestDelete(originWords, false)
            val observable = ApiHolder.getReciteApi().deleteMaster(RequestBody.build())
            // The local cancel runs for every emitted response; its status is not checked first.
            return observable.doOnNext { wordList ->
                handleLocalCancelMaster(words, originWords)
            }
                .map { wordList ->
                    PlanRepository.getInstance().loadPlanList().blockingFirst()
                    wordList
                }
                .compose(RxSchedulers.ioToMain())
        }

        /**
         * Applies the local cancel first, then registers and sends the delete request, all inside
         * one callable.
         */
        fun resolveCancelMasterWordWithNoNet(originWords: List<Word>) {
            val io = Observable.fromCallable {
                val words = ArrayList<String>()
                for (w in originWords) {
                    words.add(w.word)
                }
                // Local state is changed before the request is built, so it stays changed whatever
                // the server replies.
                handleLocalCancelMaster(words, originWords)
                val RequestBody = WordRequests.requestDelete(
                    originWords, false
                ).build()
                val requestCache = RequestCacheProxy.addRequest(
                    ReciteApi::class.java, "deleteMaster", Observable::class.java, RequestBody
                )
                val observable = ApiHolder.getReciteApi().deleteMaster(RequestBody)
                observable.map { id ->
                    PlanRepository.getInstance().loadPlanList().blockingFirst()
                    id
                }
                    .compose<ApiResponse<WordListBook>>(RxSchedulers.subscribeOnIo())
                    .subscribe({
                        // Like the other uploads, this passes the cache entry on only for a
                        // status-OK response.
                        if (it.isStatusOK) {
                            RequestCacheProxy.sendRequestAsync(requestCache)
                        }
                    }, { throwable: Throwable? -> })
            }
            // Nothing in the callable runs until this subscription; both of its handlers are
            // empty.
            io.compose(RxSchedulers.subscribeOnIo()).subscribe({ }, { })
        }

        /**
         * Wraps the cached learnWord in a one-element list for the list-based methods.
         */
        fun resolveMasterWord(learnCache: LearnCache) {
            val wordList: MutableList<PlanWord> = ArrayList<PlanWord>()
            wordList.add(learnCache.learnWord)
            // Master or know-master takes precedence over the cancel flags. The cancel request is
            // subscribed here and its result is ignored.
            if (learnCache.isMaster || learnCache.isKnowMaster) {
                resolveMasterWord(wordList, true)
            } else if (learnCache.isCanceledKnowMaster || learnCache.isCanceledMaster) {
                resolveCancelMasterWord(wordList).subscribe({ }, { })
            }
        }

        /**
         * Builds an ACTION_MASTER_NO event for each familiar LifeWord and for each other word
         * marked master or know-master, uploads them, then deletes the LifeWord rows built from
         * all the given words.
         */
        private fun resolveLifeWords(words: List<Word>) {
            val eventWords = ArrayList<WordEvent>()
            for (word in words) {
                if (word is LifeWord) {
                    var item: WordEvent? = null
                    if (FamiliarUtils.isFamiliar(word)) {
                        item = WordEvent.generateNormalWord(
                            word, ActionType.ACTION_MASTER_NO.code
                        )
                    }
                    if (item != null) {
                        eventWords.add(item)
                    }
                } else {
                    var item: WordEvent? = null
                    // Both branches build the same event, so a word that is master, know-master or
                    // both gives exactly one.
                    if (word.isMaster) {
                        item = WordEvent.generateNormalWord(word, ActionType.ACTION_MASTER_NO.code)
                    } else if (word.isKnowMaster) {
                        item = WordEvent.generateNormalWord(word, ActionType.ACTION_MASTER_NO.code)
                    }
                    if (item != null) {
                        eventWords.add(item)
                    }
                }
            }
            WelnoRexUploader.uploadLogBatches(eventWords)
            val lifeWords = ArrayList<LifeWord>(words.size)
            val wordList = ArrayList<String>(words.size)
            for (word in words) {
                lifeWords.add(LifeWord(word))
                wordList.add(word.word)
            }
            WordRepository3.deleteWords(lifeWords)
        }


        //设置单词为掌握状态
        private fun updateWordLearnStateToMaster(i: LearningWord, time: Long) {
            var learnState: Int
            var spiralLearnState: Int
            learnState = WordUtils.addMask(
                16384, 65536
            )
            spiralLearnState = 4
            i.learnState = learnState
            i.spiralLearnState = spiralLearnState
            i.update_time = time
        }

        /**
         * 当单词被标记为掌握时，需要同时处理【复习单词】模块中的单词（如果在的话），
         * 自动标记他们为掌握。
         */
        fun handleReviewWhenMaster(words: List<String>) {
            // Found review words are uploaded, counted, recorded and given result rows with type
            // 16384; removal and flagging then run for all the given words.
            val rawReviewWords = ReviewWords.findWordsIn(words)
            if (!CollectionUtils.isEmpty(rawReviewWords)) {
                // Review words are sent in groups from partitionBy800, one cached request per
                // group.
                for (splitReviewWords in DatabaseUtils.partitionBy800(rawReviewWords)) {
                    for (splitReviewWord in splitReviewWords) {
                        splitReviewWord.meanning_cn =
                            WordUtils.getMeaningOptionText(splitReviewWord)
                        // The clock is read for each word, so report times within one group can
                        // differ.
                        splitReviewWord.report_time = TimeUtils.getNowMillis() + 1
                    }
                    val postParam = ReviewRequests.requestPostReview(splitReviewWords)
                    val header = AuthHeader(1).build()
                    val requestProxy = RequestCacheProxy.addRequest(
                        ReciteApi::class.java, "uploadReview", Observable::class.java,
                        postParam,
                        header
                    )
                    val observable =
                        ApiHolder.getReciteApi().uploadReview(
                            postParam, header
                        )
                    observable
                        .compose(
                            RxSchedulers.ioToMain()
                        )
                        .subscribe({ idApiResponse ->
                            if (idApiResponse.isStatusOK) {
                                RequestCacheProxy.sendRequestAsync(requestProxy)
                            }
                        }, { throwable ->
                        })
                }
                // PlanWord copies of the review words feed both the record rows and
                // handleResultWord with type 16384.
                val recordWords = ArrayList<PlanWord>()
                for (w in rawReviewWords) {
                    recordWords.add(PlanWord(w))
                }
                DayStatusManager.addPlanReviewed(rawReviewWords.size)
                RecordWordRepo.insertRecordWords(recordWords, 16384)
                handleResultWord(recordWords, 16384)
            }
            // Runs even when no review words were found, so every given word is removed, flagged
            // and updated.
            ReviewWordManager.removeWords(words)

            ReviewWords.markWordsFlagged(words)
            WordDbUtils.updateLearnState(words)
        }
    }
}
