/*
 * Holds a network status and the response body of a request, and renders both as text for
 * debugging; callers set the public fields directly.
 */
package com.xiaomi.gamecenter.appjoint.log;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

/**
 * 请求回应结果
 *
 */
public class RequestResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 网络状态
     */
    public NetworkSuccessStatus status;

    /**
     * 回应结果
     */
    public String content;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 696, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, a status printing as X with content "ok" yields RequestResult{mStatus=X,
        // mContent='ok'}, and null fields print as null.
        return "RequestResult{" +
                "mStatus=" + status +
                ", mContent='" + content + '\'' +
                '}';
    }
}
