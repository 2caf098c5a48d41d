/*
 * Request body extending NewBaseRequest with an os number and a support_template int array. The
 * @SerializedName keys fix the JSON names, so renaming a Java field keeps the wire key unchanged.
 */
package com.zenritec.recite.net.bean.message;

import com.google.gson.annotations.SerializedName;
import com.torlalin.netlib.bean.NewBaseRequest;

import java.io.Serializable;

/**
 * 请求首页顶部红点参数
 */
public class MainHeadPointReq extends NewBaseRequest implements Serializable {
    @SerializedName("os")
    public int os;

    @SerializedName("support_template")
    public int[] support_template;

    public int getOs() {
        return os;
    }

    public int[] getSupport_template() {
        return support_template;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setSupport_template(int[] support_template) {
        // Stores the caller's array itself, so later changes to that array show in this request.
        this.support_template = support_template;
    }
}
