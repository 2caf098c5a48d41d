/*
 * Base step of the dispatch chain and its final target: it holds the context, URI and extras, and
 * routes the URI string through UrlDispatcher. Subclasses override dispatch to run a check and
 * then either open a screen or call dispatch on the next step.
 */
package com.zenritec.recite.applink.strategy;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import urlhandler.UrlDispatcher;

public class Dispatcher {
    public DispatchManager dispatchManager = new DispatchManager();
    public Context mContext;
    public Uri mUri;
    public Bundle mBundle;

    /**
     * Each setter returns this so the steps can be chained in one expression.
     */
    public Dispatcher setContext(Context context) {
        mContext = context;
        return this;
    }

    public Dispatcher setUri(Uri uri) {
        mUri = uri;
        return this;
    }

    public Dispatcher setExtras(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public void execute() {
        // The null-URI guard applies only here; later steps call dispatch directly and assume mUri
        // is set.
        if (mUri == null) {
            return;
        }
        dispatch();
    }

    public void dispatch() {
        String url = mUri.toString();
        UrlDispatcher.route(mContext, url, mBundle);
    }
}
