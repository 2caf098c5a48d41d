/*
 * Maps each operation environment constant to its operation host base URL. The constructor stores
 * it once in the public final value field that callers read directly.
 */
package com.zenritec.library.accountsdk.bean.operation;

/**
 * Operation (ads, recommendations) host by environment.
 */
public enum NS_OPERATION_ENUM {
    IHOPERATIONEnvironmentTypeDevelopment("https://operation.service-dev.example"),
    IHOPERATIONEnvironmentTypeTest("https://operation.service-test.example"),
    IHOPERATIONEnvironmentTypeStaging("https://operation.service-staging.example"),
    IHOPERATIONEnvironmentTypeProduction("https://operation.service.example");

    public final String value;

    NS_OPERATION_ENUM(String value) {
        this.value = value;
    }
}
