/*
 * Defines the login channel codes as numeric strings "1" through "18", which IHAccountBean,
 * LogCacheBean and LoginCache store in their channel fields. The Channel annotation lets lint flag
 * a String argument or field that is not one of these constants.
 */
package com.zenritec.library.accountsdk.bean;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IHChannelType {

    /**
     * 自有账号
     */
    public static final String HONGEN = "1";
    /**
     * 游客登录
     */
    public static final String GUEST = "2";
    /**
     * 微信
     */
    public static final String WEIXIN = "3";
    /**
     * QQ
     */
    public static final String QQ = "4";
    /**
     * 微博
     */
    public static final String WEIBO = "5";
    /**
     * Facebook
     */
    public static final String FACEBOOK = "6";
    /**
     * Twitter
     */
    public static final String TWITTER = "7";
    /**
     * 邮箱
     */
    public static final String EMAIL = "8";
    /**
     * 华为
     */
    public static final String HUAWEI = "9";

    /**
     * vivo 账号体系
     */
    public static final String VIVO = "10";
    /**
     * OPPO 账号体系
     */
    public static final String OPPO = "11";
    /**
     * meizu渠道
     */
    public static final String MEIZU = "12";

    /**
     * google渠道（海外）
     */
    public static final String GOOGLE = "13";

    /**
     * 华为国际版渠道（海外）
     */
    public static final String HWGLOBAL = "14";

    /**
     * 腾讯渠道
     */
    public static final String TENCENT = "15";
    /**
     * OTT渠道
     */
    public static final String OTT = "16";

    /**
     * 小米OTT渠道
     */
    public static final String XIAOMIOTT = "17";

    /**
     * 小度渠道
     */
    public static final String XIAODU = "18";

    /**
     * Lists all eighteen constants, so a new channel must be added here too or lint will reject it
     * wherever Channel is applied. SOURCE retention limits the check to compile time, and the
     * value is a plain String at run time.
     */
    @StringDef({HONGEN, GUEST, WEIXIN, QQ, WEIBO
            , FACEBOOK, TWITTER, EMAIL, HUAWEI, VIVO,
            OPPO, MEIZU, GOOGLE, HWGLOBAL, TENCENT, OTT, XIAOMIOTT, XIAODU})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Channel {
    }

}
