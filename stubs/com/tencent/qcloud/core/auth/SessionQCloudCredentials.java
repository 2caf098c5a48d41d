// Stand-in for Tencent QCloud foundation (qcloud-foundation; not served by the registry): only what this app calls.
package com.tencent.qcloud.core.auth;

/** Temporary key (id, secret, session token) valid from startTime to expiredTime, in seconds. */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

}
