/*
 * Holds a word and a word-list book id, both as strings.
 */
package com.zenritec.recite.net.bean;

public class MergeEntity {

    public static final long serialVersionUID = -1313552322305570827L;


    public String word;
    public String word_list_book_id;

}
