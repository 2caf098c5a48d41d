/*
 * Home page response holding two lists, banner entries as TopicItem and hot topics as
 * HotTopicItem, each exposed through a plain getter and setter.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.util.List;

/**
 * 首页包含数据
 */
public class HomePageData extends BaseModel {

    private List<TopicItem> homePageBanner;
    private List<HotTopicItem> hotTopics;

    public List<TopicItem> getHomePageBanner() {
        return this.homePageBanner;
    }

    public List<HotTopicItem> getHotTopics() {
        return this.hotTopics;
    }

    public void setHomePageBanner(List<TopicItem> homePageBanner) {
        this.homePageBanner = homePageBanner;
    }

    public void setHotTopics(List<HotTopicItem> hotTopics) {
        this.hotTopics = hotTopics;
    }

}
