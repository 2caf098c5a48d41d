package com.zenritec.library.accountsdk.bean.share.qq;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

/**
 * QQ text-and-image share: the page opened from the message and an optional image URL.
 */
public class TextImgShareQQ extends BaseShare {
    String targetUrl;
    String imageUrl;

    public TextImgShareQQ() {
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
