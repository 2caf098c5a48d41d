package com.zenritec.library.accountsdk.bean;

/**
 * 验证码类型
 */
public enum IHSMSType {
    REGISTERORLOGIN("1"),//注册或登录类型的短信
    REGISTER("2"),//注册类型的短信
    LOGIN("3"),//登录类型的短信
    MODIFYPASSWORD("4"),//修改密码类型的短信
    FORGETPASSWORD("5"),//忘记密码情况下的短信验证码类型
    BINDPHONENUM("6"),//绑定手机号的短信验证码类型
    OTHER("99");//其他类型的短信

    public String value;//传给后端的的参数，根据参数显示不同的短信种类

    /**
     * value is the code passed on; REGISTERORLOGIN ("1") is its own code, separate from REGISTER
     * and LOGIN.
     */
    IHSMSType(String value) {
        this.value = value;
    }
}
