/*
 * Static gateway to the collect table: each call builds a fresh CollectDao_Impl over the shared
 * word database and forwards to it. The two Single queries fall back to a ready-made empty list
 * when no database is available. getCollectByIds splits long id lists into batches and merges
 * their results, and most other methods forward directly to the DAO.
 */
package com.zenritec.recite.db.learn.collect;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.Single;
import io.reactivex.annotations.Nullable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CollectDaoProxy {

    /**
     * Returns null when AbstractWordDatabase.getInstance gives no database; otherwise it builds a
     * new DAO object on every call, so callers keep no DAO between calls.
     */
    @Nullable
    public static CollectDao dao() {
        AbstractWordDatabase wordDatabase = AbstractWordDatabase.getInstance(LearnApp.instance);
        if (null == wordDatabase) {
            return null;
        }
        return new CollectDao_Impl(wordDatabase);
    }

    public static void insertAll(List<Collect> lists) {
        dao().insertAll(lists);
    }

    public static void delete(Collect collect) {
        dao().delete(collect);
    }

    public static void deleteAll(List<Collect> collectList) {
        dao().deleteAll(collectList);
    }

    public static void deleteItemBy(List<String> word_list_book_id) {
        dao().deleteItemBy(word_list_book_id);
    }

    public static void insert(Collect collect) {
        dao().insert(collect);
    }

    /**
     * With no DAO, Utils.getDefaultSingle supplies an empty list, so subscribers get an empty
     * result rather than running a query.
     */
    public static Single<List<Collect>> selectAll() {
        CollectDao dao = dao();
        if (null == dao) {
            return Utils.getDefaultSingle(Collections.emptyList());
        }
        return dao.selectAll();
    }

    public static Single<List<Collect>> selectAllByCreateTimeDesc() {

        CollectDao dao = dao();
        if (null == dao)
        {
            return Utils.getDefaultSingle(Collections.emptyList());
        }
        return dao.selectAllByCreateTimeDesc();
    }

    public static Collect getCollectById(String id) {
        return dao().getCollectById(id);
    }

    /**
     * Queries each batch from Utils.getBatch in turn and appends its rows; a batch that throws is
     * skipped, so the result can hold rows for only some of the requested ids.
     */
    public static List<Collect> getCollectByIds(List<String> ids) {
        List<List<String>> batch = Utils.getBatch(ids);
        LinkedList<Collect> result = new LinkedList<>();
        for (List<String> idListIn : batch)
        {
            // 尝试从本地中去获取 更新信息
            try
            {
                List<Collect> tmp = dao().getCollectByIds(idListIn);
                if(null != tmp && !tmp.isEmpty())
                {
                    result.addAll(tmp);
                }
            }catch (Exception ignored)
            {
            }
        }

        return result;
    }

    public static Collect getCollectByType(int secValue) {
        return dao().getCollectByType(secValue);
    }

    public static void clear() {
        try
        {
            dao().clear();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public static int count() {
        return dao().count();
    }
}
