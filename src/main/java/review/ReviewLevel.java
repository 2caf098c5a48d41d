/*
 * Three shared preset review levels, each holding a name, a planned interval in days and an ef
 * factor; getDayMillis converts the interval to milliseconds.
 */
package review;

/**
 * 复习级别对应的数据
 */
public final class ReviewLevel {
    /**
     * The fields are public and mutable, and the presets are shared instances, so writing to them
     * changes the value for every caller.
     */
    public double dayInterval;   // 间隔天数
    public double efFactor;  // 因子
    public String name;  // 名称

    // 认识
    public static final ReviewLevel KNOWN_LEVEL = new ReviewLevel("认识", 0.7, 2.2);
    // 不认识
    public static final ReviewLevel UNKNOWN_LEVEL = new ReviewLevel("不认识", 0.5, 1.8);

    // 熟词
    public static final ReviewLevel FAMILIAR_LEVEL = new ReviewLevel("熟词", 0, 0);

    public static ReviewLevel getKnownLevel() {
        return KNOWN_LEVEL;
    }

    public static ReviewLevel getFamiliarLevel() {
        return FAMILIAR_LEVEL;
    }

    public static ReviewLevel getUnknownLevel() {
        return UNKNOWN_LEVEL;
    }

    public ReviewLevel(String name, double dayInterval, double efFactor) {
        this.name = name;
        this.dayInterval = dayInterval;
        this.efFactor = efFactor;
    }

    public double getDayInterval() {
        return dayInterval;
    }

    // 8.64E07 为一天的毫秒数
    public long getDayMillis() {
        // The cast truncates to whole milliseconds: 0.7 days gives 60,480,000, and FAMILIAR_LEVEL
        // gives 0.
        return (long) (dayInterval * 8.64E07);
    }

    public double getEfFactor() {
        return efFactor;
    }

    public String getName() {
        return name;
    }
}
