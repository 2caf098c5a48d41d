/*
 * Holds the five listening-mode IDs, 1 to 5, and one mode's ID, display name and interval as
 * public fields.
 */
package com.zenritec.recite.ui.listen.bean;

public final class ModeDetail {
    public static final int MODE_WORD = 1;//单词
    public static final int MODE_CN_EXPLAIN = 2;//中文解释
    public static final int MODE_EN_EXPLAIN = 3;//英文解释
    public static final int MODE_EN_SENTENCE = 4;//英文例句
    public static final int MODE_CN_SENTENCE = 5;// 中文例句

    public int modeID;//模式ID

    public String modeName;//模式名字

    public int intervalSeconds;// 播放间隔

}
