package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

/**
 * Page request naming a word book.
 */
public class BookIdParams implements Serializable {

    public String bookId;

    public String getBookId() {
        return bookId;
    }
}
