package com.zenritec.recite.ui.mine.vm

/**
 * Description: 反馈来源
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FeedBackSource
