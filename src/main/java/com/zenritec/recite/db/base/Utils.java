/*
 * Handles database start-up and provides small helpers for the word databases. initDataBase
 * requests both database singletons and then deletes three old database files. The other methods
 * wrap a value in a Flowable or Single, compute the edit distance between two strings, split a
 * list into batches of at most 800 and process it batch by batch, and run several SQL statements
 * in order.
 */
package com.zenritec.recite.db.base;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.cedict.AbstractCedictDatabase;
import com.zenritec.recite.db.cedict.AbstractWordBookDataBase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class Utils {

    /**
     * 初始化数据库
     */
    public static void initDataBase(){
        // getInstance is called only for its side effect here; the returned instances are not
        // kept.
        AbstractCedictDatabase.getInstance(LearnApp.instance);
        AbstractWordBookDataBase.getInstance(LearnApp.instance);
        //删除未使用的数据库
        checkDeleteUnUse("helper.db");
        checkDeleteUnUse("read.db");
        checkDeleteUnUse("word_db");
    }

    /**
     * 删除无用的数据库
     * @param name 数据库名
     */
    public static void checkDeleteUnUse(String name) {
        // A file that doesn't exist is left alone, and the result of delete is ignored.
        File file = LearnApp.instance.getDatabasePath(name);
        if(file != null && file.exists()) {
            file.delete();
        }
    }


    /**
     * 获取一个flowable对象
     */
    public static <T> Flowable<T> getDefaultFlowable(T t) {
        // The value is captured now and emitted again on each subscription.
        return Flowable.fromCallable(() -> t);
    }

    /**
     * 获取一个single对象
     */
    public static <T> Single<T> getDefaultSingle(T t) {
        Single<T> single = Single.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return t;
            }
        });

        return single;
    }

    /**
     * Levenshtein distance: the fewest single-character insertions, deletions and substitutions
     * that turn word1 into word2, e.g. "cat" to "cut" is 1. A null argument throws
     * NullPointerException.
     */
    public static int minDistance(String word1, String word2) {
        int n = word1.length();
        int m = word2.length();

        // DP 数组
        int[][] D = new int[n + 1][m + 1];

        // 边界状态初始化
        for (int i = 0; i < n + 1; i++) {
            // D[i][j] is the distance between the first i chars of word1 and the first j chars of
            // word2; against the empty string it equals the length, e.g. D[2][0] = 2.
            D[i][0] = i;
        }
        for (int j = 0; j < m + 1; j++) {
            D[0][j] = j;
        }

        // 计算所有 DP 值
        for (int i = 1; i < n + 1; i++) {
            for (int j = 1; j < m + 1; j++) {
                // left deletes word1's char and down inserts word2's char; left_down is a match
                // (cost 0) or a substitution (cost 1).
                int left = D[i - 1][j] + 1;
                int down = D[i][j - 1] + 1;
                int left_down = D[i - 1][j - 1];
                if (word1.charAt(i - 1) != word2.charAt(j - 1)) {
                    left_down += 1;
                }
                D[i][j] = Math.min(left, Math.min(down, left_down));

            }
        }
        return D[n][m];
    }

    /**
     * 获取行顺序的批次，每批最多800个
     */
    public static <T> List<List<T>> getBatch(List<T> wordList) {
        LinkedList<List<T>> batchList = new LinkedList<>();
        // A list of 800 or fewer items, even an empty one, comes back as a single batch that is
        // the caller's own list, not a copy. Longer lists are split in order, e.g. 1700 items give
        // batches of 800, 800 and 100.
        if (wordList.size() > 800) {
            List<T> singleBatchList = null;
            for (T t : wordList) {
                if (singleBatchList == null) {
                    singleBatchList = new LinkedList<>();
                    batchList.add(singleBatchList);
                }
                singleBatchList.add(t);
                // Dropping the reference makes the next item open a new batch, so no empty batch
                // is added after a full one.
                if (singleBatchList.size() >= 800) {
                    singleBatchList = null;
                }
            }
        } else {
            batchList.add(wordList);
        }
        return batchList;
    }

    /**
     * 按 getBatch 的批次逐批处理，每批最多800个
     */
    public static <T> void forEachChunk(List<T> list, Consumer<List<T>> consumer) {
        // An empty list still calls the consumer once, with that empty list.
        for (List<T> batch : getBatch(list)) {
            try {
                consumer.accept(batch);
            } catch (Exception e) {
                // A checked exception from the consumer is wrapped in a RuntimeException and stops
                // the remaining batches.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 依次执行多条 SQL（数据库升级时使用）
     */
    public static void execSQL(SupportSQLiteDatabase database, String... statements) {
        for (String sql : statements) {
            // Statements run in the given order with no transaction here; if one fails, the rest
            // don't run and the earlier ones stay applied.
            database.execSQL(sql);
        }
    }
}
