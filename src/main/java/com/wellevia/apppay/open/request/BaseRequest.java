package com.wellevia.apppay.open.request;

import com.wellevia.apppay.open.PayPlatform;

/**
 * Common part of the pay requests: the platform that serves them.
 */
public class BaseRequest {
    protected PayPlatform payPlatform;

    public PayPlatform getPayPlatform() {
        return payPlatform;
    }
}
