/*
 * Declares the calls a JavaScript bridge serves for the reading page. Each method except
 * getRemarks takes the raw JSON string sent from the page and a CallBackFunction for any reply;
 * getRemarks takes only the callback.
 */
package app.jsbridge2;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import app.jsbridge.JsBridgeBase;

/**
 * registerHandlers, which ReciteJsHandler overrides, comes from JsBridgeBase, not from this
 * interface.
 */
public interface JsNoteApi extends JsBridgeBase {

    /**
     * 点击笔记
     */
    void onNoteClick(String data, CallBackFunction jsCallback);

    /**
     * 收取解析完成结果
     */
    void onResolveFinish(String data, CallBackFunction jsCallback);


    /**
     * 发送跟读句子信息
     */
    void sendSentenceAudioList(String data, CallBackFunction jsCallback);


    /**
     * 获取跟读声音方式
     */
    void getAppVoice(String data, CallBackFunction jsCallback);

    /**
     * 显示阅读完成的Toast
     */
    void showReadingFinishToast(String data, CallBackFunction jsCallback);

    /**
     * 获取当前句子ID
     */
    void getCurrentBizId2(String data, CallBackFunction jsCallback);

    /**
     * 底部栏显示与隐藏
     */
    void showBottomBar(String data, CallBackFunction jsCallback);

    /**
     * 查词
     */
    void handleWordClick(String data, CallBackFunction jsCallback);

    /**
     * 查所有笔记
     */
    void getRemarks(CallBackFunction jsCallback);
}
