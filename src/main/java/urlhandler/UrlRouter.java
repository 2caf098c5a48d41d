/*
 * Decides what to do with one URL. A deep-link match runs a handler built for the route's class, a
 * link with the custom scheme tested below is reported back, and an http or https URL goes to
 * loadUrl. Subclasses supply canHandle, getArgumentsFor and getContext. By default loadUrl does
 * nothing and getWebView returns null. The result is one of the UrlRouterHost codes.
 */
package urlhandler;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.tencent.smtt.sdk.WebView;

import app.link.DeepLinkRouter;
import app.link.UrlParamBinder;

import java.net.URLDecoder;
import java.util.Map;

/**
 * URL路由处理，根据URL请求一次进行分发处理
 */
public abstract class UrlRouter implements UrlRouterHost {

    public int handleUrl(String url) {
        // Null or empty input fails at once with RESULT_FAILED.
        if (TextUtils.isEmpty(url)) {
            return RESULT_FAILED;
        }

        String decodedUrl;
        try {
            // Percent escapes are decoded, so "%2F" becomes "/". If decoding throws, the raw URL
            // is used instead.
            decodedUrl = URLDecoder.decode(url);
        } catch (Exception ex) {
            decodedUrl = url;
        }
        try {
            // Route lookup uses the decoded URL, while createDispatcher below gets the original
            // url.
            Map.Entry<String, Class> route = DeepLinkRouter.findRoute(decodedUrl);
            if (route != null) {
                // When canHandle refuses, nothing runs, but the method still returns
                // RESULT_SUCCESS because a matched route counts as handled.
                if (canHandle(decodedUrl)) {
                    Class destClass = route.getValue();
                    // If the binder returns null, the route class is created through its no-arg
                    // constructor. If that also fails, the call returns RESULT_FAILED.
                    app.link.UrlDispatcher linkHandler = UrlParamBinder.createDispatcher(url, destClass);
                    if (linkHandler == null) {
                        try {
                            linkHandler = (app.link.UrlDispatcher) destClass.newInstance();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (linkHandler == null) {
                            return RESULT_FAILED;
                        }
                    }

                    // Errors while adding arguments or executing are printed and ignored, so the
                    // result stays RESULT_SUCCESS.
                    try {
                        linkHandler.addArguments(getArgumentsFor(destClass));
                        linkHandler.execute(getContext(), getWebView(), decodedUrl);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                //否则表示无需处理
                return RESULT_SUCCESS;
            } else {
                // The scheme test ignores case. Such links are only reported to the caller as
                // RESULT_APP_SCHEME, not opened here.
                if (decodedUrl.toLowerCase().startsWith("wanmeiwcw://")) {
                    return RESULT_APP_SCHEME;
                } else if (URLUtil.isNetworkUrl(decodedUrl)) {
                    loadUrl(decodedUrl);
                    return RESULT_SUCCESS;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return RESULT_FAILED;
    }

    /**
     * By default web loads are ignored; the router built in UrlDispatcher.route overrides this to
     * open a web view.
     */
    @Override
    public void loadUrl(String url) {
        //do nothing
    }

    @Override
    public WebView getWebView() {
        return null;
    }
}
