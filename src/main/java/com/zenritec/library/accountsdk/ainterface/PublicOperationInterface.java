/*
 * Declares the UI side of the SDK: web pages given as HTML, the splash screen, event pages and a
 * recommended-apps panel. Most of these come as a show call paired with a hide call (showWebView
 * with hideWebView, showSplashView with hideSplashView, showEventView with hideEventView, showApps
 * with hide). Script-driven jumps are reported through the IHJsJumpCallback passed to
 * setIHWebCallback or showEventView. showSplashView reports through its boolean result whether it
 * went ahead.
 */
package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.content.Context;

import com.zenritec.library.accountsdk.ainterface.webview.IHCheckStatusInterface;
import com.zenritec.library.accountsdk.ainterface.webview.IHEventInfoInterface;
import com.zenritec.library.accountsdk.ainterface.webview.IHJsJumpCallback;
import com.zenritec.library.accountsdk.bean.ui.CustomTitle;

/**
 * The two showWebView overloads differ only in whether the title is a CustomTitle object or a
 * plain String. checkStatus is the one member that hands data straight back, as a String array.
 */
public interface PublicOperationInterface {
    /**
     * 打开网页
     *
     * @param context
     * @param htmlCode
     */
    void showWebView(Context context, String htmlCode, CustomTitle customTitle, int width);

    /**
     * 打开网页
     *
     * @param context
     * @param htmlCode
     */
    void showWebView(Context context, String htmlCode, String title, int width);

    /**
     * 打开浮动网页
     * @param html
     */
    void showFloatingWebView(Context context, String html);

    /**
     * 关闭网页
     */
    void hideWebView();

    /**
     * 回调
     *
     * @param statusInterface
     */
    void setIHWebCallback(IHJsJumpCallback statusInterface);

    /**
     * 显示开屏页
     */
    boolean showSplashView(Activity activity, IHSplashViewCallback callback);

    /**
     * 隐藏开屏页
     */
    void hideSplashView();

    /**
     * 事件
     */
    void showEventView(Activity activity, IHEventInfoInterface eventInfoInterface, IHJsJumpCallback jsJumpCallback);

    /**
     * 隐藏活动
     */
    void hideEventView();

    /**
     * 事件遍历
     */
    void checkEvent(IHCheckStatusInterface checkStatusInterface);

    /**
     * 本地状态检测
     */
    String[] checkStatus();
    /**
     * 推荐应用
     */
    void showApps(Activity activity, IHSelectRecommendCallback recommendCallback);
    /**
     * 推荐应用
     */
    void handleSelectedApp();
    /**
     * 推荐应用关闭
     */
    void hide(IHRecommendCloseCallback closeCallback);
    /**
     * 推荐应用关闭
     */
    void hide();
}
