/*
 * Static facade over the resource-word DAO, which `getDao` fetches from the app-wide word database
 * on every call, so the class keeps no state of its own. Most operations come in up to three
 * forms. The blocking form wraps a try* method. The try* method catches `Exception` and returns a
 * fallback such as false, 0 or null. The Single or Observable form defers the try* call until
 * subscription. Syncing reads every word, fills in details through `PlanWordHelper` and writes the
 * same list back.
 */
package app.db.word;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.question.PlanWord;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class LearnWordRepo {

    /**
     * The generic cast lets any `Throwable`, checked ones included, leave a method that declares
     * none. Because this always throws, the `throw rethrow(...)` at each call site only satisfies
     * the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable cause) throws T {
        throw (T) cause;
    }

    @Nullable
    public static ResourceWordDao getDao() {
        // Returns null when `getInstance` yields no database.
        AbstractWordDatabase db = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        return db != null ? db.resourceWordDao() : null;
    }

    public static void updateWord(PlanWord planWord) {
        ResourceWord resourceWord;
        // A `ResourceWord` is updated as is. Any other `PlanWord` is copied into a new
        // `ResourceWord` whose learn flow is set to 32768 before the update.
        if (planWord instanceof ResourceWord) {
            resourceWord = (ResourceWord) planWord;
        } else {
            resourceWord = new ResourceWord(planWord);
            resourceWord.setLearnFlow(32768);
        }
        getDao().update(resourceWord);
    }

    /**
     * `trySaveWords` catches `Exception` itself, so DAO failures come back as false. The rethrow
     * path only carries throwables that are not Exceptions, such as Errors.
     */
    public static Boolean saveWords(List<ResourceWord> words) {
        try {
            return trySaveWords(words);
        } catch (Throwable rethrowable) {
            throw rethrow(rethrowable);
        }
    }

    public static Boolean removeWord(int wordId) {
        try {
            return tryRemoveWord(wordId);
        } catch (Throwable rethrowable) {
            throw rethrow(rethrowable);
        }
    }

    /**
     * Returns null, not an empty list, when the DAO query throws.
     */
    public static List<ResourceWord> loadWordsForFlow(int flow) {
        try {
            return tryLoadWordsForFlow(flow);
        } catch (Throwable rethrowable) {
            throw rethrow(rethrowable);
        }
    }

    /**
     * A failing query yields 0, which looks the same as a flow with no words.
     */
    public static Integer countWordsForFlow(int flow) {
        try {
            return tryCountWordsForFlow(flow);
        } catch (Throwable rethrowable) {
            throw rethrow(rethrowable);
        }
    }

    public static Boolean clearLearnedWords() {
        return tryClearLearnedWords();
    }

    /**
     * Unlike the other try* methods, `trySyncWords` has no catch. A failing read, fill or insert
     * therefore propagates out of here unchecked.
     */
    public static Boolean syncWords() {
        try {
            return trySyncWords();
        } catch (Throwable rethrowable) {
            throw rethrow(rethrowable);
        }
    }

    public static void clearAll() {
        getDao().clear();
    }

    public static int getWordCount() {
        return getDao().countFinished();
    }

    public static Single<Boolean> removeWordAsync(int wordId) {
        // `fromCallable` defers the delete until subscription. With no `subscribeOn` applied, it
        // runs on whatever thread or scheduler the subscriber uses.
        return Single.fromCallable(() -> tryRemoveWord(wordId));
    }

    public static Single<List<ResourceWord>> loadAllWordsAsync() {
        return getDao().observeAllWords();
    }

    public static List<ResourceWord> getAllWords() {
        return getDao().getFinishedWords();
    }

    public static Single<List<ResourceWord>> loadWordsForFlowAsync(int planFlow) {
        return Single.fromCallable(() -> tryLoadWordsForFlow(planFlow));
    }

    public static Single<Integer> countWordsForFlowAsync(int planFlow) {
        return Single.fromCallable(() -> tryCountWordsForFlow(planFlow));
    }

    public static Single<Boolean> saveWordsAsync(List<ResourceWord> words) {
        return Single.fromCallable(() -> trySaveWords(words));
    }

    public static List<ResourceWord> tryLoadWordsForFlow(int planFlow) throws Exception {
        try {
            return getDao().getWordsByLearnFlow(planFlow);
        } catch (Exception ex) {
            return null;
        }
    }

    public static List<PlanWord> loadRecentWords(int limit) {
        // Copying into a new `ArrayList` widens the element type from `ResourceWord` to
        // `PlanWord`.
        List<ResourceWord> wordList = getDao().getLeastKnownWords(limit);
        return new ArrayList<>(wordList);
    }

    /**
     * Returns null when the query throws.
     */
    public static ResourceWord getNextWord() {
        try {
            return getDao().getLatestFinishedWord();
        } catch (Exception ex) {
            return null;
        }
    }

    public static Single<Boolean> clearLearnedWordsAsync() {
        return Single.fromCallable(LearnWordRepo::tryClearLearnedWords);
    }

    public static Boolean tryRemoveWord(int wordId) throws Exception {
        try {
            getDao().deleteById(wordId);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static Integer tryCountWordsForFlow(int flow) throws Exception {
        try {
            return getDao().countByLearnFlow(flow);
        } catch (Exception ex) {
            return 0;
        }
    }

    public static Boolean trySaveWords(List<ResourceWord> words) throws Exception {
        try {
            getDao().insertAll(words);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns false only if `resetLearnState` throws.
     */
    public static Boolean tryClearLearnedWords() {
        try {
            getDao().resetLearnState();
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    public static Boolean trySyncWords() throws Exception {
        // This is the DAO's `getAllWords`, not this class's `getAllWords`, which reads
        // `getFinishedWords`. The same list is filled in place and then reinserted, so
        // `fillWordDetails` must finish before `insertAll`.
        List<ResourceWord> finishedWords = getDao().getAllWords();
        PlanWordHelper.fillWordDetails(finishedWords);
        getDao().insertAll(finishedWords);
        return true;
    }

    public static Observable<Boolean> syncWordsInBackground() {
        // Subscribed on the io scheduler, so the sync runs off the caller's thread. It emits a
        // single true or an error.
        return Observable.fromCallable(LearnWordRepo::trySyncWords).subscribeOn(Schedulers.io());
    }

}
