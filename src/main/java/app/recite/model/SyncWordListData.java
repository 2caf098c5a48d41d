/*
 * Serializable sync payload: the user's word-list books plus untyped version operation data.
 */
package app.recite.model;

import app.collect.CollectBook;

import java.io.Serializable;
import java.util.ArrayList;

public class SyncWordListData implements Serializable {

    public ArrayList<CollectBook> my_word_list_book_list;
    public Object version_op_data;

}
