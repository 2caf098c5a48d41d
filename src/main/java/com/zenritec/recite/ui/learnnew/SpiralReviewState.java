/*
 * Lists int constants for spiral review states, spaced 50 apart from 0 to 300. Source retention
 * means the annotation is dropped from compiled classes.
 */
package com.zenritec.recite.ui.learnnew;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SpiralReviewState {
    int SPIRAL_INIT = 0;                       // 初始状态
    int SPIRAL_SUBJECTIVE_QUESTION = 50;       // 主观题
    int SPIRAL_VAGUE_QUESTION = 100;           // 模糊
    int SPIRAL_FORGET_FIRST_QUESTION = 150;    // 忘记第一题
    int SPIRA_FORGET_SECOND_QUESTION = 200;    // 忘记第二题
    int SPIRAL_LAST_SUBJECTIVE = 250;          // 最后的主观题
    int SPIRAL_COMPLETE = 300;                 // 螺旋复习结束
}
