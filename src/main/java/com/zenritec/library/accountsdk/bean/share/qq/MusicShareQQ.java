/*
 * Music share payload that adds target, image and music URL strings to the fields inherited from
 * BaseShare. Each is a plain value with a getter and a setter.
 */
package com.zenritec.library.accountsdk.bean.share.qq;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

public class MusicShareQQ extends BaseShare {
    String targetUrl;
    String imageUrl;
    String musicUrl;
    public MusicShareQQ(){}
    /**
     * Sets the inherited title along with the music and target URLs. imageUrl stays null unless
     * setImageUrl is called afterwards.
     */
    public MusicShareQQ(String title,String musicUrl,String targetUrl){
        this.title=title;
        this.musicUrl=musicUrl;
        this.targetUrl=targetUrl;
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
