/*
 * Extends AnkiData with extra public review fields such as level, score, title, and question and
 * page type codes. It can be built empty or from an existing AnkiData.
 */
package app.recite.event;

import app.review.AnkiData;

import java.io.Serializable;

public class AnkiReviewCard extends AnkiData implements Serializable {

    /**
     * Level
     */
    public Integer level;
    /**
     * Score
     */
    public Integer score;

    public Integer t;

    public Integer n;

    public Float ef;

    public Float d;

    public String title;

    public Integer exampleType;

    public Integer question_type;

    public Integer page_source;

    public AnkiReviewCard() {
    }

    /**
     * Passes the given AnkiData to the parent constructor; the fields added here stay null.
     */
    public AnkiReviewCard(AnkiData ankiData) {
        super(ankiData);
    }
}
