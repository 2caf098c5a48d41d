/*
 * Chooses the IapBusiness implementation that handles a given payment request.
 */
package com.wellevia.apppay.core.platform;

import com.wellevia.apppay.core.business.IapBusiness;
import com.wellevia.apppay.open.request.BaseRequest;

public interface PlatformRouter {
    IapBusiness resolveBusiness(BaseRequest request);
}
