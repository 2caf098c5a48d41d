package review;

import app.question.PlanWord;

/**
 * Prepares a word before it enters the review queue.
 */
public final class ReviewWordHelper {

    /**
     * A queued word starts its review round with no wrong answers in the current period.
     */
    public static void init(PlanWord word) {
        word.setCurrent_period_wrong_count(0);
    }
}
