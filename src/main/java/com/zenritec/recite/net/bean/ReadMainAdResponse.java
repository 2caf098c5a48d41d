package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

import java.util.List;

public class ReadMainAdResponse extends BaseResponse {


    /**
     * There are no SerializedName annotations, so the JSON keys must be the camelCase names
     * homePageBanner and hotTopics.
     */
    public List<ReadBanner> homePageBanner;
    public List<HotTopic> hotTopics;

    public List<ReadBanner> getHomePageBanner() {
        return homePageBanner;
    }

    public List<HotTopic> getHotTopics() {
        return hotTopics;
    }

    public void setHomePageBanner(List<ReadBanner> homePageBanner) {
        this.homePageBanner = homePageBanner;
    }

    public void setHotTopics(List<HotTopic> hotTopics) {
        this.hotTopics = hotTopics;
    }
}
