/*
 * Enumerates twelve page identifiers, with codes 1 to 12 in declaration order, each paired with a
 * Chinese page name.
 */
package com.zenritec.recite.net.bean.zs;

/**
 * 传给服务端的页面枚举字
 */
public enum ZsLogPageEnum {
    /**
     * 识记页面
     */
    PAGE_KNOW(1,"识记页面"),
    /**
     * 词义卡页面
     */
    PAGE_LEARN(2,"词义卡页面"),

    /**
     * 词典详情页面
     */
    PAGE_DICTIONARY_DETAIL(3,"词典详情页面"),

    /**
     * 我的词库 (我的单词本)
     */
    PAGE_MY_LIBRARY(4,"我的词库页面"),
    /**
     * 词书详情
     */
    PAGE_BOOK_DETAIL(5,"词书详情页面"),

    /**
     * 单词本详情 (单词收藏夹)
     */
    PAGE_COLLECTION_DETAIL(6,"单词本详情页面"),
    /**
     * 终身词库
     */
    PAGE_MASTERED_WORD(7,"终身词库页面"),

    /**
     * 终身词库标熟
     */
    PAGE_MASTERED_WORD_MARK(8,"终身词库标熟页面"),

    /*
    * 学习结果
    * */
    PAGE_LEARN_RESULT(9,"学习结果页面"),

    /**
     * 学习日历
     */
    PAGE_CALENDAR(10,"学习日历页面"),

    /**
     * 阅读文章
     */
    PAGE_ARTICLE(11,"阅读文章页面"),

    /**
     * 首页视频
     */
    PAGE_VIDEO(12,"首页视频");

    public String message;

    public Integer code;

    /**
     * Stores the code boxed as Integer. Both fields are public and assignable, and each constant
     * is one shared instance, so any change to them is visible wherever that constant is used.
     */
    ZsLogPageEnum(Integer code, String message){
        this.code = code;
        this.message = message;
    }

}
