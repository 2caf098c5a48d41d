/*
 * Reads and writes book-version rows through the version DAO of the AbstractWordBookDataBase
 * singleton, which is fetched from LearnApp.instance on every call. checkShouldUpdate compares a
 * book's version string with the stored row for the same id. insert and insertAll first turn each
 * WordBookVersion into a BookVersion row through toBookVersion.
 */
package com.zenritec.recite.db.cedict;

import com.zenritec.recite.LearnApp;

import app.wordbook.BookVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc：单词书版本代理
 */
public class WordBookVersionDaoProxy {

    /**
     * Answers true, meaning an update is needed, when the version string is not a whole number,
     * when the lookup throws, or when no row exists for wordBook.id. Otherwise it is true only if
     * the parsed number is strictly greater than the stored one: "3" against a stored 2 gives
     * true, while "2" against 2 gives false.
     */
    public static boolean checkShouldUpdate(WordBook wordBook) {
        String version = wordBook.getVersion();
        int nVersion = 0;
        try {
            nVersion = Integer.parseInt(version);
        } catch (Exception e) {
            return true;
        }
        BookVersion wordBookVersion = null;
        try {
            wordBookVersion = AbstractWordBookDataBase.getInstance(LearnApp.instance).getVersionDao().findById(wordBook.id);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        if (wordBookVersion == null) {
            return true;
        }
        return nVersion > wordBookVersion.version;
    }

    public static void delete(String bookId) {
        AbstractWordBookDataBase.getInstance(LearnApp.instance).getVersionDao().deleteById(bookId);
    }

    public static boolean insert(WordBookVersion version) {
        long result = AbstractWordBookDataBase.getInstance(LearnApp.instance).getVersionDao().insert(toBookVersion(version));
        // A negative row id from the DAO counts as a failed insert.
        return result >= 0;
    }

    public static void insertAll(List<WordBookVersion> list) {
        // The list is sized up front because exactly one row is added per input item.
        List<BookVersion> rows = new ArrayList<>(list.size());
        for (WordBookVersion version : list) {
            rows.add(toBookVersion(version));
        }
        AbstractWordBookDataBase.getInstance(LearnApp.instance).getVersionDao().insertAll(rows);
    }

    // the live app.wordbook.BookVersion row of the same book_version table
    private static BookVersion toBookVersion(WordBookVersion version) {
        // Only id and version are carried over, so any other column of the row keeps the
        // BookVersion defaults.
        BookVersion bookVersion = new BookVersion();
        bookVersion.id = version.id;
        bookVersion.version = version.version;
        return bookVersion;
    }
}
