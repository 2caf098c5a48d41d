/*
 * Names the products to look up on a platform, by id list and product type, plus the platform from
 * BaseRequest; it is filled through its nested Builder.
 */
package com.wellevia.apppay.open.request;

import com.wellevia.apppay.open.PayPlatform;
import com.wellevia.apppay.open.ProductType;

import java.util.List;

/**
 * Query of the platform's products by id.
 */
public class ProductListRequest extends BaseRequest {
    private List<String> productIdList;
    private ProductType productType;

    public List<String> getProductIdList() {
        return productIdList;
    }

    public ProductType getProductType() {
        return productType;
    }

    public static class Builder {
        private final ProductListRequest request = new ProductListRequest();

        public Builder setPayPlatform(PayPlatform payPlatform) {
            request.payPlatform = payPlatform;
            return this;
        }

        public Builder setProductIdList(List<String> productIdList) {
            // Keeps the caller's list itself rather than a copy, so changes the caller makes to it
            // later show through getProductIdList.
            request.productIdList = productIdList;
            return this;
        }

        public Builder setProductType(ProductType productType) {
            request.productType = productType;
            return this;
        }

        public ProductListRequest build() {
            return request;
        }
    }
}
