/*
 * Gson model of a user's inspiration counts by audit result. A key missing from the JSON leaves
 * its field at 0.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspirationAuditNum implements Serializable {
    /**
     * 总灵感数量
     */
    @SerializedName("audit_total_num")
    public int auditTotalNum;

    /**
     * 审核通过数量
     */
    @SerializedName("audit_pass_num")
    public int auditPassNum;

    /**
     * 审核失败数量
     */
    @SerializedName("audit_fail_num")
    public int auditFailNum;
}
