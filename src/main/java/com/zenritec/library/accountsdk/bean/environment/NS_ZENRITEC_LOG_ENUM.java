/*
 * Maps each environment constant to its app log base URL through the public final value field.
 * Callers select one, for example NS_ZENRITEC_LOG_ENUM.IHUploadEnvironmentTypeProduction.value.
 */
package com.zenritec.library.accountsdk.bean.environment;

/**
 * App log host by environment.
 */
public enum NS_ZENRITEC_LOG_ENUM {
    IHUploadEnvironmentTypeDevelopment("https://applog.service-dev.example"),
    IHUploadEnvironmentTypeTest("https://applog.service-test.example"),
    IHUploadEnvironmentTypeStaging("https://applog.service-staging.example"),
    IHUploadEnvironmentTypeProduction("https://applog.service.example");

    public final String value;

    NS_ZENRITEC_LOG_ENUM(String value) {
        this.value = value;
    }
}
