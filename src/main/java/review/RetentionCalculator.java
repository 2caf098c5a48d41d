/*
 * Estimates, as an integer percent, how much of a reviewed item is still remembered, using an
 * AnkiData review record. computeScore first validates the record. It then derives a memory factor
 * from the review-circle count and a quality factor from the last wrong count and the planned
 * interval, and measures the real number of days since the last review. computeShrinkRate turns
 * these into a linear decay slope k, and computeM subtracts k for each elapsed day from a starting
 * retention, clamped to [0.1, 1]. computeRetention repeats the same inputs but returns k itself,
 * and formatRetention renders that k as text.
 */
package review;

import app.review.AnkiData;
import com.zenritec.recite.utils.TimeUtils;

import java.text.NumberFormat;

/**
 * 记忆保持率计算器
 */
public class RetentionCalculator {

    /**
     * A valid result is never below 10, because computeM clamps retention to at least 0.1.
     */
    public static final int INVALID_SCORE = -1;
    /**
     * MAX_SCORE / 2 is integer division and gives 5, the wrong-count ceiling used to derive q.
     */
    public static final int MAX_SCORE = 10;

    /**
     * 计算当前记忆保持率
     *
     * @param data 复习记录
     * @return 记忆保持率百分比 【10，100】     -1是无效得分
     */
    public static int computeScore(AnkiData data) {
        if (data == null) {
            return INVALID_SCORE;
        }
        // isValid requires a positive planned interval, a positive ef, and positive next and last
        // review times.
        if (!isValid(data)) {
            return INVALID_SCORE;
        }

        // The count is floored at 1, so computeMemoryFactor takes log10 of at least 1.2.
        int memoryS = (int) data.getMemoryCircleCount_know();
        if (memoryS <= 0){
            memoryS = 1;
        }

        double m_c = computeMemoryFactor(memoryS);

        // q is 5 minus the last wrong count, floored at 0: 2 wrong gives 3, and 7 wrong gives 0.
        int q = MAX_SCORE / 2 - (int) data.getLastReviewWrongCount_know();
        if (q < 0) {
            q = 0;
        }
        double knowRatio = computeQualityFactor(q, data.getD_know());

        float t;
        // When no last review time is stored, it is reconstructed as the next review time minus d
        // days.
        if (data.getLastReviewTime_know() != 0) {
            t = (float) (TimeUtils.getNowMillis() - data.getLastReviewTime_know());
        } else {
            // 8.64E07 为一天的毫秒数
            double lastReviewTime = data.getNextReviewTime_know() - data.getD_know() * 8.64E07;
            t = (float) (TimeUtils.getNowMillis() - lastReviewTime);
        }

        double realIntervalDay = t / 8.64E07F;  // 真实间隔
        double d = data.getD_know();  // 预期间隔
        double m_short_t = 1;  // 当前时刻实际保持率   当前时刻应该是总分的   【0,1】
        // Example: S=1 gives m_c≈0.7226; q=5 gives knowRatio 1.0; d=2 gives k=0.2774/2≈0.1387;
        // after 3 real days finalM≈1-0.416=0.584.
        double k = computeShrinkRate(d, m_c, knowRatio, realIntervalDay);
        double finalM = computeM(realIntervalDay, k, m_short_t);
        double m_d; // 真实间隔与预期间隔之比

        if (data.getD_know() == 0.0) {
            m_d = 1.0;
        } else {
            m_d = realIntervalDay * 1.0 / data.getD_know();
        }
        // Adjustments apply only when the real interval is at least knowRatio (1.0 or 0.7) times
        // the planned interval.
        if (m_d >= knowRatio) {
            // With two or more wrong answers, decay restarts from 0.6 instead of 1, so the result
            // cannot exceed 0.6.
            if (q < 4 && finalM > 0.6) {  // 答题答的不好
                double m_specific_d = 0.6;
                finalM = computeM(realIntervalDay, k, m_specific_d);

                finalM = clampFactor(finalM);
            } else if (data.getD_know() >= 5 && m_d >= 2) {      // 拉长预期保持率
                double m_specific_d = 0.65;
                finalM = computeM(realIntervalDay, k, m_specific_d);

                finalM = clampFactor(finalM);
            }
        }

        // The cast truncates, so 0.584 becomes 58.
        return (int) (finalM * 100);
    }

