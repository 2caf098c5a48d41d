/*
 * Builds and caches the learner's daily state (new words to learn, reviews due, the stage the day
 * is in) from the current study plans and the local word stores, and prepares the next batch of
 * words with their remote media. getTodayData and its variants load the ordered current plans and
 * pass them to the synchronized buildTodayDataInternal. That method resets or restores the local
 * learn and review tables on a new business day, rebuilds today's review set against a daily
 * limit, saves the DayStatus and stores the result in cachedTodayData. todayDataTransformer then
 * uses the computed status code to start a word pipeline. Each pipeline reads words locally,
 * optionally fetches spelling info, converts them to word/tag pairs, requests the video list and
 * publishes the response on resultSubject. The singleton's loading flag, three Disposable fields
 * and resultSubject tie these pipelines together, and static helpers route the UI from a
 * TodayData.
 */
package com.zenritec.recite.ui.tabmain;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepositoryKt;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsScene;
import com.zenritec.recite.defaultresouce.kt.PicturesRepository;
import com.zenritec.recite.net.bean.primary.WordInfo;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learnnew.LearnPriorityList;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.FeatureFlags;
import com.zenritec.recite.utils.GlideImageUtils;
import com.zenritec.recite.utils.ImageLoadHelper;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.recite.model.ExampleQuestionList;
import app.recite.model.ExampleSentence;
import app.recite.model.PhraseQuestionList;
import app.recite.model.SpellQuestionList;
import app.recite.model.TagWord;
import app.recite.model.WordResource;
import app.recite.model.WordTag2;
import app.recite.model.WordTagItem;
import app.daystatus.DayStatus;
import app.daystatus.DayStatusManager;
import app.helper.SettingsResetter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import app.lesson.QuestionLimit;
import app.navigation.ActivityLauncher;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.resource.ImagePrefetcher;
import app.review.model.UnitProgress;
import app.question.PlanWord;
import app.question.Question;
import question.Word;
import remind.RemindStatusResponse;
import app.base2.ApiResponse;
import app.review.AnkiData;
import app.review.LearnWordRepo;
import app.review.LearningWord;
import app.review.LearntWordRepository;
import app.review.PlanWelnoRexRepo;
import app.review.ResultWord;
import app.review.ReviewWordManager;
import app.review.ReviewWords;
import app.review.ReviewingWord;
import app.review.WordDbUtils;
import app.review.WordRepository2;
import com.zenritec.recite.base.rx.RxSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Reached through InstanceHolder.instance; most fields are public and are written by the pipelines
 * below from background threads, with only buildTodayDataInternal guarded by synchronized.
 */
public class TodayLearningDataManager {
    public static final int MAX_GROUP_LENGTH = 10;
    public static int sCounter;
    /**
     * Plans from the last buildTodayDataInternal, stored as an unmodifiable view; null until the
     * first build and set back to null by clearAll when it holds entries. getBelongType,
     * getBelongId, getPlanId and isTypeThree read element zero, so they need a non-empty list.
     */
    public List<StudyPlan> plans;
    public boolean flagLoaded;
    //是否正在加载数据
    public volatile boolean loading = false;
    /**
     * Question order used by requestQuestionResources to choose the next ten words; set through
     * setPriorityList and dropped by clearAll when it holds questions.
     */
    public LearnPriorityList priorityList;
    /**
     * One handle per pipeline: preloadDisposable for createLearningWords, refreshDisposable for
     * reloadTodayWords, planStateDisposable for refreshPlanWords. Each is disposed before its
     * pipeline restarts, and all three are disposed in clearAll.
     */
    public Disposable preloadDisposable;
    public Disposable refreshDisposable;
    public Disposable planStateDisposable;
    /**
     * Replays the latest video-resource response to late subscribers. A BehaviorSubject that has
     * received onError cannot emit again, which is why the error handlers call resetSubject to
     * install a fresh instance.
     */
    public BehaviorSubject<ApiResponse<ArrayList<WordResource>>> resultSubject = BehaviorSubject.create();
    /**
     * Per-plan unit id written by putUnitId; getUnitId returns 0 for a plan with no entry, and
     * clearAll leaves this map alone.
     */
    public Map<String, Integer> unitIdByPlan = new HashMap<>();
    /**
     * Keyed by buildWordKey(word, tagId); filled by cacheVideoResources from each successful,
     * non-empty video-list response and emptied by clearAll.
     */
    public Map<String, WordResource> videoResourceCache = new HashMap<>();
    /**
     * Keyed by the word string alone; filled by loadSpellingInfo when the spelling request reports
     * OK, read through getSpellingInfoMap and emptied by clearAll.
     */
    public Map<String, WordInfo> spellingInfoCache = new HashMap<>();

    /**
     * Public, but every static helper here, including buildTodayData and todayDataTransformer's
     * calls, works on InstanceHolder.instance, so a separately constructed object does not share
     * their state.
     */
    public TodayLearningDataManager() {
    }

    /**
     * Last snapshot from buildTodayDataInternal; getTodayData returns it without touching storage
     * until clearAll or clearTodayData sets it back to null.
     */
    public TodayData cachedTodayData;

    /**
     * Holder-class idiom: the JVM initializes the nested class, and with it the single instance,
     * on first use, under its class-initialization lock.
     */
    public static class InstanceHolder {
        public static final TodayLearningDataManager instance = new TodayLearningDataManager();

        public static TodayLearningDataManager getInstance() {
            return instance;
        }
    }

    public static TodayLearningDataManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Joins word and tag with an underscore; for example word "apple" with tagId 2 gives the key
     * "apple_2".
     */
    public static String buildWordKey(String word, int tagId) {
        return word + "_" + tagId;
    }

    /**
     * Snapshot handed to the home screen and routing helpers. The full constructor is filled by
     * buildTodayDataInternal; the two short ones leave all counts at zero. The unit variant sets
     * currentUnitId and resetUnit, which dispatchLearnAction prefers over the plan's own values
     * when they are non-null.
     */
    public static class TodayData implements Serializable {
        public int userLearnStatus; //用户当前学习阶段
        public Integer currentUnitId; //小初当前单元id
        public Boolean resetUnit; //小初单元是否会重新开始学单词
        /**
         * The full constructor receives buildTodayDataInternal's isVisible value here;
         * hasValidRights checks book rights only while it is true.
         */
        private boolean isCharged;
        public int needLearnCount;  //今日需要学习的单词的数量
        public List<StudyPlan> currentPlan;//当前使用的词书
        public int needReviewCount;// 今日需要复习的单词的数量
        /**
         * Receives todayReviewCount from buildTodayDataInternal, which is -1 when nothing is due
         * today and nothing is pending at all.
         */
        @Deprecated
        public int totalNeedReviewCount;   //今日总共需要复习的单词数量
        /**
         * Filled from WordDbUtils.countWords() by buildTodayDataInternal, not from that method's
         * local reviewedCount.
         */
        public int reviewedCount;
        public DayStatus todayLearntStatus;
        public int todayLearnt;
        public int currentPeriodReviewed; // 当前周期的复习
        public int dailyReviewLimit; // 当天复习上限
        /**
         * Only filled when the build was asked to retain result words; after deserialization it is
         * null because the field is transient.
         */
        public transient List<ResultWord> resultWords; // 存在缓存中,不持久化

        public TodayData(int userLearnStatus, int needLearnCount, int needReviewCount,
                         int totalNeedReviewCount, List<StudyPlan> currentPlan, DayStatus todayLearntStatus,
                         int reviewedCount, boolean isCharged, int todayLearnt, int currentPeriodReviewed
                , int dailyReviewLimit, List<ResultWord> mResultWords) {
            this.userLearnStatus = userLearnStatus;
            this.needLearnCount = needLearnCount;
            this.needReviewCount = needReviewCount;
            this.currentPlan = currentPlan;
            this.todayLearntStatus = todayLearntStatus;
            this.reviewedCount = reviewedCount;
            this.totalNeedReviewCount = totalNeedReviewCount;
            this.isCharged = isCharged;
            this.todayLearnt = todayLearnt;
            this.currentPeriodReviewed = currentPeriodReviewed;
            this.dailyReviewLimit = dailyReviewLimit;
            this.resultWords = mResultWords;
        }

        //用户当前词书的学习权限
        public boolean hasValidRights() {
            // Only self-owned or shared plans are checked, and each check overwrites the previous
            // result, so the answer reflects the last such plan in currentPlan. When isCharged is
            // false, or no plan is of those types, rights are assumed and the method returns true.
            boolean hasWordBookRight = true;
            if (isCharged) {
                for (StudyPlan plan : currentPlan) {
                    if (ConfigConstants.BelongTypes.isSelfOrShared(plan.getBelong_type())) {
                        hasWordBookRight = UserRightProvider.getInstance().hasWordBookRight(plan.getBelong_id());
                    }
                }
            }
            return hasWordBookRight;
        }

        public TodayData(int userLearnStatus, List<StudyPlan> currentPlan, boolean isCharged) {
            this.userLearnStatus = userLearnStatus;
            this.currentPlan = currentPlan;
            this.isCharged = isCharged;
        }

        /**
         * Used for unit-based plans; dispatchLearnAction reads currentUnitId and resetUnit from
         * this snapshot before falling back to the plan's current unit and progress.
         */
        public TodayData(List<StudyPlan> currentPlan, boolean isCharged, int currentUnitId, boolean resetUnit) {
            this.currentPlan = currentPlan;
            this.isCharged = isCharged;
            this.currentUnitId = currentUnitId;
            this.resetUnit = resetUnit;
        }

        public boolean isChargedFlag() {
            return isCharged;
        }
    }

    /**
     * A cache hit returns the stored snapshot at once; otherwise plans are reloaded and rebuilt,
     * which also refreshes cachedTodayData.
     */
    public Observable<TodayData> getTodayData() {
        if (cachedTodayData != null) {
            return Observable.just(cachedTodayData);
        }
        return getTodayDataObservable(true);
    }

    /**
     * With forceRefresh false and plans already loaded, the last plan list is reused and only the
     * build reruns. The build is a blocking map, and this method adds no scheduler, so it runs
     * wherever the plan stream emits.
     */
    public Observable<TodayData> getTodayDataObservable(boolean forceRefresh) {
        Observable<List<StudyPlan>> planObservable;
        if (plans != null && !forceRefresh) {
            planObservable = Observable.just(plans);
        } else {
            planObservable = loadPlans();
        }
        return planObservable
                .map(plans -> {
                    return buildTodayData(plans);
                });
    }

    /**
     * Turns the repository's stream of ordered current plans into an Observable; each emission
     * runs a full build in the callers' map.
     */
    public Observable<List<StudyPlan>> loadPlans() {
        return StudyPlanRepository.observeCurrentOrderedPlans().toObservable();
    }

