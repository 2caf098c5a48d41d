/*
 * Maps each file-upload environment constant to its file upload base URL. The constructor stores
 * it once in the public final value field that callers read directly.
 */
package com.zenritec.library.accountsdk.bean.environment;

/**
 * File upload host by environment.
 */
public enum NS_UPLOAD_FILE_ENUM {
    IHUploadFileEnvironmentTypeDevelopment("https://file.service-dev.example"),
    IHUploadFileEnvironmentTypeTest("https://file.service-test.example"),
    IHUploadFileEnvironmentTypeStaging("https://file.service-staging.example"),
    IHUploadFileEnvironmentTypeProduction("https://file.service.example");

    public final String value;

    NS_UPLOAD_FILE_ENUM(String value) {
        this.value = value;
    }
}
