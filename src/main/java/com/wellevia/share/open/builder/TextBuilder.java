/*
 * build stamps the text content type onto the inherited fields before copying them into a new
 * ShareAction.
 */
package com.wellevia.share.open.builder;

import com.wellevia.share.open.IOneShareCallback;
import com.wellevia.share.open.ShareAction;

public class TextBuilder extends AbstractOneShareBuilder {

    public TextBuilder(int platform, IOneShareCallback callBack) {
        super(platform, callBack);
    }

    @Override
    public ShareAction build() {
        mContentType = TextBuilder.TEXT;
        return new ShareAction(this);
    }
}
