/*
 * Extends WordBook with a tag name and two int ordering fields, book_tag_order and
 * word_book_order.
 */
package com.zenritec.recite.ui.newcomer.entity;

import com.zenritec.recite.db.cedict.WordBook;

public class NewComerWordbook extends WordBook {
    public String book_tag_name;
    public int book_tag_order;
    public int word_book_order;
}
