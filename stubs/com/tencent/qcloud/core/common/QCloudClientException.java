// Stand-in for Tencent QCloud foundation (qcloud-foundation; not served by the registry): only what this app calls.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }
}
