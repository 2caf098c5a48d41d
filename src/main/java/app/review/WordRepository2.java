/*
 * Static facade over the ResultWordDao of the shared word database, fetched again on every call
 * through wordDao(). Simple methods forward a single DAO call. Others gather word strings, either
 * from their arguments or from the words of the current study plans. They split these with the
 * DatabaseUtils chunk helpers and run one DAO query for each chunk. Async methods wrap that work
 * in RxJava sources, and a few methods check for a null DAO and fall back to empty results.
 */
package app.review;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import app.base.DatabaseUtils;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.question.PlanWord;
import app.review.model.ReviewingResultWord;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public class WordRepository2 {

    public static Observable<Boolean> cacheAllWordsAsync() {
        // Reads every result word, fills in details through PlanWordHelper, then writes all of
        // them back, emitting true once done on the io scheduler.
        return Observable.fromCallable(() -> {
            List<ResultWord> reviewWords = wordDao().getAllResultWords();

            PlanWordHelper.fillWordDetails(reviewWords);

            // 补全后覆盖写回数据库
            wordDao().insertAll(reviewWords);
            return true;
        }).subscribeOn(Schedulers.io());
    }

    public static List<ResultWord> convertToResultWords(List<ReviewingResultWord> aList) {
        List<ResultWord> bList = new ArrayList<>();
        // Null or empty input gives a new empty list; null elements are skipped.
        if (aList == null || aList.size() == 0) {
            return bList;
        }
        for (ReviewingResultWord one : aList) {
            if (one != null) {
                bList.add(ReviewingResultWord.convert2ResultWord(one));
            }
        }
        return bList;
    }

    @Nullable
    public static ResultWordDao wordDao() {
        // getInstance can return null, and in that case this method returns null too.
        final AbstractWordDatabase db = AbstractWordDatabase.getInstance(LearnApp.getContext());
        return db != null ? db.resultWordDao() : null;
    }

    public static Single<List<ResultWord>> queryWordsByFlow(int flow) {
        ResultWordDao dao = wordDao();
        // With no DAO, an empty list is wrapped into a Single so subscribers still receive one
        // value.
        return (dao != null ? dao.observeWrongWords(flow) : DatabaseUtils.toObservable(Collections.<ResultWord>emptyList()));
    }

    public static Single<List<ResultWord>> queryWordsByFlowAll() {
        ResultWordDao dao = wordDao();
        return dao.observeAllResultWords();
    }

    public static Single<List<ReviewingResultWord>> queryRawWordsByFlow(int flow) {
        ResultWordDao dao = wordDao();
        return dao != null ? dao.observeLearningWords(flow) : DatabaseUtils.toObservable(Collections.<ReviewingResultWord>emptyList());
    }

    public static ResultWord findWordByFlow(String word, int flow) {
        ResultWordDao dao = wordDao();
        return dao != null ? dao.findWordInFlow(word, flow) : null;
    }

    public static List<ResultWord> loadWordsInChunks(List<String> wordStrings, int flow) {
        try {
            // The lookup runs through DatabaseUtils.mapChunks, one chunk of words at a time. Any
            // exception, including a null DAO inside the lambda, makes this method return an empty
            // list.
            return DatabaseUtils.mapChunks(wordStrings, chunk -> wordDao().findWordsByFlow(chunk, flow));
        } catch (Exception exception) {
            return Collections.emptyList();
        }
    }

    public static Single<List<ResultWord>> observeWordsByFlow(int flow) {
        ResultWordDao dao = wordDao();
        if (dao != null) return dao.observeUnfinishedWords(flow);
        return DatabaseUtils.toObservable(Collections.emptyList());
    }


    public static List<Long> insertWords(List<ResultWord> words) {
        return wordDao().insertAll(words);
    }


    public static Long insertWord(ResultWord word) {
         return wordDao().insert(word);
    }


    public static Observable<List<ResultWord>> loadPlanWordsAsync() {
        // The plan list is read when the source is subscribed, not when this method is called. No
        // scheduler is applied here, so the work runs on the subscriber's thread.
        return Observable.fromCallable(new Callable<List<ResultWord>>() {
            @Override
            public List<ResultWord> call() throws Exception {
                List<StudyPlan> plans = StudyPlanRepository.getCurrentOrderedPlans();
                ArrayList<String> planIds = new ArrayList<>();
                for(StudyPlan item : plans) {
                    planIds.add(item.getPlan_id());
                }
                List<ResultWord> words = wordDao().getPlanWordsByIds(planIds);
                return words;
            }
        });
    }


    public static void removeWordStrings(List<String> wordStrings) {
        DatabaseUtils.forEachChunk(wordStrings, new Consumer<List<String>>() {
            @Override
            public void accept(List<String> wordChunk) throws Exception {
                wordDao().markLearned(wordChunk);
            }
        });
    }

    
    public static ResultWordDao getWordDao() {
        return wordDao();
    }

    public static int updateWord(ResultWord word) {
        return wordDao().update(word);
    }

    public static long countWords() {
        try {
            return wordDao().getLastUpdateTime();
        } catch (Exception exception) {
            return 0;
        }
    }


    public static int getRemainCount(int flow) {
        return wordDao().countActiveWords(flow);
    }


    public static int deleteWords(List<ResultWord> words) {
        return wordDao().deleteAll(words);
    }

    public static int deleteWord(ResultWord word) {
        return wordDao().delete(word);
    }


    public static void clearFlow(int flow) {
        // The DAO takes a list of flows, so the single flow is wrapped in a one-element list.
        wordDao().deleteByFlows(Arrays.asList(flow));
    }

    public static void clearWords() {
        wordDao().clear();
    }

    public static int deleteWordFromPlan(String planId, String word) {
        return wordDao().deleteWordInPlan(planId, word);
    }

    public static void syncWordsOfPlan(String planId) {
        // Collects the words of one plan, then marks them known one chunk at a time.
        DatabaseUtils.forEachChunk(ResultWord.extractWords(wordDao().getPlanWords(planId)), new Consumer<List<String>>() {
            @Override
            public void accept(List<String> wordChunk) throws Exception {
                wordDao().markKnown(wordChunk);
            }
        });
    }

    public static void clearDefaultFlow() {
        // 1 << 20 evaluates to 1048576, which is the flow value passed to clearFlow.
        clearFlow(1 << 20);
    }

    public static void syncPlanWords() {
        // Gathers the plan ids the same way as loadPlanWordsAsync, but runs synchronously and
        // marks every word of those plans known.
        List<StudyPlan> plans = StudyPlanRepository.getCurrentOrderedPlans();
        ArrayList<String> planIds = new ArrayList<>();
        for (StudyPlan item : plans) {
            planIds.add(item.getPlan_id());
        }
        DatabaseUtils.forEachChunk(ResultWord.extractWords(wordDao().getPlanWordsByIds(planIds)), new Consumer<List<String>>() {
            @Override
            public void accept(List<String> wordChunk) throws Exception {
                wordDao().markKnown(wordChunk);
            }
        });
    }

    public static void markReviewedWords(List<PlanWord> views, int flow) {
        // The list feeds the chunked query. The set collects the words the DAO finds in the flow,
        // so each view can then be checked in constant time.
        final ArrayList<String> reviewWords = new ArrayList<>();
        final HashSet<String> reviewWordsSet = new HashSet<>();

        for (PlanWord item : views) {
            reviewWords.add(item.getWord());
        }

        DatabaseUtils.forEachChunk(reviewWords, new Consumer<List<String>>() {
            @Override
            public void accept(List<String> chunk) throws Exception {
                reviewWordsSet.addAll(wordDao().findWordNamesInFlow(chunk, flow));
            }
        });

        // Only views whose word was found get the flag set, and no view is ever reset to false.
        // For example, views [a, b] with only a in the flow leave b unchanged.
        for (PlanWord word : views) {
            if (reviewWordsSet.contains(word.getWord())) {
                word.setHasReviewedOnce(true);
            }
        }
    }

    public static void syncWordStrings(List<String> wordStrings) {
        // Marks the given words known in chunks, like syncWordsOfPlan but without the plan lookup.
        DatabaseUtils.forEachChunk(wordStrings, new Consumer<List<String>>() {
            @Override
            public void accept(List<String> wordChunk) throws Exception {
                wordDao().markKnown(wordChunk);
            }
        });
    }
}
