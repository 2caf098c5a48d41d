/*
 * String constants naming page types; source retention means the annotation itself is dropped at
 * compile time.
 */
package com.wellevia.accountsdk.noui.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 页面的类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PageType {
    String LOGIN = "login";
    String THIRD_BIND = "third_bind";
}
