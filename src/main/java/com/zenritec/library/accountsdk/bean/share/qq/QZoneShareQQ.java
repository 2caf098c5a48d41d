/*
 * Share payload with a title, a target URL and an ordered list of image URLs that grows through
 * addImage.
 */
package com.zenritec.library.accountsdk.bean.share.qq;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

import java.util.ArrayList;

public class QZoneShareQQ extends BaseShare {
    String targetUrl;
    /**
     * Starts empty, never null. addImage appends in call order and keeps duplicates, and
     * getImgArrs returns this same list object.
     */
    ArrayList<String> imgArrs=new ArrayList<>();
    public QZoneShareQQ(){}
    public QZoneShareQQ(String title,String targetUrl){
        this.title=title;
        this.targetUrl=targetUrl;
    }
    public void addImage(String imageUrl){
        imgArrs.add(imageUrl);
    }


    public ArrayList<String> getImgArrs() {
        return imgArrs;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
