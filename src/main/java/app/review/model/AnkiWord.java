/*
 * Flat holder for one word's spaced-repetition state. For each of the know, listen and speak
 * skills it keeps an easy factor, an interval, a review count, a proficiency score and count, next
 * and last review times, and a last-review wrong count. It also keeps a memory circle count for
 * know only, plus create and update times. The static converters turn this state into other word
 * types: convertAnki copies every field into a new AnkiData. convert2BaseWord and
 * convert2ReviewingWord build a PlanWord or a ReviewingWord from the same object and attach that
 * AnkiData to it.
 */
package app.review.model;

import app.question.PlanWord;
import app.review.AnkiData;
import app.review.ReviewingWord;

/**
 * Extends PlanWord, so the inherited word text and id are available to convertAnki next to the
 * review fields declared here.
 */
public class AnkiWord extends PlanWord {
    public double easy_factor_know;
    public double easy_factor_listen;
    public double easy_factor_speak;
    public double interval_days_know;
    public double interval_days_listen;
    public double interval_days_speak;
    public int review_count_know;
    public int review_count_listen;
    public int review_count_speak;
    public double proficiency_score_know;
    public double proficiency_score_listen;
    public double proficiency_score_speak;
    public int proficiency_count_know;
    public int proficiency_count_listen;
    public int proficiency_count_speak;
    public long next_review_time_know;
    public long next_review_time_listen;
    public long next_review_time_speak;
    public long last_review_time_know;
    public long last_review_time_listen;
    public long last_review_time_speak;
    public long last_review_wrong_count_know;
    public long last_review_wrong_count_listen;
    public long last_review_wrong_count_speak;
    public long memory_circle_count_know;
    public long anki_create_time;
    public long anki_update_time;

    /**
     * 转换成基础单词
     */
    public static PlanWord convert2BaseWord(AnkiWord word) {
        // The PlanWord is built from this object and then given a freshly built AnkiData, so the
        // result carries the base word fields and the review state together.
        PlanWord result = new PlanWord(word);
        result.setAnkiData(convertAnki(word));
        return result;
    }

    /**
     * 转换成复习单词
     */
    public static ReviewingWord convert2ReviewingWord(AnkiWord word) {
        ReviewingWord result = new ReviewingWord(word);
        result.setAnkiData(convertAnki(word));
        return result;
    }

    /**
     * 转换成Anki数据
     */
    public static AnkiData convertAnki(AnkiWord word) {
        // A new AnkiData is filled on every call from primitive fields and the word text. Fields
        // named speak go to the _speech setters, except the last-review wrong count, which goes to
        // a _speak setter.
        AnkiData result = new AnkiData();
        result.setWord(word.getWord());
        result.setId(word.id);
        result.setCreate_time(word.anki_create_time);
        result.setUpdate_time(word.anki_update_time);
        result.setEf_know(word.easy_factor_know);
        result.setEf_listen(word.easy_factor_listen);
        result.setEf_speech(word.easy_factor_speak);
        result.setD_know(word.interval_days_know);
        result.setD_listen(word.interval_days_listen);
        result.setD_speech(word.interval_days_speak);
        result.setReviewCount_know(word.review_count_know);
        result.setReviewCount_listen(word.review_count_listen);
        result.setReviewCount_speech(word.review_count_speak);
        result.setProficiencyScore_know(word.proficiency_score_know);
        result.setProficiencyScore_listen(word.proficiency_score_listen);
        result.setProficiencyScore_speech(word.proficiency_score_speak);
        result.setProficiencyCount_know(word.proficiency_count_know);
        result.setProficiencyCount_listen(word.proficiency_count_listen);
        result.setProficiencyCount_speech(word.proficiency_count_speak);
        result.setNextReviewTime_know(word.next_review_time_know);
        result.setNextReviewTime_listen(word.next_review_time_listen);
        result.setNextReviewTime_speech(word.next_review_time_speak);
        result.setLastReviewTime_know(word.last_review_time_know);
        result.setLastReviewTime_listen(word.last_review_time_listen);
        result.setLastReviewTime_speech(word.last_review_time_speak);
        result.setLastReviewWrongCount_know(word.last_review_wrong_count_know);
        result.setLastReviewWrongCount_listen(word.last_review_wrong_count_listen);
        result.setLastReviewWrongCount_speak(word.last_review_wrong_count_speak);
        // Only the know skill has a memory circle count, so there is no listen or speak
        // counterpart to copy.
        result.setMemoryCircleCount_know(word.memory_circle_count_know);
        return result;
    }
}
