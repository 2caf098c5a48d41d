/*
 * Loads, orders and marks the plan words that drive the learn and review flows. loadWordsAsync
 * runs fetchWordsForFlow on an IO thread and delivers on the main thread, choosing a loader by a
 * state flag (1 or 32, 16384, 1048576). The mark methods rewrite learn-state bit masks in memory.
 * submitReviewKnown and reportLearnWords persist words to several local repositories, upload word
 * events, and post to ReciteApi after registering the request with RequestCacheProxy, handing that
 * entry to sendRequestAsync only on an OK response. The sort methods reorder lists in place using
 * the two comparators.
 */
package app.learn2;

import android.text.TextUtils;
import android.util.Pair;

import app.review2.ActionRecord;
import answer.QuestionTypes;
import app.api.ApiHolder;
import io.reactivex.functions.Function;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.strategy.MasterWordManager;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.daystatus.DayStatusManager;
import app.recite.event.ActionType;
import app.recite.event.WordEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import io.reactivex.Observable;
import app.recite.model.AuthHeader;
import app.recite.model.PlanRequestForms;
import app.recite.model.ReviewRequests;
import requestcache.RequestCache;
import app.requestcache.RequestCacheProxy;
import app.base2.ApiResponse;
import review.ReviewLevel;
import com.zenritec.recite.base.rx.RxSchedulers;
import stamp.WordStamper;
import app.recite.timesync.TimeSync;
import app.question.PlanWord;
import app.review.AnkiData;
import app.review.LearnWordRepo;
import app.review.WordRepository3;
import app.review.LearntWordRepository;
import app.review.LifeWord;
import app.review.PlanWelnoRexRepo;
import app.review.ReviewWordManager;
import app.review.ReviewWords;
import app.review.WordDbUtils;
import app.review.ResultWord;
import app.review.WordRepository2;
import app.review.WordRepository;
import app.db.word.RecordWordRepo;
import app.welnorex.WelnoRexUploader;

