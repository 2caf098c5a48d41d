/*
 * Serializable holder for a login result that carries a WxTokenBean, a QqTokenBean and a login
 * type string. Either token field stays null until its setter is called.
 */
package com.zenritec.library.accountsdk.bean.third;

import java.io.Serializable;

public class WxQqLoginTokenBean implements Serializable{
    WxTokenBean mWxTokenBean;
    QqTokenBean mQqTokenBean;
    /**
     * Defaults to "" rather than null.
     */
    String loginType = "";//当前登录类型


    public String getLoginType() {
        return loginType;
    }

    public QqTokenBean getQqTokenBean() {
        return mQqTokenBean;
    }

    public WxTokenBean getWxTokenBean() {
        return mWxTokenBean;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setQqTokenBean(QqTokenBean qqTokenBean) {
        this.mQqTokenBean = qqTokenBean;
    }

    public void setWxTokenBean(WxTokenBean wxTokenBean) {
        this.mWxTokenBean = wxTokenBean;
    }
}
