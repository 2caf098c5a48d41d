/*
 * Serializable holder for a HotTopicItem list exposed through the field and its accessors, which
 * share the same list reference.
 */
package com.zenritec.recite.ui.soundread.bean;

import app.recite.model.HotTopicItem;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述: topic的list内容打包为javaBean
 */
public class TopicList implements Serializable {

    public List<HotTopicItem> list;

    public List<HotTopicItem> getList() {
        return list;
    }

    public void setList(List<HotTopicItem> list) {
        this.list = list;
    }
}
