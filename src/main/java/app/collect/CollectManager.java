/*
 * Static helpers over CollectDao for the collect table, getting the DAO from the app's word
 * database on each call.
 */
package app.collect;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import app.base.DatabaseUtils;

import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Single;

import io.reactivex.annotations.Nullable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CollectManager {
    public CollectManager() {
    }

    /**
     * Clearing and inserting are passed together to DatabaseUtils.runInTransaction; a null or
     * empty list leaves the table empty.
     */
    public static void replaceAllAsync(final List<CollectBook> books) {
        DatabaseUtils.runInTransaction(new Runnable() {
            public void run() {
                CollectManager.clearAll();
                if (!CollectionUtils.isEmpty(books)) {
                    CollectManager.insertAll(books);
                }

            }
        });
    }

    /**
     * Exceptions are printed and swallowed, so replaceAllAsync still goes on to insert if clearing
     * fails.
     */
    public static void clearAll() {
        try {
            getDao().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int count() {
        return getDao().count();
    }

    public static void insertAll(List<CollectBook> books) {
        getDao().insertAll(books);
    }

    @Nullable
    public static CollectDao getDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        return database != null ? database.collectDao() : null;
    }

    public static Single<List<CollectBook>> observeAll() {
        CollectDao dao = getDao();
        // Without a database this returns an empty list wrapped by DatabaseUtils.toObservable
        // instead of failing.
        return dao != null ? dao.observeAll() : DatabaseUtils.toObservable(Collections.emptyList());
    }

    public static Single<List<CollectBook>> observeAllByUpdateTime() {
        CollectDao dao = getDao();
        return dao != null ? dao.observeAllByUpdateTime() : DatabaseUtils.toObservable(Collections.emptyList());
    }

    public static List<CollectBook> findByBookIds(List<String> ids) {
        // Ids are split with partitionBy800, and each chunk is queried with its own IN clause.
        // Results are appended in chunk order. A chunk whose query throws is skipped, so the
        // result may be partial but is never null.
        List<List<String>> chunks = DatabaseUtils.partitionBy800(ids);
        LinkedList<CollectBook> result = new LinkedList<>();
        for (List<String> chunk : chunks) {
            try {
                List<CollectBook> data = getDao().findByBookIds(chunk);
                if (data != null && !data.isEmpty()) {
                    result.addAll(data);
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return result;
    }

    public static void deleteByBookIds(List<String> groupIDs) {
        CollectDao dao = getDao();
        dao.deleteByBookIds(groupIDs);
    }

    public static CollectBook findByBookId(String book) {
        return getDao().findByBookId(book);
    }

    public static CollectBook findByType(int type) {
        return getDao().findByType(type);
    }

    public static Single<List<CollectBook>> observeByBookId(String book) {
        return getDao().observeByBookId(book);
    }

    public static void insertCollect(CollectBook collect) {
        getDao().insert(collect);
    }

    public static void updateAll(List<CollectBook> mData) {
        getDao().insertAll(mData);
    }

    public static void deleteCollect(CollectBook book) {
        getDao().delete(book);
    }
}
