/*
 * Room entity for the extra_review_word table: one row per word string, with the word itself as
 * the primary key.
 */
package app.review;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "extra_review_word", primaryKeys = "word")
public class ExtraReviewWord implements Serializable {
    @NonNull
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
