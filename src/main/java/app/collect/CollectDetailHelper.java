/*
 * Static helpers over the version table, reached through the singleton word database, that record
 * which data version of a collect book is stored locally and compare it with an incoming book's
 * version. The reads catch every exception and fall back to "needs update" or version 0, while
 * clearAll, deleteById and saveVersion let exceptions propagate to the caller.
 */
package app.collect;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.annotations.Nullable;

public class CollectDetailHelper {
    /**
     * Example: an incoming book at version 5 against a stored 3 returns true; against a stored 5
     * it returns false.
     */
    public static boolean needsUpdate(CollectBook collectDetail) {
        if (collectDetail == null) {
            return true;
        }
        int version = collectDetail.version;
        try {
            CollectDetailVersion detailVersion = getDao().findById(collectDetail.word_list_book_id);
            if (detailVersion == null) {
                return true;
            }
            // Strictly greater, so an incoming version equal to or older than the stored one
            // counts as current.
            return version > detailVersion.version;
        } catch (Exception e) {
            return true;
        }
    }

    @Nullable
    public static CollectDetailDao2 getDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        if (database != null) {
            return database.collectDetailDao2();
        }
        return null;
    }

    /**
     * Returns 0 for a null id, a missing row or any read error, so callers cannot tell these cases
     * apart from a stored version of 0.
     */
    public static long getVersionById(String collectId) {
        if(collectId == null){
            return 0;
        }
        try {
            CollectDetailVersion detailVersion = getDao().findById(collectId);
            if (detailVersion == null) {
                return 0;
            }
            return detailVersion.version;
        } catch (Exception e) {
            return 0;
        }
    }
    public static long getVersion(CollectBook collectDetail) {
        if(collectDetail == null){
            return 0;
        }
        try {
            CollectDetailVersion detailVersion = getDao().findById(collectDetail.word_list_book_id);
            if (detailVersion == null) {
                return 0;
            }
            return detailVersion.version;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void clearAll() {
        getDao().clear();
    }

    public static void deleteById(String activityID) {
        getDao().deleteById(activityID);
    }

    public static boolean saveVersion(CollectDetailVersion bean) {
        // insert replaces any row with the same id; a failed insert returns -1 and so gives false.
        return getDao().insert(bean) >= 0;
    }

}
