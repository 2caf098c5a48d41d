package com.zenritec.recite.ui.brushword;

import app.book.Book;

/**
 * Process-wide state of the current speed-brush session: the plan book (kept in memory, stored as
 * JSON through BrushWordManager), the kind of word list it was made from and the wrong-word list id.
 */
public class BrushSessionHolder {

    private static final BrushSessionHolder INSTANCE = new BrushSessionHolder();

    public static BrushSessionHolder getInstance() {
        return INSTANCE;
    }

    public static BrushSessionHolder get() {
        return INSTANCE;
    }

    public Book book;

    /**
     * 词表类型: 1 book, 3 collect list, 4 book by unit
     */
    public int wordType;

    public String wrongWordInfo;

    /**
     * The session's book; loaded from the stored plan when none is held. Null when no plan is stored.
     */
    public Book currentBook() {
        if (book == null) {
            book = BrushWordManager.getInstance().loadPlanInfo();
        }
        return book;
    }

    public void saveBook(Book book) {
        this.book = book;
        BrushWordManager.getInstance().savePlanInfo(book);
    }

    public void clear() {
        book = null;
        wordType = 0;
        wrongWordInfo = null;
    }
}
