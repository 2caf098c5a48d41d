/*
 * Serializable example sentence with English text, a translation, a type code and a source tag,
 * naturally ordered by type code.
 */
package app.review.model;

import java.io.Serializable;

public class SentenceExample implements Serializable, Comparable<SentenceExample> {

    private static final long serialVersionUID = 1795419278735921916L;

    /**
     * 1.精选例句
     */
    public static final int TYPE_SHORT = 1;
    /**
     * 2.真实例句
     */
    public static final int TYPE_REAL = 2;
    /**
     * 3.词典例句
     */
    public static final int TYPE_DIC = 3;
    /**
     * 4.选择题
     */
    public static final int TYPE_CHOICE = 4;
    /**
     * 5.视频例句
     */
    public static final int TYPE_VIDEO = 5;

    /**
     * -1.图片例句
     */
    public static final int TYPE_PIC = -1;

    /**
     * 句子原文
     */
    public String example_en;

    /**
     * 句子翻译
     */
    public String example_cn;

    /**
     * 类型
     */
    public int example_type;
    /**
     * 来源标示
     */
    public String example_source;


    /**
     * Sorts ascending by type, so picture examples (-1) come first. For example, TYPE_REAL minus
     * TYPE_DIC is 2 - 3 = -1, which places real examples before dictionary ones.
     */
    @Override
    public int compareTo(SentenceExample sentenceExample) {
        return example_type - sentenceExample.example_type;
    }
}
