/*
 * Response with the user's word-list books as Collect items; version_op_data is an untyped Object.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.db.learn.collect.Collect;

import java.io.Serializable;
import java.util.ArrayList;

public class WordListResponseBean implements Serializable {
    public Object version_op_data;
    public ArrayList<Collect> my_word_list_book_list;

}
