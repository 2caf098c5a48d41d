/*
 * Serializable response holding the list of WordBook entries returned under word_book_info.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.db.cedict.WordBook;

import java.io.Serializable;
import java.util.List;

public class BookListResponse implements Serializable {

    public static final long serialVersionUID = 1528366001448407464L;
    public List<WordBook> word_book_info;
}
