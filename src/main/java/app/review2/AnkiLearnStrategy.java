/*
 * Schedules word reviews with an SM-2 style model that is kept separately for three skills:
 * spelling (the _know fields), listening and speech. advanceWithFlags turns an ActionRecord into
 * per-skill scores through buildGrade and fills missing EF and D through applyDefaults. Then, for
 * each tested skill, it either shrinks D and EF after a score below 4 or grows them through
 * ReviewMath's retention weight, ease and interval formulas, and it stores the next review time.
 * advanceForgotten instead resets every skill to a fixed level's EF and interval. applyDefaults
 * and the create-time fixes write into the history object they are given, so the caller's record
 * changes as well.
 */
package app.review2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.review.AnkiData;
import app.recite.timesync.TimeSync;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;
import review.ReviewLevel;
import review.ReviewScoreState;

/**
 * 基于 SM-2 算法的记忆模型
 */
public class AnkiLearnStrategy implements LearnStrategyV5 {

    @Override
    public boolean shouldReview(AnkiData ankiData, int type) {
        if(ankiData == null) return false;
        // Type 0 reads the spelling D, 1 the listening D and 2 the speech D. The threshold of 100
        // matches the bound used in ReviewMath.countStepsToMastery. Any other type falls through
        // to the false below.
        switch (type) {
            case 0: // 拼写
                return ankiData.getD_know() > 100;
            case 1: // 听写
                return ankiData.getD_listen() > 100;
            case 2: // 口语
                return ankiData.getD_speech() > 100;
        }
        return false;
    }

    @Override
    public AnkiData advanceSimple(ActionRecord currentRecord, @Nullable AnkiData historyAnkiData, String word) {
        // An existing record is returned unchanged and ungraded, and currentRecord is not read on
        // either path.
        if(historyAnkiData != null) return historyAnkiData;

        AnkiData data = new AnkiData();
        data.setWord(word);
        // Create time comes from TimeUtils and update time from TimeSync, so the two stamps are
        // read from different sources and need not be equal.
        data.setCreate_time(TimeUtils.getNowMillis());
        data.setUpdate_time(TimeSync.currentTime());

        return data;
    }

    @Override
    public AnkiData advance(ActionRecord currentRecord, @Nullable AnkiData historyAnkiData, String word, boolean isRandomReview) {
        // Delegates with isConsolation false, so a normal review rounds D up both for the
        // retention weight and for the next review time.
        return advanceWithFlags(currentRecord, historyAnkiData, word, false, isRandomReview);
    }

