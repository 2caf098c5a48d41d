/*
 * Source-only int constants for the chosen review method: none yet, customized, or spiral.
 */
package com.zenritec.recite.ui.tabmain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReviewMethod {
    int INIT = 0;
    int CUSTOMIZE_REVIEW_METHOD = 1;
    int SPIRAL_REVIEW_METHOD = 2;
}
