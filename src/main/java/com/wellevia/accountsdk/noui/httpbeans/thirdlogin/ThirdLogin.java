/*
 * Carries the outcome of a third-party login step: three ticket strings, plus a business type and
 * a user type whose values match the constants declared above. It is a Serializable bean with
 * public fields and matching accessors. The setters store any int unchecked, so values outside the
 * listed constants pass through as given.
 */
package com.wellevia.accountsdk.noui.httpbeans.thirdlogin;

import java.io.Serializable;

/**
 * 获取第三方登录的ticket
 */
public class ThirdLogin implements Serializable {
    // 走登录流程 不展示手机号绑定界面
    public static final int BUSINESS_TYPE_LOGIN_SUC_NOT_SHOW_BIND = 1;
    // 走登录流程 展示手机号绑定界面
    public static final int BUSINESS_TYPE_SHOW_BIND_WITH_SKIP = 2;
    // 走绑定流程 必须绑定
    public static final int BUSINESS_TYPE_SHOW_BIND_WITHOUT_SKIP = 3;

    // 手机号未绑定
    public static final int USER_TYPE_PHONE_UNBOUND = 1;
    // 手机号已绑定
    public static final int USER_TYPE_PHONE_BOUND = 2;

    public String loginTicket;
    public String ticket;
    public String bindMobileTicket;
    // 业务类型 1走登录流程 不展示手机号绑定界面;2 走登录流程 展示手机号绑定界面;3走绑定流程 必须绑定
    public int businessType;
    // 手机号状态 1,未绑定;2,已绑定
    public int userType;

    public String getBindMobileTicket() {
        return bindMobileTicket;
    }

    /**
     * Expected to hold 1, 2 or 3 as defined by the BUSINESS_TYPE constants. It stays 0 if never
     * set, and 0 matches none of them.
     */
    public int getBusinessType() {
        return businessType;
    }

    public String getLoginTicket() {
        return loginTicket;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * Expected to hold 1 (unbound) or 2 (bound). It stays 0 if never set.
     */
    public int getUserType() {
        return userType;
    }

    public void setBindMobileTicket(String bindMobileTicket) {
        this.bindMobileTicket = bindMobileTicket;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setLoginTicket(String loginTicket) {
        this.loginTicket = loginTicket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