    @Override
    public AnkiData advanceWithFlags(ActionRecord currentRecord, @Nullable AnkiData historyAnkiData, String word,
                                     boolean isConsolation, boolean isRandomReview) {
        // ankiData1 starts out as the caller's object, so the defaulting below writes through to
        // historyAnkiData.
        AnkiData ankiData1 = historyAnkiData;
        AnkiData newAnkiData = new AnkiData();

        // With no record there is nothing to grade: an empty AnkiData comes back and the history
        // is left untouched.
        if (currentRecord == null) {
            return newAnkiData;
        }

        long now = TimeUtils.getNowMillis();

        // 创建时间
        if (historyAnkiData == null) {
            ankiData1 = new AnkiData();
            ankiData1.setWord(word);
            ankiData1.setCreate_time(now);
            ankiData1.setUpdate_time(now);
            newAnkiData.setCreate_time(now);
            newAnkiData.setUpdate_time(now);
        } else {
            // 第一次加入复习时标记
            if (historyAnkiData.getCreate_time() == 0) {
                newAnkiData.setCreate_time(now);
                historyAnkiData.setCreate_time(now);
            } else {
                newAnkiData.setCreate_time(historyAnkiData.getCreate_time());
            }
        }

        // 创建卡片
        if (!TextUtils.isEmpty(ankiData1.getWord())) {
            newAnkiData.setWord(ankiData1.getWord());
        } else {
            newAnkiData.setWord(word);
        }

        // 获取成绩
        ReviewScoreState state = buildGrade(currentRecord);
        // Defaults must be in place before cloning. Without them a first review would start from
        // EF 0 and D 0, and the growth formulas would keep D at 0.
        ankiData1 = applyDefaults(ankiData1, state, currentRecord, now, isRandomReview);
        // From here on newAnkiData is a copy of the defaulted record, so untested skills keep
        // their values and only the graded skills are rewritten.
        newAnkiData = ankiData1.clone();
        newAnkiData.setUpdate_time(now);

        if (state.knownScore != -1) {
            //拼写
            newAnkiData = newAnkiData.setKnown(ankiData1);

            double currentEF, currentD;

            // 不认识
            if (state.knownScore < 4) {
                // A failed spelling answer cuts EF by 20% and D by inValidateQuality (0.6), and D
                // never drops below 0.5 days. For example, EF 2.0 and D 5 become 1.6 and 3.0,
                // while D 0.7 gives 0.42, which is raised to 0.5.
                currentEF = ankiData1.getEf_know() * 0.8;
                currentD = Math.max(0.5, ankiData1.getD_know() * ReviewMath.inValidateQuality);

                // Clamping to [1.3, 2.5] means repeated failures bottom out at EF 1.3.
                currentEF = Math.min(Math.max(currentEF, ReviewMath.EF_SO_MIN), ReviewMath.EF_SO);
                newAnkiData.setEf_know(currentEF);
            } else {
                // 认识
                double retentionWeight = ReviewMath.retentionWeight(ankiData1.getProficiencyCount_know(), ankiData1.getNextReviewTime_know(),
                        ankiData1.getD_know(), now, isConsolation);
                // The retention weight is 1 on the first proficiency count or for an on-time
                // review, and lower for an early or very late one. easeAfterGrade scales a
                // positive increment by that weight and then multiplies the result by knownWeight.
                currentEF = ReviewMath.easeAfterGrade(state.knownScore, retentionWeight, ankiData1.getEf_know(), state.knownWeight);

                // 评分为 4 时 EF 不增长
                if (state.knownScore == 4 && currentEF > ankiData1.getEf_know()) {
                    currentEF = ankiData1.getEf_know();
                }

                newAnkiData.setEf_know(currentEF);

                // D grows by (EF - 1) * lastD, weighted by retention and factor. For example,
                // lastD 2 with EF 2.5 and both weights at 1 gives 5.
                currentD = ReviewMath.intervalAfterGrade(ankiData1.getD_know(), currentEF,
                        retentionWeight, state.knownWeight);

                // 评分为 4 时 D 最大增量30%
                if (state.knownScore == 4 && currentD > ankiData1.getD_know() * 1.3) {
                    currentD = ankiData1.getD_know() * 1.3;
                }
            }

            int currentProficiencyCount = ankiData1.getProficiencyCount_know();
            int currentReviewCount = ankiData1.getReviewCount_know();

            // Proficiency is read from the new D, so D 10 gives 50 and D 100 gives 100.
            newAnkiData.setProficiencyScore_know(ReviewMath.proficiencyScore(currentD));
            newAnkiData.setD_know(currentD);
            // A normal review rounds D up to whole days, a consolation review rounds it down, and
            // both wait at least one day. D 2.3 is scheduled 3 days out normally and 2 days out
            // under consolation.
            newAnkiData.setNextReviewTime_know((long) ReviewMath.nextReviewTime(currentD, now, !isConsolation));
            newAnkiData.setProficiencyCount_know(currentProficiencyCount + 1);
            newAnkiData.setReviewCount_know(currentReviewCount + 1);
            newAnkiData.setLastReviewTime_know(now);

            if (isConsolation) {
                // A consolation review sets the circle count to 1 instead of advancing it.
                newAnkiData.setMemoryCircleCount_know(1);
            } else {
                // The integer division counts whole days since the last spelling review, so 2.9
                // days counts as 2. The count is compared with the D from before this review, and
                // only a longer wait advances the memory circle count; otherwise the count is left
                // as it is.
                if (((now - ankiData1.getLastReviewTime_know()) / (24 * 60 * 60 * 1000)) > ankiData1.getD_know()) {
                    newAnkiData.setMemoryCircleCount_know(ankiData1.getMemoryCircleCount_know() + 1);
                }
            }

            // position is the same value buildGrade uses as the wrong count, so the number of
            // wrong attempts in this answer is kept.
            newAnkiData.setLastReviewWrongCount_know(currentRecord.position);
        }

        // Listening repeats the spelling steps on the _listen fields but has no memory circle
        // update.
        if (state.listenScore != -1) {
            // 听写
            newAnkiData = newAnkiData.setListen(ankiData1);

            double currentEF;
            double currentD;

            // 不认识
            if (state.listenScore < 4) {
                currentEF = ankiData1.getEf_listen() * 0.8;
                currentD = Math.max(0.5, ankiData1.getD_listen() * ReviewMath.inValidateQuality);

                currentEF = Math.min(Math.max(currentEF, ReviewMath.EF_SO_MIN), ReviewMath.EF_SO);
                newAnkiData.setEf_listen(currentEF);
            } else {
                // 认识
                double retentionWeight = ReviewMath.retentionWeight(ankiData1.getProficiencyCount_listen(), ankiData1.getNextReviewTime_listen(),
                        ankiData1.getD_listen(), now, isConsolation);
                currentEF = ReviewMath.easeAfterGrade(state.listenScore, retentionWeight, ankiData1.getEf_listen(), state.listenWeight);

                // 评分为 4 时 EF 不增长
                if (state.listenScore == 4 && currentEF > ankiData1.getEf_listen()) {
                    currentEF = ankiData1.getEf_listen();
                }

                newAnkiData.setEf_listen(currentEF);

                currentD = ReviewMath.intervalAfterGrade(ankiData1.getD_listen(), currentEF,
                        retentionWeight, state.listenWeight);

                // 评分为 4 时 D 最大增量30%
                if (state.listenScore == 4 && currentD > ankiData1.getD_listen() * 1.3) {
                    currentD = ankiData1.getD_listen() * 1.3;
                }
            }

            int currentProficiencyCount = ankiData1.getProficiencyCount_listen();
            int currentReviewCount = ankiData1.getReviewCount_listen();

            newAnkiData.setProficiencyScore_listen(ReviewMath.proficiencyScore(currentD));
            newAnkiData.setD_listen(currentD);
            newAnkiData.setNextReviewTime_listen((long) ReviewMath.nextReviewTime(currentD, now, !isConsolation));
            newAnkiData.setProficiencyCount_listen(currentProficiencyCount + 1);
            newAnkiData.setReviewCount_listen(currentReviewCount + 1);
            newAnkiData.setLastReviewTime_listen(now);
            newAnkiData.setLastReviewWrongCount_listen(currentRecord.position);
        }

        // Speech repeats the same steps on the _speech fields, and its wrong count is stored
        // through setLastReviewWrongCount_speak.
        if (state.speechScore != -1) {
            // 口说
            newAnkiData = newAnkiData.setSpeech(ankiData1);

            double currentEF;
            double currentD;

            // 不认识
            if (state.speechScore < 4) {
                currentEF = ankiData1.getEf_speech() * 0.8;
                currentD = Math.max(0.5, ankiData1.getD_speech() * ReviewMath.inValidateQuality);

                currentEF = Math.min(Math.max(currentEF, ReviewMath.EF_SO_MIN), ReviewMath.EF_SO);
                newAnkiData.setEf_speech(currentEF);
            } else {
                // 认识
                double retentionWeight = ReviewMath.retentionWeight(ankiData1.getProficiencyCount_speech(), ankiData1.getNextReviewTime_speech(),
                        ankiData1.getD_speech(), now, isConsolation);
                currentEF = ReviewMath.easeAfterGrade(state.speechScore, retentionWeight, ankiData1.getEf_speech(), state.speechWeight);

                // 评分为 4 时 EF 不增长
                if (state.speechScore == 4 && currentEF > ankiData1.getEf_speech()) {
                    currentEF = ankiData1.getEf_speech();
                }

                newAnkiData.setEf_speech(currentEF);
                currentD = ReviewMath.intervalAfterGrade(ankiData1.getD_speech(), currentEF,
                        retentionWeight, state.speechWeight);

                // 评分为 4 时 D 最大增量30%
                if (state.speechScore == 4 && currentD > ankiData1.getD_speech() * 1.3) {
                    currentD = ankiData1.getD_speech() * 1.3;
                }
            }

            int currentProficiencyCount = ankiData1.getProficiencyCount_speech();
            int currentReviewCount = ankiData1.getReviewCount_speech();

            newAnkiData.setProficiencyScore_speech(ReviewMath.proficiencyScore(currentD));
            newAnkiData.setD_speech(currentD);
            newAnkiData.setNextReviewTime_speech((long) ReviewMath.nextReviewTime(currentD, now, !isConsolation));
            newAnkiData.setProficiencyCount_speech(currentProficiencyCount + 1);
            newAnkiData.setReviewCount_speech(currentReviewCount + 1);
            newAnkiData.setLastReviewTime_speech(now);
            newAnkiData.setLastReviewWrongCount_speak(currentRecord.position);
        }
        return newAnkiData;
    }

