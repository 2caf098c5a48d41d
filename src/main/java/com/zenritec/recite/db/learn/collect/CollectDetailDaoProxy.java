/*
 * Static gateway to the collect_detail table, which holds the words of collected lists. Reads,
 * deletes and counts go through a freshly built CollectDetailDao_Impl, while inserts go through
 * the database's own collectDetailDao after PlanWordDaoProxy converts the rows. Several lookups
 * catch query errors and answer with null or false. The existence checks reduce the query result
 * to whether any row matched.
 */
package com.zenritec.recite.db.learn.collect;

import com.torlalin.enviornment.utils.CollectionUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.db.learn.PlanWordDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CollectDetailDaoProxy {

    /**
     * Null when no database instance is available; otherwise a new DAO on each call.
     */
    @Nullable
    public static CollectDetailDao dao() {
        AbstractWordDatabase wordDatabase = AbstractWordDatabase.getInstance(LearnApp.instance);
        if (null == wordDatabase) {
            return null;
        }
        return new CollectDetailDao_Impl(wordDatabase);
    }

    public static void insertAll(List<CollectDetailBean> lists) {
        // Written through the database's own DAO (the table's current columns), as PlanWordDaoProxy's.
        AbstractWordDatabase.getInstance(LearnApp.instance).collectDetailDao().insertAll(PlanWordDaoProxy.rows(app.collect.CollectDetail.class, lists));
    }

    public static long insert(CollectDetailBean collect) {
        return AbstractWordDatabase.getInstance(LearnApp.instance).collectDetailDao().insert(PlanWordDaoProxy.row(app.collect.CollectDetail.class, collect));
    }

    public static int delete(CollectDetailBean collect) {
        return dao().delete(collect);
    }

    public static int deleteAll(List<CollectDetailBean> collectList) {
        return dao().deleteAll(collectList);
    }

    /**
     * Builds one bean per word with belongBookId set, because Room deletes by the primary key of
     * word plus word_list_book_id; a null list deletes nothing.
     */
    public static void deleteAll(String belongBookId, List<BaseWord> words)
    {
        if (null != words)
        {
            List<CollectDetailBean> list = new ArrayList<>();
            for (BaseWord d : words)
            {
                CollectDetailBean c = new CollectDetailBean(d);
                c.word_list_book_id = belongBookId;
                list.add(c);
            }
            deleteAll(list);
        }
    }

    public static int deleteBy(String word_list_book_id)
    {
        return dao().deleteBy(word_list_book_id);
    }

    public static int countBy(int belongId){
        return dao().countWordBy(belongId);
    }

    /**
     * Any query error is swallowed and turned into null, so callers must handle both null and an
     * empty list.
     */
    public static List<CollectDetailBean> getCollectDetail(String id) {

        try
        {
            return dao().getDetailById(id);
        }catch (Exception e)
        {
            return null;
        }
    }

    public static void clear() {
        dao().clear();
    }

    /**
     * True only when the query with collect type 3 counts at least one row; a count of 0 or a
     * thrown error gives false.
     */
    public static boolean isStared(String word) {
        try
        {
            int count =  dao().selectWordByCollectType(word, 3);
            if(count > 0)
            {
                return true;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 存不存在该单词
     */
    public static boolean exist(String word, String belongId) {

        // An empty match list means the word is not in that list.
        List<CollectDetailBean> result = dao().findWordBy(word, belongId);
        return !CollectionUtils.isEmpty(result);
    }

    /**
     * 根据 词的英文详情来 存不存在（忽略大小写）
     */
    public static boolean existIgnoreCase(String wordEn, String belongId)
    {
        List<CollectDetailBean> result = dao().findWordIgnoreCase(wordEn, belongId);
        return !CollectionUtils.isEmpty(result);
    }

    /**
     * 删除指定集合
     * @param belongId  指定的所属id
     * @param collectIds 待删除的单词
     */
    public static int deleteCertainWordBy(String belongId, List<String> collectIds)
    {
        return dao().deleteCertainWordBy(belongId, collectIds);
    }
}
