/*
 * Request holding words and a word_list_book_id; setList writes the words field, so the setter
 * name and the field name differ.
 */
package com.zenritec.recite.net.bean;

import com.torlalin.netlib.bean.NewBaseRequest;

import java.util.List;

public class SearchParsedWordsReq extends NewBaseRequest {
    public void setList(List<String> list) {
        this.words = list;
    }

    public void setWord_list_book_id(String word_list_book_id) {
        this.word_list_book_id = word_list_book_id;
    }

    public List<String> words;

    public String word_list_book_id;
}
