/*
 * Audit progress counts that Gson fills from the audit_fail_num, audit_pass_num and
 * audit_total_num keys, exposed through plain getters and setters. A key missing from the JSON
 * leaves its count at 0, and nothing here checks that the three counts agree.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 审核进度
 */
public class AuditStats implements Serializable {

    @SerializedName("audit_fail_num")
    private int auditFailNum;
    @SerializedName("audit_pass_num")
    private int auditPassNum;
    @SerializedName("audit_total_num")
    private int auditTotalNum;

    public int getAuditFailNum() {
        return auditFailNum;
    }

    public int getAuditPassNum() {
        return auditPassNum;
    }

    public int getAuditTotalNum() {
        return auditTotalNum;
    }

    public void setAuditFailNum(int auditFailNum) {
        this.auditFailNum = auditFailNum;
    }

    public void setAuditPassNum(int auditPassNum) {
        this.auditPassNum = auditPassNum;
    }

    public void setAuditTotalNum(int auditTotalNum) {
        this.auditTotalNum = auditTotalNum;
    }
}
