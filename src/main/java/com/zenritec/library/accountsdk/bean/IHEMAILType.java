/*
 * Maps each email verification-code purpose to the string code sent to the server, which callers
 * read through the public value field.
 */
package com.zenritec.library.accountsdk.bean;

/**
 * Email验证码类型
 */
public enum IHEMAILType {
    IHEmailCodeTypeSignup("1"),//注册类型
    IHEmailCodeTypeResetPassword("2"),//重置密码类型
    IHEmailCodeTypeBindEmail("3"),//绑定邮箱类型
    IHEmailCodeTypeOther("99");//其他类型

    IHEMAILType(String value) {
        this.value = value;
    }

    public String value;//传给后端的的参数 (1注册，2重置密码，3为绑定邮箱，99为其他）
}
