/*
 * Static access to the collect_detail_version table. It inserts, deletes and clears stored
 * versions, and decides whether a collected list needs updating by comparing its version with the
 * stored one.
 */
package com.zenritec.recite.db.learn.collect;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.cedict.WordBookVersion;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.annotations.Nullable;

public class CollectVersionDaoProxy
{
    @Nullable
    public static CollectVersionDao dao() {
        AbstractWordDatabase wordDb = AbstractWordDatabase.getInstance(LearnApp.instance);
        if (null == wordDb) return null;
        return new CollectVersionDao_Impl(wordDb);
    }

    public static boolean insert(CollectVersion version)
    {
        // Any non-negative row id returned by the DAO counts as success.
        return dao().insert(version) >= 0;
    }

    public static void clear() {
        dao().clear();
    }

    public static void delete(String id)
    {
        dao().deleteById(id);
    }

    /**
     * 检查列表是否有更新
     */
    public static boolean checkShouldUpdate(Collect bean)
    {
        // Returns true for a null bean, a missing stored version or a failed lookup. Otherwise it
        // is true only when the bean's version is higher: bean 3 against stored 2 gives true, and
        // 2 against 2 gives false.
        if(null == bean)
        {
            return true;
        }

        int newVersion = bean.version;

        WordBookVersion wordBookVersion;
        try
        {
            wordBookVersion = dao().getVersionInfoById(bean.word_list_book_id);
            if(wordBookVersion == null)
            {
                return true;
            }
        }catch (Exception e)
        {
            return true;
        }

        if(newVersion > wordBookVersion.version)
        {
            return true;
        }

        return false;
    }
}
