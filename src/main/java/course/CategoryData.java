/*
 * Serializable holder for one category's data: banners, the category id, a list of video items and
 * a list of topics.
 */
package course;

import java.io.Serializable;
import java.util.List;

public class CategoryData implements Serializable {
    private List<BannerBean> banner_list;
    private int category_id;
    private List<VideoItem> video_list;
    private List<Topic> topic_list;

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public int getCategory_id() {
        return category_id;
    }

    /**
     * The recommend accessors read and write the video_list field, so the accessor name and the
     * field name differ.
     */
    public List<VideoItem> getRecommend_list() {
        return video_list;
    }

    public List<Topic> getTopic_list() {
        return topic_list;
    }

    public void setBanner_list(List<BannerBean> banner_list) {
        this.banner_list = banner_list;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setRecommend_list(List<VideoItem> recommend_list) {
        this.video_list = recommend_list;
    }

    public void setTopic_list(List<Topic> topic_list) {
        this.topic_list = topic_list;
    }
}
