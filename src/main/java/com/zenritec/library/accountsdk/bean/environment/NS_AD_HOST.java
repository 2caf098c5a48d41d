package com.zenritec.library.accountsdk.bean.environment;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the Constants field that holds the ad host; Constants.setHOST sets it per environment.
 */
public @interface NS_AD_HOST {

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface HOST {
    }
}
