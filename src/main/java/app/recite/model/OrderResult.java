/*
 * Mutable holder for an order outcome: a business order id, a category id, separate result strings
 * for the app, H5 and IAP paths, and an order status.
 */
package app.recite.model;

import java.io.Serializable;

public class OrderResult implements Serializable{
    private String businessOrderId;
    private int categoryId;
    private String appResult;
    private String h5Result;
    private String iapResult;
    /**
     * Status and category are plain ints with no named constants here, and they read as 0 when
     * unset.
     */
    private int orderStatus;

    public String getAppResult() {
        return appResult;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getH5Result() {
        return h5Result;
    }

    public String getIapResult() {
        return iapResult;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setAppResult(String appResult) {
        this.appResult = appResult;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setH5Result(String h5Result) {
        this.h5Result = h5Result;
    }

    public void setIapResult(String iapResult) {
        this.iapResult = iapResult;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
