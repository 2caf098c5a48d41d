/*
 * Upload authorization request that wraps an OssApplyReq under the key "apply".
 */
package com.zenritec.recite.net.bean;

import com.torlalin.netlib.bean.NewBaseRequest;

/**
 * 描述：Oss 授权请求
 */

public class OssAuthReq extends NewBaseRequest{

    public OssApplyReq apply;

    public void setApply(OssApplyReq apply) {
        this.apply = apply;
    }
}
