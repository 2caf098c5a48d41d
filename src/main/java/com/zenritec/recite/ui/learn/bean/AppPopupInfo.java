/*
 * Serializable pairing of a banner item with the numeric position where it is shown.
 */
package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;

public class AppPopupInfo implements Serializable {

    /**
     * 投放位置 1:副标题后 2:单词后
     */
    public int position;

    /**
     * 弹窗信息
     */
    public BannerItem appPopup;

}
