/*
 * Carries price data for a purchase offer: a per-deal day cap, the days added and the resulting
 * streak total, the remaining card count, two prices and promotion text. Prices and promotion text
 * stay strings and are passed through as given, with no parsing or arithmetic here. It extends
 * BaseModel, and each getter and setter simply reads or writes one private field.
 */
package app.learn.model;

import app.base2.BaseModel;

public class CardPriceInfo extends BaseModel {
    private int maxDaysPerDeal;
    private int addContinuousDay;
    private int totalContinuousDay;
    private int remainingCardCount;
    private String priceActual;
    private String priceUnderline;
    private String promotionInfo;

    public int getAddContinuousDay() {
        return addContinuousDay;
    }

    public int getMaxDaysPerDeal() {
        return maxDaysPerDeal;
    }

    public String getPriceActual() {
        return priceActual;
    }

    public String getPriceUnderline() {
        return priceUnderline;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    public int getRemainingCardCount() {
        return remainingCardCount;
    }

    public int getTotalContinuousDay() {
        return totalContinuousDay;
    }

    public void setAddContinuousDay(int addContinuousDay) {
        this.addContinuousDay = addContinuousDay;
    }

    public void setMaxDaysPerDeal(int maxDaysPerDeal) {
        this.maxDaysPerDeal = maxDaysPerDeal;
    }

    public void setPriceActual(String priceActual) {
        this.priceActual = priceActual;
    }

    public void setPriceUnderline(String priceUnderline) {
        this.priceUnderline = priceUnderline;
    }

    public void setPromotionInfo(String promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setRemainingCardCount(int remainingCardCount) {
        this.remainingCardCount = remainingCardCount;
    }

    public void setTotalContinuousDay(int totalContinuousDay) {
        this.totalContinuousDay = totalContinuousDay;
    }
}
