// Stand-in for Tencent QCloud foundation (qcloud-foundation; not served by the registry): only what this app calls.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Source of credentials for the QCloud clients (the app only subclasses it). */
public abstract class BasicLifecycleCredentialProvider {
    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;
}
