/*
 * Request carrying an audit state, the supported template types and an update_degree value under
 * their snake_case JSON keys. Other request fields come from NewBaseRequest.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.model;

import com.google.gson.annotations.SerializedName;
import com.torlalin.netlib.bean.NewBaseRequest;

import java.io.Serializable;

public class ReportInspirationReadReq extends NewBaseRequest implements Serializable {
    /**
     * 灵感状态
     * 【1:已通过】【2:审核中】【4:未通过】
     */
    @SerializedName("audit_status")
    public int audit_status;

    /**
     * 需要支持的编辑器模板类型
     */
    @SerializedName("support_template")
    public int[] support_template;

    @SerializedName("update_degree")
    public int update_degree;

}
