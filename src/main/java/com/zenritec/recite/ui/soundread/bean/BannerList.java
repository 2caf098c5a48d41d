/*
 * Serializable wrapper for a TopicItem list; the field and accessors share one list reference.
 */
package com.zenritec.recite.ui.soundread.bean;

import app.recite.model.TopicItem;

import java.io.Serializable;
import java.util.List;

public class BannerList implements Serializable {

    public List<TopicItem> list;

    public List<TopicItem> getList() {
        return list;
    }

    public void setList(List<TopicItem> list) {
        this.list = list;
    }
}
