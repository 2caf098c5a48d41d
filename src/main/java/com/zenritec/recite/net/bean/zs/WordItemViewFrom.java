/*
 * Interface used only to hold three int constants, numbered 1 to 3.
 */
package com.zenritec.recite.net.bean.zs;

/**
 * 单词卡片ItemView来源类型
 */
public interface WordItemViewFrom {

    int ReviewWordListFragment = 1;
    int LearnWordListFragment = 2;
    int LifeWordListFragment = 3;

}
