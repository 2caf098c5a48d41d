/*
 * Holds int constants grouped under source-retained annotation types: page switch directions and
 * affix kinds.
 */
package com.zenritec.recite.ui.learn.detail.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WordListConstants {
    /**
     * The signs follow the switch direction: -1 for the previous page, 1 for the next, 0 for no
     * switch.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WordPageType {
        /**
         * 当前数组切换到上一页，或者是从上一页，切换到当前页
         */
        int TYPE_PRE = -1;
        /**
         *  当前数据切换到下一页，或者是从下一页切换到当前
         */
        int TYPE_NEXT = 1;
        /**
         * 不切换
         */
        int TYPE_CURRENT = 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AffixType {
        /**
         * 前缀
         */
        int TYPE_PREFIX = 0;
        /**
         * 词根
         */
        int TYPE_ROOT = 1;
        /**
         * 后缀
         */
        int TYPE_SUFFIX = 2;
    }

}
