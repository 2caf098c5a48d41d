/*
 * Request holding a word list and a word book id. setList stores the given list itself, and there
 * are no getters.
 */
package app.recite.model;

import app.base2.ApiRequest;

import java.util.List;

public class WordListRequest extends ApiRequest {

    private List<String> words;

    private String word_list_book_id;

    public void setList(List<String> list) {
        this.words = list;
    }

    public void setWord_list_book_id(String word_list_book_id) {
        this.word_list_book_id = word_list_book_id;
    }
}
