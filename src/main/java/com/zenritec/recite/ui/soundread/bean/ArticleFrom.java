/*
 * Groups five int codes for where an article came from: list, topic, banner, history and other,
 * valued 1 to 5.
 */
package com.zenritec.recite.ui.soundread.bean;

/**
 * 类描述: 文章的来源
 */
public @interface ArticleFrom {
    int ARTICLE_FROM_LIST = 1;
    int ARTICLE_FROM_TOPIC = 2;
    int ARTICLE_FROM_BANNER = 3;
    int ARTICLE_FROM_HISTORY = 4;
    int ARTICLE_FROM_OTHER = 5;
}
