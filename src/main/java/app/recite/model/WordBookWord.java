/*
 * Serializable pair of a word book id and a word, both public fields.
 */
package app.recite.model;

import java.io.Serializable;

public class WordBookWord implements Serializable{
    private static final long serialVersionUID = -1313552322305570827L;
    public String word_list_book_id;
    public String word;
}
