/*
 * Source-only annotation that groups the list modes. NORMAL is -1, and the four manage modes take
 * the values 0 through 3.
 */
package com.zenritec.recite.ui.learn.wordlibrary.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PageStatus {
    /** 普通 */
    int NORMAL = -1;
    /** 管理待复习*/
    int MANAGE_REVIEW_WORD = 0;
    /** 管理待学 */
    int MANAGE_TO_LEARN_WORD = 1;
    /* 管理生词本 */
    int MANAGE_LIFE_WORD = 2;
    /* 管理单词仓库 */
    int MANAGE_WORD = 3;
}
