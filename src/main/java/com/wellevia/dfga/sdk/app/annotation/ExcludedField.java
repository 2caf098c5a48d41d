package com.wellevia.dfga.sdk.app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a bean field that is left out of the uploaded JSON.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcludedField {
}
