/*
 * Source-only int constants, checked by the IntDef lint annotation, that tell which list an
 * article screen shows: the main list (0), a subject list (1) or the history list (2).
 */
package com.zenritec.recite.ui.soundread.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ArticleList {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE.TYPE_MAIN_LIST, TYPE.TYPE_SUBJECT_LIST, TYPE.TYPE_HISTORY_LIST})
    public @interface TYPE {
        //主页列表
        int TYPE_MAIN_LIST =0;
        //主题列表
        int TYPE_SUBJECT_LIST =1;
        //历史列表
        int TYPE_HISTORY_LIST =2;
    }
}
