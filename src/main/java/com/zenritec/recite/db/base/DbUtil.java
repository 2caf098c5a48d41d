/*
 * Runs SQL against one of two update databases: the word-book database at dbPath or the patch
 * database at patchPath. The two setters clear each other, so the path set last decides which
 * database getDataBase opens on every call. executeSql, queryData and save catch every exception,
 * print it and report failure as false or null. That includes the case where no database could be
 * resolved.
 */
package com.zenritec.recite.db.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenritec.recite.db.cedict.AbstractPatchWordUpdateDataBase;
import com.zenritec.recite.db.cedict.AbstractWordBookUpdateDataBase;

import io.reactivex.functions.Function;

/**
 * 词库数据库操作工具
 */
public class DbUtil {

    //词库sqlite本地数据库
    public String dbPath;
    //词库sqlite更新包
    public String patchPath;


    /**
     * 设置数据库路径
     *
     * @param dbPath 数据库路径
     */
    public void setDbPath(String dbPath) {
        // A null path throws NullPointerException and leaves both paths unchanged.
        if (dbPath == null) {
            throw null;
        }
        this.dbPath = dbPath;
        // Clearing patchPath makes getDataBase use the word-book database from now on.
        this.patchPath = null;

    }

    public void setPatchPath(String patchPath) {
        if (patchPath == null) {
            throw null;
        }
        this.patchPath = patchPath;
        this.dbPath = null;
    }

    /**
     * 构建SQLiteDatabase
     */
    private SupportSQLiteDatabase getDataBase() {
        // dbPath wins when set; if its instance is null the method returns null instead of trying
        // patchPath.
        if (dbPath != null) {
            if (AbstractWordBookUpdateDataBase.getInstance(dbPath) != null) {
                return AbstractWordBookUpdateDataBase.getInstance(dbPath).
                        getWritableDatabase3(dbPath);
            }
        } else {
            if (patchPath != null && AbstractPatchWordUpdateDataBase.getInstance(patchPath) != null) {
                return AbstractPatchWordUpdateDataBase.getInstance(patchPath).getWritableDatabase2(patchPath);
            }
        }
        // Null when neither path is set or no instance exists; callers then fail inside their try
        // block and report failure.
        return null;
    }


    /**
     * 执行sql语句
     *
     * @param sql  sql语句
     * @param args 参数
     */
    public boolean executeSql(String sql, Object[] args) {
        // Null or empty SQL returns false without opening a database.
        if (TextUtils.isEmpty(sql)) {
            return false;
        }
        try {
            // Null args selects the execSQL overload without bind arguments.
            if (args == null) {
                getDataBase().execSQL(sql);
            } else {
                getDataBase().execSQL(sql, args);

            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getDbPath() {
        return dbPath;
    }

    /**
     * 查询数据库的单词数据
     *
     * @param sql 查询语句
     * @param m   从第一行游标读取结果
     */
    public <T> T queryData(String sql, Function<Cursor, T> m) {
        Cursor cursor = null;
        T t = null;
        try {
            cursor = getDataBase().query(sql);
            // Only the first row reaches m. An empty result, a null m or any exception all yield
            // null, so null doesn't tell these cases apart.
            if (cursor != null && cursor.moveToFirst()) {
                if (m != null) {
                    t = m.apply(cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed here, so m must read what it needs before returning and must
            // not keep the cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return t;
    }

    /**
     * 插入数据
     *
     * @param tableName 表名
     * @param values    数据
     */
    public boolean save(String tableName, ContentValues values) {
        try {
            // CONFLICT_REPLACE replaces a row that clashes on a unique key. The row id that insert
            // returns is ignored, so true means only that no exception was thrown.
            getDataBase().insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
