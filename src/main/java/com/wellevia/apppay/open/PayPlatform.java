/*
 * Payment platforms, each holding an integer code in the public platform field: HUAWEI 1, XIAOMI
 * 2.
 */
package com.wellevia.apppay.open;

/**
 * 支付平台定义
 */
public enum PayPlatform {
    /**
     * 华为支付
     */
    HUAWEI (1),
    /**
     * 小米支付
     */
    XIAOMI(2),
    ;

    /**
     * 平台值
     */
    public int platform;
    PayPlatform(int platform) {
        this.platform = platform;
    }
}
