/*
 * Wraps the request_cache DAO in RxJava Singles whose database work runs only when subscribed, on
 * whatever scheduler the caller chooses. Each call fetches the database singleton and builds a new
 * RequestCacheDao_Impl over it, so nothing is held between calls. The write helpers report any
 * exception as false instead of an error. handleFailedRequest reuses the delete and update helpers
 * by blocking on them inside its own callable.
 */
package com.zenritec.recite.db.requestcache;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 为@Dao接口类提供跨线程调用的包装.
 */
public class RequestCacheDaoProxy {

    /**
     * Row cap that addRequests enforces by evicting the oldest entries before it inserts.
     */
    private static final int maxCacheCount = 20000;

    /**
     * 获取请求缓存条数
     * @return
     */
    public static int getRequestCount2() {
        // Runs at once on the calling thread, with no Single and no exception handling around the
        // query.
        return getRequestCacheDao().getRequestCount();
    }

    @Nullable
    private static RequestCacheDao getRequestCacheDao() {
        // Yields null when no database instance is available; in the Single helpers the exception
        // that follows is caught by their try blocks.
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        if (database != null) {
            return new RequestCacheDao_Impl(database);
        } else {
            return null;
        }
    }

    /**
     * 处理失败的request
     * @param bean
     * @return
     */
    public static Single<Boolean> handleFailedRequest(final RequestCacheBean bean) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (bean == null) {
                    return false;
                }
                try {
                    Boolean result;
                    // A bean with failedTimes 3 or more is deleted, so one at 2 is updated and
                    // kept while one at 3 is dropped; blockingGet runs the inner Single on this
                    // same thread.
                    if (bean.failedTimes >= 3) {
                        result = deleteRequest(bean).blockingGet();
                    } else {
                        result = updateRequest(bean).blockingGet();
                    }
                    return result;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * 删除缓存的请求
     * @param bean
     * @return
     */
    public static Single<Boolean> deleteRequest(final RequestCacheBean bean) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    getRequestCacheDao().delete(bean);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * 获取未完成的请求
     *
     * @return
     */
    public static Single<List<RequestCacheBean>> getUnFinishedRequests() {
        return Single.fromCallable(new Callable<List<RequestCacheBean>>() {
            @Override
            public List<RequestCacheBean> call() throws Exception {
                try {
                    List<RequestCacheBean> beans = getRequestCacheDao().getUnFinishedRequest();
                    return beans;
                } catch (Exception e) {
                    // A null from fromCallable reaches RxJava 2 subscribers as a
                    // NullPointerException error, not as a value.
                    return null;
                }
            }
        });
    }

    /**
     * 添加缓存请求
     * @param bean
     * @return
     */
    public static Single<Boolean> addRequest(final RequestCacheBean bean) {
        // Only the list is built now; counting, eviction and insert wait until the returned Single
        // is subscribed.
        List<RequestCacheBean> list = new ArrayList<>();
        list.add(bean);
        return addRequests(list);
    }

    /**
     * 批量添加缓存请求
     * @param beans
     * @return
     */
    public static Single<Boolean> addRequests(final List<RequestCacheBean> beans) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    if (CollectionUtils.isEmpty(beans)) {
                        return false;
                    }
                    // With 19990 cached rows and 15 new beans, count is 20005, so the 5 oldest by
                    // createTime are deleted and the table holds 20000 after the insert.
                    int count = getRequestCacheDao().getRequestCount() + beans.size();
                    if (count > maxCacheCount) {
                        int deleteCount = count - maxCacheCount;
                        getRequestCacheDao().deleteRequestByAsc(deleteCount);
                    }
                    getRequestCacheDao().insertAll(beans);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * 更新缓存的请求
     * @param bean
     * @return
     */
    public static Single<Boolean> updateRequest(final RequestCacheBean bean) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    getRequestCacheDao().update(bean);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }
}
