/*
 * Maps each environment constant to its overseas account server base URL, which the constructor
 * stores once in the public final value field that callers read.
 */
package com.zenritec.library.accountsdk.bean.environment;

/**
 * Overseas account server host by environment.
 */
public enum NS_ENUM_FOREIGN {
    IHEnvironmentTypeDevelopment("https://account-global.service-dev.example"),
    IHEnvironmentTypeTest("https://account-global.service-test.example"),
    IHEnvironmentTypeStaging("https://account-global.service-staging.example"),
    IHEnvironmentTypeProduction("https://account-global.service.example");

    public final String value;

    NS_ENUM_FOREIGN(String value) {
        this.value = value;
    }
}
