/*
 * Keeps the reader's book list as one JSON string in preferences and rewrites the whole list on
 * every change. Each mutator loads, edits and saves while holding the class lock, so concurrent
 * insert, update and delete do not overwrite each other's edits; getAllBook defers its read until
 * subscription.
 */
package com.zenritec.recite.db.book;

import com.google.gson.reflect.TypeToken;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.PreferenceHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's books. The word database declares no table for them, so the list is kept as JSON
 * in the "read_book" preferences, one entry per book id; newest first.
 */
public class BookDaoProxy {

    private static final String KEY_BOOKS = "books";

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance("read_book");
    }

    private static synchronized List<Book> load() {
        // A missing key parses the "[]" default to an empty list, and a null parse result also
        // becomes an empty list, so callers never get null.
        List<Book> books = GsonUtils.fromJsonType(prefs().getString(KEY_BOOKS, "[]"), new TypeToken<List<Book>>() {
        }.getType());
        return books != null ? books : new ArrayList<>();
    }

    private static synchronized void save(List<Book> books) {
        prefs().putStringSync(KEY_BOOKS, GsonUtils.toJsonSafe(books));
    }

    private static int indexOf(List<Book> books, Book book) {
        for (int i = 0; i < books.size(); i++) {
            // A book with a null id never matches, so insert always adds it as a new entry and
            // update or delete return 0.
            if (books.get(i).getBookId() != null && books.get(i).getBookId().equals(book.getBookId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 插入书籍；同 id 的书籍被替换
     */
    public static synchronized void insert(Book book) {
        List<Book> books = load();
        int index = indexOf(books, book);
        if (index >= 0) {
            books.remove(index);
        }
        // Removing first, then adding at 0, moves an existing book to the front: [A, B, C] with B
        // inserted gives [B, A, C].
        books.add(0, book);
        save(books);
    }

    /**
     * 更新书籍，返回更新的条数
     */
    public static synchronized int update(Book book) {
        List<Book> books = load();
        int index = indexOf(books, book);
        if (index < 0) {
            return 0;
        }
        // Replaces in place, so an updated book keeps its position in the list.
        books.set(index, book);
        save(books);
        return 1;
    }

    /**
     * 删除书籍，返回删除的条数
     */
    public static synchronized int delete(Book book) {
        List<Book> books = load();
        int index = indexOf(books, book);
        if (index < 0) {
            return 0;
        }
        books.remove(index);
        save(books);
        return 1;
    }

    /**
     * 获取所有书籍
     */
    public static Observable<List<Book>> getAllBook() {
        return Observable.fromCallable(BookDaoProxy::load);
    }
}
