/*
 * Carries the parameters needed to place an order: product id, name and description, price as a
 * string, quantity, currency, country and an external order id. Callers fill it through the full
 * constructor or through setters and read it through getters. isEmpty checks that a product id is
 * present.
 */
package com.zenritec.library.accountsdk.bean.pay;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @desc 下单必要参数entity
 */
public class PayEneity implements Serializable {
    /**
     * 商品id
     */
    String productId;
    /**
     * 商品价格
     */
    String localPrice;
    /**
     * Defaults are quantity 1, currency CNY and lowercase country cn. The full constructor leaves
     * currency and country at these values.
     */
    int quantity = 1;
    String currency = "CNY";
    String mCountry = "cn";

    /**
     * 商品名称
     */
    String productName;

    /**
     * 商品描述，不填写则以productName代替
     */
    String productDesc;

    /**
     * 外部订单号
     */
    String orderId;

    public PayEneity() {
    }

    /**
     * Assigns productDesc as given, so the fallback to productName in setProductDesc does not
     * apply here and an empty desc stays empty.
     */
    public PayEneity(String productId, String productName, String productDesc, int quantity, String orderId, String price) {
        this.productId = productId;
        this.quantity = quantity;
        this.productName = productName;
        this.productDesc = productDesc;
        this.orderId = orderId;
        this.localPrice = price;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLocalPrice() {
        return localPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Returns quantity as a decimal string, e.g. 3 gives "3" and 0 gives "0". No range check is
     * made.
     */
    public String getQuantity() {
        try {
            return String.valueOf(quantity);
        } catch (Exception e) {

        }
        return "1";
    }

    /**
     * True when productId is null or empty. Other fields are not checked.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(productId);
    }

    /**
     * Ignores null or empty input and keeps the previous value. Other input is lowercased, so "CN"
     * is stored as "cn".
     */
    public void setCountry(String mCountry) {
        if (!TextUtils.isEmpty(mCountry)) {
            this.mCountry = mCountry.toLowerCase();
        }
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLocalPrice(String price) {
        this.localPrice = price;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Falls back to the current productName when the desc is null or empty, so call setProductName
     * first. A name set afterwards is not copied into the desc.
     */
    public void setProductDesc(String productDesc) {
        this.productDesc = TextUtils.isEmpty(productDesc) ? productName : productDesc;
    }


    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

}
