package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 运营位（banner / 弹窗）: image, dark-mode image and the page it opens.
 */
public class BannerItem implements Serializable {

    private String id;

    /**
     * 图片链接
     */
    private String img;

    /**
     * 深色模式图片链接
     */
    private String darkImg;

    /**
     * 跳转链接
     */
    private String url;

    /**
     * Book menu groups (menu2 ids) the banner is shown in; null shows it in none.
     */
    private List<Integer> menu2List;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getDarkImg() {
        return darkImg;
    }

    public String getUrl() {
        return url;
    }

    public List<Integer> getMenu2List() {
        return menu2List;
    }
}
