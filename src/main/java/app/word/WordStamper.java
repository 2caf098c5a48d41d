package app.word;

import com.zenritec.recite.utils.TimeUtils;

import app.question.PlanWord;

/**
 * Stamps a word with the time it is written to the database (update_time), as the learn flow
 * does before saving words.
 */
public final class WordStamper {

    private WordStamper() {
    }

    public static void stamp(PlanWord word) {
        word.setUpdate_time(TimeUtils.getNowMillis());
    }
}
