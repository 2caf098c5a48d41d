package com.wellevia.apppay.open.request;

import com.wellevia.apppay.open.PayPlatform;

/**
 * Consume the purchases the platform still holds for the user.
 */
public class ConsumeRequest extends BaseRequest {

    public static class Builder {
        private final ConsumeRequest request = new ConsumeRequest();

        public Builder setPayPlatform(PayPlatform payPlatform) {
            request.payPlatform = payPlatform;
            return this;
        }

        public ConsumeRequest build() {
            return request;
        }
    }
}
