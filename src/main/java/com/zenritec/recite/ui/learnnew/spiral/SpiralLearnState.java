/*
 * Source-only int constants for the stages of spiral learning. They run from 0 at init through
 * three after-answer stages to 5 at the end.
 */
package com.zenritec.recite.ui.learnnew.spiral;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SpiralLearnState {
    int SpiralInit = 0;
    int SpiralStart = 1;
    int SpiralAfterFistAnswer = 2;
    int SpiralAfterSecondAnswer = 3;
    int SpiralAfterThirdAnswer = 4;
    int SpiralEnd = 5;

}
