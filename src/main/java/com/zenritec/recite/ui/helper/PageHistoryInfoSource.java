/*
 * Builds the history record for the page the activity is showing and emits it once before
 * completing. It reuses the stored record for the activity's currentUrl, or creates one named
 * after the page title, and stamps it with the current time either way. currentUrl is read when
 * the source is subscribed, not when it is built, so it reflects the page loaded at that moment.
 */
package com.zenritec.recite.ui.helper;

import android.text.TextUtils;

import com.zenritec.recite.db.helper.HelperWebInfo;
import com.zenritec.recite.db.helper.HelperWebInfoDaoProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PageHistoryInfoSource implements ObservableOnSubscribe<HelperWebInfo> {

    public final UrlHelperDetailActivity activity;
    public final String webTitle;

    public PageHistoryInfoSource(final UrlHelperDetailActivity activity,
                                 final String webTitle) {
        super();
        this.activity = activity;
        this.webTitle = webTitle;
    }

    @Override
    public void subscribe(final ObservableEmitter<HelperWebInfo> emitter) throws Exception {
        // An existing record is reused, so revisiting a URL refreshes its timestamp instead of
        // adding a second entry for it.
        HelperWebInfo info = HelperWebInfoDaoProxy.getHelperWebInfoByUrl(this.activity.currentUrl);
        if (info == null) {
            info = new HelperWebInfo();
            // With an empty or null title the URL itself becomes the name, e.g. a page with no
            // title saved from a given URL is listed under that URL.
            info.setWebName(TextUtils.isEmpty(this.webTitle) ? this.activity.currentUrl : webTitle);
            info.setWebUrl(this.activity.currentUrl);
        }
        // Set on both reused and new records so the entry always carries the time of this visit.
        info.setCreateTime(System.currentTimeMillis());
        emitter.onNext(info);
        emitter.onComplete();
    }
}
