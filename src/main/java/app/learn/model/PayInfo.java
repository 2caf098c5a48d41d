/*
 * Holds a payment decision: whether payment is needed, the URL to pay at, and the days added with
 * the resulting streak total. It extends BaseModel, and each accessor reads or writes one private
 * field.
 */
package app.learn.model;

import app.base2.BaseModel;

public class PayInfo extends BaseModel {
    private boolean needPay;
    private int addContinuousDay;
    private int totalContinuousDay;
    private String payUrl;

    public int getAddContinuousDay() {
        return addContinuousDay;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public int getTotalContinuousDay() {
        return totalContinuousDay;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setAddContinuousDay(int addContinuousDay) {
        this.addContinuousDay = addContinuousDay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setTotalContinuousDay(int totalContinuousDay) {
        this.totalContinuousDay = totalContinuousDay;
    }
}
