package storage;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

/**
 * Makes sure the current user's word database is open before its tables are read.
 */
public final class StorageGuard {

    public static void ensureReady() {
        AbstractWordDatabase.getInstance(LearnApp.getContext());
    }
}