    // 未初始化的 EF、D 填入默认值
    public final AnkiData applyDefaults(AnkiData last, ReviewScoreState q, ActionRecord currentRecord, long currentTimeMillis, boolean isRandomReview) {
        // Only tested skills are examined, and the method writes into last itself, which is also
        // the return value.
        if (q.knownScore != -1){
            // Because && binds before ||, defaults apply when D or EF is 0, or when a random
            // review meets a skill with no reviews yet.
            if (isRandomReview && last.getReviewCount_know() == 0 || last.getD_know() == 0 || last.getEf_know() == 0){
                // Position 0 (no wrong attempts) starts at EF 2.2 and D 0.7 days, and anything
                // else starts at EF 1.8 and D 0.5. The next review is set D days from now with no
                // one-day minimum, so 0.7 days adds 60,480,000 ms.
                if (currentRecord.position == 0) {
                    last.setEf_know(ReviewMath.EF_DEFAULT_ONE_TRY);
                    last.setD_know(ReviewMath.D_DEFAULT_ONE_TRY);
                    last.setNextReviewTime_know(addDaysMillis(currentTimeMillis, last.getD_know()));
                } else {
                    last.setEf_know(ReviewMath.EF_DEFAULT_TWO_TRY);
                    last.setD_know(ReviewMath.D_DEFAULT_TWO_TRY);
                    last.setNextReviewTime_know(addDaysMillis(currentTimeMillis, last.getD_know()));
                }
            }
        }

        if (q.listenScore != -1){
            // This is the same test as for spelling, with the EF and D checks in the other order.
            if (isRandomReview && last.getReviewCount_listen() == 0 || last.getEf_listen() == 0 || last.getD_listen() == 0){
                if (currentRecord.position == 0) {
                    last.setEf_listen(ReviewMath.EF_DEFAULT_ONE_TRY);
                    last.setD_listen(ReviewMath.D_DEFAULT_ONE_TRY);
                    last.setNextReviewTime_listen(addDaysMillis(currentTimeMillis, last.getD_listen()));
                } else {
                    last.setEf_listen(ReviewMath.EF_DEFAULT_TWO_TRY);
                    last.setD_listen(ReviewMath.D_DEFAULT_TWO_TRY);
                    last.setNextReviewTime_listen(addDaysMillis(currentTimeMillis, last.getD_listen()));
                }
            }
        }

        if (q.speechScore != -1){
            if (isRandomReview && last.getReviewCount_speech() == 0 || last.getEf_speech() == 0 || last.getD_speech() == 0){
                if (currentRecord.position == 0) {
                    last.setEf_speech(ReviewMath.EF_DEFAULT_ONE_TRY);
                    last.setD_speech(ReviewMath.D_DEFAULT_ONE_TRY);
                    last.setNextReviewTime_speech(addDaysMillis(currentTimeMillis, last.getD_speech()));
                } else {
                    last.setEf_speech(ReviewMath.EF_DEFAULT_TWO_TRY);
                    last.setD_speech(ReviewMath.D_DEFAULT_TWO_TRY);
                    last.setNextReviewTime_speech(addDaysMillis(currentTimeMillis, last.getD_speech()));
                }
            }
        }

        return last;
    }

