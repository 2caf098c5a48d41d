/*
 * Constant string keys naming the feedback source, type, message and erroneous word.
 */
package com.zenritec.recite.ui.mine.activity

object FeedBackKeys {

    //来源
    const val FEED_BACK_SOURCE = "feed_back_source"
    //类型
    const val FEED_BACK_TYPE = "feed_back_type"
    //反馈信息
    const val FEED_BACK = "feed_back"
    //错误单词
    const val FEED_BACK_WORD = "feed_back_word"
}
