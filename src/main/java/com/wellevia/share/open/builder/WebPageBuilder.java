/*
 * Builder for web-page shares. It holds the page URL and a thumbnail, which is given as a Bitmap
 * or a string and sorted into a bitmap, web-path or local-path field. build tags the content as
 * WEB.
 */
package com.wellevia.share.open.builder;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.wellevia.share.open.IOneShareCallback;
import com.wellevia.share.open.ShareAction;

public class WebPageBuilder extends AbstractOneShareBuilder {

    private static final String HTTP = "http";
    private static final String HTTPS = "https";

    public WebPageBuilder(int platform, IOneShareCallback callBack) {
        super(platform, callBack);
    }

    public WebPageBuilder withUrl(String url) {
        mWebUrl = url;
        return this;
    }

    /**
     * Strings starting with "http" or "https" become mImageWebPath; anything else, including empty
     * or null, becomes mImageLocalPath. Non-String, non-Bitmap objects throw ClassCastException.
     */
    public WebPageBuilder withThumb(Object object) {
        if (object instanceof Bitmap) {
            mImageBitmap = (Bitmap) object;
        } else {
            String url = (String) object;
            if (!TextUtils.isEmpty(url) && (url.startsWith(HTTP) || url.startsWith(HTTPS))) {
                mImageWebPath = url;
            } else {
                mImageLocalPath = url;
            }
        }
        return this;
    }

    @Override
    public ShareAction build() {
        // Sets WEB just before building so the action carries the web-page type.
        mContentType = WebPageBuilder.WEB;
        return new ShareAction(this);
    }
}
