package urlhandler;

import android.content.Context;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;

/**
 * URL处理接口
 */
public interface UrlRouterHost {

    /**
     * Results of UrlRouter.handleUrl: handled, failed, or a link in the app's own scheme that is
     * left to the caller.
     */
    int RESULT_SUCCESS = 0;
    int RESULT_FAILED = 1;
    int RESULT_APP_SCHEME = 2;

    /**
     * 解析的URL是否可以执行
     * @param url  URL地址
     */
    boolean canHandle(String url);

    /**
     * 获取class对应的页面附带参数
     */
    Bundle getArgumentsFor(Class targetClass);

    /**
     * 请求加载网页，是否要加载，继承者自行决定
     * @param url 要加载的URL
     */
    void loadUrl(String url);

    /**
     * 获取上下文
     */
    Context getContext();

    /**
     * @return the webview to load url by local.
     */
    WebView getWebView();

    /**
     * 是否可以导航
     */
    boolean canNavigate();
}