    /**
     * Takes the first non-zero value from five sources in order, used as the reference time for
     * the new-business-day check. Example: no learn version but a non-zero total time returns that
     * time without reading the remaining sources. If every source gives 0 the result is 0, and
     * buildTodayDataInternal then does not treat the day as new.
     */
    public final long getBaseTime() {
        long compareTime = LearnWordRepo.getLatestVersion();
        if (compareTime == 0) {
            compareTime = WordDbUtils.getTotalTime();
        }
        if (compareTime == 0) {
            compareTime = ReviewWords.getLatestUpdateTime();
        }
        if (compareTime == 0) {
            compareTime = WordRepository2.countWords();
        }
        if (compareTime == 0) {
            compareTime = UserSettings.getInstance().getInitReviewingWordTableTime();
        }
        return compareTime;
    }

    /**
     * Every step here blocks on repository reads and writes; synchronized so two builds cannot
     * interleave their clears, inserts and DayStatus writes. Order: decide between reset and new
     * day, back up and restore the working tables, refresh each plan's counts, rebuild today's
     * review set against dailyLimit, set the DayStatus completion flags, compute the status code,
     * then store the snapshot and plans.
     */
    public synchronized TodayData buildTodayDataInternal(List<StudyPlan> planList, boolean retainResultWord, int nFlow) {
        long startTime = System.currentTimeMillis();
        long nowTime = TimeUtils.getNowMillis();
        long compareTime = getBaseTime();
        List<ReviewingWord> bakWordList = null;
        List<ResultWord> resultWords;
        // With retainResultWord the words of flow nFlow are read first, before any table is
        // cleared below; buildTodayData passes false and -1, so no words are read.
        if (retainResultWord) {
            resultWords = (List) WordRepository2.observeWordsByFlow(nFlow).blockingGet();
        } else {
            resultWords = null;
        }
        // needReset comes from a stored flag that this method clears near its end; isNextDay needs
        // a known base time lying in a different business day from now.
        boolean needReset = ReciteSettings.getInstance().isRecreateTodayDataNeeded();
        boolean isNextDay = compareTime > 0 && !TimeUtils.isSameBusinessDay(compareTime, nowTime);
        List<LearningWord> bakLearningWords = null;
        // A forced rebuild on the same day keeps progress: review and learn rows are copied out
        // here, both tables are wiped below, and the copies are reinserted. On a new day nothing
        // is backed up, so the wipe discards the earlier day's rows.
        if (needReset && !isNextDay) {
            //备份复习数据
            bakWordList = ReviewWords.getWordsList();
            //备份学习数据
            bakLearningWords = LearnWordRepo.getAllLearnWords();
        }

        if (needReset || isNextDay) {
            LearnWordRepo.clearAll();
            ReviewWords.clearAll();
        }
        // resetLearnState also runs clearAll on the singleton, so its pipelines, caches, plans and
        // cachedTodayData are dropped while this build runs; plans and the cached snapshot are set
        // again near the end.
        if (isNextDay) {
            InstanceHolder.getInstance().resetLearnState();
        }
        // Restored review rows have mask 4096 cleared from their learn state before reinsertion;
        // all other fields of each row are kept as backed up.
        if (bakWordList != null) {
            for (ReviewingWord word : bakWordList) {
                word.setLearnState(WordUtils.clearMask(word.getLearnState(), 4096));
            }
            //恢复复习数据
            ReviewWords.insertWordList(bakWordList);
        }
        if (bakLearningWords != null) {
            LearnWordRepo.insertAndGetIds(bakLearningWords);
        }

        DayStatus dayStatus = DayStatusManager.getTodayStatus();
        int bookWordCount = 0;
        int bookLearntCount = 0;
        String currentBookId = "";
        int collectWordCount = 0;
        int collectLearntCount = 0;
        String currentCollectId = "";
        int dailyCount = 0;
        boolean isVisible = true;
        List<String> planIds = new LinkedList<>();
        // Null entries are skipped. For self-owned or shared plans isVisible is updated before the
        // isModelFour skip, so it keeps the value of the last such plan. Only plans flagged
        // is_current add to dailyCount and to the book or collection counters; belong type 3 feeds
        // the collection counters and every other type the book counters, so with two current
        // books the later one wins.
        for (StudyPlan plan : planList) {
            if (plan == null) {
                continue;
            }
            if (ConfigConstants.BelongTypes.isSelfOrShared(plan.getBelong_type())) {
                // blockingLast blocks until the visibility Observable completes and returns its
                // final item.
                isVisible = DalviRixManager.getInstance().isBookVisible(plan.getBelong_id()).blockingLast();
            }
            if (ConfigConstants.BelongTypes.isModelFour(plan.getBelong_type())) {
                continue;
            }
            // Rewrites word_count and learnt_count from the plan-word store, so the counts read
            // just below are the refreshed ones.
            refreshPlanCounts(plan);
            if (plan.getIs_current() == 1) {
                dailyCount += plan.getDaily_count();
                planIds.add(plan.getPlan_id());
                // count is the plan's label-0 words in the learn table; when none are queued it
                // falls back to what the plan would add today. Example: word_count 500,
                // learnt_count 495, daily_count 20 gives min(5, 20) = 5.
                int count = LearnWordRepo.countPlanWords(plan.getPlan_id(), 0);
                if (count <= 0) {
                    count = Math.min(plan.getWord_count() - plan.getLearnt_count(), plan.getDaily_count());
                }
                if (plan.getBelong_type() == 3) {
                    // Learnt words are counted in the learn table first, and in the learnt-word
                    // store only when that first count is not positive.
                    collectLearntCount = LearnWordRepo.countWordsInPlan(plan.getPlan_id(), 0);
                    if (collectLearntCount <= 0) {
                        collectLearntCount = LearntWordRepository.countLearnt(plan.getPlan_id(), 0);
                    }
                    currentCollectId = plan.getBelong_id();
                    collectWordCount = count;
                } else {
                    bookLearntCount = LearnWordRepo.countWordsInPlan(plan.getPlan_id(), 0);
                    if (bookLearntCount <= 0) {
                        bookLearntCount = LearntWordRepository.countLearnt(plan.getPlan_id(), 0);
                    }
                    currentBookId = plan.getBelong_id();
                    bookWordCount = count;
                }
            }
        }
        // 计算词书/收藏夹进度
        StudyPlanRepository.updateProgressOfPlans(planList);
        // 判断词书和收藏夹是否学完
        boolean collectComplete = collectWordCount > 0 && collectLearntCount >= collectWordCount;
        // A side counts as complete when its learnt count reaches a positive word count; for
        // example 20 learnt of 20 counted is complete, while 0 of 0 is not.
        boolean bookComplete = bookWordCount > 0 && bookLearntCount >= bookWordCount;
        // Any plan of belong type 1 or 3 that reports isDone also marks its side complete; plans
        // of other types are ignored here.
        for (StudyPlan plan : planList) {
            if (plan.getBelong_type() == 1) {
                bookComplete |= plan.isDone();
            } else if (plan.getBelong_type() == 3) {
                collectComplete |= plan.isDone();
            }
        }

        long costTime = System.currentTimeMillis();
        // Read after the clearing above, so it is 0 after a reset or a new day unless backed-up
        // rows were restored.
        int totalCount = ReviewWords.getWordCount();
        boolean needUpdateTodayWords = false;
        // 当前日期和init_reviewing_word_table_time不是同一天，或需要重建今日数据时，重新生成今日复习单词
        if (!TimeUtils.isSameBusinessDay(UserSettings.getInstance().getInitReviewingWordTableTime(), nowTime) || needReset) {
            needUpdateTodayWords = true;
        }
        // The daily review limit is eight times the summed daily_count of current plans, with 10
        // used when that sum is not positive. Example: current plans with 15 and 10 words a day
        // give 25 * 8 = 200; no current plan gives 10 * 8 = 80. The limit is saved in settings and
        // returned in the snapshot.
        if (dailyCount <= 0) {
            dailyCount = 10;
        }
        int dailyLimit = dailyCount * 8;
        ReciteSettings.getInstance().setDailyReviewLimit(dailyLimit);
        // In review-learning-only mode the counts and extra-word queries below are limited to
        // currentBookId and currentCollectId; otherwise they cover every word.
        boolean isReviewLearningOnly = ReciteSettings.getInstance().isReviewLearningOnly();
        ReviewWords.clearExtraWords();
        int todayReviewCount;
        int needReviewCount;
        int reviewedCount;
        int currentPeriodReviewed;
        // First branch: the table already has rows, or today's words were already generated, so
        // today's reviewing words are inserted and the totals are fitted to dailyLimit. Else
        // branch: the table is empty and regeneration is due, so it is rebuilt from scratch.
        if (totalCount > 0 || !needUpdateTodayWords) { //更新今天待复习和需要回顾的总单词数
            // todayReviewCount starts as due-or-flagged plus reviewed; the three cases below
            // compare newWordCount or that total with dailyLimit.
            ReviewWords.insertWordsReturningIds(ReviewWordManager.getTodayReviewingWords());
            needReviewCount = ReviewWords.getDueCountOrFlagged();
            reviewedCount = isReviewLearningOnly ? ReviewWords.getWordDao().countLearnedByBelong(currentBookId, currentCollectId) : ReviewWords.getPendingCount();
            todayReviewCount = needReviewCount + reviewedCount;
            int reviewedWords = ReviewWords.getLearningCount();
            int newWordCount = isReviewLearningOnly ? ReviewWords.countNewByBook(currentBookId, currentCollectId) : ReviewWords.countWords();
            // Subtracts reviewed rows that are not among the learning rows. Example: newWordCount
            // 100, reviewedCount 30, reviewedWords 10 gives 100 - (30 - 10) = 80.
            int remainNewWordCount = newWordCount - (reviewedCount - reviewedWords);
            // Case one: newWordCount alone reaches the limit, so no extras are fetched, the
            // delayed-review time is set to getBusinessDayAnchorFourAm(now), and the reported
            // total is newWordCount rather than dailyLimit. Example: limit 80 with 90 new words
            // reports 90.
            if (newWordCount >= dailyLimit) {
                ReciteSettings.getInstance().setTodayReviewDelayedWordTime(TimeUtils.getBusinessDayAnchorFourAm(nowTime));
                todayReviewCount = newWordCount;
                needReviewCount = remainNewWordCount;
            } else if (todayReviewCount < dailyLimit) {
                List<ReviewingWord> wordList = new ArrayList<>();
                int extraWordCount = dailyLimit - newWordCount - reviewedWords;
                if (extraWordCount > 0) {
                    wordList = isReviewLearningOnly ? ReviewWordManager.getBookWordsPage(currentBookId, currentCollectId, 0, extraWordCount) : ReviewWordManager.getDueWordsPage(0, extraWordCount);
                }
                if (!wordList.isEmpty()) {
                    AnkiData ankiData = wordList.get(wordList.size() - 1).getAnkiData();
                    if (ankiData != null) {
                        ReciteSettings.getInstance().setTodayReviewDelayedWordTime(ankiData.getNextReviewTime_know());
                    }
                    List<app.review.model.ReviewingWord> existedWords = isReviewLearningOnly ? ReviewWords.getWordsWithAnkiByBelong(currentBookId, currentCollectId) : ReviewWords.getAllWordRecords();
                    // Removes from the page each word already in the table, matching by word
                    // string; every existing row removes at most one page entry, the first match,
                    // so the check takes rows times page-size comparisons.
                    for (Word word : existedWords) {
                        Iterator<ReviewingWord> listIt = wordList.iterator();
                        while (listIt.hasNext()) {
                            if (listIt.next().getWord().equals(word.getWord())) {
                                listIt.remove();
                                break;
                            }
                        }
                    }
                    if (!wordList.isEmpty()) {
                        ReviewWords.insertWordsReturningIds(wordList);
                    }
                    // Recounted only when the page was non-empty; with an empty page
                    // needReviewCount keeps its earlier value.
                    needReviewCount = ReviewWords.getDueCountOrFlagged();
                }
                todayReviewCount = needReviewCount + reviewedCount;
            } else if (todayReviewCount > dailyLimit) {
                int extraWordCount = dailyLimit - newWordCount - reviewedWords;
                List<ReviewingWord> wordList = new ArrayList<>();
                List<ReviewingWord> seList = wordList;
                if (extraWordCount > 0) {
                    List<ReviewingWord> wl = isReviewLearningOnly ? ReviewWords.getWordsByCollect(currentBookId, currentCollectId, Integer.MAX_VALUE) : ReviewWords.getNotLearningWords(Integer.MAX_VALUE);
                    if (wl.size() > extraWordCount) {
                        wordList.addAll(wl.subList(0, extraWordCount));
                        ReviewWords.updateWords(wl.subList(extraWordCount, wl.size()));
                    } else {
                        seList = wl;
                    }
                } else {
                    ReciteSettings.getInstance().setTodayReviewDelayedWordTime(TimeUtils.getBusinessDayAnchorFourAm(nowTime));
                    needReviewCount = remainNewWordCount;
                }
                // Applies only when seList holds exactly extraWordCount words, which after a split
                // is always the case. Example: needReviewCount 100, todayReviewCount 120,
                // dailyLimit 80 gives 100 - 120 + 80 = 60.
                if (!seList.isEmpty() && seList.size() == extraWordCount) {
                    AnkiData ankiData = seList.get(seList.size() - 1).getAnkiData();
                    if (ankiData != null) {
                        ReciteSettings.getInstance().setTodayReviewDelayedWordTime(ankiData.getNextReviewTime_know());
                    }
                    needReviewCount = needReviewCount - todayReviewCount + dailyLimit;
                }
                // The reported total in this case is capped at dailyLimit whichever way the block
                // above went.
                todayReviewCount = dailyLimit;
            }
            // getReviewTotal(false) is read only while the table still has rows; an empty table
            // reports 0.
            if (ReviewWords.getWordCount() > 0) {
                currentPeriodReviewed = ReviewWords.getReviewTotal(false);
            } else {
                currentPeriodReviewed = 0;
            }
        } else {
            // Rebuild from scratch: the table is cleared again and today's reviewing words are
            // loaded. In review-learning-only mode needCount counts only words of the current book
            // (type 1) or collection (type 3), yet the full list is still inserted below.
            ReviewWords.clearAll();
            List<ReviewingWord> wordList = ReviewWordManager.getTodayReviewingWords();
            List<ReviewingWord> extraList = new ArrayList<>();
            int needCount = wordList.size();
            if (isReviewLearningOnly) {
                int count = 0;
                for (PlanWord word : wordList) {
                    if ((word.getBelong_type() == 1 && word.getBelong_id().equals(currentBookId)) || (word.getBelong_type() == 3 && word.getBelong_id().equals(currentCollectId))) {
                        count++;
                    }
                }
                needCount = count;
            }
            // Under the limit, extras fill the gap: limit 80 with needCount 30 asks for 50 more.
            // At or over the limit no extras are fetched and the delayed time is set to the
            // anchor; a later non-empty extra page replaces it with its last word's know-time.
            if (needCount < dailyLimit) {
                int extraCount = dailyLimit - needCount;
                if (isReviewLearningOnly) {
                    extraList.addAll(ReviewWordManager.getBookWordsPage(currentBookId, currentCollectId, 0, extraCount));
                } else {
                    extraList.addAll(ReviewWordManager.getDueWordsPage(0, extraCount));
                }
            } else {
                ReciteSettings.getInstance().setTodayReviewDelayedWordTime(TimeUtils.getBusinessDayAnchorFourAm(nowTime));
            }
            if (extraList.size() > 0) {
                AnkiData ankiData = extraList.get(extraList.size() - 1).getAnkiData();
                if (ankiData != null) {
                    ReciteSettings.getInstance().setTodayReviewDelayedWordTime(ankiData.getNextReviewTime_know());
                }
            }
            List<ReviewingWord> allWordList = new ArrayList<>();
            allWordList.addAll(wordList);
            allWordList.addAll(extraList);
            ReviewWords.addWords(allWordList);
            // needReviewCount equals the total and reviewedCount is 0 because nothing in the
            // freshly built table has been reviewed yet.
            todayReviewCount = needCount + extraList.size();
            //刚进app 没有今天单词， 重置用户状态
            SettingsResetter.resetUserState();
            needReviewCount = todayReviewCount;
            reviewedCount = 0;
            currentPeriodReviewed = 0;
        }

        // -1 marks a day with nothing due today and no pending words at all; with reviewedCount 0
        // the completion check below still yields true, since 0 >= -1.
        if (todayReviewCount <= 0 && (isReviewLearningOnly ? ReviewWordManager.getBookWordCount(currentBookId, currentCollectId) : ReviewWordManager.getPendingCount()) <= 0) {
            todayReviewCount = -1;
        }
        // 是否已经复习完了全部单词
        boolean isReviewComplete = reviewedCount >= todayReviewCount;
        // This count is what the snapshot receives as reviewedCount.
        int totalAppearWordCount = WordDbUtils.countWords();
        dayStatus.setReviewComplete(isReviewComplete);
        // Stamping now makes needUpdateTodayWords false on later builds in the same business day
        // unless the reset flag is set; resetLearnState writes 0 here.
        UserSettings.getInstance().setInitReviewingWordTableTime(nowTime);
        LogUtil.debug("Time = " + (System.currentTimeMillis() - costTime));
        // This condition is the complement of the first-branch test above, so it holds exactly
        // when the rebuild branch ran.
        if (totalCount <= 0 && needUpdateTodayWords) {
            //刚进app 没有今天单词， 重置用户状态
            SettingsResetter.resetUserState();
        }
        // This method only sets the completion flags; resetLearnState clears them through
        // DayStatusManager.resetCompleteFlags.
        if (bookComplete) {
            dayStatus.setLearnBookComplete(true);
        }
        if (collectComplete) {
            dayStatus.setLearnCollectComplete(true);
        }
        // Starts true for a non-empty list and is ANDed with the stored flag of each book (type 1)
        // or collection (type 3) plan; plans of other types do not affect it. Example: one book
        // marked complete and one collection not gives false.
        boolean learnComplete = !CollectionUtils.isEmpty(planList);
        for (StudyPlan plan : planList) {
            if (plan.getBelong_type() == 1) {
                learnComplete &= dayStatus.isLearnBookComplete();
            } else if (plan.getBelong_type() == 3) {
                learnComplete &= dayStatus.isLearnCollectComplete();
            }
        }
        if (learnComplete) {
            dayStatus.setLearnComplete(true);
        }
        // Runs after the flags are set because its result 4 or 6 depends on isLearnComplete;
        // status 6 also triggers syncPlanWords.
        int status = computeLearnStatus(planList, dayStatus);
        DayStatusManager.saveStatus(dayStatus);
        if (status == 6) {
            WordRepository2.syncPlanWords();
        }
        // Label-0 rows are removed before countRemainingWords runs just below.
        if (learnComplete) {
            //学习完毕，删除学习队列
            LearnWordRepo.removeLabel(0);
        }
        int needLearnCount = countRemainingWords(planList, dayStatus);
        // An unmodifiable view of planList: writes through getPlans throw, but changes made to
        // planList itself still show.
        this.plans = Collections.unmodifiableList(planList);
        int todayLearnt = DayStatusManager.computeLearntCount(dayStatus);
        // Clears the reset flag so the next build on the same day does not back up and wipe the
        // tables again.
        ReciteSettings.getInstance().setShouldRecreateTodayData(false); //构建完毕不重新构建
        LogUtil.debug("TodayLearningDataManager_time initPlanState " + (System.currentTimeMillis() - startTime));
        // The argument order passes isVisible as isCharged and totalAppearWordCount as
        // reviewedCount, as noted on those fields.
        cachedTodayData = new TodayData(status, needLearnCount, needReviewCount, todayReviewCount,
                planList, dayStatus, totalAppearWordCount, isVisible, todayLearnt,
                currentPeriodReviewed, dailyLimit, resultWords);
        return cachedTodayData;
    }

