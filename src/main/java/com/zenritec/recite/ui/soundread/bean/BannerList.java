package com.zenritec.recite.ui.soundread.bean;

import com.zenritec.recite.net.bean.ReadBanner;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the banner list; getList returns the stored list, which may be null.
 */
public class BannerList implements Serializable {

    public List<ReadBanner> list;

    public List<ReadBanner> getList() {
        return list;
    }

    public void setList(List<ReadBanner> list) {
        this.list = list;
    }
}
