/*
 * Abstract holder of order data for one payment: order number, category id, pay type, and whether
 * a confirmation loading indicator should show. The fields are public and also exposed through
 * getters and setters.
 */
package pay;

/**
 * 支付信息
 */

public abstract class PayInfo {

    public boolean showCheckUserRightLoading;//显示确认loading
    public String orderNo;
    public int categoryId;
    /**
     * PayManager overwrites this with the requested type on the WeChat app and H5 routes.
     */
    public int payType;//支付方式

    public int getCategoryId() {
        return categoryId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public boolean isShowCheckUserRightLoading() {
        return showCheckUserRightLoading;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setShowCheckUserRightLoading(boolean showCheckUserRightLoading) {
        this.showCheckUserRightLoading = showCheckUserRightLoading;
    }
}
