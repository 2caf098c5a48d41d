/*
 * Offers search-history operations in three forms: the core insertSearchHistory, synchronous
 * wrappers, and RxJava Single wrappers that do the same work when subscribed. Each call fetches
 * the DAO again from the database singleton, and that DAO may be null. An insert adds an entry
 * stamped with the current time, and past a size threshold it trims the table down to the 20
 * newest entries. Reads return at most 20 entries, newest first.
 */
package app.review;

import android.text.TextUtils;

import app.env.AppEnvironment;
import io.reactivex.Single;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.TimeUtils;

import io.reactivex.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class SearchHistoryUtil {


    /**
     * Returns null when the database instance is null.
     */
    @Nullable
    public static SearchHistoryDao getSearchHistoryDao() {
        AbstractWordDatabase wdb = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        return wdb != null ? wdb.searchHistoryDao() : null;
    }


    /**
     * An empty or null word is ignored. Any Exception, including one from a null DAO, is
     * swallowed, so the method returns TRUE whether or not anything was stored.
     */
    public static Boolean insertSearchHistory(String word, String meaningCn) throws Exception {

        try {
            if (!TextUtils.isEmpty(word)) {
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setWord(word);
                searchHistory.setMeaningCn(meaningCn);
                searchHistory.create_time = TimeUtils.getNowMillis();
                getSearchHistoryDao().insert(searchHistory);

                // Keep only the most recent 20 entries once the limit is exceeded
                if (getSearchHistoryDao().count() > (AppEnvironment.isDebug() ? 25 : 100)) {
                    // The newest rows must be read before clear removes everything, and insertAll
                    // then writes them back. The three calls run as separate transactions.
                    List<SearchHistory> history = getSearchHistoryDao().getRecentHistory(20);
                    getSearchHistoryDao().clear();
                    getSearchHistoryDao().insertAll(history);
                }
            }
        } catch (Exception e) {

        }
        return Boolean.TRUE;

    }

    public static Boolean clearSearchHistorySync()   {
        getSearchHistoryDao().clear();
        return Boolean.TRUE;
    }

    /**
     * Any checked exception is rethrown as a RuntimeException, though insertSearchHistory already
     * catches Exception itself.
     */
    public static Boolean insertSearchHistorySync(String word, String meaningCn)   {
        try {
            return insertSearchHistory(word,meaningCn);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static List<SearchHistory> getSearchHistorySync()  {
        try {
            // Any failure, including a null DAO, yields an empty list instead of an exception.
            return  getSearchHistoryDao().getRecentHistory(20);
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public static Single<Boolean> clearSearchHistoryAsync()   {
        // The work runs only on subscription, on whatever scheduler the caller chooses. A failure
        // from clear reaches onError.
        return Single.fromCallable(() -> {
            getSearchHistoryDao().clear();
            return Boolean.TRUE;
        });
    }

    public static Single<Boolean> insertSearchHistoryAsync(String word, String meaningCn)   {
        // Inherits insertSearchHistory's behaviour, so the Single emits TRUE even when nothing was
        // stored.
        return Single.fromCallable(() -> insertSearchHistory(word,meaningCn));
    }

    public static Single<List<SearchHistory>> getSearchHistoryAsync()  {
        return Single.fromCallable(() -> {

            // Failures are turned into an empty list, so this Single emits a list even when the
            // read fails.
            try {
                return getSearchHistoryDao().getRecentHistory(20);
            } catch (Exception e) {
                return Collections.emptyList();
            }
        });
    }


}
