package com.wellevia.framework.base.ad;

/**
 * Which build the framework serves: mainland China, the international version, or the plain app.
 */
public enum BaseframeworkAccessType {
    MAIN_LAND,
    OVERSEA,
    APP
}
