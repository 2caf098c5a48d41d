/*
 * Drives the web reader's bottom bar from state shared on the activity: the WebView's history,
 * urlStatusMap keyed by currentUrl, and the page bridge webCallHelper. The translate toggle and
 * the highlighted-words button both look up the current url's status. Status 2 lets them act, and
 * 3 shows a parse-error toast. For any other value or a missing entry, the light-word button does
 * nothing and the toggle callback is told false.
 */
package recite.app.core.ui.helper;

import com.google.gson.Gson;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;
import com.zenritec.recite.ui.helper.widget.UrlHelperBottomView;
import com.zenritec.recite.ui.translate.TranslateWordDialog;
import com.zenritec.recite.utils.ToastHelper;

import org.json.JSONObject;

import app.analytics.TrackingHelper;
import app.learn.model2.SwitchHolder;

/**
 * The bottom bar of UrlHelperDetailActivity: back/forward in the page, the Chinese toggle (only
 * once the page was parsed, status 2) and the highlighted-words button, as UrlHelperDetailFragment.
 */
public class BottomActionListener implements UrlHelperBottomView.ActionListener {

    public final UrlHelperDetailActivity activity;

    public BottomActionListener(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageBack() {
        if (activity.mWebView.canGoBack()) {
            activity.mWebView.goBack();
            // Both directions are read again after the move, so the buttons follow the new history
            // position.
            activity.mUrlHelperBottomView.updateNavButtons(activity.mWebView.canGoBack(), activity.mWebView.canGoForward());
        }
    }

    @Override
    public void onPageForward() {
        if (activity.mWebView.canGoForward()) {
            activity.mWebView.goForward();
            activity.mUrlHelperBottomView.updateNavButtons(activity.mWebView.canGoBack(), activity.mWebView.canGoForward());
        }
    }

    @Override
    public void onChineseToggle(boolean enable, UrlHelperBottomView.TranslateResultCallback callback) {
        TrackingHelper.uploadEvent3("web_translate_click");
        // No entry means the url was never recorded by the url field or by onPageStarted2.
        Integer status = activity.urlStatusMap.get(activity.currentUrl);
        if (status == null) {
            if (callback != null) {
                callback.onTranslateResult(false);
            }
            return;
        }
        switch (status) {
            case 2:
                // For a parsed page, the toggle state goes to the page as the JSON of a
                // SwitchHolder. The callback receives the page's own "params" answer, not enable,
                // after any "toast" text is shown.
                SwitchHolder switchHolder = new SwitchHolder();
                switchHolder.setParams(enable);
                activity.webCallHelper.showTransChinese(activity.mWebView, new Gson().toJson(switchHolder), data -> {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String text = jsonObject.optString("toast");
                        if (!text.isEmpty()) {
                            ToastHelper.showSafely(text);
                        }
                        if (callback != null) {
                            callback.onTranslateResult(jsonObject.optBoolean("params"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // Returns here so the callback is not also told false below.
                return;
            case 3:
                ToastHelper.showSafely(activity.getString(R.string.url_parse_error));
                break;
        }
        // Reached for status 3 and for any other status, such as 1 while the page still loads, so
        // the toggle is reported as not switched.
        if (callback != null) {
            callback.onTranslateResult(false);
        }
    }

    @Override
    public void onLightWordClick() {
        Integer status = activity.urlStatusMap.get(activity.currentUrl);
        if (status != null && status == 2) {
            TranslateWordDialog.newInstance(2, "").show(activity.getSupportFragmentManager(), "TranslateWordDialog");
        } else if (status != null && status == 3) {
            ToastHelper.showSafely(activity.getString(R.string.url_parse_error));
        }
    }
}
