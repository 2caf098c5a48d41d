/*
 * A plain mutable holder for one review's count, ease factor, interval, last review time and
 * quality.
 */
package app.review2;

public class ReviewSnapshot {
    public int reviewCount = 0;

    /// 掌握困难度因子
    public double easeFactor;

    /// 复习间隔
    public double interval;

    /// 上次复习时间
    public long lastReviewTime;

    /// 回答质量评分
    public double quality;
}
