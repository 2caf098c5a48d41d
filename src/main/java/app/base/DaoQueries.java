/*
 * Gives hand-written DAO code a small query layer over a Room database. expand turns named SQL
 * parameters into positional placeholders and collects the values in the same order; query and
 * execute bind those values and run the statement. queryFirst, queryStrings and queryLong are
 * built on query, while execute wraps its update in its own transaction. The cursor and statement
 * helpers read or bind single columns with null handling. Values must be null, a String, a Number
 * or, for list parameters, a collection, object array or int array; other types fail with a
 * ClassCastException when bound.
 */
package app.base;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Runs a DAO's SQL on its Room database. The SQL names its parameters (":name"); the values are
 * passed in the order the names appear, and a collection or array value is bound as one "?" per
 * element, as Room does for IN (:list).
 */
public final class DaoQueries {

    private DaoQueries() {
    }

    public static <T> List<T> query(RoomDatabase db, String sql, Function<Cursor, T> reader, Object... args) {
        final List<Object> values = new ArrayList<>();
        // expand must run before acquire, because the bind count is only known once list arguments
        // are spread; e.g. "id in (:ids)" with ids [3, 5] becomes "id in (?,?)" with values [3, 5]
        // and a count of 2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(expand(sql, args, values), values.size());
        for (int i = 0; i < values.size(); i++) {
            bind(statement, i + 1, values.get(i));
        }
        // Room's check that no suspending transaction is active on this thread; it throws
        // otherwise.
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            final List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(reader.apply(cursor));
            }
            return result;
        } catch (Exception e) {
            // reader is an RxJava Function, whose apply declares Exception; checked failures are
            // wrapped so query stays unchecked, and runtime ones pass through unchanged.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        } finally {
            // The cursor is closed and the statement released back to Room's pool whether or not
            // reading fails; the statement must not be used after release.
            cursor.close();
            statement.release();
        }
    }

    /** The first row or null. */
    public static <T> T queryFirst(RoomDatabase db, String sql, Function<Cursor, T> reader, Object... args) {
        final List<T> rows = query(db, sql, reader, args);
        // Every matching row is read and mapped before the first one is taken.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static List<String> queryStrings(RoomDatabase db, String sql, Object... args) {
        // A SQL NULL in the first column becomes a null element of the list.
        return query(db, sql, cursor -> cursor.isNull(0) ? null : cursor.getString(0), args);
    }

    /** The first column of the first row, 0 when there is none. */
    public static long queryLong(RoomDatabase db, String sql, Object... args) {
        // Both empty cases give 0: a NULL first column maps to 0 in the reader, and no row at all
        // gives null from queryFirst, turned into 0 below; e.g. a max over an empty table returns
        // one NULL row and yields 0.
        final Long value = queryFirst(db, sql, cursor -> cursor.isNull(0) ? 0L : cursor.getLong(0), args);
        return value == null ? 0 : value;
    }

    /** Runs an UPDATE or DELETE in a transaction and returns the number of rows changed. */
    public static int execute(RoomDatabase db, String sql, Object... args) {
        final List<Object> values = new ArrayList<>();
        final String expanded = expand(sql, args, values);
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = db.compileStatement(expanded);
        for (int i = 0; i < values.size(); i++) {
            // Same binding rules as bind, repeated here because this statement is a
            // SupportSQLiteStatement rather than a RoomSQLiteQuery.
            final Object value = values.get(i);
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof String) {
                statement.bindString(i + 1, (String) value);
            } else {
                statement.bindLong(i + 1, ((Number) value).longValue());
            }
        }
        // setTransactionSuccessful is reached only when executeUpdateDelete returns, so a
        // statement that throws is rolled back by endTransaction.
        db.beginTransaction();
        try {
            final int count = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /** The text of a column of the current row, null for SQL NULL. */
    public static String string(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the
        // result set.
        final int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static long number(Cursor cursor, String column) {
        // No null check here: unlike string and nullableInt, the value is read with getLong
        // directly.
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public static Integer nullableInt(Cursor cursor, String column) {
        final int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    public static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    public static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    private static void bind(RoomSQLiteQuery statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof String) {
            statement.bindString(index, (String) value);
        } else {
            statement.bindLong(index, ((Number) value).longValue());
        }
    }

    private static String expand(String sql, Object[] args, List<Object> values) {
        final StringBuilder builder = new StringBuilder();
        int arg = 0;
        int i = 0;
        while (i < sql.length()) {
            final char c = sql.charAt(i);
            // A parameter is ':' followed by an identifier start, and its name is discarded:
            // values are taken strictly by position, so "a = :x or b = :x" needs two arguments. A
            // ':' not followed by an identifier start is copied as text. The scan does not skip
            // quoted text.
            if (c == ':' && i + 1 < sql.length() && Character.isJavaIdentifierStart(sql.charAt(i + 1))) {
                int end = i + 1;
                while (end < sql.length() && Character.isJavaIdentifierPart(sql.charAt(end))) {
                    end++;
                }
                // Fewer arguments than parameters throws ArrayIndexOutOfBoundsException; extra
                // arguments are ignored.
                final Object value = args[arg++];
                final Collection<?> items = asCollection(value);
                if (items == null) {
                    builder.append('?');
                    values.add(value);
                } else {
                    // An empty collection appends no '?', which leaves e.g. "in ()" in the SQL.
                    for (int k = 0; k < items.size(); k++) {
                        builder.append(k == 0 ? "?" : ",?");
                    }
                    values.addAll(items);
                }
                i = end;
            } else {
                builder.append(c);
                i++;
            }
        }
        return builder.toString();
    }

    /**
     * Only these three shapes are spread. A long[] or other primitive array stays a single value
     * and fails at bind's Number cast.
     */
    private static Collection<?> asCollection(Object value) {
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        if (value instanceof Object[]) {
            return Arrays.asList((Object[]) value);
        }
        if (value instanceof int[]) {
            final List<Integer> list = new ArrayList<>();
            for (int v : (int[]) value) {
                list.add(v);
            }
            return list;
        }
        return null;
    }
}
