/*
 * Holds int codes for question states; with SOURCE retention the annotation is dropped at compile
 * time, and only its constant values stay usable.
 */
package com.zenritec.recite.ui.learn.detail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SpiralQuestionState {
    int RIGHT = 1;
    int WRONG = 2;
    int UN_FAMILIAR = 3;
    int KNOWN = 4;
    int UN_KNOWN = 5;
    int NEXT_QUESTION = 6;
    int REMEMBER_WRONG = 7;
}
