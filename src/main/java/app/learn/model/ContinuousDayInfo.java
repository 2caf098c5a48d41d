/*
 * Serializable pair of streak counts, the days added and the resulting total, each read and
 * written through plain accessors.
 */
package app.learn.model;

import java.io.Serializable;

public class ContinuousDayInfo implements Serializable {

    private int addContinuousDay;
    private int totalContinuousDay;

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
