/*
 * Wallet balance for one user as plain data: a total amount and an available amount as longs, a
 * float exchange rate and the uid, with getters and setters that store values exactly as given.
 */
package app.recite.model;

import java.io.Serializable;

/**
 * 钱包账户余额
 */
public class AccountBalance implements Serializable {
    /**
     * Total amount. Nothing here checks it against availableAmount, so the two agree only as far
     * as the data they came from does.
     */
    private long amount;

    private String uid;

    //可用余额
    private long availableAmount;

    //钱包兑换比例
    private float exchange;

    public long getAmount() {
        return amount;
    }

    public long getAvailableAmount() {
        return availableAmount;
    }

    public float getExchange() {
        return exchange;
    }

    public String getUid() {
        return uid;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAvailableAmount(long availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setExchange(float exchange) {
        this.exchange = exchange;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
