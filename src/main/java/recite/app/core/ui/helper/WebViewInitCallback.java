/*
 * Keeps the activity's page state in step with WebView events. A page start moves currentUrl, the
 * url text and the highlighted-words status to the new url. A finished page refreshes navigation
 * and hides the progress bar and loading dialog. It also runs the history chain on io, delivered
 * on main and bound to the activity's lifecycle. onError sets isReloading, and onPageFinished2
 * leaves the error view up until StatusRetryListener clears the flag.
 */
package recite.app.core.ui.helper;

import android.view.View;

import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.ui.helper.HistoryCountRefresher;
import com.zenritec.recite.ui.helper.HistoryInfoInsertFunction;
import com.zenritec.recite.ui.helper.PageHistoryInfoSource;
import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;
import com.zenritec.recite.ui.soundread.BridgeWebUtil;

import app.lifecycle.AutoDisposeUtils;
import io.reactivex.Observable;

/**
 * Page state of UrlHelperDetailActivity's WebView, as UrlHelperDetailFragment's: a started page
 * becomes the current url with parse status 1; a finished page schedules the reject script, updates
 * the nav buttons, is saved to the history (PageHistoryInfoSource/$11/$10) and hides the error
 * view unless loading failed (isReloading marks the failure until the next reload).
 */
public class WebViewInitCallback extends BridgeWebUtil.WebStateAdapter {

    public final UrlHelperDetailActivity activity;

    public WebViewInitCallback(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted2(String url) {
        activity.currentUrl = url;
        activity.mUlrTextView.setText(url);
        if (activity.urlStatusMap != null) {
            // Status 1 replaces any earlier status of this url. A revisited page therefore loses a
            // parsed status of 2 until that is set again.
            activity.urlStatusMap.put(url, 1);
            activity.mUrlHelperBottomView.setLightWordsStatus(activity.urlStatusMap.get(url));
        }
    }

    @Override
    public void onPageFinished2(String url) {
        UrlHelperDetailActivity.scheduleRejectScript(activity);
        activity.mUrlHelperBottomView.updateNavButtons(activity.mWebView.canGoBack(), activity.mWebView.canGoForward());
        if (activity.mWebProgress != null) {
            activity.mWebProgress.setVisibility(View.GONE);
        }
        // The empty error handler swallows history failures, so a failed insert changes nothing on
        // screen.
        Observable.create(new PageHistoryInfoSource(activity, activity.mWebView.getTitle()))
                .flatMap(new HistoryInfoInsertFunction(activity))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(new HistoryCountRefresher(activity), throwable -> {
                });
        activity.hiddenLoadingDialog();
        // If an error came during this load, isReloading is still true, and the error view stays
        // over the page that finished behind it.
        if (!activity.isReloading) {
            activity.mStatusLayout.hide();
        }
    }

    @Override
    public void onError() {
        activity.isReloading = true;
        activity.mStatusLayout.showError();
    }

    @Override
    public void onProgress(int process) {
        if (activity.mWebProgress != null) {
            activity.mWebProgress.setVisibility(View.VISIBLE);
            activity.mWebProgress.setProgress(process);
            // At 100 or more, the bar is made visible and then hidden within the same call.
            if (process >= 100) {
                activity.mWebProgress.setVisibility(View.GONE);
            }
        }
    }
}
