/*
 * Gathers database helpers: splitting lists into chunks of at most 800, running a callback per
 * chunk, deleting database files, running work in a transaction on the word database, wrapping
 * values in Rx sources, resetting local databases and computing edit distance. The chunk helpers
 * pass partitionBy800 output to the callback one list at a time and print each chunk's exception,
 * so one failing chunk does not stop the others.
 */
package app.base;

import androidx.room.RoomDatabase;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.cedict.AbstractCedictDatabase;
import com.zenritec.recite.db.cedict.AbstractWordBookDataBase;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.nativesearch.NativeSearch;
import com.zenritec.recite.utils.AppSettings;

import app.question.PlanWord;
import question.Word;

import io.reactivex.Single;
import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

public class DatabaseUtils {

    /**
     * partitionBy800 and partitionWords compare against this constant and also against a literal
     * 800 when closing a chunk, so changing the limit means changing both.
     */
    public static final int MAX_SQLITE_VALUE_NUM = 800;

    /**
     * 将列表拆分为每组最多 800 个元素
     */
    public static <T> List<List<T>> partitionBy800(List<T> values) {
        final List<List<T>> lists = new LinkedList<>();
        // A list of up to 800 elements is returned as the only chunk, the same instance; longer
        // lists split in order, for example 1700 values give chunks of 800, 800 and 100.
        if (values.size() > MAX_SQLITE_VALUE_NUM) {
            List<T> tmp = null;
            for (T v : values) {
                if (tmp == null) {
                    tmp = new LinkedList<>();
                    lists.add(tmp);
                }
                tmp.add(v);
                if (tmp.size() >= 800) {
                    tmp = null;
                }
            }
        } else {
            lists.add(values);
        }
        return lists;
    }

    /**
     * Same splitting with a caller-chosen size, for example size 3 on 7 values gives chunks of 3,
     * 3 and 1.
     */
    public static <T> List<List<T>> partitionBy(List<T> values, final int size) {
        final List<List<T>> lists = new LinkedList<>();
        if (values.size() > size) {
            List<T> tmp = null;
            for (T v : values) {
                if (tmp == null) {
                    tmp = new LinkedList<>();
                    lists.add(tmp);
                }
                tmp.add(v);
                if (tmp.size() >= size) {
                    tmp = null;
                }
            }
        } else {
            lists.add(values);
        }
        return lists;
    }

    /**
     * Chunks hold each plan word's string; unlike partitionBy800, the short case builds a new
     * ArrayList rather than returning the input.
     */
    public static List<List<String>> partitionWords(final List<PlanWord> words) {
        final List<List<String>> lists = new LinkedList<>();
        if (words.size() > MAX_SQLITE_VALUE_NUM) {
            List<String> tmp = null;
            for (Word v : words) {
                if (tmp == null) {
                    tmp = new LinkedList<>();
                    lists.add(tmp);
                }
                tmp.add(v.getWord());
                if (tmp.size() >= 800) {
                    tmp = null;
                }
            }
        } else {
            List<String> ws = new ArrayList<>();
            for (PlanWord v : words) {
                ws.add(v.getWord());
            }
            lists.add(ws);
        }
        return lists;
    }

    /**
     * Callers get no signal that a chunk failed, since each exception is only printed.
     */
    public static void forEachChunk(List<String> words, Consumer<List<String>> c) {
        final List<List<String>> lists = partitionBy800(words);
        for (List<String> list : lists) {
            try {
                c.accept(list);
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins each chunk's results in chunk order; null or empty results and chunks that throw add
     * nothing.
     */
    public static <K> List<K> mapChunks(List<String> words, Function<List<String>, List<K>> c) {
        final List<List<String>> lists = partitionBy800(words);
        final List<K> objects = new LinkedList<>();
        for (List<String> list : lists) {
            try {
                final List<K> ext = c.apply(list);
                if(ext != null && !ext.isEmpty()) {
                    objects.addAll(ext);
                }
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
        return objects;
    }

    /**
     * Resolves the name under the app's database directory; a missing file is left alone and the
     * delete result is ignored.
     */
    public static void deleteDatabaseFile(String filePath) {
        File dbFile = LearnApp.getContext().getDatabasePath(filePath);
        if (dbFile != null && dbFile.exists()) {
            dbFile.delete();
        }
    }

    /**
     * When no word database instance is available, r is not run at all.
     */
    public static void runInTransaction(Runnable r) {
        RoomDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        if (database != null) {
            database.runInTransaction(r);
        }
    }

    /**
     * Wraps t in a Flowable that emits that same value once per subscription, then completes.
     */
    public static <T> Flowable<T> toSingle(final T t) {
        return Flowable.fromCallable(new ConstantCallable(t));
    }

    public static <T> Single<T> toObservable(final T t) {
        return Single.fromCallable(new ConstantCallable(t));
    }

    public static Object identity(Object o) {
        return o;
    }

    public static Object echo(final Object o) {
        return o;
    }

    public static Object identityThrowing(Object o) throws Exception {
        return o;
    }

    public static Object echoThrowing(final Object o) throws Exception {
        return o;
    }

    /**
     * Records the dictionary version as the overlay version when it is in range, obtains the
     * dictionary and word book databases, deletes three database files, then rebuilds the native
     * word index.
     */
    public static void clearAllDatabases() {

        int dicVersionCode = AppSettings.getInstance().getDicVersionCode();
        if (isValidVersion(dicVersionCode)) {
            AppSettings.getInstance().saveOverlayVersion(dicVersionCode);
        }

        AbstractCedictDatabase.getInstance(LearnApp.getContext());
        AbstractWordBookDataBase.getInstance(LearnApp.instance);
        //删除数据库文件
        deleteDatabaseFile("helper.db");
        deleteDatabaseFile("read.db");
        deleteDatabaseFile("word_db");
        NativeSearch.rebuildWordIndex(false);
    }

    public static boolean isValidVersion(int version) {
        // Accepts 1 to 10 inclusive; 0, negatives and 11 are rejected.
        return version > 0 && version <= 10;
    }

    /**
     * Levenshtein distance: dp[i][j] is the cost of turning the first i characters of word1 into
     * the first j of word2 by inserting, deleting or substituting at cost 1, for example "cat" to
     * "cut" gives 1.
     */
    public static int editDistance(String word1, String word2) {
        int len1 = word1.length() + 1;
        int len2 = word2.length() + 1;

        int[][] dp = new int[len1][len2];

        for (int i = 0; i < word1.length() + 1; i++) {
            dp[i][0] = i;
        }

        for (int i = 0; i < word2.length() + 1; i++) {
            dp[0][i] = i;
        }

        for (int i = 1; i < word1.length() + 1; i++) {
            for (int j = 1; j < word2.length() + 1; j++) {
                if (word1.charAt(i - 1) == word2.charAt(j - 1)) {
                    dp[i][j] = dp[i - 1][j - 1];
                } else {
                    dp[i][j] = Math.min(dp[i - 1][j], dp[i][j - 1]);
                    dp[i][j] = Math.min(dp[i][j], dp[i - 1][j - 1]) + 1;
                }
            }
        }

        return dp[word1.length()][word2.length()];
    }
}
