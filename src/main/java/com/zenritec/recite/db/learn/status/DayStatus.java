/*
 * Room entity for table day_status holding one row per day, keyed by the day string that
 * DayStatusDaoProxy.todayKey produces. It counts plan and extra learning and plan and random
 * reviews, and holds two completion flags and four running totals. DayStatusDaoProxy changes one
 * counter at a time on the row it reads and writes the whole object back, so every other field
 * keeps its stored value.
 */
package com.zenritec.recite.db.learn.status;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "day_status", primaryKeys = { "day" })
public class DayStatus {
    @NonNull // 格式 yyyy/MM/dd
    @ColumnInfo(name = "day")
    public String day;

    @ColumnInfo(name = "plan_learnt")
    public int planLearnt; // 当天计划内学习的个数
    // Learning done beyond the plan; recordExtraLearn(int) and recordExtraLearnCanceled can lower
    // it, and nothing holds it at zero or above.
    @ColumnInfo(name = "extra_learnt")
    public int extraLearnt;
    @ColumnInfo(name = "plan_reviewed")
    public int planReviewed; // 当天计划内复习的个数
    @ColumnInfo(name = "random_reviewed")
    public int randomReviewed; // 当天随机复习的个数

    @ColumnInfo(name = "learn_complete")
    public boolean learnComplete;
    @ColumnInfo(name = "review_complete")
    public boolean reviewComplete;

    // Room builds rows through this no-arg constructor; day is then filled from its column.
    public DayStatus(){ }

    // Hidden from Room by @Ignore; DayStatusDaoProxy.createAndInsertEmpty uses it, so a new row
    // starts with every count 0 and both flags false.
    @Ignore
    public DayStatus(@NonNull String day) {
        this.day = day;
    }

    public void setPlanLearnt(int planLearnt) {
        this.planLearnt = planLearnt;
    }

    public void setExtraLearnt(int extraLearnt) {
        this.extraLearnt = extraLearnt;
    }

    public void setPlanReviewed(int planReviewed) {
        this.planReviewed = planReviewed;
    }

    public void setRandomReviewed(int randomReviewed) {
        this.randomReviewed = randomReviewed;
    }

    public void setLearnComplete(boolean learnComplete) {
        this.learnComplete = learnComplete;
    }

    public void setReviewComplete(boolean reviewComplete) {
        this.reviewComplete = reviewComplete;
    }

    public boolean isLearnComplete() {
        return learnComplete;
    }

    public boolean isReviewComplete() {
        return reviewComplete;
    }

    @NonNull
    public String getDay() {
        return day;
    }

    public void setDay(@NonNull String day) {
        this.day = day;
    }

    public int getPlanLearnt() {
        return planLearnt;
    }

    public int getExtraLearnt() {
        return extraLearnt;
    }

    public int getPlanReviewed() {
        return planReviewed;
    }

    public int getRandomReviewed() {
        return randomReviewed;
    }

    // No DayStatusDaoProxy method sets these four totals, so a row it creates keeps them at 0
    // until a caller uses the setters.
    @ColumnInfo(name = "total_learnt_count")
    public int totalLearntCount;
    @ColumnInfo(name = "total_review_count")
    public int totalReviewCount;
    @ColumnInfo(name = "last_review_count_based")
    public int lastReviewCountBased;
    @ColumnInfo(name = "last_count_based")
    public int lastCountBased;

    public int getTotalLearntCount() {
        return totalLearntCount;
    }

    public void setTotalLearntCount(int totalLearntCount) {
        this.totalLearntCount = totalLearntCount;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public void setTotalReviewCount(int totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }

    public int getLastReviewCountBased() {
        return lastReviewCountBased;
    }

    public void setLastReviewCountBased(int lastReviewCountBased) {
        this.lastReviewCountBased = lastReviewCountBased;
    }

    public int getLastCountBased() {
        return lastCountBased;
    }

    public void setLastCountBased(int lastCountBased) {
        this.lastCountBased = lastCountBased;
    }
}
