/*
 * Reads every row of one book's own detail table from a database file at a given path, using the
 * shared DbUtil instead of Room. Each row becomes a WordBookDetail tagged with the book name that
 * was passed in.
 */
package com.zenritec.recite.db.cedict;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.zenritec.recite.db.base.DbUtil;
import com.zenritec.recite.db.base.UpdateDicUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

// 用来更新单词表数据的工具类
public class UpdateWordBookDaoProxy {
    /**
     * Shared by every call, and each call sets its database path before querying, so calls for
     * different paths must not overlap.
     */
    public static DbUtil dbUtil = new DbUtil();

    @Nullable
    public static List<WordBookDetail> getWordListByBookName(String dbPath, String bookName) {
        // The table name is derived from the book name; for example, "cet4" gives
        // word_book_cet4_detail.
        String tableName = WordBook.getBookTableName(bookName);
        String sql = "select * from " + tableName;
        dbUtil.setDbPath(dbPath);
        return dbUtil.queryData(sql, new Function<Cursor, List<WordBookDetail>>() {
            @Override
            public List<WordBookDetail> apply(Cursor cursor) throws Exception {
                if (cursor != null) {
                    try {

                        List<WordBookDetail> words = new ArrayList<>(cursor.getCount());
                        // The method returns null, not an empty list, when the cursor is null,
                        // when it has no rows, or when reading a row throws; callers must handle
                        // null.
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            do {
                                WordBookDetail word = new WordBookDetail();
                                // fillFieldList populates the new object from the current row, and
                                // bookId is set afterwards, so it always holds the name passed in.
                                UpdateDicUtil.fillFieldList(word, word.getClass(), cursor);
                                word.setBookId(bookName);
                                words.add(word);
                            } while (cursor.moveToNext());
                            return words;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                return null;
            }
        });
    }

}
