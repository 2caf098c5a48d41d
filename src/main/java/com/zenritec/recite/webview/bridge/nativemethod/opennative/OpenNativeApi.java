package com.zenritec.recite.webview.bridge.nativemethod.opennative;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zenritec.recite.base.BaseActivity;

/**
 * The page calls OpenNativeMethod answers (one per registered handler): open a native screen, reply
 * through the callback.
 */
public interface OpenNativeApi {

    void bindPhone(BaseActivity activity, String data, CallBackFunction callBackFunction);

    void reviewContinue(String data, CallBackFunction callBackFunction);

    void readMain(String data, CallBackFunction callBackFunction);

    void practice(String data, CallBackFunction callBackFunction);

    void meaningCard(String data, CallBackFunction callBackFunction);

    void appMain(String data, CallBackFunction callBackFunction);

    /**
     * Registers every handler of this set on the web view.
     */
    void registerHandlers();

    void learnWord(String data, CallBackFunction callBackFunction);

    void learnPlan(String data, CallBackFunction callBackFunction);

    void appFeedBack(String data, CallBackFunction callBackFunction);

    void mnemonic(String data, CallBackFunction callBackFunction);

    void suggest(String data, CallBackFunction callBackFunction);

    void msgCenter(String data, CallBackFunction callBackFunction);

    void videoLearnRes(String data, CallBackFunction callBackFunction);
}