    /**
     * New-day reset. The plans reference is captured before clearAll nulls the field; then learnt
     * words, both flow counters, several daily settings, the type 1 and 3 completion flags, the
     * init time and the word store are cleared.
     */
    public void resetLearnState() {
        List<StudyPlan> currentPlans = plans;
        InstanceHolder.getInstance().clearAll();
        LearntWordRepository.clearAll();
        JigsawManager.getInstance().resetFlowCount("FLOW_LEARN");
        JigsawManager.getInstance().resetFlowCount("FLOW_REVIEW");
        ReciteSettings.getInstance().setReviewTip(false);
        ReciteSettings.getInstance().setHasShownSummary(false);
        ReciteSettings.getInstance().setShowResultViewTime(0L);
        ReciteSettings.getInstance().setAttendanceState(0);
        WordDbUtils.clearWords();
        ReciteSettings.getInstance().setSubjectiveFlow("subjective");
        DayStatusManager.resetCompleteFlags(1);
        DayStatusManager.resetCompleteFlags(3);
        // The captured plans choose the picture set to load: the day set when the first plan is of
        // the isModelFour type, the primary set otherwise, including when no plans were loaded.
        if (!CollectionUtils.isEmpty(currentPlans) && ConfigConstants.BelongTypes.isModelFour(currentPlans.get(0).getBelong_type())) {
            PicturesRepository.INSTANCE.loadNextDayPictures();
        } else {
            PicturesRepository.INSTANCE.loadNextPrimaryPictures();
        }
        RemindStatusResponse.reset();
        ReciteSettings.getInstance().setEvaluateDailyGuide(true);
        ReciteSettings.getInstance().setEvaluateFreeCount(0);
        UserSettings.getInstance().setInitReviewingWordTableTime(0L);
        ReciteSettings.getInstance().setNextVague("");
        ReciteSettings.getInstance().setNextForget("");
        ReciteSettings.getInstance().setTodayReviewDelayedWordTime(TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis()));
        WordRepository2.clearWords();
    }

    /**
     * Status-6 pipeline: tops up the learn table with the user's extra-learning count of new
     * words, reads label-1 words of the current round, fetches spelling info, converts to word/tag
     * pairs, requests videos and emits on resultSubject. The subject is replaced first, so only
     * subscribers that attach after this call see the result. With no plans the filter completes
     * the chain without an emission, and doFinally still clears loading.
     */
    public void reloadTodayWords() {
        InstanceHolder.getInstance().resetSubject();
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        refreshDisposable = Observable.fromCallable(this::prepareExtraWords)
                .filter(TodayLearningDataManager::isTrue)
                .map(this::loadLearningWords)
                .compose(wordListPipeline())
                .compose(toWordListTransformer())
                .compose(videoResourcePipeline())
                .doFinally(this::clearLoadingAfterRefresh)
                .subscribe(this::emitResult,
                        this::handleSecondaryError);
    }

    //补充今日新词
    private Boolean prepareExtraWords() throws Exception {
        // loading is set before the empty check so doFinally always has a flag to clear; a null or
        // empty plan list returns false, which the filter turns into an empty completion.
        loading = true;
        if (CollectionUtils.isEmpty(plans)) {
            return false;
        }
        fillExtraWords(UserSettings.getInstance().getExtraLearningCount());
        return true;
    }

    /**
     * Reads up to ten label-1 words. Unless isAllLearned reports the round finished, words with
     * learn state 32 or more are removed, which covers every value at or above 2052 as well, so
     * only words below 32 remain.
     */
    private List<PlanWord> loadLearningWords(Boolean neeEmpty) throws Exception {
        List<PlanWord> words = fetchLearnWords(getLearnMethod(), 1, 10);
        if (!isAllLearned(words)) {
            Iterator<PlanWord> iterator = words.iterator();
            while (iterator.hasNext()) {
                PlanWord next = iterator.next();
                if (next.getLearnState() >= 2052) {
                    iterator.remove();
                } else if (next.getLearnState() >= 32) {
                    iterator.remove();
                }
            }
        }
        return words;
    }

    /**
     * Unboxes the callable's result for the filter; a null Boolean would throw
     * NullPointerException.
     */
    public static boolean isTrue(Boolean isNeed) throws Exception {
        return isNeed;
    }

    private void emitResult(ApiResponse response) throws Exception {
        resultSubject.onNext(response);
    }

    private void clearLoadingAfterRefresh() throws Exception {
        loading = false;
    }

    /**
     * Delivers the error to current subscribers, then replaces the subject, because a
     * BehaviorSubject that has errored ignores later onNext calls.
     */
    private void handleSecondaryError(Throwable throwable) throws Exception {
        resultSubject.onError(throwable);
        InstanceHolder.getInstance().resetSubject();
    }

    //@param isNextRound 是否要获取下一轮的单词
    public List<PlanWord> fetchWords(int learnMethod, int learnLabel, int MAX_GROUP_LENGTH, boolean isNextRound) {
        List<PlanWord> words;
        String planId = "";
        if (learnLabel == 0) {
            planId = LearnWordRepo.currentPlanId();
        }
        StudyPlan bookPlan = StudyPlanRepository.findCurrentPlan(1);
        if (bookPlan != null && TextUtils.isEmpty(planId)) {
            planId = bookPlan.getPlan_id();
        }
        StudyPlan collectPlan = StudyPlanRepository.findCurrentPlan(3);
        if (TextUtils.isEmpty(planId) && collectPlan != null) {
            planId = collectPlan.getPlan_id();
        }
        if (isNextRound) {
            // blockingGet waits for the single result on the calling thread; the raw cast adapts
            // the repository's element type to PlanWord.
            words = (List) LearnWordRepo.observeReviewWords(learnMethod, planId, learnLabel, MAX_GROUP_LENGTH).blockingGet();
        } else {
            words = (List) LearnWordRepo.observeLearnWords(learnMethod, planId, learnLabel, MAX_GROUP_LENGTH).blockingGet();
        }
        if (words == null || words.isEmpty()) {
            if (bookPlan != null && planId.equals(bookPlan.getPlan_id())) {
                if (collectPlan != null) {
                    planId = collectPlan.getPlan_id();
                }
            } else if (collectPlan != null && planId.equals(collectPlan.getPlan_id())) {
                if (bookPlan != null) {
                    planId = bookPlan.getPlan_id();
                }
            }
            if (isNextRound) {
                words = (List) LearnWordRepo.observeReviewWords(learnMethod, planId, learnLabel, MAX_GROUP_LENGTH).blockingGet();
            } else {
                words = (List) LearnWordRepo.observeLearnWords(learnMethod, planId, learnLabel, MAX_GROUP_LENGTH).blockingGet();
            }
        }
        PlanWordHelper.fillWordDetails(words);
        return new LinkedList<>(words);
    }

    //获取今日需要学习的单词
    private List<PlanWord> fetchTodayWords(Boolean plans) throws Exception {
        LogUtil.debug("______LearnPreLoadFragment\u53d6\u4eca\u5929\u8981\u5b66\u7684\u5355\u8bcd");
        // Reads up to ten label-0 words. When the round is not finished and at least one word has
        // learn bit 2 set, words with state 32 or more are moved to the end, words below state 2
        // are dropped, and the rest keep their order. Example: when the check passes, states 1,
        // 40, 5 become 5, 40.
        int learnWordMethod = getLearnMethod();
        int MAX_GROUP_LENGTH = 10;
        List<PlanWord> words = fetchLearnWords(learnWordMethod, 0, MAX_GROUP_LENGTH);
        if (!isAllLearned(words)) {
            Iterator<PlanWord> iterator = words.iterator();
            boolean exists = false;
            for (PlanWord word : words) {
                if (WordUtils.isLearnBit2Set(word)) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                List<PlanWord> list = new ArrayList<>();
                while (iterator.hasNext()) {
                    PlanWord word = iterator.next();
                    if (word.getLearnState() >= 2052) {
                        list.add(word);
                        iterator.remove();
                    } else if (word.getLearnState() >= 32) {
                        list.add(word);
                        iterator.remove();
                    } else if (word.getLearnState() < 2) {
                        iterator.remove();
                    }
                }
                if (!CollectionUtils.isEmpty(list)) {
                    words.addAll(list);
                }
            }
        }
        return words;
    }

    /**
     * Same handling as handleSecondaryError, plus a stack trace and a debug log line.
     */
    private void handleLearnPreloadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtil.debug("______LearnPreLoadFragment\u7f51\u7edc\u8bf7\u6c42\u8fd4\u56de \u5931\u8d25\u4e86\u53d1\u9001error");
        resultSubject.onError(throwable);
        InstanceHolder.getInstance().resetSubject();
    }

    //将单词转换为请求参数
    public static List<WordTag2> toLearnWordList(List todayWordList) throws Exception {
        List<WordTag2> wordTagList = new ArrayList<>();
        Iterator iterator = todayWordList.iterator();
        while (iterator.hasNext()) {
            Word word = (PlanWord) iterator.next();
            WordTag2 wordTag = new WordTag2();
            wordTag.tagId = word.getTagId();
            wordTag.word = word.getWord();
            wordTagList.add(wordTag);
        }
        return wordTagList;
    }

    /**
     * Status-1 pipeline. Without forceRefresh it returns while a result is held or a load is
     * running. Otherwise it replaces a subject that holds a value or error or is mid-load, cancels
     * the previous preload, queues today's words for plans that have none yet, reads today's
     * label-0 words and runs the shared spelling, conversion and video steps.
     */
    public final void createLearningWords(boolean forceRefresh) {
        if (!forceRefresh && (resultSubject.hasValue() || loading)) {
            return;
        }
        if (resultSubject.hasValue() || resultSubject.hasThrowable() || loading) {
            InstanceHolder.getInstance().resetSubject();
        }
        LogUtil.debug("______LearnPreLoadFragmentcreateLearningWordIfNeed");
        if (preloadDisposable != null && !preloadDisposable.isDisposed()) {
            preloadDisposable.dispose();
        }
        preloadDisposable = Observable.fromCallable(this::preloadWordsForPlans)
                .map(this::fetchTodayWords)
                .compose(wordListPipeline())
                .compose(toWordListTransformer())
                .compose(videoResourcePipeline())
                .doFinally(this::clearLoadingAfterFetch)
                .subscribe(this::emitTodayResult,
                        this::handleLearnPreloadError);
    }

    private void clearLoadingAfterFetch() throws Exception {
        loading = false;
    }

    private void emitTodayResult(ApiResponse response) throws Exception {
        resultSubject.onNext(response);
    }

    /**
     * For each plan: a side already marked complete has its words synced. A doing plan whose side
     * is not complete and has no label-0 words gets up to daily_count new words loaded and its
     * words synced. needUpdate reflects only the last doing plan examined, because the else branch
     * resets it; when it ends true the learn timer is zeroed. Gathered words are inserted in one
     * call.
     */
    private Boolean preloadWordsForPlans() throws Exception {
        LinkedList fillWords;
        boolean needUpdate = false;
        //更新正在使用的计划进度
        loading = true;
        fillWords = new LinkedList<>();
        if (!plans.isEmpty()) {
            List<StudyPlan> planList = new LinkedList<>(plans);
            DayStatus dayStatus = DayStatusManager.getTodayStatus();
            for (StudyPlan plan : planList) {
                boolean isLearnBookComplete = plan.getBelong_type() == 1 && dayStatus.isLearnBookComplete();
                boolean isLearnCollectComplete = plan.getBelong_type() == 3 && dayStatus.isLearnCollectComplete();
                if (isLearnBookComplete || isLearnCollectComplete) {
                    WordRepository2.syncWordsOfPlan(plan.getPlan_id());
                }
                if (plan.isDoing()) {
                    int count = LearnWordRepo.countPlanWords(plan.getPlan_id(), 0);
                    int dailyCount = plan.getDaily_count();
                    isLearnBookComplete = plan.getBelong_type() == 1 && !dayStatus.isLearnBookComplete() && count == 0;
                    isLearnCollectComplete = plan.getBelong_type() == 3 && !dayStatus.isLearnCollectComplete() && count == 0;
                    if (isLearnBookComplete || isLearnCollectComplete) {
                        List<PlanWord> words = loadPlanWords(plan, dailyCount, 0);
                        if (words.size() > 0) {
                            fillWords.addAll(words);

                        }
                        needUpdate = true;
                        WordRepository2.syncWordsOfPlan(plan.getPlan_id());
                    } else {
                        needUpdate = false;
                    }
                }
            }
            if (needUpdate) {
                //学习计时清零
                ReciteSettings.getInstance().setLearnTimeLength(0L);
            }
        }
        if (!fillWords.isEmpty()) {
            LearnWordRepo.insertAndGetIds(fillWords);
        }
        LogUtil.debug("______LearnPreLoadFragment\u521b\u5efa\u5982\u679c\u9700\u8981");
        return true;
    }

    //@param planCount 从该计划中取多少个单词
    //@param nLabel 要将取出的单词标签设为何种标签
    public final List<PlanWord> loadPlanWords(@NonNull StudyPlan planWithStatus, int planCount, int nLabel) {
        List<PlanWord> words = new LinkedList<>();
        // Fetch size is the plan's remaining words capped at planCount and never negative:
        // word_count 300, learnt_count 290, planCount 20 gives min(20, 10) = 10, and learnt above
        // word count gives 0. Each word is stamped with the plan's tagId, the requested label, now
        // as create and update time, and learn state 1; the returned list is unmodifiable.
        int fetchSize = Math.max(0, planWithStatus.getWord_count() - planWithStatus.getLearnt_count());
        fetchSize = Math.min(planCount, fetchSize);
        List<PlanWord> items = PlanWelnoRexRepo.listWordsInPlanByOrderId(planWithStatus.getPlan_id(),
                fetchSize
                , planWithStatus.getOrder_type());
        if (items != null && !items.isEmpty()) {
            long gmtTime = TimeUtils.getNowMillis();
            for (PlanWord item : items) {
                item.setTagId(planWithStatus.getTagId());
                item.setLearnLabel(nLabel);
                item.setCreate_time(gmtTime);
                item.setUpdate_time(gmtTime);
                item.setLearnState(1);
                words.add(item);
            }
        }
        return Collections.unmodifiableList(words);
    }

    /**
     * Interleaves the doing plans round-robin until extraMax words are chosen: each plan first
     * offers up to extraMax label-1 words, then index 0 of every plan is taken, then index 1, and
     * so on. Example: extraMax 5, plan A with 4 words, plan B with 2 gives A0 B0 A1 B1 A2. The
     * loop stops when a round adds nothing, so extraMax 0 or no doing plans inserts nothing.
     */
    public final void fillExtraWords(int extraMax) {
        LinkedList<StudyPlan> plans = new LinkedList<>();
        for (StudyPlan plan : this.plans) {
            if (plan.isDoing()) {
                plans.add(plan);
            }
        }
        List<PlanWord> items = new LinkedList<>();
        //计划进度，对今日新词表进行补充
        List<List<PlanWord>> planWords = new LinkedList<>();
        for (StudyPlan plan : plans) {
            List<PlanWord> words = loadPlanWords(plan, extraMax, 1);
            planWords.add(words);
        }
        int counter = 0;
        while (items.size() < extraMax) {
            boolean loaded = false;
            for (List<PlanWord> words : planWords) {
                if (items.size() < extraMax && counter < words.size()) {
                    loaded = true;
                    items.add(words.get(counter));
                }
            }
            counter++;
            if (!loaded) {
                break;
            }
        }
        if (!items.isEmpty()) {
            LearnWordRepo.insertAndGetIds(items);
        }
    }


    /**
     * For each plan whose side is not marked complete, adds its queued label-0 count (or the
     * daily-count fallback when none are queued) and subtracts the label-0 count from
     * countWordsInPlan. Example: one plan with 20 queued and 7 counted gives 13. Plans of types
     * other than 1 and 3 are always included.
     */
    public final int countRemainingWords(List<StudyPlan> list, DayStatus dayStatus) {
        int count = 0;
        int finishedCount = 0;
        for (StudyPlan plan : list) {
            if (dayStatus.isLearnCollectComplete() && plan.getBelong_type() == 3) {
                continue;
            }
            if (dayStatus.isLearnBookComplete() && plan.getBelong_type() == 1) {
                continue;
            }
            finishedCount += LearnWordRepo.countWordsInPlan(plan.getPlan_id(), 0);
            int planLearnCount = LearnWordRepo.countPlanWords(plan.getPlan_id(), 0);
            if (planLearnCount <= 0) {
                planLearnCount = Math.min(plan.getWord_count() - plan.getLearnt_count(), plan.getDaily_count());
            }
            count += planLearnCount;
        }
        return count - finishedCount;
    }

    /**
     * Status-4 pipeline with the same guard and reset rules as createLearningWords, but without
     * the queuing step: it reads the label-1 words of the current round and emits their video
     * response.
     */
    public final void refreshPlanWords(boolean forceRefresh) {
        if (!forceRefresh && (resultSubject.hasValue() || loading)) {
            return;
        }
        if (resultSubject.hasValue() || resultSubject.hasThrowable() || loading) {
            InstanceHolder.getInstance().resetSubject();
        }
        if (planStateDisposable != null && !planStateDisposable.isDisposed()) {
            planStateDisposable.dispose();
        }
        planStateDisposable = Observable.fromCallable(this::loadLearningList)
                .compose(wordListPipeline())
                .compose(toWordListTransformer())
                .compose(videoResourcePipeline())
                .doFinally(this::clearLoadingFlag)
                .subscribe(this::emitPlanResult,
                        this::handleSecondaryError);
    }

    private void clearLoadingFlag() throws Exception {
        loading = false;
    }

    private void emitPlanResult(ApiResponse response) throws Exception {
        resultSubject.onNext(response);
    }

    /**
     * Same filter as loadLearningWords, but it also sets loading first because this callable
     * starts its pipeline.
     */
    private List<PlanWord> loadLearningList() throws Exception {
        loading = true;
        List<PlanWord> words = fetchLearnWords(getLearnMethod(), 1, 10);
        if (!isAllLearned(words)) { //如果不是每个单词都学完,需要将当前轮次学完的单词提取出来，不参与本轮学习
            Iterator<PlanWord> iterator = words.iterator();
            while (iterator.hasNext()) {
                PlanWord next = iterator.next();
                if (next.getLearnState() >= 2052) {
                    iterator.remove();
                } else if (next.getLearnState() >= 32) {
                    iterator.remove();
                }
            }
        }
        return words;
    }

    //检测数据是否过期
    public Observable<Boolean> checkDataExpired() {
        // A successful sync short-circuits to false; otherwise staleness is computed on
        // subscription by comparing the stored day status's last count time with now in business
        // days.
        if (DataAccess.INSTANCE.isSyncSuccess()) {
            return Observable.just(false);
        }
        return Observable.fromCallable(TodayLearningDataManager::isDataStale);
    }

    public static Boolean isDataStale() throws Exception {
        return !TimeUtils.isSameBusinessDay(DayStatusManager.getTodayStatus().getLastCountBased(), TimeUtils.getNowMillis());
    }


    /**
     * Collects each question's base word and runs the spelling step, but the word/tag request list
     * is then rebuilt from the questions, not from that step's output, before the video request.
     */
    public Observable<ApiResponse<ArrayList<WordResource>>> fetchQuestionResources(List<Question> questions) {
        return Observable.fromCallable(() -> extractBaseWords(questions))
                .compose(wordListPipeline())
                .map(wordList -> toWordInfoList(questions, wordList))
                .compose(videoResourcePipeline());
    }

    public Observable<Boolean> prefetchQuestionResources(List<Question> questions) {
        return fetchQuestionResources(questions).map(TodayLearningDataManager::isResponseOk);
    }

    /**
     * Code 0 counts as success; any other code maps to false.
     */
    public static Boolean isResponseOk(ApiResponse response) throws Exception {
        return response.getCode() == 0;
    }

    public static List<WordTag2> toWordInfoList(List<Question> questionList, List wordList) throws Exception {
        List<WordTag2> wordTagList = new ArrayList<>();
        for (Question question : questionList) {
            Word word = question.mBaseWord;
            WordTag2 wordTag = new WordTag2();
            wordTag.tagId = word.getTagId();
            wordTag.word = word.getWord();
            wordTagList.add(wordTag);
        }
        return wordTagList;
    }

    /**
     * A null question list yields an empty list; order follows the questions.
     */
    public static List<PlanWord> extractBaseWords(List<Question> questionList) throws Exception {
        List<PlanWord> wordList = new ArrayList<>();
        if (questionList != null) {
            for (Question question : questionList) {
                wordList.add(question.mBaseWord);
            }
        }
        return wordList;
    }

    //题目资源齐全时直接使用，否则请求资源
    public Observable<Boolean> loadQuestionResources(Question question) {
        // Skips the network when the question already carries its resources: isGymType64 needs
        // old-exam and video words, isGymType256 old-exam phrase and video words, isGymType512
        // word info and video words, any other just the video word. Some of these cases prefetch
        // the video resource first. Otherwise it falls through to requestQuestionResources.
        if (question.isGymType64()) {
            if (!TextUtils.isEmpty(question.getWordOldExam().getWord()) && !TextUtils.isEmpty(question.getWordExampleVideo().getWord())) {
                if (question.getQuestionType() == 32768 && TextUtils.isEmpty(question.getWordOldExam().getExampleEnLabel())) {
                    cacheWordResource(question.getWordExampleVideo());
                }
                return Observable.just(true);
            }
        } else if (question.isGymType256()) {
            if (!TextUtils.isEmpty(question.getWordOldExamPhrase().getWord()) && !TextUtils.isEmpty(question.getWordExampleVideo().getWord())) {
                if (TextUtils.isEmpty(question.getWordOldExamPhrase().getEnLabel())) {
                    cacheWordResource(question.getWordExampleVideo());
                }
                return Observable.just(true);
            }
        } else if (question.isGymType512()) {
            if (!TextUtils.isEmpty(question.getWordInfo().getWord()) && !TextUtils.isEmpty(question.getWordExampleVideo().getWord())) {
                cacheWordResource(question.getWordExampleVideo());
                return Observable.just(true);
            }
        } else if (!TextUtils.isEmpty(question.getWordExampleVideo().getWord())) {
            cacheWordResource(question.getWordExampleVideo());
            return Observable.just(true);
        }
        return requestQuestionResources(question);
    }

    //从当前题目开始，最多取10个单词请求资源
    public final Observable<Boolean> requestQuestionResources(Question question) {
        // Reads the field once into a local so the whole walk uses one list even if
        // setPriorityList or clearAll replaces the field meanwhile.
        LearnPriorityList priorityList = this.priorityList;
        if (priorityList != null && (!priorityList.isEmpty() || question != null)) {
            List<TagWord> tagWords = new ArrayList<>();
            List<WordTag2> wordTagList = new ArrayList<>();
            List<String> spellWords = new ArrayList<>();
            ArrayList<PlanWord> planWords = new ArrayList<>();
            HashSet<String> addedWords = new HashSet<>();
            int start = 0;
            int questionIndex = 0;
            // Finds the question's position by reference identity, not equals; the index becomes
            // -1 when the question is not in the list.
            while (true) {
                if (questionIndex >= priorityList.size2()) {
                    questionIndex = -1;
                    break;
                }
                if (question == priorityList.getQuestion(questionIndex)) {
                    break;
                }
                questionIndex++;
            }
            // A question missing from the list is added first, so its word heads the batch and
            // counts toward the ten.
            if (questionIndex == -1) {
                if (!question.isGymType64() && !question.isGymType512() && !question.isGymType256()) {
                    if (question.isGymType512()) {
                        spellWords.add(question.mBaseWord.getWord());
                    } else {
                        WordTag2 wordTag = new WordTag2();
                        wordTag.tagId = question.mBaseWord.getTagId();
                        wordTag.word = question.mBaseWord.getWord();
                        wordTagList.add(wordTag);
                    }
                } else {
                    tagWords.add(new TagWord(question.mBaseWord.getTagId(), question.mBaseWord.getWord()));
                }
                planWords.add(question.mBaseWord);
                addedWords.add(question.mBaseWord.getWord());
            }
            if (questionIndex != -1) {
                start = questionIndex;
            }
            // Walks forward from the question (or from 0 when it is absent), adding each distinct
            // base word once, since addedWords holds word strings. The walk stops once ten
            // distinct words are collected. Example: index 3 in a list of 30 with no repeated
            // words takes indices 3 to 12. isGymType64 and isGymType256 items also go into
            // tagWords; every new word goes into wordTagList.
            for (int i = start; i < priorityList.size2(); i++) {
                Question item = priorityList.getQuestion(i);
                if (item != null) {
                    if (addedWords.add(item.mBaseWord.getWord())) {
                        if (!item.isGymType64() && !item.isGymType256()) {
                            if (question.isGymType512()) {
                                spellWords.add(item.mBaseWord.getWord());
                            }
                        } else {
                            tagWords.add(new TagWord(item.mBaseWord.getTagId(), item.mBaseWord.getWord()));
                        }
                        WordTag2 wordTag = new WordTag2();
                        wordTag.tagId = item.mBaseWord.getTagId();
                        wordTag.word = item.mBaseWord.getWord();
                        wordTagList.add(wordTag);
                        planWords.add(item.mBaseWord);
                    }
                    if (addedWords.size() >= 10) {
                        break;
                    }
                }
            }
            // With no words collected, true is returned at once and no request is sent.
            if (CollectionUtils.isEmpty(planWords)) {
                return Observable.just(true);
            }
            // Only the request matching the current question's type is sent; the other two slots
            // get a plain ApiResponse so combineLatest still receives one item from each source.
            // The video-list request is sent in every case.
            Observable oldExamResource;
            if (question.isGymType64()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("list", tagWords);
                oldExamResource = ApiHolder.getReciteApi().getOldExamResource(GsonUtils.toJsonObject(map));
            } else {
                oldExamResource = Observable.just(new ApiResponse());
            }
            Observable oldExamPhraseResource;
            if (question.isGymType256()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("wordTagList", wordTagList);
                oldExamPhraseResource = ApiHolder.getReciteApi().getOldExamPhraseResource(map);
            } else {
                oldExamPhraseResource = Observable.just(new ApiResponse());
            }
            Observable combineSpellingInfo;
            if (question.isGymType512()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("wordTagList", spellWords);
                combineSpellingInfo = ApiHolder.getReciteApi().getCombineSpellingInfo(map);
            } else {
                combineSpellingInfo = Observable.just(new ApiResponse());
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("wordTagList", wordTagList);
            Observable<ApiResponse<ArrayList<WordResource>>> learnVideoListX = ApiHolder.getReciteApi().getLearnVideoListX(GsonUtils.toJsonObject(map));
            // The flag only chooses how threads are switched: RxSchedulers.ioToMain, or observeOn
            // the Android main thread.
            if (FeatureFlags.useIoScheduler()) {
                return combineLatestResources(planWords, oldExamResource, oldExamPhraseResource, combineSpellingInfo, learnVideoListX)
                        .compose(RxSchedulers.ioToMain());
            }
            return combineLatestResources(planWords, oldExamResource, oldExamPhraseResource, combineSpellingInfo, learnVideoListX)
                    .observeOn(AndroidSchedulers.mainThread());
        }
        // Returned when no priority list is set, or the list is empty and question is null.
        return Observable.just(false);
    }

    /**
     * combineLatest waits until each of the four sources has emitted at least once and then calls
     * the combiner on every later emission of any source; with single-item sources it runs once.
     */
    public final Observable<Boolean> combineLatestResources(List<PlanWord> wordList,
                                                            Observable<ApiResponse<ExampleQuestionList>> exampleResponse1,
                                                            Observable<ApiResponse<PhraseQuestionList>> phraseResponse2,
                                                            Observable<ApiResponse<SpellQuestionList>> spellResponse3,
                                                            Observable<ApiResponse<ArrayList<WordResource>>> videoRequestResponse) {
        return Observable.combineLatest(
                exampleResponse1,
                phraseResponse2,
                spellResponse3,
                videoRequestResponse,
                (exResp, phResp, spResp, vResp) ->
                        combineWordResources(wordList, exResp, phResp, spResp, vResp));
    }

    //合并数据,将音频信息和视频信息合并到一起
    private Boolean combineWordResources(List wordList, ApiResponse exampleResponse, ApiResponse phraseResponse, ApiResponse spellResponse,
                                         ApiResponse videoResponse) throws Exception {
        // Attaches the fetched resources to the matching PlanWord objects in place, matching by
        // word string, and returns whether that happened.
        ArrayList<WordResource> videoResources = (ArrayList<WordResource>) videoResponse.getData();
        ArrayList<ExampleSentence> examList = null;
        if (exampleResponse.getData() != null) {
            ExampleQuestionList examQuestionList = (ExampleQuestionList) exampleResponse.getData();
            examList = examQuestionList.getExampleQuestions();
        }
        ArrayList<WordTagItem> phraseList = null;
        if (phraseResponse.getData() != null) {
            PhraseQuestionList phraseQuestionList = (PhraseQuestionList) phraseResponse.getData();
            phraseList = phraseQuestionList.getPhraseQuestions();
        }
        ArrayList<WordInfo> phonicsList = null;
        if (spellResponse.getData() != null) {
            SpellQuestionList phonicsQuestionList = (SpellQuestionList) spellResponse.getData();
            phonicsList = phonicsQuestionList.getSpellQuestions();
        }
        // Resources are attached only when all four responses report OK; otherwise the words are
        // left untouched and false is returned.
        boolean needDelay = exampleResponse.isStatusOK() && phraseResponse.isStatusOK() && spellResponse.isStatusOK() && videoResponse.isStatusOK();
        if (needDelay) {
            for (int i = 0; i < wordList.size(); i++) {
                WordResource videoInfo = null;
                for (int j = 0; j < videoResources.size(); j++) {
                    if (TextUtils.equals(((PlanWord) wordList.get(i)).getWord(), videoResources.get(j).getWord())) {
                        videoInfo = videoResources.get(j);
                        break;
                    }
                }
                if (videoInfo != null) {
                    ((PlanWord) wordList.get(i)).setWordExampleVideoResource(videoInfo);
                }

                ExampleSentence oldExamInfo = null;
                if (examList != null) {
                    for (int j = 0; j < examList.size(); j++) {
                        if (TextUtils.equals(((PlanWord) wordList.get(i)).getWord(), examList.get(j).getWord())) {
                            oldExamInfo = examList.get(j);
                            break;
                        }
                    }
                    if (oldExamInfo != null) {
                        ((PlanWord) wordList.get(i)).setWordOldExamResource(oldExamInfo);
                    }
                }
                // For spelling and phrase the inner loops do not break, so the last matching entry
                // wins, while video and example take the first match. The first two video
                // resources are then prefetched.
                if (phonicsList != null) {
                    for (int j = 0; j < phonicsList.size(); j++) {
                        WordInfo wordInfoInfo = null;
                        if (TextUtils.equals(((PlanWord) wordList.get(i)).getWord(), phonicsList.get(j).getWord())) {
                            wordInfoInfo = phonicsList.get(j);
                        }
                        if (wordInfoInfo != null) {
                            ((PlanWord) wordList.get(i)).setWordInfoResource(wordInfoInfo);
                        }
                    }
                }
                if (phraseList != null) {
                    for (int j = 0; j < phraseList.size(); j++) {
                        WordTagItem phraseInfo = null;
                        if (TextUtils.equals(((PlanWord) wordList.get(i)).getWord(), phraseList.get(j).getWord())) {
                            phraseInfo = phraseList.get(j);
                        }
                        if (phraseInfo != null) {
                            ((PlanWord) wordList.get(i)).setWordOldExamPhraseResource(phraseInfo);
                        }
                    }
                }
            }
            if (videoResources.size() > 0) {
                cacheWordResource(videoResources.get(0));
            }
            if (videoResources.size() > 1) {
                cacheWordResource(videoResources.get(1));
            }
            return true;
        }
        return false;
    }

    /**
     * Per snapshot: status 1 starts createLearningWords, status 4 refreshPlanWords, and any other
     * status pushes an empty ApiResponse when not forced and the app is in the foreground. The
     * snapshot passes through unchanged, and the calls go through getInstance, so they act on the
     * singleton.
     */
    public ObservableTransformer<TodayData, TodayData> todayDataTransformer(final boolean forceRefresh) {
        return upstream -> {
            return upstream.map(todayData -> {
                switch (todayData.userLearnStatus) {
                    case 1:
                        getInstance().createLearningWords(forceRefresh);
                        break;
                    case 4:
                        getInstance().refreshPlanWords(forceRefresh);
                        break;
                    default: {
                        if (!forceRefresh && !LearnApp.getInstance().isInBackground()) {
                            //设置个从数据库查询不到数据情况下的空数据  表明这次没有初始化过数据  ---post事件给tab main
                            getResultSubjectOf(TodayLearningDataManager.this).onNext(new ApiResponse<>());
                        }
                    }
                }
                return todayData;
            });
        };
    }

    /**
     * Maps each PlanWord list to word/tag request items through toLearnWordList.
     */
    public ObservableTransformer<List<PlanWord>, List<WordTag2>> toWordListTransformer() {
        return upstream -> {
            return mapToWordList(upstream);
        };
    }

    public ObservableTransformer<List<PlanWord>, List<PlanWord>> wordListPipeline() {
        return upstream -> {
            return applySpellingPipeline(upstream);
        };
    }

    /**
     * subscribeOn(Schedulers.io()) placed here moves the subscription, and so each pipeline's
     * upstream fromCallable and maps, onto an io thread.
     */
    private ObservableSource applySpellingPipeline(Observable upstream) {
        return upstream
                .flatMap((Function<List, ObservableSource>) list -> loadSpellingInfo(list))
                .subscribeOn(Schedulers.io());
    }

    public static ObservableSource mapToWordList(Observable upstream) {
        return upstream.map((Function<List, List>) list -> toLearnWordList(list));
    }

    public ObservableTransformer<List<WordTag2>, ApiResponse<ArrayList<WordResource>>> videoResourcePipeline() {
        return upstream -> {
            return applyVideoPipeline(upstream);
        };
    }

    /**
     * switchMap drops an in-flight video request when a new word list arrives; after ioToMain,
     * cacheVideoResources fills videoResourceCache and prefetches the first resource.
     */
    private ObservableSource applyVideoPipeline(Observable upstream) {
        return upstream
                .switchMap((Function<List, ObservableSource>) list -> fetchLearnVideoList(list))
                .compose(RxSchedulers.ioToMain())
                .switchMap((Function<ApiResponse, ObservableSource>) response -> cacheVideoResources(response));
    }

    /**
     * Only successful non-empty responses are cached and their first resource prefetched. A null
     * data field is replaced by an empty list so subscribers can iterate it; the same response
     * object is passed on.
     */
    private ObservableSource cacheVideoResources(ApiResponse data) throws Exception {
        if (data.getCode() == 0 && data.getData() != null && !CollectionUtils.isEmpty((Collection) data.getData())) {
            ArrayList<WordResource> resources = (ArrayList<WordResource>) data.getData();
            cacheWordResource(resources.get(0));
            for (WordResource resource : resources) {
                String key = TodayLearningDataManager.buildWordKey(resource.getWord(), resource.getTagId());
                videoResourceCache.put(key, resource);
            }
        }
        if (data.getData() == null) {
            data.setData(new ArrayList<>());
        }
        return Observable.just(data);
    }

    /**
     * An empty or null list skips the network and yields a code-0 response with null data, which
     * cacheVideoResources turns into an empty list.
     */
    public static ObservableSource fetchLearnVideoList(List list) throws Exception {
        if (CollectionUtils.isEmpty(list)) {
            ApiResponse<ArrayList<WordResource>> data = new ApiResponse<>();
            data.setCode(0);
            return Observable.just(data);
        }
        Map<String, List> map = new HashMap<>();
        map.put("wordTagList", list);
        return ApiHolder.getReciteApi().getLearnVideoListX(GsonUtils.toJsonObject(map));
    }

    /**
     * hasInit false makes fetchWords use the review query, true the learn query, for ten words of
     * the given label. Returns whether the video response had code 0; the response is not
     * published on resultSubject.
     */
    public Observable<Boolean> fetchWordResources(int learnLabel, boolean hasInit) {
        return Observable.fromCallable(() -> fetchWordsForLabel(learnLabel, hasInit))
                .compose(wordListPipeline())
                .compose(toWordListTransformer())
                .compose(videoResourcePipeline())
                .map(new Function<ApiResponse<ArrayList<WordResource>>, Boolean>() {
                    @Override
                    public Boolean apply(ApiResponse<ArrayList<WordResource>> responseBean) throws Exception {
                        return responseBean.getCode() == 0;
                    }
                });
    }

    private List<PlanWord> fetchWordsForLabel(int learnLabel, boolean hasInit) throws Exception {
        return fetchWords(getLearnMethod(), learnLabel, 10, !hasInit);
    }

    /**
     * Requests spelling info only when the first plan's tagId is 2, the saved learn method is 2
     * and the list is non-empty. Results go into spellingInfoCache by word, and the input list is
     * passed on unchanged. A failed status also passes the list through, while a network error
     * propagates down the pipeline.
     */
    private ObservableSource loadSpellingInfo(List questionList) throws Exception {
        List<String> wordTagList = new ArrayList<>();
        for (PlanWord question : (List<PlanWord>) questionList) {
            wordTagList.add(question.getWord());
        }
        //判断是否是标签二，是标签二的情况下需要请求音标信息
        boolean isTagTwoDay = TodayLearningDataManager.getInstance().isTagTwoDay();
        boolean isTagTwoDay2 = UserSettings.getInstance().getLearnWordMethodSaved() == 2;
        //标签二且学习方式为2，并且传入的单词列表不为空，就请求单词联想音标
        if (isTagTwoDay && isTagTwoDay2 && !CollectionUtils.isEmpty(wordTagList)) {
            Map<String, Object> param = new HashMap<>();
            param.put("wordTagList", wordTagList);
            return ApiHolder.getReciteApi().getCombineSpellingInfo(param).map(phonicsResponse -> {
                if (phonicsResponse != null && phonicsResponse.isStatusOK()) {
                    List<WordInfo> spellList = phonicsResponse.getData().getSpellQuestions();
                    for (int j = 0; j < spellList.size(); j++) {
                        if (spellingInfoCache != null) {
                            spellingInfoCache.put(spellList.get(j).getWord(), spellList.get(j));
                        }
                    }
                    return questionList;
                } else {
                    return questionList;
                }
            });
        }
        return Observable.just(questionList);
    }

    /**
     * Prefetching happens only in learn mode 1: the two videos through VideoCacheManager, the
     * background through ImagePrefetcher and the thumbnail through Glide. Any other mode does
     * nothing.
     */
    public final void cacheWordResource(WordResource wordResourceInfo) {
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            VideoCacheManager.getInstance().preloadVideo(wordResourceInfo.getEntryTestUrlKey(), wordResourceInfo.getEntryTestUrl());
            VideoCacheManager.getInstance().preloadVideo(wordResourceInfo.getSceneTipUrlKey(), wordResourceInfo.getSceneTipUrl());
            ImagePrefetcher.getInstance().prefetchBackground(wordResourceInfo);
            GlideImageUtils.preloadImageIfNotEmpty(ImageLoadHelper.buildThumbnailUrl(wordResourceInfo.getWordVideoBackgroundUrl()));
        }
    }

    /**
     * When the default video directory is empty or cannot be listed (list() returns null), asks
     * TabMainActivity to copy the bundled assets and reports false for this call.
     */
    public boolean hasCachedVideos() {
        String[] fileList = VideoCacheManager.getDefaultVideoDir().list();
        if (fileList != null && fileList.length > 0) {
            return true;
        }
        TabMainActivity.copyVideoAssetsOnce();
        return false;
    }

    /**
     * Same as dispatchLearnAction with fromNewComer false.
     */
    public static void startLearnFlow(Context mContext, TodayData todayData, boolean fromLearn) {
        dispatchLearnAction(mContext, todayData, fromLearn, false);
    }

    /**
     * 到期购买弹窗打开vip购买页面
     */
    public static void openVipPurchase(Context context) {
        EventLogger.trackWithParam("position", "buyvip", "vipexpired_window_click");
        ActivityLauncher.openWebResultDefault((BaseActivity) context, LearnApp.AppUrls.PURCHASE_VIP_URL, "xiugaijihua");
    }

    /**
     * 过期弹窗打开切换词书页面
     */
    public static void openExpiredRenewal(Context context) {
        if (FusionRewardsRepositoryKt.getShowFusionRewards()) {
            ActivityLauncher.openWebViewTitle(context, FusionRewardsRepositoryKt.url(FusionRewardsScene.EXPIRED_DIALOG), false);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("position", "changebook");
            TrackingHelper.uploadEventWithParams("home_bookexpired_window_click", params);
            ActivityLauncher.openSourceSelect(context, "book");
        }
    }

    /**
     * Without valid rights, an activity context gets the renewal dialog (positive opens VIP
     * purchase, negative the renewal or book-change page) and any other context is sent to the
     * main tab; nothing else runs. Otherwise a first plan of the isModelFour type opens the unit
     * screen, and every other plan goes to routeByLearnStatus.
     */
    public static void dispatchLearnAction(Context mContext, TodayData todayData, boolean fromLearn, boolean fromNewComer) {
        if (!todayData.hasValidRights()) {
            if (mContext instanceof BaseActivity) {
                TrackingHelper.uploadEvent3("vipexpired_window_show");
                int questionLimitCount = QuestionLimit.getMaxCount();
                new SelectDialog.Builder()
                        .setTitle("会员过期，续费后使用")
                        .setContent("你的会员专属权益已过期，续费后享有「解锁全部付费词书」等" + questionLimitCount + "大学习装备")
                        .setNegativeBackground(Param.INSTANCE.getNegativeBackground())
                        .setPositiveBackground(Param.INSTANCE.getPositiveBackground())
                        .setPositiveWeight(Param.INSTANCE.getPositiveWeight())
                        .setNegativeWeight(Param.INSTANCE.getNegativeWeight())
                        .setButtonTextColors(Param.INSTANCE.getNegativeTextColor(), Param.INSTANCE.getPositiveTextColor())
                        .setOnPositive(() -> openVipPurchase(mContext))
                        .setPositiveText(Param.INSTANCE.getPositiveText())
                        .setNegativeText(Param.INSTANCE.getNegativeText())
                        .setOnNegative(() -> openExpiredRenewal(mContext))
                        .create()
                        .show(((BaseActivity) mContext).getSupportFragmentManager());
            } else {
                ActivityLauncher.openTabMain(mContext, "tag_learn");
            }
            return;
        }

        // 判断学习方式
        if (!CollectionUtils.isEmpty(todayData.currentPlan) && ConfigConstants.BelongTypes.isModelFour(todayData.currentPlan.get(0).getBelong_type())) {
            // The unit id prefers todayData.currentUnitId, but the progress lookup uses the plan's
            // own current unit id. resetUnit is true when that unit's learnt count equals its word
            // count, e.g. 30 of 30, unless TodayData sets it.
            int unitId = todayData.currentPlan.get(0).getCurrentUnitId();
            if (todayData.currentUnitId != null) {
                unitId = todayData.currentUnitId;
            }
            UnitProgress progress = CollectionUtils.findFirst(todayData.currentPlan.get(0).getUnits(),
                    unitProgress -> unitProgress.getUnitId() == todayData.currentPlan.get(0).getCurrentUnitId());
            boolean resetUnit = progress != null && progress.getLearntCount() == progress.getWordCount();
            if (todayData.resetUnit != null) {
                resetUnit = todayData.resetUnit;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("Unit", unitId);
            params.put("bookID", todayData.currentPlan.get(0).getBelong_id());
            params.put("type", resetUnit ? "learn_again" : "start_learn");
            TrackingHelper.uploadEventWithParams("primary_learn_start", params);
            ActivityLauncher.openPrimaryUnit(mContext, todayData.currentPlan.get(0).getPlan_id(), unitId, resetUnit);
        } else {
            routeByLearnStatus(mContext, todayData, fromLearn, fromNewComer);
        }
    }

    /**
     * An empty plan list shows a toast and opens book selection. Status 1 opens learning with 0 as
     * the first int argument; 4 and 6 pass 1, and 6 first restarts its pipeline and zeroes the
     * learn timer; 7 opens book selection. Any other status does nothing, and analytics are sent
     * only when fromLearn is true.
     */
    public static void routeByLearnStatus(Context mContext, TodayData todayData, boolean fromLearn, boolean isFromNewcomer) {
        //词汇表为空，导航到添加词汇表页面
        if (CollectionUtils.isEmpty(todayData.currentPlan)) {
            ToastHelper.showResource(com.zenritec.recite.R.string.first_recite_info);
            ActivityLauncher.openSourceSelect(mContext, "book");
            return;
        }

        switch (todayData.userLearnStatus) {
            case 1: {
                //点击开始学习
                ActivityLauncher.openLearn(mContext, 0, todayData.userLearnStatus, isFromNewcomer, todayData.needReviewCount);

                if (fromLearn) {
                    //点击开始学习上报
                    if (!CollectionUtils.isEmpty(todayData.currentPlan)) {
                        StringBuilder builder = new StringBuilder();

                        int length = todayData.currentPlan.size();
                        for (int i = 0; i < length; i++) {
                            builder.append(todayData.currentPlan.get(i).getBelong_id());
                            if (i != length - 1) {
                                builder.append(",");
                            }
                        }

                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("eventFlowID", TrackingHelper.getSessionId(0, true));
                        params.put("bookID", builder.toString());
                        TrackingHelper.uploadEventWithParams("home_start_click", params);
                    }
                }
                break;
            }
            case 4: {
                ActivityLauncher.openLearn(mContext, 1, todayData.userLearnStatus, isFromNewcomer, todayData.needReviewCount);
                if (fromLearn) {
                    //点击更多
                    TrackingHelper.uploadEvent3("home_more_click");
                }
                break;
            }
            case 6: {
                InstanceHolder.getInstance().reloadTodayWords();
                ReciteSettings.getInstance().setLearnTimeLength(0L);
                ActivityLauncher.openLearn(mContext, 1, todayData.userLearnStatus, isFromNewcomer, todayData.needReviewCount);
                if (fromLearn) {
                    TrackingHelper.uploadEvent3("home_more_click");
                }
                break;
            }
            case 7: {
                //切换词书
                ActivityLauncher.openSourceSelect(mContext, "book");
                if (fromLearn) {
                    if (todayData.currentPlan != null && todayData.currentPlan.size() == 0) {
                        TrackingHelper.uploadEvent3("home_new_plan_click");
                    } else {
                        TrackingHelper.uploadEvent3("home_otherplan_click");
                    }
                }
                break;
            }
        }
    }

    /**
     * Cancels all three pipelines, empties both caches, drops the priority list and plans only
     * when they hold entries, clears loading and the cached snapshot, and installs a fresh
     * subject. unitIdByPlan is not touched; clearUnitIds does that.
     */
    public void clearAll() {
        if (preloadDisposable != null && !preloadDisposable.isDisposed()) {
            preloadDisposable.dispose();
        }
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        if (planStateDisposable != null && !planStateDisposable.isDisposed()) {
            planStateDisposable.dispose();
        }
        if (videoResourceCache != null) {
            videoResourceCache.clear();
        }
        if (spellingInfoCache != null) {
            spellingInfoCache.clear();
        }
        if (priorityList != null && priorityList.size2() > 0) {
            priorityList = null;
        }
        if (!CollectionUtils.isEmpty(this.plans)) {
            this.plans = null;
        }
        loading = false;
        cachedTodayData = null;
        resetSubject();
    }

    /**
     * Subscribers of the old subject keep it and stop receiving results; they have to fetch the
     * new one through getResultSubject.
     */
    public void resetSubject() {
        LogUtil.debug("______LearnPreLoadFragment\u88ab\u89c2\u5bdf\u8005\u91cd\u7f6e");
        resultSubject = BehaviorSubject.create();
    }

    /**
     * word_count comes from countLearnedWords and learnt_count from countReviewWords. For the
     * current plan, learnt below words sets status 3 with finish time 0; otherwise a plan not yet
     * done gets status 1 stamped with now. Example: 120 of 200 gives status 3. Non-current plans
     * only get their counts updated.
     */
    public final void refreshPlanCounts(@NonNull StudyPlan planItem) {
        int count = PlanWelnoRexRepo.countLearnedWords(planItem.getPlan_id());
        int reviewCount = PlanWelnoRexRepo.countReviewWords(planItem.getPlan_id());
        planItem.setWord_count(count);
        planItem.setLearnt_count(reviewCount);
        if (planItem.getIs_current() == 1) {
            if (planItem.getLearnt_count() < planItem.getWord_count()) {
                planItem.setStatus(3);
                planItem.setFinish_time(0L);
            } else if (!planItem.isDone()) {
                planItem.setStatus(1);
                planItem.setFinish_time(TimeUtils.getNowMillis());
            }
        }
    }

    /**
     * Returns 7 when every non-blocking plan is done, which also holds when there are none.
     * Otherwise 1, unless today's learning is complete; then 4 when those plans have label-1 words
     * and countPlans is positive, else 6. A zero countPlans also removes label-1 rows. Example:
     * one plan not done, learning complete, 12 label-1 words in one plan gives 4.
     */
    public final int computeLearnStatus(@NonNull List<StudyPlan> planList, DayStatus dayStatus) {
        LinkedList<StudyPlan> doingPlans = new LinkedList<>();
        for (StudyPlan plan : planList) {
            if (!plan.isBlocking()) {
                doingPlans.add(plan);
            }
        }
        boolean isPlanFinished = true;
        String[] planIds = new String[doingPlans.size()];
        for (int i = 0, size = doingPlans.size(); i < size; i++) {
            StudyPlan plan = doingPlans.get(i);
            planIds[i] = plan.getPlan_id();
            isPlanFinished &= plan.isDone();
        }
        int status = 1;
        if (isPlanFinished) {
            //完成计划
            status = 7;
        } else {
            if (dayStatus.isLearnComplete()) {
                int todayReviewCount = LearnWordRepo.countWordsInPlans(planIds, 1);
                int reviewPlans = LearnWordRepo.countPlans(planIds);
                if (reviewPlans == 0) {
                    LearnWordRepo.removeLabel(1);
                }
                boolean tomorrowNewWord = todayReviewCount > 0 && reviewPlans > 0;
                status = tomorrowNewWord ? 4 : 6;
            }
        }
        return status;
    }

    /**
     * True when plans is non-empty and the first plan is of the isModelFour type.
     */
    public boolean isDailyPlanMode() {
        return !CollectionUtils.isEmpty(plans) && ConfigConstants.BelongTypes.isModelFour(plans.get(0).getBelong_type());
    }

    /**
     * Reads the first plan's belong type, so it needs a loaded, non-empty plans list.
     */
    public boolean isTypeThree() {
        return getBelongType() == 3;
    }

    /**
     * Returns the subject installed now; after resetSubject a previously returned reference no
     * longer receives results.
     */
    public BehaviorSubject<ApiResponse<ArrayList<WordResource>>> getResultSubject() {
        return resultSubject;
    }

    public Map<String, WordInfo> getSpellingInfoMap() {
        return spellingInfoCache;
    }

    /**
     * This getter and the next two read plan 0 with no guard, so they need plans to be loaded and
     * non-empty.
     */
    public int getBelongType() {
        return getPlans().get(0).getBelong_type();
    }

    public String getBelongId() {
        return getPlans().get(0).getBelong_id();
    }

    public String getPlanId() {
        return getPlans().get(0).getPlan_id();
    }

    public List<StudyPlan> getPlans() {
        return plans;
    }

    /**
     * Returns 0 when the plan has no stored unit.
     */
    public int getUnitId(String planId) {
        return unitIdByPlan.containsKey(planId) ? unitIdByPlan.get(planId) : 0;
    }

    public void putUnitId(String planId, int unitId) {
        unitIdByPlan.put(planId, unitId);
    }

    public void clearUnitIds() {
        unitIdByPlan.clear();
    }

    /**
     * Same plan reuse as getTodayDataObservable, but the build can keep the result words of flow
     * nFlow.
     */
    public Observable<TodayData> getTodayDataForFlow(boolean forceRefresh, boolean retainResultWord, int nFlow) {
        Observable<List<StudyPlan>> planObservable;
        if (plans != null && !forceRefresh) {
            planObservable = Observable.just(plans);
        } else {
            planObservable = loadPlans();
        }
        return planObservable
                .map(plans -> {
                    return buildTodayDataWithFlow(retainResultWord, nFlow, plans);
                });
    }

    /**
     * Both builders route through the singleton's buildTodayDataInternal; buildTodayData passes
     * false and -1.
     */
    public static TodayData buildTodayDataWithFlow(boolean retainResultWord, int nFlow, List<StudyPlan> plans) throws Exception {
        return InstanceHolder.getInstance().buildTodayDataInternal(plans, retainResultWord, nFlow);
    }

    public static TodayData buildTodayData(List<StudyPlan> plans) throws Exception {
        return InstanceHolder.getInstance().buildTodayDataInternal(plans, false, -1);
    }

    /**
     * Static wrappers around the instance methods; getResultSubjectOf returns the raw subject
     * currently installed.
     */
    public static void createWordsFor(TodayLearningDataManager dataManager, boolean forceRefresh) {
        dataManager.createLearningWords(forceRefresh);
    }

    public static void refreshPlanWordsFor(TodayLearningDataManager dataManager, boolean forceRefresh) {
        dataManager.refreshPlanWords(forceRefresh);
    }

    public static BehaviorSubject getResultSubjectOf(TodayLearningDataManager dataManager) {
        return dataManager.resultSubject;
    }

    /**
     * Forces the next getTodayData to rebuild without touching plans or the running pipelines.
     */
    public void clearTodayData() {
        cachedTodayData = null;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Returns the live map, so callers see later puts and clearAll's clear.
     */
    public Map<String, WordResource> getVideoResourceCache() {
        return videoResourceCache;
    }

    /**
     * Always uses the learn query, with isNextRound false.
     */
    public List<PlanWord> fetchLearnWords(int learnMethod, int learnLabel, int maxGroupLength) {
        return fetchWords(learnMethod, learnLabel, maxGroupLength, false);
    }

    public void setPriorityList(LearnPriorityList list) {
        this.priorityList = list;
    }

    /**
     * True as soon as any word has learn bit 6 set, or when every word's state lies in [32,
     * 16384). An empty list returns true, since 0 >= 0. Example: states 40, 100, 20 with no bit 6
     * gives 2 < 3, false.
     */
    public boolean isAllLearned(@NonNull List<PlanWord> learningList) {
        int counter = 0;
        boolean allNext = false;
        for (PlanWord word : learningList) {
            if (WordUtils.isLearnBit6Set(word)) { //下一轮
                allNext = true;
                break;
            } else if (word.getLearnState() >= 32
                    && word.getLearnState() < 16384) {
                counter += 1;
            }
        }
        return allNext || counter >= learningList.size();
    }

    /**
     * Checks the first plan's tagId, 1 here and 2 in isTagTwoDay; both return false with no plans.
     */
    public boolean isTagOneDay() {
        return !CollectionUtils.isEmpty(plans) && plans.get(0).getTagId() == 1;
    }

    public boolean isTagTwoDay() {
        return !CollectionUtils.isEmpty(plans) && plans.get(0).getTagId() == 2;
    }

    /**
     * A saved method of 2 maps to 2; any other saved value maps to 1.
     */
    public static int getLearnMethod() {
        if (UserSettings.getInstance().getLearnWordMethodSaved() == 2) {
            return 2;
        }
        return 1;
    }
}
