/*
 * Static access to the read_main_page row through the DAO of the AbstractWordDatabase singleton.
 * getFirst returns the first loaded row or null. replace deletes every loaded row before inserting
 * the given one, so one row remains.
 */
package app.readmain;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ReadMainPageHelper {

    @Nullable
    public static ReadMainPageDao getDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        if (database != null) {
            return database.readMainPageDao();
        }
        return null;
    }


    public static ReadMainPage getFirst() {
        if (getDao() != null) {
            List<ReadMainPage> result = getDao().loadAll();
            if (result != null && result.size() > 0) {
                return result.get(0);
            }
        }
        return null;
    }

    /**
     * The delete and the insert run as two separate transactions, and the DAO is fetched again for
     * each call.
     */
    public static void replace(ReadMainPage readMainPage) {
        if (getDao() != null) {
            List<ReadMainPage> result = getDao().loadAll();
            getDao().deleteAll(result);
            getDao().insert(readMainPage);
        }
    }
}
