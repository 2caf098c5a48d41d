/*
 * Defines payment channel codes as lowercase strings, with a Channel annotation that lets lint
 * restrict String values to them. These codes are separate from IHChannelType: HUAWEI is "huawei"
 * here but "9" there, and GOOGLE is "iab", so a login channel value does not match a pay channel.
 */
package com.zenritec.library.accountsdk.bean;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 支付渠道
 */
public class IHPayType {
    /**
     * 微信支付
     */
    public static final String WEIXIN = "weixin";
    /**
     * 微信二维码
     */
    public static final String WXQR = "wxqr";
    /**
     * 支付宝支付
     */
    public static final String ALIPAY = "alipay";
    /**
     * QQ支付，应用内H5方式
     */
    public static final String OPEN_QQ = "openqq";
    /**
     * 应用内H5的微信支付
     */
    public static final String OPEN_WX = "openwx";
    /**
     * 华为支付
     */
    public static final String HUAWEI = "huawei";
    /**
     * 谷歌支付
     */
    public static final String GOOGLE = "iab";
    /**
     * VIVO支付
     */
    public static final String VIVO = "vivo";
    /**
     * OPPO支付
     */
    public static final String OPPO = "oppo";
    /**
     * 小米支付
     */
    public static final String XIAOMIOTT = "xiaomiott";
    /**
     * 魅族
     */
    public static final String MEIZU = "meizu";
    /**
     * 腾讯支付
     */
    public static final String TENCENT = "myapp";
    /**
     * 小度渠道
     */
    public static final String XIAODU = "baidushow";
    /**
     * 华为支付(海外)
     */
    public static final String HWIAP = "huaweiiap";

    /**
     * Covers all fourteen constants. SOURCE retention keeps the check to compile time, so strings
     * are not verified at run time.
     */
    @StringDef({WEIXIN, WXQR, ALIPAY, OPEN_QQ, OPEN_WX,
            HUAWEI, GOOGLE, VIVO, OPPO, XIAOMIOTT, MEIZU,
            TENCENT, XIAODU, HWIAP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Channel {
    }

}
