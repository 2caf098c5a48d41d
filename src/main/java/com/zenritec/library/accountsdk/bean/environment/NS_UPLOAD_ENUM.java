/*
 * Maps each upload environment constant to its avatar upload base URL. The constructor stores it
 * once in the public final value field that callers read directly.
 */
package com.zenritec.library.accountsdk.bean.environment;

/**
 * Avatar upload host by environment.
 */
public enum NS_UPLOAD_ENUM {
    IHUploadEnvironmentTypeDevelopment("https://upload.service-dev.example"),
    IHUploadEnvironmentTypeTest("https://upload.service-test.example"),
    IHUploadEnvironmentTypeStaging("https://upload.service-staging.example"),
    IHUploadEnvironmentTypeProduction("https://upload.service.example");

    public final String value;

    NS_UPLOAD_ENUM(String value) {
        this.value = value;
    }
}
