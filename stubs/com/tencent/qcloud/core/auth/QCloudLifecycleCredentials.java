// Stand-in for Tencent QCloud foundation (qcloud-foundation; not served by the registry): only what this app calls.
package com.tencent.qcloud.core.auth;

/** Credentials valid between a start and an expiry time. */
public interface QCloudLifecycleCredentials {
}
