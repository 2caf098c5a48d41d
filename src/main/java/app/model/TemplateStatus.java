/*
 * Request carrying an audit status, an update degree and supported template ids, which Gson
 * serializes under audit_status, update_degree and support_template. It also inherits whatever
 * ApiRequest adds. Fields that are never set stay 0, or null for the array.
 */
package app.model;

import app.base2.ApiRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 审核状态
 */
public class TemplateStatus extends ApiRequest implements Serializable {

    @SerializedName("audit_status")
    private int audit_status;

    @SerializedName("update_degree")
    private int update_degree;

    @SerializedName("support_template")
    private int[] support_template;

    public int getAuditStatus() {
        return audit_status;
    }

    public int getUpdateDegree() {
        return update_degree;
    }

    public void setAuditStatus(int audit_status) {
        this.audit_status = audit_status;
    }

    public void setUpdateDegree(int update_degree) {
        this.update_degree = update_degree;
    }

    public int[] getSupport_template() {
        return support_template;
    }

    /**
     * Keeps the caller's array rather than a copy.
     */
    public void setSupport_template(int[] support_template) {
        this.support_template = support_template;
    }
}