    /**
     * Copies the record's sequence in as the answer type and its position as the wrong count, then
     * returns whatever update() yields. advanceWithFlags reads the scores and weights from that
     * result.
     */
    public final ReviewScoreState buildGrade(ActionRecord currentRecord) {
        ReviewScoreState state = new ReviewScoreState();
        state.type = currentRecord.sequence;
        state.wrongCount = currentRecord.position;
        return state.update();
    }

    @Override
    public AnkiData advanceForgotten(ActionRecord currentRecord, @Nullable AnkiData historyAnkiData, String word) {

        AnkiData itemNew = new AnkiData();
        long now = TimeUtils.getNowMillis();

        // With history, the record is cloned and every skill is reset to the level's EF and
        // dayInterval, while each review and proficiency count grows by one.
        if (historyAnkiData != null){
            ReviewLevel info;
            itemNew = historyAnkiData.clone();
            if (historyAnkiData.getCreate_time() == 0) {
                itemNew.setCreate_time(now);
                // This create-time fix also writes into the caller's historyAnkiData.
                historyAnkiData.setCreate_time(now);
            }
            if (TextUtils.isEmpty(historyAnkiData.getWord())){
                itemNew.setWord(word);
            }

            if (itemNew == null) {
                return null;
            }

            // 熟悉级别不更新复习数据
            if (currentRecord.wordInfo == ReviewLevel.FAMILIAR_LEVEL) {
                return itemNew;
            }

            historyAnkiData.setUpdate_time(now);
            itemNew.setUpdate_time(now);

            info = currentRecord.wordInfo;
            double currentEF = info.efFactor;
            double currentD = info.dayInterval;
            itemNew.setD_know(currentD);
            itemNew.setD_listen(currentD);
            itemNew.setD_speech(currentD);

            // The stored D may be under a day, but the review is at least one day away. For
            // example, dayInterval 0.5 keeps D at 0.5 yet schedules now + 86,400,000 ms.
            long nextReviewTime = addDaysMillis(now, atLeastOne(currentD));
            int currentReviewCount = historyAnkiData.getReviewCount_know();
            int currentReviewCount_listen = historyAnkiData.getReviewCount_listen();
            int currentReviewCount_speech = historyAnkiData.getReviewCount_speech();
            int currentProficiencyCount = historyAnkiData.getProficiencyCount_know();
            int currentProficiencyCount_listen = historyAnkiData.getProficiencyCount_listen();
            int currentProficiencyCount_speech = historyAnkiData.getProficiencyCount_speech();

            currentReviewCount++;
            currentReviewCount_listen++;
            currentReviewCount_speech++;
            currentProficiencyCount++;
            currentProficiencyCount_listen++;
            currentProficiencyCount_speech++;

            itemNew.setEf_know(currentEF);
            itemNew.setEf_listen(currentEF);
            itemNew.setEf_speech(currentEF);
            // 拼写
            itemNew.setNextReviewTime_know(nextReviewTime);
            // 听力
            itemNew.setNextReviewTime_listen(nextReviewTime);
            // 口语
            itemNew.setNextReviewTime_speech(nextReviewTime);

            itemNew.setLastReviewTime_know(now);
            itemNew.setLastReviewTime_listen(now);
            itemNew.setLastReviewTime_speech(now);

            itemNew.setReviewCount_know(currentReviewCount);
            itemNew.setReviewCount_listen(currentReviewCount_listen);
            itemNew.setReviewCount_speech(currentReviewCount_speech);

            itemNew.setProficiencyCount_know(currentProficiencyCount);
            itemNew.setProficiencyCount_listen(currentProficiencyCount_listen);
            itemNew.setProficiencyCount_speech(currentProficiencyCount_speech);
            // Only the spelling memory circle count is reset; the listening and speech fields have
            // no such count here.
            itemNew.setMemoryCircleCount_know(0);
        } else {
            // Without history, a new record is built and each count starts at 1.
            itemNew.setWord(word);
            itemNew.setCreate_time(now);
            itemNew.setUpdate_time(now);
            ReviewLevel info;
            info = currentRecord.wordInfo;

            // 熟悉级别不更新复习数据
            if (currentRecord.wordInfo == ReviewLevel.FAMILIAR_LEVEL) {
                return itemNew;
            }

            // 拼写
            double currentEF = info.efFactor;
            double currentD = info.dayInterval;
            itemNew.setD_know(currentD);
            itemNew.setD_listen(currentD);
            itemNew.setD_speech(currentD);

            long nextReviewTime = addDaysMillis(now, atLeastOne(currentD));

            itemNew.setEf_know(currentEF);
            itemNew.setEf_listen(currentEF);
            itemNew.setEf_speech(currentEF);

            // 拼写
            itemNew.setNextReviewTime_know(nextReviewTime);
            // 听力
            itemNew.setNextReviewTime_listen(nextReviewTime);
            // 口语
            itemNew.setNextReviewTime_speech(nextReviewTime);

            itemNew.setLastReviewTime_know(now);
            itemNew.setLastReviewTime_listen(now);
            itemNew.setLastReviewTime_speech(now);

            itemNew.setReviewCount_know(1);
            itemNew.setReviewCount_listen(1);
            itemNew.setReviewCount_speech(1);

            itemNew.setProficiencyCount_know(1);
            itemNew.setProficiencyCount_listen(1);
            itemNew.setProficiencyCount_speech(1);
            itemNew.setMemoryCircleCount_know(0);
        }
        return itemNew;
    }

    /**
     * Fractional days are turned into milliseconds and truncated toward zero, so 1.5 days adds
     * 129,600,000.
     */
    public static long addDaysMillis(long sourceTimeMillis, double days) {
        // 最小精度毫秒
        return sourceTimeMillis + (long) (days * ReviewMath.OneDayMilliSecond);
    }

    /**
     * Raises a gap to at least one day: 0.5 becomes 1, while 3.2 stays 3.2.
     */
    public static double atLeastOne(double days) {
        // 最小复习间隔
        return Math.max(1, days);
    }

}
