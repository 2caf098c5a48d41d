/*
 * Paging request that extends ApiRequest and carries an audit filter, ordering, page size and
 * number, supported template ids and a timestamp under snake_case Gson keys. The audit_status
 * accessors use camel-case names while the others keep the field names. Every accessor pair reads
 * and writes its field directly.
 */
package app.model;

import app.base2.ApiRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 分页请求
 */
public class OrderListPage extends ApiRequest implements Serializable {

    @SerializedName("audit_status")
    private int audit_status;

    @SerializedName("orders")
    private int orders;

    @SerializedName("page_length")
    private int page_length;

    @SerializedName("page_num")
    private int page_num;

    @SerializedName("support_template")
    private int[] support_template;

    /**
     * Stays 0 unless setTimestamp is called before the request is serialized.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public int getAuditStatus() {
        return audit_status;
    }

    public int getOrders() {
        return orders;
    }

    public void setAuditStatus(int audit_status) {
        this.audit_status = audit_status;
    }


    public void setOrders(int orders) {
        this.orders = orders;
    }
    
    public int getPage_length() {
        return page_length;
    }

    public int getPage_num() {
        return page_num;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it alter this request.
     */
    public int[] getSupport_template() {
        return support_template;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setPage_length(int page_length) {
        this.page_length = page_length;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setSupport_template(int[] support_template) {
        this.support_template = support_template;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
