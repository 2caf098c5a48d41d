/*
 * Turns one action and a word's optional history into updated review data.
 */
package app.review2;

import androidx.annotation.Nullable;

import app.review.AnkiData;

public interface ReviewUpdater {
    AnkiData update(ActionRecord currentRecord, @Nullable AnkiData historyWordLevel, String relevantWordRecord);
}
