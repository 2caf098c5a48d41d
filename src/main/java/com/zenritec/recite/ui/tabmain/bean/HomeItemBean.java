/*
 * Plain data for one entry in the home-screen list: a type from ItemType plus an optional name,
 * description, icon resource id and unread count. All fields are public and mutable, so callers
 * read and change them directly.
 */
package com.zenritec.recite.ui.tabmain.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeItemBean {
    public int type;
    public CharSequence desc;
    /**
     * No constructor sets this field; it stays 0 until a caller assigns it.
     */
    public int newMessageCount;
    public int resourceId;
    public String name;

    /**
     * desc is a CharSequence, so callers can pass styled spans as well as plain text.
     */
    public HomeItemBean(int type, String name, CharSequence desc, int resourceId) {
        this.type = type;
        this.desc = desc;
        this.resourceId = resourceId;
        this.name = name;
    }

    /**
     * Used for entries that need only a type; every other field keeps its Java default of null or
     * 0.
     */
    public HomeItemBean(int type) {
        this.type = type;
    }

    /**
     * The constants are distinct values from 0 to 24. An annotated int outside this set draws a
     * lint warning, but nothing is checked at runtime.
     */
    @IntDef({ItemType.TYPE_PROFILE, ItemType.TYPE_LEARNING, ItemType.TYPE_CALANDAR, ItemType.TYPE_LEARNING_PORTFOLIO
            , ItemType.TYPE_LEARNING_HELPER, ItemType.TYPE_DEBUG, ItemType.TYPE_LEGAL_PRIVACY, ItemType.TYPE_FEED_BACK
            , ItemType.TYPE_PAINTING_GALLERY, ItemType.TYPE_VOCABULARY_TEST, ItemType.TYPE_ABOUT, ItemType.TYPE_MNEMONIC
            , ItemType.TYPE_WM_ACCOUNT, ItemType.TYPE_MY_ORDER, ItemType.TYPE_REDEEM_CODE, ItemType.TYPE_REMIND_STUDY
            , ItemType.TYPE_FUSION, ItemType.TYPE_SETTING, ItemType.TYPE_LEARN_DETAIL, ItemType.TYPE_DUB, ItemType.TYPE_DIS_MODE
            , ItemType.TYPE_SHARE_TO_FRIENDS, ItemType.TYPE_RATE_APP, ItemType.TYPE_ACTIVITY, ItemType.TYPE_PRIVACY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int TYPE_PROFILE = 0; // 我的
        int TYPE_LEARNING = 1; // 学习未完成
        int TYPE_CALANDAR = 2; // 日历
        int TYPE_VOCABULARY_TEST = 3; // 词汇量测试
        int TYPE_LEARNING_PORTFOLIO = 4; // 作业
        int TYPE_LEARNING_HELPER = 5; // 学习助手
        int TYPE_DEBUG = 6; // 切换开服
        int TYPE_LEGAL_PRIVACY = 7; // 法律与隐私
        int TYPE_SETTING = 8; // 设置
        int TYPE_FEED_BACK = 9; // 反馈建议
        int TYPE_PAINTING_GALLERY = 10; // 画廊
        int TYPE_ABOUT = 11; // 关于
        int TYPE_MNEMONIC = 12; // 助记
        int TYPE_DUB = 13; // 配音
        int TYPE_WM_ACCOUNT = 14; // 公众号
        int TYPE_LEARN_DETAIL = 15; // 学习详情
        int TYPE_DIS_MODE = 16; //免打扰模式
        int TYPE_SHARE_TO_FRIENDS = 17; //邀请朋友
        int TYPE_RATE_APP = 18; // 评价我们
        int TYPE_MY_ORDER = 19; // 我的订单
        int TYPE_REDEEM_CODE = 20; // 兑换码
        int TYPE_REMIND_STUDY = 21; // 学习提醒
        int TYPE_ACTIVITY = 22; // 运营活动
        int TYPE_FUSION = 23; //融合模式
        int TYPE_PRIVACY = 24; // 隐私政策

    }
}
