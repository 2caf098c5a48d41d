package com.zenritec.recite.statistics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 涉及的流程
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventFlow {

    /**
     * 背诵
     */
    int FLOW_RECITE = 0;

    /**
     * 复习
     */
    int FLOW_REVIEW = 1;

    /**
     * 编辑灵感
     */
    int FLOW_EDIT_INSPIRATION = 2;

    /**
     * 卡片
     */
    int FLOW_CARD = 3;

    /**
     * 指导视频
     */
    int FLOW_GUIDE_VIDEO = 4;

    /**
     * 课程视频
     */
    int FLOW_PLAY_SUBJECT_VIDEO = 5;

    /**
     * 课程视频页面
     */
    int FLOW_PLAY_SUBJECT_VIDEO_PAGE = 6;

    /**
     * 文章讲解页面（fragment方式）
     */
    int FLOW_READ_DETAIL_FRAGMENT = 7;

    /**
     * 文章讲解页面（activity方式）
     */
    int FLOW_READ_DETAIL_ACTIVITY = 8;

    /**
     * 直播模块
     */
    int FLOW_LIVE_MODULE = 9;

    /**
     * 直播展示
     */
    int FLOW_LIVE_SHOW = 10;

    /**
     * 陪练营
     */
    int FLOW_GYM = 11;

    /**
     * 文件助手
     */
    int FLOW_FILE_HELPER = 12;
}
