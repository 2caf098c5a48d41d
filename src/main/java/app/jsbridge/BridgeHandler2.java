/*
 * Routes each JsBridge callback to one of two collaborators. Page start, finish and error, header
 * and footer refresh, navigation, dialog and payment-result events go to bridgeDelegate.
 * Translation, language switch, word, article, annotation and finish requests go to jsHandler. The
 * constructor calls init, which calls initDelegates, so both fields hold a WebViewJsHandler and a
 * DefaultBridgeDelegate before any call can arrive. Every overridden method passes displayer, url
 * and function through unchanged and adds no logic of its own.
 */
package app.jsbridge;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import app.jsbridge.delegate.BridgeDelegate;
import app.jsbridge.delegate.DefaultBridgeDelegate;
import app.jsbridge.handler.JsBridgeHandler;
import app.jsbridge.handler.WebViewJsHandler;

/**
 * 将 JsBridge 调用分派给 JsBridgeHandler 与 BridgeDelegate 两个处理器。
 */
public class BridgeHandler2 implements JsBridgeApi, JsBridgeHandler, BridgeDelegate {

    /**
     * Receives the word, translation, article, annotation and finish calls. Being public, it can
     * be reassigned after construction, which changes where those calls go.
     */
    public JsBridgeHandler jsHandler;
    /**
     * Receives the page lifecycle, refresh, navigation, dialog and payment-result calls.
     */
    public BridgeDelegate bridgeDelegate;

    /**
     * init and initDelegates are final, so a subclass cannot skip creating the two collaborators
     * during construction.
     */
    public BridgeHandler2() {
        init();
    }

    /**
     * Creates new collaborators on each call, so calling it again replaces any handler that was
     * assigned to the public fields.
     */
    public final void initDelegates() {
        jsHandler = new WebViewJsHandler();
        bridgeDelegate = new DefaultBridgeDelegate();
    }

    @Override
    public void onHeaderRefresh(BridgeWebView displayer, String url, CallBackFunction function) {
        bridgeDelegate.onHeaderRefresh(displayer, url, function);
    }

    @Override
    public void onFooterRefresh(BridgeWebView displayer, String url, CallBackFunction function) {
        bridgeDelegate.onFooterRefresh(displayer, url, function);
    }

    @Override
    public void showTransChinese(BridgeWebView displayer, String url, CallBackFunction function) {
        jsHandler.showTransChinese(displayer, url, function);
    }

    @Override
    public void switchChineseEnglish(BridgeWebView displayer, String url, CallBackFunction function) {
        jsHandler.switchChineseEnglish(displayer, url, function);
    }

    @Override
    public void passAllWords(BridgeWebView displayer, String url, CallBackFunction function) {
        jsHandler.passAllWords(displayer, url, function);
    }

    @Override
    public void showLevelArticle(BridgeWebView displayer, String url, CallBackFunction function) {
        jsHandler.showLevelArticle(displayer, url, function);
    }

    @Override
    public void onPageStart(BridgeWebView displayer, String url, CallBackFunction function) {
        bridgeDelegate.onPageStart(displayer, url, function);
    }

    @Override
    public void onPageFinish(BridgeWebView displayer, String url, CallBackFunction function) {
        bridgeDelegate.onPageFinish(displayer, url, function);
    }

    @Override
    public void onPageError(BridgeWebView displayer, String url, CallBackFunction function) {
        bridgeDelegate.onPageError(displayer, url, function);
    }

    @Override
    public void switchAnnotation(BridgeWebView displayer, String url, CallBackFunction function) {
        jsHandler.switchAnnotation(displayer, url, function);
    }

    @Override
    public void whetherFinish(BridgeWebView displayer, String url, CallBackFunction function) {
        jsHandler.whetherFinish(displayer, url, function);
    }

    @Override
    public void onNavigate(BridgeWebView displayer, String url, CallBackFunction function) {
        bridgeDelegate.onNavigate(displayer, url, function);
    }

    @Override
    public void onDialogShow(BridgeWebView displayer, String url, CallBackFunction function) {
        bridgeDelegate.onDialogShow(displayer, url, function);
    }

    @Override
    public void onDialogDismiss(BridgeWebView displayer, String url, CallBackFunction function) {
        bridgeDelegate.onDialogDismiss(displayer, url, function);
    }

    @Override
    public void showWordLight(BridgeWebView displayer, String url, CallBackFunction function) {
        jsHandler.showWordLight(displayer, url, function);
    }

    @Override
    public void onPayResult(BridgeWebView displayer, String url, CallBackFunction function) {
        bridgeDelegate.onPayResult(displayer, url, function);
    }

    @Override
    public void getFrequencyLightWord(BridgeWebView displayer, String url, CallBackFunction function) {
        jsHandler.getFrequencyLightWord(displayer, url, function);
    }

    /**
     * Its only step is initDelegates; the constructor calls it.
     */
    public final void init() {
        initDelegates();
    }
}
