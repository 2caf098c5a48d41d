/*
 * Holds the constants and formulas that AnkiLearnStrategy uses: the SM-2 ease update, interval
 * growth, a timing-based retention weight, a log-scale proficiency score and next-review
 * scheduling. It also has a simulation that counts perfect reviews until the spelling interval
 * passes 100 days. Every method is static and keeps no state.
 */
package app.review2;

import app.review.AnkiData;

public class ReviewMath {

    // 窗口大小
    static private final double MIN_WINDOW_SIZE = 16;

    // 默认D最小值
    static private final double BaseInterval = 1;

    // 一天的毫秒数
    static final double OneDayMilliSecond = 24 * 60 * 60 * 1000;

    // nextReviewTime
    static public double nextReviewTime(double D, long lastReviewTime, boolean isReview) {
        // Time is counted from lastReviewTime. With D 0.4, either rounding gives 0, which is
        // raised to one day.
        return addDaysMillis(lastReviewTime, Math.max(BaseInterval, (isReview ? Math.ceil(D) : Math.floor(D))));
    }

    // 计算需要复习的次数，模拟，与当前时间无关
    static public int countStepsToMastery(AnkiData currentAnkiData) {
        int count = 0;

        if (currentAnkiData == null) return count;
        if (currentAnkiData.getD_know() > 100) return count;

        if (currentAnkiData.getEf_know() <= 0 || currentAnkiData.getD_know() <= 0)
            return count;

        AnkiData mockData = new AnkiData();
        mockData.setKnown(currentAnkiData);

        // This simulates perfect scores: EF rises by 0.1 each step up to 2.5, and D is multiplied
        // by it. For example, D 10 with EF 2.5 passes through 25, 62.5 and 156.25 and returns 3.
        while (mockData.getD_know() <= 100) {
            double oldEFCopy = mockData.getEf_know() - 0.8;
            double score = 5;
            double D = mockData.getD_know();
            double newEF = 0.28 * score + oldEFCopy - 0.02 * score * score;
            newEF = Math.min(Math.max(newEF, EF_SO_MIN), EF_SO);

            mockData.setD_know(D * newEF);
            mockData.setEf_know(newEF);
            count++;
        }
        return count;
    }

    // 记忆效益
    static public double retentionWeight(long pCount, long triggerTime, double D, long currentTime, boolean isConsolation) {
        /**
         * 当已经完成次数为0时，返回1
         */

        if (pCount == 0) return 1.0;

        /**
         * 如果 预期复习时间 - 现在时间 < 0 指数分布
         *
         */
        // 区间值
        if (!isConsolation) {
            // A normal review measures timing against D rounded up, the same rounding
            // nextReviewTime used when scheduling.
            D = Math.ceil(D);
        }

        // x is the share of D still left before the due time: 0 on time, 0.5 when halfway early,
        // above 1 (weight 1) when very early, and negative when overdue. With D 4 and 4 days
        // overdue, x is -1 and the weight is exp(-1/4), about 0.78.
        double x = (double) (triggerTime - currentTime) / (addDaysMillis(currentTime, D) - currentTime);

        // 计算指数的内部
        double expInternalVar = Math.pow(x, 2) / Math.max(MIN_WINDOW_SIZE / D, 1.0f / 6.0f);

        // x < 0 即已超过预期复习时间，按指数衰减
        double specificWeight = x < 0 ? 1 / Math.pow(Math.E, expInternalVar) : 1;

        // x 在 [0, 1] 内时取 (1 - x)^2
        return x >= 0 && x <= 1 ? Math.pow((1 - x), 2) : specificWeight;
    }

    // 心理力度因子：EF
    static public double easeAfterGrade(double qValue, double y, double originalEf, double factor) {
        double oldEFCopy = 0.28 * qValue + (-0.8) - (0.02 * qValue * qValue);
        return Math.min(Math.max((oldEFCopy > 0 ? oldEFCopy * y : oldEFCopy) * factor + originalEf, EF_SO_MIN), EF_SO);
    }

    // 熟练度
    static public double proficiencyScore(double D) {
        // Takes log base 100 of D times 100, with a floor of 5. D 10 gives 50, D 100 gives 100,
        // and any D below about 1.26 gives 5.
        return Math.max(5, Math.log(D) / Math.log(100) * 100.0);
    }

    // 增量 D / 完成时间
    static public double intervalAfterGrade(double lastD, double ef, double y, double factor) {
        return (ef * lastD - lastD) * y * factor + lastD;
    }

    // 单词学习每个阶段的默认EF
    static protected final double EF_DEFAULT_ONE_TRY = 2.2;
    static protected final double EF_DEFAULT_TWO_TRY = 1.8;

    // 单词学习每个阶段的默认D
    static protected final double D_DEFAULT_ONE_TRY = 0.7;
    static protected final double D_DEFAULT_TWO_TRY = 0.5;

    // EF 的取值范围
    static protected final double EF_SO = 2.5;
    /**
     * Every EF the strategy stores after grading is clamped between 1.3 and 2.5.
     */
    static protected final double EF_SO_MIN = 1.3;

    // 答错时 D 的缩减系数
    static final protected double inValidateQuality = 0.6;

    public static long addDaysMillis(long sourceTimeMillis, double days) {
        // 最小精度毫秒
        return sourceTimeMillis + (long) (days * OneDayMilliSecond);
    }

    public static double atLeastOneDay(double days) {
        // 最小复习间隔
        return Math.max(1, days);
    }

}
