/*
 * Plain model of one credit-exchange offer: sku and spu ids, price, an exchange rate, limits on
 * usable credit and the total credit amount, each with a getter and setter. No field is checked
 * against or derived from another here; any relation between price, rate and limits is worked out
 * by the code that reads them.
 */
package app.recite.model;

import app.base2.BaseModel;

public class CreditExchangeItem extends BaseModel {

    /**
     * All fields are primitive longs, so a key missing from the input leaves the value at 0 rather
     * than null.
     */
    private long creditUpperLimit;
    private long exchangeRate;
    private long maxUseCreditAmount;
    private long maxUseCreditPrice;
    private long price;
    private long skuId;
    private long spuId;
    private long totalCreditAmount;

    public long getCreditUpperLimit() {
        return creditUpperLimit;
    }

    public long getExchangeRate() {
        return exchangeRate;
    }

    public long getMaxUseCreditAmount() {
        return maxUseCreditAmount;
    }

    public long getMaxUseCreditPrice() {
        return maxUseCreditPrice;
    }

    public long getPrice() {
        return price;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public long getTotalCreditAmount() {
        return totalCreditAmount;
    }

    public void setCreditUpperLimit(long creditUpperLimit) {
        this.creditUpperLimit = creditUpperLimit;
    }

    public void setExchangeRate(long exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setMaxUseCreditAmount(long maxUseCreditAmount) {
        this.maxUseCreditAmount = maxUseCreditAmount;
    }

    public void setMaxUseCreditPrice(long maxUseCreditPrice) {
        this.maxUseCreditPrice = maxUseCreditPrice;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public void setTotalCreditAmount(long totalCreditAmount) {
        this.totalCreditAmount = totalCreditAmount;
    }
}
