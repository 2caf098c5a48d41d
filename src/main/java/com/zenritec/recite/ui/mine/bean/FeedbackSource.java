package com.zenritec.recite.ui.mine.bean;

/**
 * Integer codes for the page feedback is sent from, numbered 1 to 6 without gaps.
 */
public @interface FeedbackSource {
    //单词学习、复习
    int WORD_PAGE = 1;

    /**
     * 词典
     */
    int DIC_PAGE = 2;

    /**
     * 测试题
     */
    int TEST_PAGE = 3;


    /**
     * 复习
     */
    int REVIEW_PAGE = 4;

    /**
     * 听力
     */
    int LISTEN_PAGE = 5;

    /**
     * 个人中心
     */
    int PERSON_CENTER = 6;
}
