/*
 * Joins tag with the exception's string and passes it, after key, to logger.e.
 */
package app.kv;

import com.mi.drariro.kv.DrariRoKVStore;

import java.io.IOException;

public final class KvLogHelper {

    public static void logError(String tag, IOException exception, DrariRoKVStore.Logger logger, String key) {
        String detail = tag + exception;
        logger.e(key, detail);
    }
}
