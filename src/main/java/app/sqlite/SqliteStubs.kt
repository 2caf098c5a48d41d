/*
 * SQLite helpers that do no database work: executing SQL always throws, and the support check
 * always returns false.
 */
package app.sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("unused")
fun execSql(database: SupportSQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") os: Array<out Any?>?) {
    throw UnsupportedOperationException()
}

/**
 * 是否支持数据库
 */
fun isDatabaseSupported(database: SupportSQLiteDatabase): Boolean {
    return false
}
