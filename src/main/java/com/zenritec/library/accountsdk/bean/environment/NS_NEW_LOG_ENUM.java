/*
 * Maps each new-log environment constant to its base URL. The constructor stores the URL once in
 * the public final value field that callers read directly.
 */
package com.zenritec.library.accountsdk.bean.environment;

/**
 * New log report host by environment.
 */
public enum NS_NEW_LOG_ENUM {
    IHNewLogEnvironmentTypeDevelopment("https://newlog.service-dev.example"),
    IHNewLogEnvironmentTypeTest("https://newlog.service-test.example"),
    IHNewLogEnvironmentTypeStaging("https://newlog.service-staging.example"),
    IHNewLogEnvironmentTypeProduction("https://newlog.service.example");

    public final String value;

    NS_NEW_LOG_ENUM(String value) {
        this.value = value;
    }
}
