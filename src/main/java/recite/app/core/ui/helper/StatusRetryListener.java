package recite.app.core.ui.helper;

import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;
import com.zenritec.recite.widget.StatusLayout;

/**
 * Retry on the error view reloads the current url (the failure mark is cleared first).
 */
public class StatusRetryListener implements StatusLayout.OnRetryListener {

    public final UrlHelperDetailActivity activity;

    public StatusRetryListener(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.isReloading = false;
        activity.mWebView.loadUrl(activity.currentUrl);
    }
}
