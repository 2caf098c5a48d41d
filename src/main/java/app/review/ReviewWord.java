/*
 * Room entity for the review_word table, keyed by word, with its columns inherited from PlanWord;
 * the no-argument constructor sets learn state 16384.
 */
package app.review;

import androidx.room.Entity;

import java.io.Serializable;

import app.question.PlanWord;

@Entity(tableName = "review_word", primaryKeys = { "word"})
public final class ReviewWord extends PlanWord implements Cloneable, Serializable {

    private static final long serialVersionUID = -4742552694209305921L;

    public ReviewWord(){
         this.setLearnState(16384);
    }

    public ReviewWord(PlanWord word) {
        super(word);
    }

}