public class LearnWordScheduler {
    /**
     * Orders words carrying the 16384 bit before the rest, and among those by ascending
     * update_time. Nulls sort first, and two words without the bit compare equal, so a stable sort
     * keeps their order. Example: flagged words with update times 200 and 100 become 100 then 200,
     * ahead of any unflagged word.
     */
    public static Comparator<PlanWord> spiralFirstComparator = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }

            if (o1 == null) {
                return -1;
            }

            if (o2 == null) {
                return 1;
            }

            int o1State = o1.getLearnState() & 16384;
            int o2State = o2.getLearnState() & 16384;

            if (o1State == 16384 && o2State == 16384) {
                // 都是螺旋中的单词
                if (o1.getUpdate_time() == o2.getUpdate_time()) {
                    return 0;
                }

                // Equal times were returned above, so only the sign of the difference matters
                // here: 100 against 200 gives -1.
                return o1.getUpdate_time() - o2.getUpdate_time() >= 0 ? 1 : -1;

            } else if (o1State == 16384) {
                // 优先o1
                return -1;
            } else if (o2State == 16384) {
                return 1;
            } else {
                return 0;
            }
        }
    };



    /**
     * Same ordering as spiralFirstComparator but keyed on the 1048576 bit: flagged words come
     * first, oldest update_time first, and nulls come before everything.
     */
    public static Comparator<PlanWord> masterFirstComparator = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }

            if (o1 == null) {
                return -1;
            }

            if (o2 == null) {
                return 1;
            }

            int o1State = o1.getLearnState() & 1048576;
            int o2State = o2.getLearnState() & 1048576;

            if (o1State == 1048576 && o2State == 1048576) {

                if (o1.getUpdate_time() == o2.getUpdate_time()) {
                    return 0;
                }

                return o1.getUpdate_time() - o2.getUpdate_time() >= 0 ? 1 : -1;

            } else if (o1State == 1048576) {
                // 优先o1
                return -1;
            } else if (o2State == 1048576) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    /**
     * 根据学习标签获取不同的单词
     */
    private Pair<List<PlanWord>, Integer> fetchWordsForFlow(int learnWord, boolean isRecite, int size) throws Exception {
        // Returns (words, count) while the helpers return (count, words), so branches swap the
        // order. Flags 1 and 32 share one branch; an unknown flag gives an empty list with count
        // 0.
        switch (learnWord) {
            case 1:
            case 32:{
                List<PlanWord> planWords = loadWordsForReview();
                return new Pair(planWords, planWords.size());
            }

            case 16384:{
                if (isRecite) {
                    Pair<Integer, List<PlanWord>> learnedPair = fetchLearnedWordsWithCount(size);
                    return new Pair(learnedPair.second, learnedPair.first);
                }
                // In recite mode the count is the number of new words fetched. Otherwise
                // loadSpiralWords always reports 0, so the count is just the pending count from
                // ReviewWords.
                Pair<Integer, List<PlanWord>>  pair = loadSpiralWords(size, learnWord);
                int pendingCount = ReviewWords.getPendingCount();
                return new Pair(pair.second, pair.first + pendingCount);
            }

            case 1048576: {
                List<PlanWord> planWords = loadReviewWords(learnWord);
                return new Pair(planWords, planWords.size());
            }

            default:{
                return new Pair(new ArrayList<>(), 0);
            }

        }
    }

    /**
     * Never returns a null list: a null from ReviewWords becomes an empty list with count 0.
     */
    public final Pair<Integer, List<PlanWord>> fetchLearnedWordsWithCount(int size) {
        List<PlanWord> masterWords = ReviewWords.getNewWords(size);
        if (masterWords == null) {
            masterWords = new ArrayList<>();
        }

        return new Pair(masterWords.size(), masterWords);
    }

    public final List<PlanWord> loadWordsForReview() {
        boolean isExtra = DayStatusManager.getTodayStatus().isExtra();
        // Label 1 selects the extra-study word set when today's status is extra; otherwise label 0
        // is used.
        int label = isExtra ? 1 : 0;
        List<PlanWord> words = LearnWordRepo.getWordsForLabel(label);
        List<PlanWord> spiralWords = new ArrayList<>();
        for (PlanWord word : words) {
            // This is a numeric comparison, not a bit test. Any state at or above 16384 counts, so
            // a state with only a higher bit such as 1048576 also gets Anki data.
            if (word.getLearnState() >= 16384) {
                spiralWords.add(word);
            }
        }

        WordRepository.attachAnkiData(spiralWords);

        Map<String, LifeWord> learningWordMap = WordRepository3.mapByWord(words);

        // Every word, spiral or not, gets a source familiar level from its LifeWord, looked up by
        // word text. A word missing from the map passes null to FamiliarUtils.getFamiliarLevel.
        for (Iterator<PlanWord> it = words.iterator(); it.hasNext(); ) {
            PlanWord word = it.next();
            int irregularLevel = FamiliarUtils.getFamiliarLevel(learningWordMap.get(word.getWord()));
            word.setSourceFamiliarState(irregularLevel);
        }

        return words;
    }

    /**
     * Starts from every review word and tops up to expectSize: 15 review words with an expectSize
     * of 20 request 5 more. The count in the result is always 0.
     */
    public final Pair<Integer, List<PlanWord>> loadSpiralWords(int expectSize, int learnWord) {
        List<PlanWord> spiralWords = ReviewWords.getAllReviewWords();

        // This is zero or negative when there are already expectSize or more review words, and
        // that value is passed as is.
        int remainSize = expectSize - spiralWords.size();
        List<PlanWord> reviewWords = ReviewWords.getReviewWords(remainSize, 0, false);
        spiralWords.addAll(reviewWords);
        WordRepository2.markReviewedWords(spiralWords, learnWord);
        return new Pair(0, spiralWords);
    }

    /**
     * Loads every stored word, attaches Anki data and marks the words reviewed under the given
     * flag. The caller uses the list size as the count.
     */
    public final List<PlanWord> loadReviewWords(int learnWord) {
        List<PlanWord> words = WordDbUtils.loadAllWords();
        WordRepository.attachAnkiData(words);
        WordRepository2.markReviewedWords(words, learnWord);
        return words;
    }

    /**
     * Matches by word text only. It is declared to throw Exception to fit the io.reactivex
     * Function used as a findFirst predicate.
     */
    public static Boolean isSameWordAsCache(LearnCache cache, PlanWord localWord) throws Exception {
        return TextUtils.equals(localWord.getWord(), cache.getLearnWord().getWord());
    }

    /**
     * Resolves the words as master words, then overwrites each learnState wholly with the mask
     * built from 16384 and 65536. It also sets familiar state 4 and gives all words the same
     * update time.
     */
    public void markSpiralLearned(List<PlanWord> words, int learnwords) {
        // 标记从螺旋了被抽出来的单词
        MasterWordManager.Companion.resolveMasterWord(words, true);

        final long now = TimeUtils.getNowMillis();
        int state = WordUtils.addMask(16384, 65536);

        for (PlanWord word : words) {
            word.setFamiliarState(4);
            word.setUpdate_time(now);
            word.setLearnState(state);
        }
    }

    /**
     * Records each word as known in review. It merges the cached current word first, advances and
     * stores Anki data, updates day counts and local stores, uploads events and posts the review.
     * It then re-inserts reset spiral copies before stamping the review finished.
     */
    public void submitReviewKnown(List<PlanWord> words, int learnwords, LearnCache cache) {
        List<WordEvent> reportWords = new ArrayList<>();
        long now = TimeUtils.getNowMillis();

        // This must run before the loop so the cached wrong count is on the matching word before
        // that word is stored and reported.
        syncLastWordCache(words, cache);

        for (PlanWord word : words) {
            // Adds 1 ms per word so report and update times are distinct and follow list order:
            // the first word gets now+1, the second now+2.
            now += 1;
            word.setLearnState(WordUtils.clearMask(word.getLearnState(), 4096));
            word.setLearnState(WordUtils.clearMask(word.getLearnState(), 1048576));
            word.setQuestionDoneState(QuestionTypes.typeMask(true));
            word.setHasReviewedOnce(true);

            ActionRecord.Builder builder = new ActionRecord.Builder();
            builder.startTime = word.getAnswerDurationTimeMillis();
            builder.position = 0;
            // Builds an action record with start time set to the word's answer duration, position
            // 0 and sequence 1. The default strategy combines it with the stored Anki data to
            // produce the next Anki state.
            ActionRecord actionRecord = new ActionRecord(builder.setSequence(1));

            AnkiData shallowData = WordRepository.findWord(word.getWord());
            AnkiData data = LearnStrategyV5.LearnStrategyFactory.getDefault().advance(actionRecord, shallowData, word.getWord(), false);
            word.setAnkiData(data);
            WordRepository.insertWord(data);
            WordEvent event = WordEvent.generateAnkiWord(word.getWord(), ActionType.ACTION_REVIEW_WORD_KNOW.code, data);
            reportWords.add(event);
            word.setReport_time(now);
            word.setUpdate_time(now);
            word.setMeanning_cn(WordUtils.getMeaningOptionText(word));
            word.setCurrent_period_wrong_count(0);
        }

        DayStatusManager.addPlanReviewed(words.size());

        ReviewWords.updateWords(words);
        RecordWordRepo.insertRecordWords(words, 16384);
        WelnoRexUploader.uploadLogBatches(reportWords);

        Map<String, Object> params = ReviewRequests.requestPostReview(words);
        Map<String, Object> headers = new AuthHeader(1).build();
        // Registered before sending. The response handler passes this entry to
        // RequestCacheProxy.sendRequestAsync only on an OK status, and errors are swallowed.
        RequestCache cacheParam = RequestCacheProxy.addRequest(ReciteApi.class, "uploadReview", Observable.class, params, headers);

        ApiHolder.getReciteApi().uploadReview(params, headers)
                .compose(RxSchedulers.ioToMain())
                .subscribe(apiResponse -> onUploadReviewResponse(cacheParam, apiResponse), LearnWordScheduler::ignoreUploadError);

        WordStamper.recordReviewedWords(words);

        // The copies are reset to plain spiral state (learnState 16384, no question or select
        // state, spiral review 0) for ReviewWordManager. This leaves the originals unchanged for
        // finishReview.
        ArrayList<PlanWord> updateSpiralReviewWords = new ArrayList<>();
        for (PlanWord word : words) {
            PlanWord updateWord = new PlanWord(word);
            updateWord.setQuestionDoneState(0);
            updateWord.setSelectState(null);
            updateWord.setLearnState(16384);
            updateWord.setSpiralReviewState(0);
            updateSpiralReviewWords.add(updateWord);
        }

        ReviewWordManager.insertAll(updateSpiralReviewWords);

        WordStamper.finishReview(words, learnwords, cache);


    }

    /**
     * A response that is not OK does nothing.
     */
    public static void onUploadReviewResponse(RequestCache cache, ApiResponse apiResponse) throws Exception {
        if (apiResponse.isStatusOK()) {
            RequestCacheProxy.sendRequestAsync(cache);
        }
    }

    /**
     * An empty error consumer stops RxJava from routing a failed upload to its default error
     * handler.
     */
    public static void ignoreUploadError(Throwable throwable) throws Exception {

    }

    /**
     * Works like markSpiralLearned but with the 1048576 mask, and also marks the words as reviewed
     * once. The true flag to resolveMasterWord is what separates it from markMasterReviewed.
     */
    public void markMasterLearned(List<PlanWord> words) {
        MasterWordManager.Companion.resolveMasterWord(words, true);

        final long now = TimeUtils.getNowMillis();

        int state = WordUtils.addMask(1048576, 65536);

        for (PlanWord word : words) {
            word.setFamiliarState(4);
            word.setUpdate_time(now);
            word.setHasReviewedOnce(true);
            word.setLearnState(state);
        }
    }

    /**
     * For the cached current word whose last review state is 50, the know state is copied into the
     * cache's own learn word, not into the list item. Each word then has the 4096 and 1048576 bits
     * cleared and its period wrong count reset, and the words are stored before the review is
     * stamped finished.
     */
    public void applyReviewedWords(List<PlanWord> localWords, int learnwords, LearnCache cache) {
        for (PlanWord word : localWords) {
            if (cache != null && TextUtils.equals(cache.getLearnWord().getWord(), word.getWord())) {
                if (cache.getLastReviewState() == 50) {
                    cache.getLearnWord().setSelectState(cache.getKnowState());
                }
            }

            word.setHasReviewedOnce(true);
            word.setLearnState(WordUtils.clearMask(word.getLearnState(), 4096));
            word.setLearnState(WordUtils.clearMask(word.getLearnState(), 1048576));
            // The time is read per word, so words in one call may get different update times.
            word.setUpdate_time(TimeUtils.getNowMillis());
            word.setCurrent_period_wrong_count(0);
        }

        WordDbUtils.insertWords(localWords);
        WordStamper.finishReview(localWords, learnwords, cache);
    }

    /**
     * Sets the same fields and mask as markMasterLearned; only the false flag to resolveMasterWord
     * differs.
     */
    public void markMasterReviewed(List<PlanWord> words) {
        // 标记从复习了被抽出来的单词
        MasterWordManager.Companion.resolveMasterWord(words, false);
        final long now = TimeUtils.getNowMillis();
        int state = WordUtils.addMask(1048576, 65536);

        for (PlanWord word : words) {
            word.setHasReviewedOnce(true);
            word.setFamiliarState(4);
            word.setUpdate_time(now);
            word.setLearnState(state);
        }

    }

    /**
     * Reorders in place. Spiral words come first: current-plan then other-plan, sorted together by
     * ascending update time. They are followed by current-plan then other-plan words outside the
     * spiral, in priority order.
     */
    public void sortLearnWords(List<PlanWord> dbList) {
        if (CollectionUtils.isEmpty(dbList)) {
            // 没有需要排序的
            return;
        }

        List<PlanWord> leftWords = new ArrayList<>();
        String filterPlanId = "";

        // 复习单词列表包含了多个计划
        // 1. 当前计划已经学习完成，当前处理的列表为过期学习计划列表
        // 2. 当前计划还没有学完，当前处理的列表既有当前计划也有历史计划
        // 无论那种情况，最多只有一个计划是没有学习完成的
        for (Iterator<PlanWord> it = dbList.iterator(); it.hasNext(); ) {
            PlanWord word = it.next();

            // Words before the first one under 16384 are compared with an empty id, so any with a
            // non-empty plan id land in leftWords. If no word is under 16384, the id stays empty
            // and every word with a plan id is moved out.
            if (TextUtils.isEmpty(filterPlanId) && (word.getLearnState() < 16384)) {
                // 第一个未学习完毕的计划为当前学习计划
                filterPlanId = word.getPlan_id();
            }

            if (!TextUtils.equals(word.getPlan_id(), filterPlanId)) {
                // 保存历史计划的单词
                leftWords.add(word);
                it.remove();
            }
        }

        Pair<List<PlanWord>, List<PlanWord>> pair = splitWordsByState(dbList);
        Pair<List<PlanWord>, List<PlanWord>> leftPair = splitWordsByState(leftWords);

        dbList.clear();
        dbList.addAll(pair.first);
        dbList.addAll(leftPair.first);
        // Every word here has the 16384 bit, so the comparator sorts purely by update time, mixing
        // current and other plans. The non-spiral parts appended afterwards keep their order.
        Collections.sort(dbList, spiralFirstComparator);
        dbList.addAll(pair.second);
        dbList.addAll(leftPair.second);
    }

    /**
     * 根据单词状态分组
     */
    public final Pair<List<PlanWord>, List<PlanWord>> splitWordsByState(List<PlanWord> dbList) {
        // Learn method 2 keeps non-spiral words in their original order. Other methods group them
        // by the first matching bit: 64, 32, 2, then 1, then the rest.
        if (TodayLearningDataManager.getLearnMethod() == 2) {
            List<PlanWord> spiralWords = new ArrayList<>();
            List<PlanWord> list = new ArrayList<>();  // 未进入螺旋的其它单词

            for (PlanWord word : dbList) {
                if ((word.getLearnState() & 16384) == 16384) {
                    spiralWords.add(word);
                } else {
                    list.add(word);
                }
            }

            return new Pair<>(spiralWords, list);
        } else {
            List<PlanWord> spiralWords = new ArrayList<>();
            List<PlanWord> strange = new ArrayList<>();
            List<PlanWord> basic = new ArrayList<>();
            List<PlanWord> middle = new ArrayList<>();
            List<PlanWord> advanced = new ArrayList<>();
            List<PlanWord> others = new ArrayList<>();
            List<PlanWord> list = new ArrayList<>();  // 未进入螺旋的其它单词

            for (PlanWord word : dbList) {
                if ((word.getLearnState() & 16384) == 16384) {
                    spiralWords.add(word);
                } else if ((word.getLearnState() & 64) == 64) {
                    strange.add(word);
                } else if ((word.getLearnState() & 32) == 32) {
                    basic.add(word);
                } else if ((word.getLearnState() & 2) == 2) {
                    middle.add(word);
                } else if ((word.getLearnState() & 1) == 1) {
                    advanced.add(word);
                } else {
                    others.add(word);
                }
            }

            list.addAll(strange);
            list.addAll(basic);
            list.addAll(middle);
            list.addAll(advanced);
            list.addAll(others);

            return new Pair<>(spiralWords, list);
        }
    }

    /**
     * Moves words with the 1048576 bit to the front, oldest update time first. The other words
     * keep their relative order behind them.
     */
    public void moveMasterWordsFirst(List<PlanWord> localWords) {
        List<PlanWord> masterWords = new ArrayList<>();

        for (Iterator<PlanWord> it = localWords.iterator(); it.hasNext(); ) {
            PlanWord word = it.next();
            if ((word.getLearnState() & 1048576) == 1048576) {
                masterWords.add(word);
                it.remove();
            }
        }

        Collections.sort(masterWords, masterFirstComparator);

        List<PlanWord> words = new ArrayList<>(localWords);
        localWords.clear();
        localWords.addAll(masterWords);
        localWords.addAll(words);
    }

    /**
     * Adds the current question's wrong count to the cached word's total. With subjective learning
     * on, the first correct or master answer stores the wrong answers since the last base and
     * moves the base up: a question wrong count of 5 with a base of 3 stores 2 and sets the base
     * to 5. An already stored value is added as is, and a wrong answer with no stored value adds
     * 0. With subjective learning off, the question's whole wrong count is added.
     */
    public final void accumulateWrongCount(LearnCache learnCache) {
        int wrongCount = 0;
        if (ReciteSettings.getInstance().isSubjectiveLearnEnabled()) {
            if (learnCache.getCurrentQuestionWrongCount() == null) {
                if (learnCache.isAnswerCorrect() || learnCache.isMaster()) {
                    // 正确或采用了掌握操作
                    learnCache.setCurrentQuestionWrongCount(learnCache.getQuestion().getWrongCount() - learnCache.getQuestion().getSubjectiveWrongCountBased());
                    learnCache.getQuestion().setSubjectiveWrongCountBased(learnCache.getQuestion().getWrongCount());
                    wrongCount = learnCache.getCurrentQuestionWrongCount();
                }
            } else {
                wrongCount = learnCache.getCurrentQuestionWrongCount();
            }
        } else {
            wrongCount = learnCache.getQuestion().getWrongCount();
        }

        wrongCount = learnCache.getLearnWord().getWrong_count() + wrongCount;
        learnCache.getLearnWord().setWrong_count(wrongCount);
    }

    /**
     * 从数据库加载单词
     */
    public Observable<Pair<List<PlanWord>, Integer>> loadWordsAsync(int currentProgress, int dayTotal, boolean isRecite) {
        // dayTotal is passed as the flag that picks the loader, and currentProgress as the size.
        return Observable
                .fromCallable(() -> fetchWordsForFlow(dayTotal, isRecite, currentProgress))
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * A null cache leaves the list unchanged. Otherwise the cached word's wrong count is
     * accumulated once, then copied to each list word with the same text.
     */
    public final void syncLastWordCache(List<PlanWord> wordList, LearnCache cache) {
        if (cache != null) {
            accumulateWrongCount(cache);
        }

        for (PlanWord word : wordList) {
            if (cache != null && TextUtils.equals(cache.getLearnWord().getWord(), word.getWord())) {
                word.setWrong_count(cache.getLearnWord().getWrong_count());
                if (cache.getLastReviewState() == 50) {
                    cache.getLearnWord().setSelectState(cache.getKnowState());
                }
            }
        }
    }

    public void reportLearnWords(List<PlanWord> words, int learnwords, LearnCache cache) {
        // A learnwords value of 1 counts toward the learnt total; any other value counts toward
        // the plan-learnt total.
        if (learnwords == 1) {
            DayStatusManager.addLearnt(words.size());
        } else {
            DayStatusManager.addPlanLearnt(words.size());
        }

        List<ResultWord> events = new ArrayList<>();

        final List<String> wordNames = new ArrayList<>();

        List<PlanWord> updateWords = new ArrayList<>();
        List<PlanWord> reportWords = new ArrayList<>();
        long now = TimeUtils.getNowMillis();

        for (PlanWord word : words) {
            now += 1;
            // Overwrites the whole state with 16384, moving the word into the spiral.
            word.setLearnState(16384);
            word.setSpiralLearnState(4);
            word.setReport_time(now);
            word.setUpdate_time(now);
            word.setCurrent_period_wrong_count(0);

            events.add(new ResultWord(word, 32));

            wordNames.add(word.getWord());

            // Makes two copies per word. The updateWords copies go to ReviewWordManager with
            // question state reset, and the reportWords copies go to the server; both take the
            // bumped time as creation time.
            PlanWord updateWord = new PlanWord(word);
            updateWord.setCreate_time(now);
            updateWord.setQuestionDoneState(0);
            updateWords.add(updateWord);

            PlanWord report = new PlanWord(word);
            report.setCreate_time(now);
            report.setReport_time(now);
            reportWords.add(report);
        }

        RecordWordRepo.insertRecordWords(words, 32);
        LearntWordRepository.insertAll(words);
        LearnWordRepo.saveWords(words);

        // 写入同步记录
        PlanWelnoRexRepo.saveWordsToDb(words);
        // 记录学习词
        WordRepository2.insertWords(events);
        // Fetched here and used later to drop familiar words from the review insert and to mark
        // them familiar in the report.
        List<LifeWord> learningWordList = WordRepository3.fetchLearningWords(wordNames, 4);
        Map<String, AnkiData> ankiMap = WordRepository.mapWordsByName(wordNames);

        ActionRecord.Builder recordBuilder = new ActionRecord.Builder();
        recordBuilder.wordInfo = ReviewLevel.getUnknownLevel();
        recordBuilder.timestamp = TimeSync.currentTime();
        ActionRecord record = new ActionRecord(recordBuilder);

        ActionRecord.Builder actionBuilder = new ActionRecord.Builder();
        actionBuilder.startTime = 1000L;
        actionBuilder.position = 0;
        ActionRecord actionRecord = new ActionRecord(actionBuilder.setSequence(1));

        List<WordEvent> wordEvents = new ArrayList<>();
        List<AnkiData> ankiDataList = new ArrayList<>();

        // A word with no stored Anki data first gets a forgotten-state record at the unknown
        // review level and synced time. Every word then advances with a 1000 ms action record.
        for (PlanWord word : words) {
            AnkiData anki = ankiMap.get(word.getWord());
            if (anki == null) {
                anki = LearnStrategyV5.LearnStrategyFactory.getDefault().advanceForgotten(
                        record,
                        anki,
                        word.getWord()
                );
            }
            anki = LearnStrategyV5.LearnStrategyFactory.getDefault().advanceWithFlags(actionRecord, anki, word.getWord(), true, false);
            WordEvent event = WordEvent.generateAnkiWord(word.getWord(), ActionType.ACTION_LEARN_WORD_KNOW.code, anki);
            wordEvents.add(event);
            ankiDataList.add(anki);
        }

        WordRepository.insertWords(ankiDataList);
        WelnoRexUploader.uploadLogBatches(wordEvents);

        List<String> leftWords = new ArrayList<>(wordNames);

        // Familiar words are removed from both updateWords and leftWords, so they get neither a
        // review entry nor a creation-time lookup. Only the first copy with matching text is
        // removed.
        for (LifeWord learningWord : learningWordList) {
            if (FamiliarUtils.isFamiliar(learningWord)) {
                PlanWord it = CollectionUtils.findFirst(updateWords, item -> isSameWordAsItem(learningWord, item));
                if (it != null) {
                    updateWords.remove(it);
                }

                leftWords.remove(learningWord.getWord());
            }
        }

        if (cache != null && cache.isOperateMaster()) {
            // 去除掌握的单词，避免重复
            PlanWord it = CollectionUtils.findFirst(updateWords, item -> isSameWordAsCache(cache, item));
            if (it != null) {
                updateWords.remove(it);
            }
        }

        // Words already in the review store keep their original creation time instead of the new
        // one.
        List<PlanWord> oriWordList = ReviewWordManager.getBaseWordsByNames(leftWords);

        if (!CollectionUtils.isEmpty(oriWordList)) {
            for (PlanWord oriWord : oriWordList) {
                PlanWord word = CollectionUtils.findFirst(updateWords, item -> isSameWord(oriWord, item));

                if (word != null) {
                    word.setCreate_time(oriWord.getCreate_time());
                }
            }
        }

        if (!CollectionUtils.isEmpty(updateWords)) {
            ReviewWordManager.insertAll(updateWords);
        }

        for (PlanWord word : reportWords) {
            word.setMeanning_cn(WordUtils.getMeaningOptionText(word));
            word.setLearnStatus(1);
            // With no learning words nothing can be found familiar, so only the meaning text and
            // learn status are set.
            if (CollectionUtils.isEmpty(learningWordList)) {
                continue;
            }

            final LifeWord cacheWord = CollectionUtils.findFirst(learningWordList, itemData -> matchesFamiliarWord(word, itemData));

            if (FamiliarUtils.isFamiliar(cacheWord)) {
                // 标记单词为已掌握
                word.setFamiliarState(4);
            }
        }

        // 用户操作过掌握时，将该单词上报为已掌握
        if (cache != null && cache.isOperateMaster()) {
            // Marks the word the user mastered as familiar, whatever the FamiliarUtils check gave
            // for it.
            PlanWord lastWord = CollectionUtils.findFirst(reportWords, new Function<PlanWord, Boolean>() {
                @Override
                public Boolean apply(PlanWord item) throws Exception {
                    return TextUtils.equals(item.getWord(), cache.getLearnWord().getWord());
                }
            });

            if (lastWord != null) {
                lastWord.setFamiliarState(4);
            }
        }

        Map<String, Object> params = PlanRequestForms.formReportLearnData(reportWords);
        Map<String, Object> headers = new AuthHeader(1).build();
        // Follows the same cache-then-send pattern as the review upload: the entry goes to
        // sendRequestAsync only on an OK response.
        RequestCache cacheParam = RequestCacheProxy.addRequest(ReciteApi.class, "reportLearnReview", Observable.class, params, headers);

        ApiHolder.getReciteApi().reportLearnReview(params, headers)
                .compose(RxSchedulers.ioToMain())
                .subscribe(apiResponse -> onReportLearnResponse(cacheParam, apiResponse), LearnWordScheduler::ignoreReportError);
    }

    public static void onReportLearnResponse(RequestCache cache, ApiResponse apiResponse) throws Exception {
        if (apiResponse.isStatusOK()) {
            RequestCacheProxy.sendRequestAsync(cache);
        }
    }

    /**
     * This and the next two methods are text-only predicates for CollectionUtils.findFirst. They
     * throw Exception only to match the Function signature.
     */
    public static Boolean isSameWordAsItem(LifeWord lifeWord, PlanWord itemData) throws Exception {
        return TextUtils.equals(itemData.getWord(), lifeWord.getWord());
    }

    public static Boolean isSameWord(PlanWord oriWord, PlanWord item) throws Exception {
        return TextUtils.equals(item.getWord(), oriWord.getWord());
    }

    public static Boolean matchesFamiliarWord(PlanWord word, LifeWord d) throws Exception {
        return TextUtils.equals(d.getWord(), word.getWord());
    }

    /**
     * Swallows report failures in the same way as ignoreUploadError.
     */
    public static void ignoreReportError(Throwable throwable) throws Exception {

    }

}
