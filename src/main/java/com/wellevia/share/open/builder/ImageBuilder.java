/*
 * Builder for image shares. The image can be given as a Bitmap or a string, and it is sorted into
 * the bitmap, web-path or local-path field. build tags the content as IMAGE.
 */
package com.wellevia.share.open.builder;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.wellevia.share.open.IOneShareCallback;
import com.wellevia.share.open.ShareAction;

import java.util.List;

public class ImageBuilder extends AbstractOneShareBuilder {

    private static final String HTTP = "http";
    private static final String HTTPS = "https";

    public ImageBuilder(int platform, IOneShareCallback callBack) {
        super(platform, callBack);
    }

    public ImageBuilder withImagePathArrayList(List list) {
        mPathList = list;
        return this;
    }

    public ImageBuilder withImagePath(Object object) {
        if (object instanceof Bitmap) {
            mImageBitmap = (Bitmap) object;
        } else {
            String url = (String) object;
            // The test only looks at the prefix, so any non-empty string starting with "http"
            // counts as a web path.
            if ((!TextUtils.isEmpty(url) && url.startsWith(HTTP))
                    || (!TextUtils.isEmpty(url) && url.startsWith(HTTPS))) {
                mImageWebPath = url;
            } else {
                mImageLocalPath = url;
            }
        }
        return this;
    }

    public ImageBuilder withOnlyShareImage(boolean isOnlyShareImage) {
        mOnlyShareImage = isOnlyShareImage;
        return this;
    }

    public ImageBuilder withUrl(String url) {
        mWebUrl = url;
        return this;
    }


    @Override
    public ShareAction build() {
        // The type is assigned here, not in the constructor, so the same builder always produces
        // an IMAGE action whatever its setters did.
        mContentType = ImageBuilder.IMAGE;
        return new ShareAction(this);
    }
}
