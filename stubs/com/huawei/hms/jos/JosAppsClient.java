// Stand-in for Huawei HMS game/app services (jos, updatesdk; not served by the registry): only what this app calls.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.iap.IapApiException;

/** Huawei app services are not rebuilt here: init fails. */
public class JosAppsClient {
    public Task<Void> init(AppParams params) {
        return Task.forException(new IapApiException(new Status(-1, "HMS app services not available")));
    }
}
