/*
 * Maps each environment constant to its account server base URL. Callers read the public final
 * value field, which the constructor sets once per constant.
 */
package com.zenritec.library.accountsdk.bean.environment;

/**
 * Account server host by environment.
 */
public enum NS_ENUM {
    IHEnvironmentTypeDevelopment("https://account.service-dev.example"),
    IHEnvironmentTypeTest("https://account.service-test.example"),
    IHEnvironmentTypeStaging("https://account.service-staging.example"),
    IHEnvironmentTypeProduction("https://account.service.example");

    public final String value;

    NS_ENUM(String value) {
        this.value = value;
    }
}
