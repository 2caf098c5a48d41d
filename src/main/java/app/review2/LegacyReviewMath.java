/*
 * An older, deprecated set of the review formulas. It uses a 50-day retention window instead of
 * 16, rounds D to the nearest day when scheduling, clamps EF with the literal bounds 1.3 and 2.5,
 * maps proficiency onto 60 to 100, and adds a memoryScore on 0 to 100. retentionWeightRange
 * measures timing against the real span between two trigger times rather than against D.
 */
package app.review2;

@Deprecated
public class LegacyReviewMath {

    // 窗口大小
    static protected final double MIN_WINDOW_SIZE = 50;

    // 默认D最小值
    static protected final double BaseInterval = 1;

    // 一天的毫秒数
    static protected final double OneDayMilliSecond = 24 * 60 * 60 * 1000;

    // nextReviewTime
    static public double legacyNextReviewTime(double D, long lastReviewTime) {
        // D 四舍五入后小于 1 时取 1
        return addDaysMillis(lastReviewTime, Math.max(BaseInterval, (double) Math.round(D)));
    }

    // 记忆效益
    static public double retentionWeight(long pCount, long triggerTime, double D, long currentTime) {
        /**
         * 当已经完成次数为0时，返回1
         */
        if (pCount == 0) return 1.0;

        /**
         * 如果 预期复习时间 - 现在时间 < 0 指数分布
         *
         */

        // 区间值
        double x = (double) (triggerTime - currentTime) / (addDaysMillis(currentTime, D) - currentTime);

        // 计算指数的内部
        double expInternalVar = Math.pow(x, 2) / Math.max(MIN_WINDOW_SIZE / D, 1.0f / 6.0f);

        // x < 0 即已超过预期复习时间，按指数衰减
        double specificWeight = x < 0 ? 1 / Math.pow(Math.E, expInternalVar) : 1;

        // x 在 [0, 1] 内时取 (1 - x)^2
        return x >= 0 && x <= 1 ? Math.pow((1 - x), 2) : specificWeight;
    }

    // 遗忘效益
    static public double retentionWeightRange(long pCount, long lastTriggerTime, long triggerTime, double D, long currentTime) {
        /**
         * 当已经完成次数为0时，返回1
         */
        if (pCount == 0) return 1.0;

        /**
         * 如果 预期复习时间 - 现在时间 < 0 指数分布
         *
         */
        // 区间值
        double x = (triggerTime - currentTime) / (double) (triggerTime - lastTriggerTime);

        // 计算指数的内部
        double expInternalVar = Math.pow(x, 2) / Math.max(((float) (MIN_WINDOW_SIZE * OneDayMilliSecond) / (triggerTime - lastTriggerTime)), 1.0f / 6.0f);

        // x < 0 即已超过预期复习时间，按指数衰减
        double specificWeight = x < 0 ? 1 / Math.pow(Math.E, expInternalVar) : 1;

        // x 在 [0, 1] 内时取 (1 - x)^2
        return x >= 0 && x <= 1 ? Math.pow((1 - x), 2) : specificWeight;
    }

    // 心理力度因子：EF
    static public double easeAfterGrade(double qValue, double y, double originalEf, double factor) {
        // The SM-2 increment is 0.1 for score 5, 0 for score 4 and -0.14 for score 3. Only a
        // positive increment is scaled by the retention weight y.
        double oldEFCopy = 0.28 * qValue + (-0.8) - (0.02 * qValue * qValue);
        return Math.min(Math.max((oldEFCopy > 0 ? oldEFCopy * y : oldEFCopy) * factor + originalEf, 1.3), 2.5);
    }

    // 熟练度
    static public double proficiencyScore(double D) {
        // Maps D from 1 to 100 days onto 60 to 100 on a log scale. D 10 gives 80, and any D below
        // 1 counts as 1 and gives 60.
        return (Math.log(D < 1 ? 1 : D) / Math.log(100)) * (100 - 60) + 60;
    }

    // 遗忘度
    static public double memoryScore(double D) {
        // Uses the same log scale, mapped onto 0 to 100, so D 10 gives 50.
        return Math.log(D < 1 ? 1 : D) / Math.log(100) * 100 + 0;
    }

    // 增量 D / 完成时间
    static public double intervalAfterGrade(double lastD, double ef, double y, double factor) {
        return (ef * lastD - lastD) * y * factor + lastD;
    }

    public static long addDaysMillis(long sourceTimeMillis, double days) {
        // 最小精度毫秒
        return sourceTimeMillis + (long) (days * OneDayMilliSecond);
    }

    /**
     * A copy of AnkiLearnStrategy.atLeastOne: 0.5 days becomes 1.
     */
    public static double atLeastOneDay(double days) {
        // 最小复习间隔
        return Math.max(1, days);
    }
}
