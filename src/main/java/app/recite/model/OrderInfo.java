/*
 * Mutable holder for one order's fields on top of BaseModel, with a plain getter and setter per
 * field and nothing in between. No field carries @SerializedName, so any Gson mapping uses the
 * Java names as written, err_msg included. Timestamps come in mixed forms: createTime and
 * cancelTime are strings, updateTime is a long.
 */
package app.recite.model;

import app.base2.BaseModel;

public class OrderInfo extends BaseModel {

    private long id;
    private long skuid;
    private String orderId;
    private String msg;
    private String err_msg;
    /**
     * The amount is kept as a string and nothing here parses it, so its format is whatever the
     * source supplied.
     */
    private String discountAmount;
    private String createTime;
    private String cancelTime;
    private long updateTime;
    /**
     * This is a raw int; no allowed values are defined or checked in this class.
     */
    private int orderStatus;

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public long getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getSkuid() {
        return skuid;
    }

    public long getUpdateTime() {
        return updateTime;
    }


    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSkuid(long skuid) {
        this.skuid = skuid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
