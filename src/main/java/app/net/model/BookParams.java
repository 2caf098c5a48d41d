package app.net.model;

import java.io.Serializable;

/**
 * The book the web page asks to open, as parsed from its JSON.
 */
public class BookParams implements Serializable {
    private int bookId;
    private String bookName;

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }
}
