/*
 * Source-only annotation grouping three int constants, 1 to 3, for the enter-test view states
 * named below.
 */
package com.zenritec.recite.ui.learnnew.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EnterTestViewState {

    int FIRST_ENTER_VIEW = 1;

    int SECOND_ENTER_VIEW = 2;

    int EXAMPLE_VIDEO_VIEW = 3;
}
