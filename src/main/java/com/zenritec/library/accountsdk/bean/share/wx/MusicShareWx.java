/*
 * Music share payload with a URL, a second URL held as lowBanUrl, a thumbnail Bitmap and a
 * transaction string.
 */
package com.zenritec.library.accountsdk.bean.share.wx;

import android.graphics.Bitmap;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

public class MusicShareWx extends BaseShare {
    String url;
    String lowBanUrl;
    Bitmap bitmap ;
    /**
     * Computed per instance by buildTransaction with the "music" tag and has no setter. bitmap and
     * lowBanUrl start null and change only through their setters.
     */
    String transaction= buildTransaction("music");
    public MusicShareWx(){}
    public MusicShareWx(String url,String title){
        this.url=url;
        this.title=title;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getLowBanUrl() {
        return lowBanUrl;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getUrl() {
        return url;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setLowBanUrl(String lowBanUrl) {
        this.lowBanUrl = lowBanUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
