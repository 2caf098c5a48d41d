/*
 * Adds an access token to the common UserBenefitTask parameters and exposes the resulting GET URL,
 * without a callback.
 */
package com.zenritec.library.accountsdk.onekeylogin.task;

/**
 * 获取免登福利中心列表
 */

public class GetUserBenefitCenterTask extends UserBenefitTask<GetBenefitCenterTaskBean> {

    public GetUserBenefitCenterTask(String url, String mAccessToken) {
        super(url, null);
        addSignParams("access_token", mAccessToken);
    }

    /**
     * Returns the URL built by mBuilder from every parameter added so far, including those from
     * UserBenefitTask.init.
     */
    public String getRequestUrl() {
        return mBuilder.buildGetRequest();
    }
}
