/*
 * Response model for a run of consecutive days, with the number of days newly added and the
 * running total, each behind a plain getter and setter.
 */
package app.recite.model;

import app.base2.BaseModel;

/**
 * 连续天数
 */
public class ContinuousDayInfo extends BaseModel {
    private int addContinuousDay; //新增连续天数
    private int totalContinuousDay;//总共连续天数

    public int getAddContinuousDay() {
        return addContinuousDay;
    }

    public int getTotalContinuousDay() {
        return totalContinuousDay;
    }

    public void setAddContinuousDay(int addContinuousDay) {
        this.addContinuousDay = addContinuousDay;
    }

    public void setTotalContinuousDay(int totalContinuousDay) {
        this.totalContinuousDay = totalContinuousDay;
    }

}
