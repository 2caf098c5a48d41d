/*
 * Source-only int constants for a left swipe state: unset, open or closed.
 */
package com.zenritec.recite.ui.tabmain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OpenLeftSwipeType {
    int INIT = 0;
    int OPEN = 1;
    int CLOSE = 2;
}
