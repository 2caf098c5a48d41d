/*
 * Declares the native operations a web page can invoke over the JavaScript bridge, extending
 * JsBridgeBase. Most take the page's request string and a CallBackFunction for the reply; some
 * take only the callback, the permission requests take a Context, and uploadFile returns a
 * Disposable. The interface fixes only signatures; it imposes no order between the begin, start,
 * end, stop and cancel methods.
 */
package com.zenritec.recite.webview.bridge.nativemethod.common;

import android.content.Context;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import app.jsbridge.JsBridgeBase;
import io.reactivex.disposables.Disposable;

public interface NativeMethodHandler extends JsBridgeBase {
    void openWordDetail(String data, CallBackFunction function);

    void openInspirationDetail(String data, CallBackFunction function);

    void pastPaperLearnAgain(String data, CallBackFunction function);

    void pastPaperContinue(String data, CallBackFunction function);

    void setWebViewContentScroll(String data, CallBackFunction function);

    void payByWechat(String data, CallBackFunction function);

    /**
     * Takes no request data, only the callback; startRecord, stopRecord, beginDisabledBack,
     * endDisabledBack, cancelEvaluate, getDeviceInfo and getApkChannelInfo have the same shape.
     */
    void stopEvaluate(CallBackFunction function);

    void stopRecord(CallBackFunction function);

    /**
     * Pairs by name with endDisabledBack; nothing in the interface ties the two together.
     */
    void beginDisabledBack(CallBackFunction function);

    void enterUnitTest(String data, CallBackFunction function);

    void enterPastExamPractice(String data, CallBackFunction function);

    void handleShare(String data, CallBackFunction function);

    void getStatusBarHeight(String data, CallBackFunction function);

    /**
     * Pairs by name with endLight, with no ordering enforced by the interface.
     */
    void beginLight(String data, CallBackFunction function);

    void endLight(String data, CallBackFunction function);

    /**
     * No callback is passed, so the page gets no reply. agreeService is the same.
     */
    void openNewBrowser(String data);

    void agreeService(String data);

    void handleLoadingHide(String data, CallBackFunction function);

    void openSaleCardPage(String data, CallBackFunction function);

    void openVipSalePage(String data, CallBackFunction function);

    void wakeAudioControl(String data, CallBackFunction function);

    void closeDialogAndOpenWebView(String data, CallBackFunction function);

    void freeTrialSuccess(String data, CallBackFunction function);

    void getBusinessSource(String data, CallBackFunction function);

    void setStatusBarColor(String data, CallBackFunction function);

    void obtainTheme(String data, CallBackFunction function);

    void jumpToMarket(String data, CallBackFunction function);

    void getDeviceInfo(CallBackFunction function);

    /**
     * Named counterpart of stopRecord; both take only the callback.
     */
    void startRecord(CallBackFunction function);

    /**
     * Unlike the other methods it returns a Disposable, so the caller can dispose it to cancel the
     * upload's RxJava subscription.
     */
    Disposable uploadFile(String data, CallBackFunction function);

    void snapshotAndSaveImage(String data, CallBackFunction function);

    /**
     * Takes a Context in place of request data. requestMicPermission does too.
     */
    void requestCameraPermission(Context context, CallBackFunction function);

    void requestMicPermission(Context context, CallBackFunction function);

    void payByHuawei(String data, CallBackFunction function);

    void payByXiaoMi(String data, CallBackFunction function);

    void getApkChannelInfo(CallBackFunction function);

    void refreshUserRight(String data, CallBackFunction function);

    void checkRedeemCode(String data, CallBackFunction function);

    void cancelEvaluate(CallBackFunction function);

    void endDisabledBack(CallBackFunction function);

    void setPageCallback(String data, CallBackFunction function);

    void handleTokenFailed(String data, CallBackFunction function);

    /**
     * By name it opens what stopEvaluate or cancelEvaluate end; of the three only this one takes
     * request data.
     */
    void beginEvaluate(String data, CallBackFunction function);

    void canOpenApp(String data, CallBackFunction function);

    void getRecommendStatus(String data, CallBackFunction function);

    void setRecommendStatus(String data, CallBackFunction function);

    void obtainBranchType(String data, CallBackFunction function);

    void showBindWxDialog(String data, CallBackFunction function);

    void openWordBookDetail(String data, CallBackFunction function);

    void handleShareImg(String data, CallBackFunction function);

    /**
     * Has the same signature as refreshUserRight under a separate name, so the two can be handled
     * differently.
     */
    void refreshUserRightWithCheckId(String data, CallBackFunction function);

    void getCurrentPlanBelongType(String data, CallBackFunction function);

    void handleShareLink(String data, CallBackFunction function);

    void openHardware(String data, CallBackFunction function);

    void openWordCard(String data, CallBackFunction function);

    void getWordDict(String data, CallBackFunction function);

    void getUserInfo(String data, CallBackFunction function);
}
