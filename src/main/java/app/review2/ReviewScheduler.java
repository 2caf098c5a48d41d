/*
 * Turns one user action on a word into an updated spaced-repetition schedule for three skills:
 * knowing, listening and speaking. computeEffect first maps the action type, its code2 value, the
 * stay time and the score to an on/off flag and a weight for each skill. update then runs the same
 * ease, interval and next-review-time step for each enabled skill. Each step reads the stored
 * history and writes its result into a clone, which is returned, while missing create time, word
 * and skill defaults are filled into the history passed in.
 */
package app.review2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.review.AnkiData;
import com.zenritec.recite.utils.TimeUtils;
import app.recite.event.ActionType;

/**
 * Updates the know / listen / speech review schedule of a word from a single user action.
 */
public class ReviewScheduler implements ReviewUpdater {

    @Override
    public AnkiData update(ActionRecord currentRecord, @Nullable AnkiData historyAnkiData, String word) {
        long currentTime = TimeUtils.getNowMillis();
        AnkiData tempWordLevel = new AnkiData();
        // A null history is replaced by a fresh object stamped with now as create and update time;
        // a stored create time of 0 is likewise treated as unset and replaced with now.
        if(historyAnkiData == null){
            historyAnkiData = new AnkiData();
            historyAnkiData.setCreate_time(currentTime);
            historyAnkiData.setUpdate_time(currentTime);
            tempWordLevel.setCreate_time(currentTime);
            tempWordLevel.setUpdate_time(currentTime);

        } else{
            if(historyAnkiData.getCreate_time() == 0){
                historyAnkiData.setCreate_time(currentTime);
                tempWordLevel.setCreate_time(currentTime);
            }else{
                tempWordLevel.setCreate_time(historyAnkiData.getCreate_time());
            }
            tempWordLevel.setUpdate_time(currentTime);

        }
        // The stored word wins; only when it is empty is the word argument written into the
        // history, and if both are empty no word is set.
        if(!TextUtils.isEmpty(historyAnkiData.getWord())) {
            tempWordLevel.setWord(historyAnkiData.getWord());
        }else{
            if(!TextUtils.isEmpty(word)){
                historyAnkiData.setWord(word);
                tempWordLevel.setWord(word);
            }
        }
        // Cloned after the create time and word fixes so the result carries them; the skill blocks
        // below read from the history and write their new values only into this clone.
        AnkiData wordLevel = historyAnkiData.clone();

        // Each skill block runs only if its flag is set, and one action can enable several, e.g.
        // ACTION_SPEAK_WORD with code2 -2 drives all three.
        ReviewEffect effect = computeEffect(currentRecord.actionType, currentRecord);
        if (effect.knowEnabled) {
            double knowAlpha = effect.knowFactor;
            // not scheduled yet: start with a one day interval and the initial ease
            if (historyAnkiData.getProficiencyCount_know() == 0
                    || historyAnkiData.getD_know() == 0.0
                    || historyAnkiData.getEf_know() == 0.0) {
                historyAnkiData.setD_know(1.0);
                historyAnkiData.setEf_know(1.1);
                historyAnkiData.setNextReviewTime_know(addDaysMillis(currentTime, historyAnkiData.getD_know()));
            }
            // wordLevel was cloned before the defaults above were applied, so the history is
            // handed to it again before the new values are written over it.
            wordLevel.setKnown(historyAnkiData);
            // Weight of this review, from the count, last and next review times, the interval and
            // now; together with the action factor it scales every change below.
            double item_knowVolume = LegacyReviewMath.retentionWeightRange(
                    historyAnkiData.getProficiencyCount_know(),
                    historyAnkiData.getLastReviewTime_know(),
                    historyAnkiData.getNextReviewTime_know(),
                    historyAnkiData.getD_know(),
                    currentTime);
            double ef = historyAnkiData.getEf_know();
            double d = historyAnkiData.getD_know();
            double nrt = historyAnkiData.getNextReviewTime_know();
            // Ease grows by alpha/10 times the weight and is capped at 2.5; e.g. a fresh word with
            // ease 1.1, alpha 0.5 and weight 1 gets 1.1 × 1.05 = 1.155.
            double ef1 = Math.min(ef * (1 + knowAlpha / 10.0 * item_knowVolume), 2.5);
            double nrt1;
            // A review before the due time extends the old due time, a later one extends from now;
            // continuing the example, the extension is 0.05 × 1 day = 4,320,000 ms, so a fresh
            // word becomes due 1.05 days from now.
            if (currentTime < nrt) {
                nrt1 = nrt + knowAlpha / 10.0 * item_knowVolume * d * (86400 * 1000);
                wordLevel.setLastReviewTime_know(currentTime);
            } else {
                nrt1 = currentTime + knowAlpha / 10.0 * item_knowVolume * d * (86400 * 1000);
                wordLevel.setLastReviewTime_know(currentTime);
            }
            // The interval in days grows by the same multiplier, here from 1.0 to 1.05, and unlike
            // the ease it has no upper cap.
            double d1 = d * (1 + knowAlpha / 10.0 * item_knowVolume);

            int beforePrCnt = historyAnkiData.getProficiencyCount_know();
            int beforeRvCnt = historyAnkiData.getReviewCount_know();
            double beforeRvScr = historyAnkiData.getProficiencyScore_know();
            beforePrCnt = beforePrCnt + 1;
            double curRvScr;
            // Once a review has been counted and the previous score was not below 60, the new
            // score comes from proficiencyScore, otherwise from memoryScore; both take the new
            // interval.
            if (beforeRvCnt > 0 && !(beforeRvScr < 60)) {
                curRvScr = LegacyReviewMath.proficiencyScore(d1);
            } else {
                curRvScr = LegacyReviewMath.memoryScore(d1);
            }
            wordLevel.setProficiencyScore_know(curRvScr);
            wordLevel.setD_know(d1);
            wordLevel.setEf_know(ef1);
            wordLevel.setNextReviewTime_know((long) nrt1);
            // The proficiency count rises by one for every handled action; the review count is
            // only read, to choose the score formula.
            wordLevel.setProficiencyCount_know(beforePrCnt);
        }
        // Same step as the know block, applied to the listen fields with the listen factor.
        if (effect.listenEnabled) {
            double listenAlpha = effect.listenFactor;
            if (historyAnkiData.getProficiencyCount_listen() == 0
                    || historyAnkiData.getEf_listen() == 0.0
                    || historyAnkiData.getD_listen() == 0.0) {
                historyAnkiData.setD_listen(1.0);
                historyAnkiData.setEf_listen(1.1);
                historyAnkiData.setNextReviewTime_listen(addDaysMillis(currentTime, historyAnkiData.getD_listen()));
            }
            wordLevel.setListen(historyAnkiData);

            double item_listenVolume = LegacyReviewMath.retentionWeightRange(
                    historyAnkiData.getProficiencyCount_listen(),
                    historyAnkiData.getLastReviewTime_listen(),
                    historyAnkiData.getNextReviewTime_listen(),
                    historyAnkiData.getD_listen(),
                    currentTime);

            double ef = historyAnkiData.getEf_listen();
            double d = historyAnkiData.getD_listen();
            double nrt = historyAnkiData.getNextReviewTime_listen();
            double ef1 = Math.min(
                    ef * (1 + listenAlpha / 10.0 * item_listenVolume),
                    2.5);

            double nrt1;
            if (currentTime < nrt) {
                nrt1 = nrt + listenAlpha / 10.0 * item_listenVolume * d * (86400 * 1000);
                wordLevel.setLastReviewTime_listen(currentTime);
            } else {
                nrt1 = currentTime + listenAlpha / 10.0 * item_listenVolume * d * (86400 * 1000);
                wordLevel.setLastReviewTime_listen(currentTime);
            }
            double d1 = d * (1 + listenAlpha / 10.0 * item_listenVolume);
            int beforePrCnt = historyAnkiData.getProficiencyCount_listen();
            int beforeRvCnt = historyAnkiData.getReviewCount_listen();
            double beforeRvScr = historyAnkiData.getProficiencyScore_listen();
            beforePrCnt = beforePrCnt + 1;
            double curRvScr;
            if (beforeRvCnt > 0
                    && !(beforeRvScr < 60)) {
                curRvScr = LegacyReviewMath.proficiencyScore(d1);
            } else {
                curRvScr = LegacyReviewMath.memoryScore(d1);
            }
            wordLevel.setProficiencyScore_listen(curRvScr);
            wordLevel.setEf_listen(ef1);
            wordLevel.setD_listen(d1);
            wordLevel.setNextReviewTime_listen((long) nrt1);
            wordLevel.setProficiencyCount_listen(beforePrCnt);
        }
        // Same step again for the speech fields; the factor here is the score over 100, so a score
        // of 0 or a missing score leaves the interval unchanged while the count still rises.
        if (effect.speechEnabled) {
            double speechAlpha = effect.speechFactor;
            if (historyAnkiData.getProficiencyCount_speech() == 0
                    || historyAnkiData.getD_speech() == 0.0
                    || historyAnkiData.getEf_speech() == 0.0) {
                historyAnkiData.setD_speech(1.0);
                historyAnkiData.setEf_speech(1.1);
                historyAnkiData.setNextReviewTime_speech(addDaysMillis(currentTime, historyAnkiData.getD_speech()));
            }
            wordLevel.setSpeech(historyAnkiData);

            double item_speechVolume = LegacyReviewMath.retentionWeightRange(
                    historyAnkiData.getProficiencyCount_speech(),
                    historyAnkiData.getLastReviewTime_speech(),
                    historyAnkiData.getNextReviewTime_speech(),
                    historyAnkiData.getD_speech(),
                    currentTime);

            double ef = historyAnkiData.getEf_speech();
            double d = historyAnkiData.getD_speech();
            double nrt = historyAnkiData.getNextReviewTime_speech();
            double ef1 = Math.min(
                    ef * (1 + speechAlpha / 10.0 * item_speechVolume),
                    2.5);

            double nrt1;
            if (currentTime < nrt) {
                nrt1 = nrt + speechAlpha / 10.0 * item_speechVolume * d * (86400 * 1000);
                wordLevel.setLastReviewTime_speech(currentTime);
            } else {
                nrt1 = currentTime + speechAlpha / 10.0 * item_speechVolume * d * (86400 * 1000);
                wordLevel.setLastReviewTime_speech(currentTime);
            }
            double d1 = d * (1 + speechAlpha / 10.0 * item_speechVolume);
            int beforePrCnt = historyAnkiData.getProficiencyCount_speech();
            int beforeRvCnt = historyAnkiData.getReviewCount_speech();
            double beforeRvScr = historyAnkiData.getProficiencyScore_speech();
            beforePrCnt = beforePrCnt + 1;
            double curRvScr;
            if (beforeRvCnt > 0
                    && !(beforeRvScr < 60)) {
                curRvScr = LegacyReviewMath.proficiencyScore(d1);
            } else {
                curRvScr = LegacyReviewMath.memoryScore(d1);
            }
            wordLevel.setProficiencyScore_speech(curRvScr);
            wordLevel.setEf_speech(ef1);
            wordLevel.setD_speech(d1);
            wordLevel.setNextReviewTime_speech((long) nrt1);
            wordLevel.setProficiencyCount_speech(beforePrCnt);
        }
        // The returned object holds the new values; the caller's history object only received the
        // fixes and defaults applied above.
        return wordLevel;
    }


