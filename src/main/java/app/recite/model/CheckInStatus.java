/*
 * Today's check-in state for the user: whether the check-in is done, today's award, the number of
 * consecutive check-in days and the extra streak award, each with a plain getter and setter.
 */
package app.recite.model;

import java.io.Serializable;

public class CheckInStatus implements Serializable {

    //用户今日是否签到[true-已签到、false-未签到]
    private boolean registered;
    //用户今日奖励
    private int awardValue;
    //用户累计连续签到天数
    private int conRegCount;
    //用户连续签到【额外】奖励
    private int addlValue;

    public int getAddlValue() {
        return addlValue;
    }

    public int getAwardValue() {
        return awardValue;
    }

    public int getConRegCount() {
        return conRegCount;
    }

    /**
     * A boolean field defaults to false, so when the value is missing it reads as not checked in
     * today.
     */
    public boolean isRegistered() {
        return registered;
    }

    public void setAddlValue(int addlValue) {
        this.addlValue = addlValue;
    }

    public void setAwardValue(int awardValue) {
        this.awardValue = awardValue;
    }

    public void setConRegCount(int conRegCount) {
        this.conRegCount = conRegCount;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
