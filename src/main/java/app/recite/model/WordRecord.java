/*
 * Serializable word record with public snake_case fields; words_status is a boxed, nullable
 * Integer.
 */
package app.recite.model;

import java.io.Serializable;

public class WordRecord implements Serializable {

    public String word_context;

    public String words;
    public String word_list_book_id;
    public Integer words_status;

    public String origin;
    public int word_origin_type;

    public String create_time;
}
