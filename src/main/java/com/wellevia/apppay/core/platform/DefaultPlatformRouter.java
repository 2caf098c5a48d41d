/*
 * Picks a payment adapter from the request's platform, building a new instance on every call.
 */
package com.wellevia.apppay.core.platform;

import com.wellevia.apppay.core.adapter.HuaweiPayAdapter;
import com.wellevia.apppay.core.adapter.UnsupportedPayAdapter;
import com.wellevia.apppay.core.adapter.XiaomiPayAdapter;
import com.wellevia.apppay.core.business.IapBusiness;
import com.wellevia.apppay.open.request.BaseRequest;

public class DefaultPlatformRouter implements PlatformRouter {
    @Override
    public IapBusiness resolveBusiness(BaseRequest request) {
        // Only HUAWEI and XIAOMI get real adapters; every other platform value gets
        // UnsupportedPayAdapter instead of an exception.
        switch (request.getPayPlatform()) {
            case HUAWEI:
                return new HuaweiPayAdapter();
            case XIAOMI:
                return new XiaomiPayAdapter();
            default:
                return new UnsupportedPayAdapter();
        }
    }
}
