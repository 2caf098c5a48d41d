/*
 * Wraps search-history DAO calls in RxJava Singles built with fromCallable, so each database call
 * runs only when the Single is subscribed, on the subscriber's scheduler. Insert and selectLatest
 * catch their own exceptions, while clear lets failures reach the subscriber as errors.
 */
package com.zenritec.recite.db.learn;

import android.text.TextUtils;

import com.zenritec.recite.utils.TimeUtils;

import com.zenritec.recite.LearnApp;

import io.reactivex.Single;
import io.reactivex.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class SearchHistoryDaoProxy {
    @Nullable
    public static SearchHistoryDao dao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.instance);
        if (database == null) {
            return null;
        } else {
            return new SearchHistoryDao_Impl(database);
        }
    }

    /**
     * Emits true once the table is cleared. An exception, including one caused by a null DAO, is
     * reported as an onError.
     */
    public static Single<Boolean> clear() {
        return Single.fromCallable(() -> {
            dao().clear();
            return true;
        });
    }

    /**
     * An empty or null word is skipped without a write. Insert failures are swallowed, so the
     * Single emits true whether or not a row was stored. The creation time is taken when the
     * Single runs, not when insert() is called.
     */
    public static Single<Boolean> insert(String word, String meaning_cn) {
        return Single.fromCallable(() -> {
            if (!TextUtils.isEmpty(word)) {
                try {
                    SearchHistory history = new SearchHistory();
                    history.setWord(word);
                    history.setMeaning_cn(meaning_cn);
                    history.setCreate_time(TimeUtils.getNowMillis());
                    dao().insert(history);
                } catch (Exception ignore) {
                }
            }
            return true;
        });
    }

    /**
     * Asks the DAO for 20 entries through selectBy. Any failure emits an empty list instead of an
     * error.
     */
    public static Single<List<SearchHistory>> selectLatest() {
       return Single.fromCallable(() -> {
           try {
               return dao().selectBy(20);
           } catch (Exception e) {
               return Collections.emptyList();
           }
        });
    }
}
