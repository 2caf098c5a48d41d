/*
 * Holds what a platform login needs: the activity to show it from, the account type and the app's
 * user id, along with the platform field from BaseRequest. Values are set only through the nested
 * Builder, and any left unset stay null.
 */
package com.wellevia.apppay.open.request;

import android.app.Activity;

import com.wellevia.apppay.open.MiPayAccountType;
import com.wellevia.apppay.open.PayPlatform;

/**
 * Platform login before paying (Xiaomi): the page, the account type and the app's user id.
 */
public class LoginRequest extends BaseRequest {
    private Activity activity;
    private MiPayAccountType miPayAccountType;
    private String appUid;

    public Activity getActivity() {
        return activity;
    }

    public MiPayAccountType getMiPayAccountType() {
        return miPayAccountType;
    }

    public String getAppUid() {
        return appUid;
    }

    /**
     * Fills one request object, and build hands back that same object each time, so a setter
     * called after build still changes the request already returned.
     */
    public static class Builder {
        private final LoginRequest request = new LoginRequest();

        public Builder setPayPlatform(PayPlatform payPlatform) {
            request.payPlatform = payPlatform;
            return this;
        }

        public Builder setActivity(Activity activity) {
            request.activity = activity;
            return this;
        }

        public Builder setMiPayAccountType(MiPayAccountType miPayAccountType) {
            request.miPayAccountType = miPayAccountType;
            return this;
        }

        public Builder setAppUid(String appUid) {
            request.appUid = appUid;
            return this;
        }

        public LoginRequest build() {
            return request;
        }
    }
}
