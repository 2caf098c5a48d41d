/*
 * Maps each log environment constant to its log report base URL through the public final value
 * field. A fifth constant covers overseas production, and there are no overseas entries for the
 * other environments.
 */
package com.zenritec.library.accountsdk.bean.environment;

/**
 * Log report host by environment.
 */
public enum NS_LOG_ENUM {
    IHLogEnvironmentTypeDevelopment("https://log.service-dev.example"),
    IHLogEnvironmentTypeTest("https://log.service-test.example"),
    IHLogEnvironmentTypeStaging("https://log.service-staging.example"),
    IHLogEnvironmentTypeProduction("https://log.service.example"),
    IHLogEnvironmentTypeProduction_Foreign("https://log.service-global.example");

    public final String value;

    NS_LOG_ENUM(String value) {
        this.value = value;
    }
}
