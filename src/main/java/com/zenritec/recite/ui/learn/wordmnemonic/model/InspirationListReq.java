/*
 * Request body for one page of the user's own inspirations, filtered by audit state and supported
 * template types. MyInspirationFragment fills it and sends getReqMap(), inherited from
 * NewBaseRequest.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.model;

import com.google.gson.annotations.SerializedName;
import com.torlalin.netlib.bean.NewBaseRequest;

import java.io.Serializable;

/**
 * In MyInspirationFragment, page_num starts at 1, page_length is always 15 and support_template is
 * always {1, 2, 4}.
 */
public class InspirationListReq extends NewBaseRequest implements Serializable {
    /**
     * 排序相关
     */
    @SerializedName("orders")
    public int orders;

    /**
     * 页码数
     */
    @SerializedName("page_num")
    public int page_num;

    /**
     * 页面长度
     */
    @SerializedName("page_length")
    public int page_length;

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

}
