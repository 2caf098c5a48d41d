/*
 * Declares the calls the native side makes into a page shown in a BridgeWebView. Each call takes
 * the target view, a data string for the page, and a CallBackFunction that receives the page's
 * reply.
 */
package app.jsbridge.handler;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public interface JsBridgeHandler {
    /**
     * 显示中文翻译
     */
    void showTransChinese(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    /**
     * 切换中英文
     */
    void switchChineseEnglish(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    /**
     * Has the same shape as the other calls: data goes to the page and the reply comes back
     * through function.
     */
    void passAllWords(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    /**
     * 显示短文等级
     */
    void showLevelArticle(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    /**
     * 切换单词注释
     */
    void switchAnnotation(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    /**
     * 是否完成
     */
    void whetherFinish(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    /**
     * 是否显示单词点亮效果
     */
    void showWordLight(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    /**
     * 获取词频标亮数据
     */
    void getFrequencyLightWord(BridgeWebView bridgeWebView, String data, CallBackFunction function);
}
