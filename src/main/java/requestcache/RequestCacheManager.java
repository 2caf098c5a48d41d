/*
 * Keeps a bounded store of API requests in request_cache, capped at MAX_CACHE_SIZE rows. The
 * oldest rows by createTime are deleted before new ones are added. Save, update, delete and retry
 * return lazy RxJava Singles that do their work only when subscribed, and they turn any exception
 * into false. countRequests and peekOldest run at once on the caller's thread. Every call reaches
 * the DAO through getDaoOrNull.
 */
package requestcache;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.base.DatabaseUtils;

import io.reactivex.Single;

import io.reactivex.annotations.Nullable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 请求缓存的管理
 */
public class RequestCacheManager {
    /**
     * 最多保存的请求数量
     */
    public static final int MAX_CACHE_SIZE = 100000;

    /**
     * 获取Dao，数据库不可用时返回null
     *
     * @return
     */
    @Nullable
    public static RequestCacheDao getDaoOrNull() {
        // Null when no database instance is available; every caller below then throws
        // NullPointerException on its first DAO call.
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        return database != null ?  database.requestCacheDao() : null;
    }

    /**
     * Same result as getDaoOrNull, including null.
     */
    public static RequestCacheDao getDao() {
        return getDaoOrNull();
    }

    /**
     * Not wrapped in a Single or try, so an exception from the DAO reaches the caller.
     */
    public static int countRequests() {
        return getDaoOrNull().countAll();
    }

    /**
     * 失败次数达到3次则删除该请求，否则更新它
     *
     * @param i
     * @return
     * @see #deleteRequest(RequestCache)
     * @see #updateRequest(RequestCache)
     */
    public static Single<Boolean> saveOrRetry(RequestCache i) {
        // The decision runs only on subscription; the inner Singles run on this thread through
        // blockingGet.
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A null request gives false without touching the database.
                if (i == null) {
                    return false;
                }
                try {
                    // For example, failedTimes 2 updates the stored row, while 3 or more deletes
                    // it.
                    if (i.failedTimes >= 3) {
                        return deleteRequest(i).blockingGet();
                    } else {
                        return updateRequest(i).blockingGet();
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * 删除一个持久化的请求
     *
     * @param r
     * @return
     * @see #saveRequest(RequestCache)
     */
    public static Single<Boolean> deleteRequest(RequestCache r) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    // Gives true even when no row matched, since the deleted count is not checked.
                    getDaoOrNull().delete(r);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * 拿到最老的一条request
     *
     * @return 没有则返回null
     * @see #deleteRequest(RequestCache)
     */
    public static RequestCache peekOldest() {
        // Runs immediately and returns null for an empty table.
        return getDaoOrNull().getOldest();
    }

    /**
     * 一次保存多条api请求
     *
     * @param list
     * @see #saveRequest(RequestCache)
     */
    public static Single<Boolean> saveBatch(List<RequestCache> list) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    // An empty list gives false and leaves the table untouched.
                    if (CollectionUtils.isEmpty(list)) {
                        return false;
                    }
                    // Trims for the whole batch at once. For example, 99990 stored rows plus a
                    // list of 20 gives 100010, so the 10 oldest rows are deleted first.
                    int total = getDaoOrNull().countAll() + list.size();
                    if (total > MAX_CACHE_SIZE) {
                        getDaoOrNull().deleteOldest(total - MAX_CACHE_SIZE);
                    }
                    // Uses the REPLACE insert, so an item whose id matches a stored row overwrites
                    // it.
                    getDaoOrNull().insertAll(list);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * 保存api请求。最多保存{@link #MAX_CACHE_SIZE}条，超出时删掉最老的请求。
     *
     * @param request
     * @see #deleteRequest(RequestCache)
     */
    public static Single<Boolean> saveRequest(RequestCache request) {

        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    // Counting, trimming, inserting and reading the id all run inside one block
                    // passed to DatabaseUtils.runInTransaction.
                    DatabaseUtils.runInTransaction(() -> {
                        // For example, with 100000 rows stored the total is 100001, so
                        // deleteOldest(1) makes room for the new row.
                        int total = getDaoOrNull().countAll() + 1;
                        if (total > MAX_CACHE_SIZE) {
                            getDaoOrNull().deleteOldest(total - MAX_CACHE_SIZE);
                        }
                        getDaoOrNull().insert(request);
                        // Copies the generated key into the passed object so that later update or
                        // delete calls find the row by id.
                        request.setId(getDaoOrNull().getLastInsertRowId());
                    });

                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * 更新一个持久化的请求
     */
    public static Single<Boolean> updateRequest(RequestCache request) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    // Gives true even when no row has the id, since the changed count is not
                    // checked.
                    getDaoOrNull().update(request);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

}
