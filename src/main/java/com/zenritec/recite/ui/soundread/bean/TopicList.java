package com.zenritec.recite.ui.soundread.bean;

import com.zenritec.recite.net.bean.HotTopic;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述: topic的list内容打包为javaBean
 */
public class TopicList implements Serializable {

    /**
     * Wraps the hot topic list; getList returns it as stored, possibly null.
     */
    public List<HotTopic> list;

    public List<HotTopic> getList() {
        return list;
    }

    public void setList(List<HotTopic> list) {
        this.list = list;
    }
}
