/*
 * Maps each feedback environment constant to its feedback host base URL, which the constructor
 * stores once in the public final value field that callers read directly.
 */
package com.zenritec.library.accountsdk.bean.environment;

/**
 * Feedback host by environment.
 */
public enum NS_FEEDBACK_ENUM {
    IHFeedBackEnvironmentTypeDevelopment("https://feedback.service-dev.example"),
    IHFeedBackEnvironmentTypeTest("https://feedback.service-test.example"),
    IHFeedBackEnvironmentTypeStaging("https://feedback.service-staging.example"),
    IHFeedBackEnvironmentTypeProduction("https://feedback.service.example");

    public final String value;

    NS_FEEDBACK_ENUM(String value) {
        this.value = value;
    }
}
