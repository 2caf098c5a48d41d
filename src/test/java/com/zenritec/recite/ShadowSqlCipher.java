package com.zenritec.recite;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for SQLCipher (the account SDK's log and sync stores): its native library is built for the device
 * only. Loading it and opening a database fail with the library's own SQLiteException, as on a device that lacks it,
 * instead of an UnsatisfiedLinkError, which the stores' background threads don't catch (the crash reporter then ends
 * the test JVM).
 */
public final class ShadowSqlCipher {
    private ShadowSqlCipher() {
    }

    static SQLiteException missing() {
        return new SQLiteException("sqlcipher's native library is not on this host");
    }

    @Implements(SQLiteDatabase.class)
    public static class Database {
        @Implementation
        protected static void loadLibs(Context context) {
            throw missing();
        }
    }

    @Implements(SQLiteOpenHelper.class)
    public static class OpenHelper {
        @Implementation
        protected SQLiteDatabase getWritableDatabase(String password) {
            throw missing();
        }

        @Implementation
        protected SQLiteDatabase getReadableDatabase(String password) {
            throw missing();
        }
    }
}
