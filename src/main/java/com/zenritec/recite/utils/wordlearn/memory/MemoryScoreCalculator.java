/*
 * Scores how well a word is remembered by copying its _know review fields from the database
 * AnkiData into the review package's AnkiData. RetentionCalculator.computeScore then works on that
 * copy.
 */
package com.zenritec.recite.utils.wordlearn.memory;

import com.zenritec.recite.db.learn.AnkiData;

import review.RetentionCalculator;

/**
 * 记忆保持率（db.learn 的 AnkiData），计算交给 RetentionCalculator
 */
public class MemoryScoreCalculator {

    /**
     * @return 记忆保持率百分比 【10，100】，-1是无效得分
     */
    public static int calculateMemoryNumber(AnkiData data) {
        // A missing record gets the calculator's invalid score instead of being scored from empty
        // fields.
        if (data == null) {
            return RetentionCalculator.INVALID_SCORE;
        }
        // Only the know fields RetentionCalculator reads are carried over.
        app.review.AnkiData reviewData = new app.review.AnkiData();
        reviewData.setD_know(data.getD_know());
        reviewData.setEf_know(data.getEf_know());
        reviewData.setNextReviewTime_know(data.getNextReviewTime_know());
        reviewData.setLastReviewTime_know(data.getLastReviewTime_know());
        reviewData.setLastReviewWrongCount_know(data.getLastReviewWrongCount_know());
        reviewData.setMemoryCircleCount_know(data.getMemoryCircleCount_know());
        return RetentionCalculator.computeScore(reviewData);
    }

    public static float calculate(AnkiData data) {
        // Returns the int score widened to float, so the invalid value passes through unchanged.
        return calculateMemoryNumber(data);
    }
}
