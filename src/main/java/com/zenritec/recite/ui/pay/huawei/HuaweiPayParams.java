package com.zenritec.recite.ui.pay.huawei;

import com.wellevia.apppay.open.ProductFrom;
import com.wellevia.apppay.open.ProductType;

import pay.PayInfo;

/**
 * A web page's Huawei pay request as HWPayAgent reads it: the order is the base's order number.
 */
public class HuaweiPayParams extends PayInfo {
    public String productId;
    public ProductType productType;
    public ProductFrom productFrom;
    public String productName;
    public String productPrice;

    public String getOrderId() {
        return orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public ProductType getProductType() {
        return productType;
    }

    public ProductFrom getProductFrom() {
        return productFrom;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }
}
