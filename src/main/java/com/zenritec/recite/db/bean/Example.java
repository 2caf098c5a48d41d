/*
 * Plain serializable holder for one example sentence, with its text, kind and source, ordered by
 * its type code.
 */
package com.zenritec.recite.db.bean;

import java.io.Serializable;

/**
 * 单词例句
 */
public class Example implements Serializable, Comparable<Example> {
    private static final long serialVersionUID = 1795419278735921916L;
    // 图片
    public static final int TYPE_PIC = -1;
    // 短的（句子）
    public static final int TYPE_SHORT = 1;
    // 真实例句
    public static final int TYPE_REAL = 2;
    // dictionary 例句
    public static final int TYPE_DIC = 3;
    // 选文
    public static final int TYPE_CHOICE = 4;
    // 视频例句
    public static final int TYPE_VIDEO = 5;

    // 英文内容
    public String example_en;
    // 中文内容
    public String example_cn;
    // 例句类型
    public int example_type;
    // 例句来源
    public String example_source;

    @Override
    public int compareTo(Example another) {
        // Sorts ascending by type code, so TYPE_PIC (-1) comes first. For example, TYPE_REAL
        // against TYPE_VIDEO gives 2 - 5 = -3, so real examples come before video ones.
        return example_type-another.example_type;
    }
}
