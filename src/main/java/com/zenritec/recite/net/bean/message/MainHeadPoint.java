/*
 * Response extending BaseResponse with a notify int and a verification_code string, each a public
 * field with a getter and setter that read or write it directly, with no checks.
 */
package com.zenritec.recite.net.bean.message;

import com.zenritec.recite.net.bean.BaseResponse;

/**
 * 首页顶部红点、通知数、用户验证码
 */
public class MainHeadPoint extends BaseResponse {

    // 头像小红点标志
    public int notify;

    // 用户待核实验证码
    public String verification_code;

    public int getNotify() {
        return notify;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }
}
