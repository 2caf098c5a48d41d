/*
 * Copies the id, name, price and currency of a Huawei IAP ProductInfo into a value the app can
 * keep without that type.
 */
package com.wellevia.apppay.open.result;

import com.huawei.hms.iap.entity.ProductInfo;

/**
 * A platform product as shown to the app: id, name, display price and currency.
 */
public class Product {
    private String productId;
    private String productName;
    private String price;
    private String currency;

    /**
     * Reads the four values once, at construction; a null productInfo throws NullPointerException
     * here.
     */
    public Product(ProductInfo productInfo) {
        productId = productInfo.getProductId();
        productName = productInfo.getProductName();
        price = productInfo.getPrice();
        currency = productInfo.getCurrency();
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
