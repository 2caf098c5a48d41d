/*
 * Response for the reading main page ads. It holds a list of banner TopicItem entries and a list
 * of HotTopicItem entries, each with a getter and setter.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

import app.recite.model.HotTopicItem;
import app.recite.model.TopicItem;

import java.util.List;

public class ReadMainAdResponse extends BaseResponse {


    public List<TopicItem> homePageBanner;
    public List<HotTopicItem> hotTopics;

    public List<TopicItem> getHomePageBanner() {
        return homePageBanner;
    }

    public List<HotTopicItem> getHotTopics() {
        return hotTopics;
    }

    public void setHomePageBanner(List<TopicItem> homePageBanner) {
        this.homePageBanner = homePageBanner;
    }

    public void setHotTopics(List<HotTopicItem> hotTopics) {
        this.hotTopics = hotTopics;
    }
}
