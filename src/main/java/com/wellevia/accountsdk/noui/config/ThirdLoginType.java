/*
 * Integer codes for third-party login providers, usable as source-level annotation constants.
 */
package com.wellevia.accountsdk.noui.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThirdLoginType {
    int WeChat = 1;
    int QQ = 2;
}
