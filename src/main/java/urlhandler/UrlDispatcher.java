/*
 * Entry point for page routing. route wraps the caller's context and bundle in an anonymous
 * UrlRouter that accepts every URL, then lets handleUrl choose a deep-link handler or fall back to
 * a web load. Web loads, navigate and openUrl all end in ActivityLauncher.openBridgeWebView.
 */
package urlhandler;

import android.content.Context;
import android.os.Bundle;

import com.zenritec.recite.LearnApp;

import app.navigation.ActivityLauncher;

/**
 * 接收跳转页面请求，并转化成相应界面
 */
public class UrlDispatcher {
    public static final String INSTATION_SCHEME = "instation";


    /**
     * 公用的路由分发，支持webview和其他情况的页面跳转
     * @param context 上下文，可能为null或者activity
     * @param arg webview地址或者deeplink
     * @param bundle 路由返回的包参数
     */
    public static int route (final Context context, final String arg, final Bundle bundle) {
        // This router accepts every URL and always allows navigation, so any matched route is
        // executed. Every destination class gets the same bundle.
        UrlRouter router = new UrlRouter() {
            @Override
            public void loadUrl(String url) {
                //提供webview的跳转即可
                UrlDispatcher.openUrl(getContext(), url, bundle);
            }

            @Override
            public boolean canNavigate() {
                return true;
            }

            @Override
            public boolean canHandle(String url) {
                return true;
            }

            @Override
            public Bundle getArgumentsFor(Class targetClass) {
                return bundle;
            }

            @Override
            public Context getContext() {
                // Uses the application context when the caller passes null, so routing still works
                // outside an Activity.
                return context == null ? LearnApp.getContext() : context;
            }
        };

        try {
            // Any exception that escapes handleUrl is printed and reported as RESULT_FAILED
            // instead of being thrown on.
            return router.handleUrl(arg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return UrlRouterHost.RESULT_FAILED;
    }

    /**
     * Does the same as openUrl: opens the URL in the bridge web view with the given bundle.
     */
    public static void navigate(Context context, String url, Bundle arg) {
        ActivityLauncher.openBridgeWebView(context, url, arg);
    }

    /**
     * 跳转页面
     */
    public static void openUrl(Context context, String url, Bundle argumentBean){
        ActivityLauncher.openBridgeWebView(context, url, argumentBean);
    }
}
