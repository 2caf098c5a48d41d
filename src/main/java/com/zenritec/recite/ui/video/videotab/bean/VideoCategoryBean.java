/*
 * Payload for one video category: an id, a banner list and two VideoSubject lists, the recommended
 * subjects and the regular topics. Each field is public with a plain getter and setter and no
 * checks, and every list stays null until something assigns it.
 */
package com.zenritec.recite.ui.video.videotab.bean;

import course.BannerBean;

import java.io.Serializable;
import java.util.List;

public class VideoCategoryBean implements Serializable {

    public List<BannerBean> banner_list;
    /**
     * category_id defaults to 0 until it is set.
     */
    public int category_id;
    public List<VideoSubject> recommend_list;
    public List<VideoSubject> topic_list;

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public int getCategory_id() {
        return category_id;
    }

    public List<VideoSubject> getRecommend_list() {
        return recommend_list;
    }

    public List<VideoSubject> getTopic_list() {
        return topic_list;
    }

    public void setBanner_list(List<BannerBean> banner_list) {
        this.banner_list = banner_list;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setRecommend_list(List<VideoSubject> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setTopic_list(List<VideoSubject> topic_list) {
        this.topic_list = topic_list;
    }
}
