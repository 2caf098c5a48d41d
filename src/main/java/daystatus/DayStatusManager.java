/*
 * Keeps the version of the locally held anki learn-record events in the single data_info row. Both
 * methods reach the row through getDao, which is null when no database is available: getVersion
 * then reports 0 and setVersion does nothing. getVersion is an instance method on the shared
 * instance, while setVersion is static.
 */
package daystatus;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import app.daystatus.DataInfo2;
import app.daystatus.DataInfoDao;

/**
 * The version of the learn-record (anki) events held locally, kept in the single data_info row.
 */
public class DayStatusManager {

    private static final DayStatusManager INSTANCE = new DayStatusManager();

    public static DayStatusManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    private static DataInfoDao getDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        // A null database gives a null dao, so every caller has to check for null before reading
        // or writing.
        return database != null ? database.dataInfoDao() : null;
    }

    /**
     * 0 while nothing has been synced.
     */
    public long getVersion() {
        DataInfoDao dao = getDao();
        DataInfo2 info = dao != null ? dao.getDataInfo() : null;
        return info != null ? info.getAnkiVersion() : 0;
    }

    public static void setVersion(long version) {
        DataInfoDao dao = getDao();
        if (dao == null) {
            return;
        }
        // The first write inserts the row with id 0 and the given version; later writes update
        // only the version column of that existing row.
        if (dao.getDataInfo() == null) {
            DataInfo2 info = new DataInfo2();
            info.setId(0);
            info.setAnkiVersion(version);
            dao.insert(info);
        } else {
            dao.updateAnkiVersion(version);
        }
    }
}