    /**
     * Decides which skills an action affects and how strongly, in three independent switches for
     * know, listen and speech; a type not listed in a switch leaves that skill disabled with
     * factor 0.
     */
    public final ReviewEffect computeEffect(ActionType actionType, ActionRecord record) {
        ReviewEffect effect = new ReviewEffect();
        Integer score = record.score;
        // A missing score counts as 0, which only affects the speech factor.
        double scoreD = score == null ? 0 : score.doubleValue();
        Long stayTime = record.stayTime;
        int code2 = actionType.code2;
        double baseInterval = baseInterval(actionType);
        // only filled in for stay-time based actions, 0 otherwise
        double biasFactor = 0.0;

        switch (actionType) {
            case ACTION_LINK_WALL:
                effect.knowEnabled = true;
                effect.knowFactor = 0.1;
                break;
            case ACTION_MNEMONIC:
                effect.knowEnabled = true;
                // Factor is stay time over 10 seconds, capped at 1; e.g. 4000 ms gives 0.4.
                // Requires a non-null stay time, since it is unboxed here, as do the next two
                // cases.
                effect.knowFactor = Math.min(stayTime / 10000d, 1);
                break;
            case ACTION_POP_VIEW_WORD:
                effect.knowEnabled = true;
                effect.knowFactor = Math.min(stayTime / 5000d, 1);
                break;
            case ACTION_WORD_INFO:
                // With the 20000 ms base this type gets, a stay of 10000 ms gives 0.5 and anything
                // from 20000 ms gives 1.
                biasFactor = Math.min(stayTime / baseInterval, 1.0);
                effect.knowEnabled = true;
                effect.knowFactor = biasFactor;
                break;
            case ACTION_USER_NOTE:
                effect.knowEnabled = true;
                effect.knowFactor = 1;
                break;
            case ACTION_SHOW_MEANINGS:
                effect.knowEnabled = true;
                effect.knowFactor = 0.2;
                break;

            case ACTION_LISTEN:
                effect.knowEnabled = true;
                effect.knowFactor = 0.5;
                break;

            case ACTION_SPEAK_WORD:
                // code2 sets the strength: -1 gives half weight, -2 full weight, and any other
                // value leaves knowing untouched; the listen switch below repeats this mapping.
                if (code2 == -1) {
                    effect.knowEnabled = true;
                    effect.knowFactor = 0.5;
                } else if (code2 == -2) {
                    effect.knowEnabled = true;
                    effect.knowFactor = 1.0;
                }

                break;
            case ACTION_SPEAK_SENTENCE:
                if (code2 == -3) {
                    effect.knowEnabled = true;
                    effect.knowFactor = 0.5;
                } else if (code2 == -4) {
                    effect.knowEnabled = true;
                    effect.knowFactor = 1.0;
                }
                break;
            default:
        }

        switch (actionType) {
            case ACTION_HORN_WORD_DETAIL:
                effect.listenEnabled = true;
                effect.listenFactor = 1;
                break;
            case ACTION_HORN_EXAMPLE_WORD_DETAIL:
                effect.listenEnabled = true;
                effect.listenFactor = 1;
                break;
            case ACTION_HORN_INNER_SEARCH:
                effect.listenEnabled = true;
                effect.listenFactor = 1;
                break;
            case ACTION_HORN_LIST_PAGE:
                effect.listenEnabled = true;
                // biasFactor keeps its 0.0 start value for this type, since only ACTION_WORD_INFO
                // assigns it, so the listen step runs with factor 0.
                effect.listenFactor = biasFactor;
                break;
            case ACTION_HORN_KNOW:
                effect.listenEnabled = true;
                effect.listenFactor = 0.1;
                break;
            case ACTION_SPEAK_WORD:
                if (code2 == -1) {
                    effect.listenEnabled = true;
                    effect.listenFactor = 0.5;
                } else if (code2 == -2) {
                    effect.listenEnabled = true;
                    effect.listenFactor = 1.0;
                }
                break;
            case ACTION_SPEAK_SENTENCE:
                if (code2 == -3) {
                    effect.listenEnabled = true;
                    effect.listenFactor = 0.5;
                } else if (code2 == -4) {
                    effect.listenEnabled = true;
                    effect.listenFactor = 1.0;
                }
                break;

            case ACTION_LISTEN:
                effect.listenEnabled = true;
                effect.listenFactor = 1;
                break;

            default:
        }

        switch (actionType) {
            case ACTION_WORD_PAGE_SPEAK_FOLLOW_UP:
            case ACTION_SPEAK_WORD:
            case ACTION_SPEAK_SENTENCE:
                effect.speechEnabled = true;
                // e.g. a score of 80 gives 0.8; the score is not clamped, so the factor follows
                // whatever range scores arrive in.
                effect.speechFactor = scoreD / 100.0;
                break;

            default:
        }
        return effect;

    }

    /**
     * Stay time in milliseconds that earns a full factor; computeEffect only divides by it for
     * ACTION_WORD_INFO, which falls to the 20000 default.
     */
    public final double baseInterval(ActionType actionType) {
        switch (actionType) {
            case ACTION_POP_VIEW_WORD:
                return 5000;
            case ACTION_MNEMONIC:
                return 10000;
            default:
                return 20000;
        }
    }

    /**
     * Fractional days are converted to milliseconds and truncated toward zero; e.g. 1.5 days adds
     * 129,600,000 ms.
     */
    public static long addDaysMillis(long sourceTimeMillis, double days) {
        return sourceTimeMillis + (long) (days * (24 * 60 * 60 * 1000));
    }


    /**
     * Result of computeEffect; flags start false and factors 0, so only the skills an action names
     * get updated. Being an inner class, each instance belongs to a ReviewScheduler.
     */
    public class ReviewEffect {
        public boolean knowEnabled;
        public boolean listenEnabled;
        public boolean speechEnabled;
        public double knowFactor;
        public double listenFactor;
        public double speechFactor;
    }
}
