/*
 * Routes SQL to one of two writable databases, a word-book database keyed by wordBookPath or a
 * patch database keyed by patchPath. The setters keep only one path set, and each operation
 * fetches the database through getDatabase on every call, so a path must be set first. Failures,
 * including a missing database, are printed and reported as false or null rather than thrown.
 */
package app.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenritec.recite.db.cedict.AbstractPatchWordUpdateDataBase;
import com.zenritec.recite.db.cedict.AbstractWordBookUpdateDataBase;

import java.util.Objects;

import io.reactivex.functions.Function;

public class SwitchableDatabase {
    public String wordBookPath;
    public String patchPath;

    public boolean execute(String sql, Object[] args) {
        boolean success = false;
        // A null or empty sql returns false without touching the database; null args selects the
        // no-argument execSQL.
        if (!TextUtils.isEmpty(sql)) {
            try {
                SupportSQLiteDatabase db = this.getDatabase();
                if (args == null) {
                    db.execSQL(sql);
                } else {
                    db.execSQL(sql, args);
                }
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * wordBookPath wins if both public fields are set directly; the result is null when neither is
     * set or the chosen database has no instance, which callers hit as a caught exception.
     */
    public final SupportSQLiteDatabase getDatabase(){
        SupportSQLiteDatabase db = null;
        if (wordBookPath != null) {
            if (AbstractWordBookUpdateDataBase.getInstance(wordBookPath) != null) {
                db = AbstractWordBookUpdateDataBase.getInstance(wordBookPath).getWritableDatabase3(wordBookPath);
            }

        } else if (patchPath != null) {
            if (AbstractPatchWordUpdateDataBase.getCachedDatabase(patchPath) != null) {
                db = AbstractPatchWordUpdateDataBase.getCachedDatabase(patchPath).getWritableDatabase2(patchPath);
            }
        }
        return db;
    }

    /**
     * Only the first row is mapped, and the mapper must not keep the cursor because it is closed
     * in finally; no rows, a null mapper or a failed query all give null.
     */
    public <T> T queryFirst(String sql, Function<Cursor, T> initialization) {
        Cursor cursor = null;
        T result = null;
        try {
            cursor = getDatabase().query(sql);
            if (cursor != null && cursor.moveToFirst()) {
                if (initialization != null) {
                    result = initialization.apply(cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public boolean insert3(String tableName, ContentValues values) {
        boolean success = false;
        try {
            // CONFLICT_REPLACE makes a row with a clashing key replace the existing one.
            getDatabase().insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, values);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public void setWordBookPath(String wordBookPath) {
        Objects.requireNonNull(wordBookPath);
        this.wordBookPath = wordBookPath;
        this.patchPath = null;
    }

    public void setPatchPath(String patchPath) {
        Objects.requireNonNull(patchPath);
        this.patchPath = patchPath;
        this.wordBookPath = null;
    }

    public String getWordBookPath() {
        return wordBookPath;
    }
}
