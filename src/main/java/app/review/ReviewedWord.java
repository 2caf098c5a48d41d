/*
 * Maps a PlanWord onto the reviewed_word table with word as primary key, leaving out the inherited
 * version column; the copy constructor hands its source to PlanWord.
 */
package app.review;

import androidx.room.Entity;

import java.io.Serializable;

import app.question.PlanWord;

@Entity(tableName = "reviewed_word", ignoredColumns = "version", primaryKeys = {"word"})
public final class ReviewedWord extends PlanWord implements Cloneable, Serializable {

    private static final long serialVersionUID = -4742552694209305921L;

    public ReviewedWord() {
    }

    public ReviewedWord(PlanWord wordDetail) {
        super(wordDetail);
    }

}
