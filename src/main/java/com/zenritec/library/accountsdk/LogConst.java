/*
 * Event ID strings for reported log events. Those starting 10011 cover the privacy dialog (shown,
 * agree, disagree, the second confirm dialog and link clicks), and those starting 10012 cover
 * splash ad display and each dismiss reason.
 */
package com.zenritec.library.accountsdk;

/**
 * Holds only public static final strings and no methods. The declared order does not follow the ID
 * order: disagree is 1001101 while agree, declared above it, is 1001102.
 */
public class LogConst {

    /**上报隐私弹窗展示出来事件ID*/
    public static final String IHLogEventIdPrivacyAppear = "1001100";
    /**上报隐私弹窗点击同意事件ID*/
    public static final String IHLogEventIdPrivacyAgree = "1001102";
    /**上报隐私弹窗点击拒绝事件ID*/
    public static final String IHLogEventIdPrivacyDisagree = "1001101";
    /**上报隐私弹窗二次确认弹窗拒绝事件ID*/
    public static final String IHLogEventIdPrivacyConfirmDisagree = "1001103";
    /**上报隐私弹窗二次确认弹窗同意事件ID*/
    public static final String IHLogEventIdPrivacyConfirmAgree = "1001104";
    /**上报隐私弹窗点击链接事件ID*/
    public static final String IHLogEventIdPrivacyClickLink = "1001105";

    /**上报广告显示*/
    public static final String IHLogEventIdSplashAppear = "1001200";
    /**应用主动关闭广告*/
    public static final String IHLogEventIdSplashDismissByApp = "1001201";
    /**用户点击广告导致广告消失*/
    public static final String IHLogEventIdSplashDismissClick = "1001202";
    /**超时导致广告关闭*/
    public static final String IHLogEventIdSplashDismissTimeout = "1001203";
    /**用户点击跳过导致广告关闭*/
    public static final String IHLogEventIdSplashDismissSkip = "1001204";
    /**广告资源不支持播放*/
    public static final String IHLogEventIdSplashDismissUnsupportedResource = "1001205";

}
