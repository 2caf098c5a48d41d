// Stand-in for Huawei HMS IAP (not served by the registry): only what this app calls.
package com.huawei.hms.iap.entity;

/**
 * The fields set here are only stored: this stub has no getters to read them back, unlike the HMS
 * class, which has them.
 */
public class PurchaseIntentWithPriceReq {
    private String productId, currency, developerPayload, sdkChannel, productName, amount, serviceCatalog, country;
    private int priceType;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setSdkChannel(String sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setServiceCatalog(String serviceCatalog) {
        this.serviceCatalog = serviceCatalog;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