    /**
     * 计算记忆保持率衰减率
     *
     * @param data 复习记录
     * @return 衰减率
     */
    public static double computeRetention(AnkiData data) {
        // Unlike computeScore, there is no null or validity check; a null record throws
        // NullPointerException at the first getter.
        int memoryS = (int) data.getMemoryCircleCount_know();
        if (memoryS <= 0){
            memoryS = 1;
        }
        double m_c = computeMemoryFactor(memoryS);

        int q = MAX_SCORE / 2 - (int) data.getLastReviewWrongCount_know();
        if (q < 0) {
            q = 0;
        }
        double knowRatio = computeQualityFactor(q, data.getD_know());

        float t;
        if (data.getLastReviewTime_know() != 0) {
            t = (float) (TimeUtils.getNowMillis() - data.getLastReviewTime_know());
        } else {
            // 8.64E07 为一天的毫秒数
            double lastReviewTime = data.getNextReviewTime_know() - data.getD_know() * 8.64E07;
            t = (float) (TimeUtils.getNowMillis() - lastReviewTime);
        }

        double realIntervalDay = t / 8.64E07F;  // 真实间隔
        double d = data.getD_know();  // 预期间隔
        // Using knowRatio here keeps the returned k identical to the one computeScore derives.
        double m_c_d = knowRatio;  // 到某一个时刻预期留存率

        return computeShrinkRate(d, m_c, m_c_d, realIntervalDay);
    }

    /**
     * All four fields must be strictly positive; a zero time counts as missing.
     */
    public static boolean isValid(AnkiData data) {
        if (data == null) {
            return false;
        }
        if (data.getD_know() <= 0) {
            return false;
        }
        if (data.getEf_know() <= 0) {
            return false;
        }
        if (data.getNextReviewTime_know() <= 0) {
            return false;
        }
        if (data.getLastReviewTime_know() <= 0) {
            return false;
        }
        return true;
    }

    public static String formatRetention(AnkiData data) {
        // The output uses the default locale's number format, so grouping and decimal separators
        // vary by locale.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(5);
        return nf.format(computeRetention(data));
    }


    /**
     * 保持率计算公式
     */
    public static double computeM(double realTimeInterval, double k, double m_short_t) {
        // Linear decay from m_short_t: for example, 1-0.1387*8 gives -0.11, which is clamped up to
        // 0.1.
        double m = m_short_t - k * realTimeInterval;
        return clampFactor(m);  // 保持率系数（实际有可能大于1） 范围【0.1， 1】
    }

    /**
     * 记忆保持率衰减率k
     */
    public static double computeShrinkRate(double intervalDay, double m_c, double m_c_d, double t) {
        if (intervalDay != 0.0) {
            // 计算规则为：算法目标：随着间隔时间越长，留存率越低
            return (1 - m_c) / (m_c_d * Math.ceil(intervalDay));
        } else {
            // With no planned interval, the lost retention is spread over the real elapsed days
            // instead.
            return (1 - m_c) / t;
        }
    }

    /**
     * Forces the value into [0.1, 1].
     */
    public static double clampFactor(double m) {
        if (m < 0.1) {
            m = 0.1;
        }
        return m > 1 ? 1 : m;
    }

    public static int clampWrongCount(int count) {
        // Same rule as q in computeScore: 2 wrong gives 3, and 5 or more gives 0.
        int retainCount = 5 - count;
        if (retainCount < 0) {
            retainCount = 0;
        }

        return retainCount;
    }

    public static double computeMemoryFactor(int S) {
        // S=1 gives about 0.7226 and S=7 about 0.945; from S=8 (about 0.961) the value is capped
        // at 0.95.
        double value = 0.7 + Math.log10(S + 0.2) / 3.5;
        return value > 0.95 ? 0.95 : value;
    }

    public static double computeQualityFactor(int quality, double d) {
        // The factor is 1.0 with no wrong answers, or with one wrong answer when the planned
        // interval is at most a day; otherwise it is 0.7.
        if (quality >= 5 || (quality == 4 && d <= 1.0)) {
            return 1.0;
        }
        return 0.7;
    }

}
