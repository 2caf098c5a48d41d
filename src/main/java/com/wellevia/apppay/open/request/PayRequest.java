/*
 * Describes one purchase for a pay platform: the app's order id, the product id, type, source,
 * name and price, and the activity the payment starts from. Like the other requests it is filled
 * only through its nested Builder. Fields the caller skips stay null, and nothing here checks that
 * the needed ones are set.
 */
package com.wellevia.apppay.open.request;

import android.app.Activity;

import com.wellevia.apppay.open.PayPlatform;
import com.wellevia.apppay.open.ProductFrom;
import com.wellevia.apppay.open.ProductType;

/**
 * One purchase: the app's order, the platform product and its price (text, in the platform's unit).
 */
public class PayRequest extends BaseRequest {
    private String orderId;
    private String productId;
    private ProductType productType;
    private ProductFrom productFrom;
    private String productName;
    /**
     * Kept as the text the caller gives; no parsing or range check happens here.
     */
    private String productPrice;
    /**
     * Holds a direct reference to the activity for as long as the request object lives.
     */
    private Activity activity;

    public String getOrderId() {
        return orderId;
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

    public Activity getActivity() {
        return activity;
    }

    /**
     * Writes into a single request created with the builder, so build returns the same object
     * every time and later setter calls change it.
     */
    public static class Builder {
        private final PayRequest request = new PayRequest();

        public Builder setPayPlatform(PayPlatform payPlatform) {
            request.payPlatform = payPlatform;
            return this;
        }

        public Builder setOrderId(String orderId) {
            request.orderId = orderId;
            return this;
        }

        public Builder setProductId(String productId) {
            request.productId = productId;
            return this;
        }

        public Builder setProductType(ProductType productType) {
            request.productType = productType;
            return this;
        }

        public Builder setProductFrom(ProductFrom productFrom) {
            request.productFrom = productFrom;
            return this;
        }

        public Builder setProductName(String productName) {
            request.productName = productName;
            return this;
        }

        public Builder setProductPrice(String productPrice) {
            request.productPrice = productPrice;
            return this;
        }

        public Builder setActivity(Activity activity) {
            request.activity = activity;
            return this;
        }

        public PayRequest build() {
            return request;
        }
    }
}
