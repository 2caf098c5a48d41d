/*
 * Source-only IntDef constants for the kind of item in an article list: an article (0), an ad (1)
 * or a subject (2).
 */
package com.zenritec.recite.ui.soundread.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ArticleView {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE.TYPE_ARTICLE, TYPE.TYPE_AD, TYPE.TYPE_SUBJECT})
    public @interface TYPE {
        //文章
        int TYPE_ARTICLE = 0;
        //广告
        int TYPE_AD = 1;
        //主题
        int TYPE_SUBJECT = 2;
    }

}
