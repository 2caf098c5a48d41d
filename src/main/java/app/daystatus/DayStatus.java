/*
 * Room entity for table day_status, with one row per day keyed by the day string. Each row holds
 * that day's learning and review counters, completion flags, and a snapshot of cumulative totals
 * with the day's counts taken when the snapshot was made. DayStatusManager loads today's row,
 * changes fields and saves it, and combines the totals with their baselines to get running counts.
 * Every number starts at 0 and every flag at false, so a new row means nothing has been done yet.
 */
package app.daystatus;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;

/**
 * day is the only primary key, so a second row with the same day string clashes with the first.
 */
@Entity(tableName = "day_status", primaryKeys = {"day"})
public class DayStatus implements Serializable {

    // Rows made by DayStatusManager use getTodayDate's zero-padded yyyy/MM/dd text, so sorting
    // these strings sorts by date.
    @NonNull
    @ColumnInfo(name = "day")
    private String day;  //天

    @ColumnInfo(name = "plan_learnt")
    private int planLearnt;  //计划内已学习单词数

    @ColumnInfo(name = "plan_reviewed")
    private int planReviewed;//计划内的复习数

    @ColumnInfo(name = "learn_complete")
    private boolean learnComplete;  //学习完成标记

    @ColumnInfo(name = "review_complete")
    private boolean reviewComplete; //复习完成标记

    @ColumnInfo(name = "learn_book_complete")
    private boolean learnBookComplete;  //本轮新词学习完成标记

    @ColumnInfo(name = "learn_collect_complete")
    private boolean learnCollectComplete; //本轮单词收藏学习完成标记


    @ColumnInfo(name = "extra_learnt")
    private int extraLearnt;  //额外学习数

    @ColumnInfo(name = "random_reviewed")
    private int randomReviewed;//随机复习数

    //上一次总学习数
    @ColumnInfo(name = "last_count_based")
    private int lastCountBased;

    //当前累积学习的总数
    @ColumnInfo(name = "total_learnt_count")
    private int totalLearntCount;

    //最后一次计数基准点
    @ColumnInfo(name = "last_review_count_based")
    private int lastReviewCountBased;

    //累积复习总数
    @ColumnInfo(name = "total_review_count")
    private int totalReviewCount;


    // Room builds rows with the no-argument constructor and the setters and skips this one; code
    // uses it to start a row for a given day with every counter 0.
    @Ignore
    public DayStatus(@NonNull String day) {
        this.day = day;
    }

    public DayStatus() {
    }

    // Random reviews count only here: computeReviewedCount and the review baseline use
    // planReviewed alone.
    public void setRandomReviewed(int randomReviewed) {
        this.randomReviewed = randomReviewed;
    }

    public void setReviewComplete(boolean reviewComplete) {
        this.reviewComplete = reviewComplete;
    }

    public void setTotalLearntCount(int totalLearntCount) {
        this.totalLearntCount = totalLearntCount;
    }

    public void setTotalReviewCount(int totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }

    @NonNull
    public String getDay() {
        return day;
    }

    public int getExtraLearnt() {
        return extraLearnt;
    }

    // A day on which words beyond the plan were learnt (DayStatusManager.addLearnt counts them).
    public boolean isExtra() {
        return extraLearnt > 0;
    }

    // Holds planLearnt + extraLearnt as they were at the last recordReviewCounts;
    // computeLearntCount subtracts it so only learning after that snapshot is added to
    // totalLearntCount.
    public int getLastCountBased() {
        return lastCountBased;
    }

    // Holds planReviewed as it was at the last recordReviewCounts.
    public int getLastReviewCountBased() {
        return lastReviewCountBased;
    }

    public int getPlanLearnt() {
        return planLearnt;
    }

    public int getPlanReviewed() {
        return planReviewed;
    }

    public int getRandomReviewed() {
        return randomReviewed;
    }

    public int getTotalLearntCount() {
        return totalLearntCount;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    // resetCompleteFlags clears this flag for belong type 1 and the collect flag for any other
    // type.
    public boolean isLearnBookComplete() {
        return learnBookComplete;
    }

    public boolean isLearnCollectComplete() {
        return learnCollectComplete;
    }

    public boolean isLearnComplete() {
        return learnComplete;
    }

    public boolean isReviewComplete() {
        return reviewComplete;
    }

    public void setDay(@NonNull String day) {
        this.day = day;
    }

    public void setExtraLearnt(int extraLearnt) {
        this.extraLearnt = extraLearnt;
    }

    public void setLastCountBased(int lastCountBased) {
        this.lastCountBased = lastCountBased;
    }

    public void setLastReviewCountBased(int lastReviewCountBased) {
        this.lastReviewCountBased = lastReviewCountBased;
    }

    public void setLearnBookComplete(boolean learnBookComplete) {
        this.learnBookComplete = learnBookComplete;
    }

    public void setLearnCollectComplete(boolean learnCollectComplete) {
        this.learnCollectComplete = learnCollectComplete;
    }

    public void setLearnComplete(boolean learnComplete) {
        this.learnComplete = learnComplete;
    }

    public void setPlanLearnt(int planLearnt) {
        this.planLearnt = planLearnt;
    }

    public void setPlanReviewed(int planReviewed) {
        this.planReviewed = planReviewed;
    }
}
