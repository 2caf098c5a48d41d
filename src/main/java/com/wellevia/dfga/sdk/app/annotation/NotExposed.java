package com.wellevia.dfga.sdk.app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member that is not part of the SDK's public API.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NotExposed {
}
