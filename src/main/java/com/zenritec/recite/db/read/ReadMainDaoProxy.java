/*
 * Static helpers that keep the read_main_page table to one cached row. Reads return the first row
 * or null, and updates replace every row with the given one.
 */
package com.zenritec.recite.db.read;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ReadMainDaoProxy {

    /**
     * Builds a new generated DAO over the shared database on each call, or returns null when no
     * database instance is available.
     */
    @Nullable
    public static ReadMainDao dao() {
        AbstractWordDatabase instance = AbstractWordDatabase.getInstance(LearnApp.instance);
        return instance != null ? new ReadMainDao_Impl(instance) : null;
    }

    /**
     * 获取本地数据
     */
    public static ReadMain getReadMainData() {
        List<ReadMain> all = dao().getAllData();
        return (all != null && all.size() > 0) ? all.get(0) : null;
    }

    /**
     * 更新数据
     */
    public static void updateData(ReadMain findMainBean) {
        // Deleting the old rows before inserting keeps a single row for getReadMainData to return.
        List<ReadMain> all = dao().getAllData();
        dao().deleteAll(all);
        dao().insert(findMainBean);
    }
}
