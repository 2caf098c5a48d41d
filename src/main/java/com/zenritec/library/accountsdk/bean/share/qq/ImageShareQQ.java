/*
 * Share payload holding one local image path on top of BaseShare's shared fields. The no-argument
 * constructor leaves the path null until setLocalImageUrl is called.
 */
package com.zenritec.library.accountsdk.bean.share.qq;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

public class ImageShareQQ extends BaseShare {
    String localImageUrl;
    public ImageShareQQ(){}
    public ImageShareQQ(String localImageUrl){
        this.localImageUrl=localImageUrl;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }
}
