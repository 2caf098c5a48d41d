/*
 * Static entry points to the word book overview DAO. Each one fetches the singleton database from
 * LearnApp.instance on every call, so it runs synchronously on the caller's thread. Only
 * getAllById adds logic: it splits the id list with Utils.getBatch and merges the results of each
 * batch.
 */
package com.zenritec.recite.db.cedict;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;

import android.util.Log;

import java.util.LinkedList;
import java.util.List;

// 单词书数据总览
public class WordBookDaoProxy {
    /**
     * Rows with a matching id are replaced instead of failing, through the DAO's REPLACE strategy.
     */
    public static void insertAll(List<WordBook> wordBookList) {
        AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookDao().insertAll(wordBookList);
    }

    /**
     * Deletes every overview row; the per-book rows in word_book_detail are left untouched.
     */
    public static void clearAll() {
        AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookDao().deleteAll();
    }

    public static List<WordBook> getAll() {
        return AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookDao().getAll();
    }

    public static List<String> selectAllBookId() {
        return AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookDao().selectAllBookId();
    }

    public static List<WordBook> getAllById(List<String> ids) {
        // Queries one batch at a time. A batch that throws is logged and skipped, so the result can
        // miss books, and it follows batch order, not input order.
        List<List<String>> batches = Utils.getBatch(ids);
        List<WordBook> books = new LinkedList<>();
        for (List<String> batch : batches) {
            try {
                List<WordBook> queryBook = AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookDao().getAllById(batch);
                if (queryBook != null && !queryBook.isEmpty()) {
                    books.addAll(queryBook);
                }
            } catch (Exception e) {
                Log.e("WordBookDaoProxy", "getAllById batch query failed, batch size " + batch.size(), e);
            }
        }
        return books;
    }

    public static List<WordBook> getAllByMenu() {
        return AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookDao().getAllByMenu();
    }

    public static List<String> getMenuList() {
        return AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookDao().getAllMenus();
    }

    /**
     * Returns null when no book has that id.
     */
    public static WordBook getBookById(String bookId) {
        return AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookDao()
                .getBookById(bookId);
    }

    /**
     * Returns 0 both for an unknown id and for a book whose flag is 0.
     */
    public static int getIsShowDefaultOrderById(String bookId) {
        return AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookDao()
                .getIsShowDefaultOrderById(bookId);
    }
}
