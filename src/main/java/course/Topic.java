/*
 * Serializable topic model filled from JSON by Gson, holding display fields, learning progress,
 * tags and the topic's video items. Its accessors only read and write the fields.
 */
package course;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.json.IntegerTypeAdapter;

public class Topic implements Serializable {
    @SerializedName("cover_url")
    private String coverUrl;
    /**
     * finish_status and learning_order are parsed through IntegerTypeAdapter instead of Gson's
     * default int handling.
     */
    @JsonAdapter(IntegerTypeAdapter.class)
    @SerializedName("finish_status")
    private int finish;
    /**
     * The JSON key topic_id fills this int id, while VideoItem keeps its topic_id as a long.
     */
    @SerializedName("topic_id")
    private int id;
    @SerializedName("key_point")
    private List<String> keyPoint;
    @JsonAdapter(IntegerTypeAdapter.class)
    private int learning_order;
    private long learning_video_id;
    private String name;
    private String process;
    private boolean recommend;
    private boolean showL;
    private boolean showR;
    private List<VideoTag> tags;
    /**
     * topic_finish and the int finish field are set on their own; nothing here keeps the two in
     * step.
     */
    private boolean topic_finish;
    private long total_video;
    /**
     * The list fields stay null when their keys are missing from the JSON, so callers must check
     * for null before iterating.
     */
    private List<VideoItem> video_list;

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public int getFinish() {
        return this.finish;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<String> getKeyPoint() {
        return this.keyPoint;
    }

    public int getLearning_order() {
        return this.learning_order;
    }

    public long getLearning_video_id() {
        return this.learning_video_id;
    }

    public String getName() {
        return this.name;
    }

    public String getProcess() {
        return this.process;
    }

    public List<VideoTag> getTags() {
        return this.tags;
    }

    public long getTotal_video() {
        return this.total_video;
    }

    public List<VideoItem> getVideo_list() {
        return this.video_list;
    }

    public boolean isRecommend() {
        return this.recommend;
    }

    public boolean isShowL() {
        return this.showL;
    }

    public boolean isShowR() {
        return this.showR;
    }

    public boolean isTopic_finish() {
        return this.topic_finish;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyPoint(List<String> keyPoint) {
        this.keyPoint = keyPoint;
    }

    public void setLearning_order(int learning_order) {
        this.learning_order = learning_order;
    }

    public void setLearning_video_id(long learning_video_id) {
        this.learning_video_id = learning_video_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setShowL(boolean showL) {
        this.showL = showL;
    }

    public void setShowR(boolean showR) {
        this.showR = showR;
    }

    public void setTags(List<VideoTag> tags) {
        this.tags = tags;
    }

    public void setTopic_finish(boolean topic_finish) {
        this.topic_finish = topic_finish;
    }

    public void setTotal_video(long total_video) {
        this.total_video = total_video;
    }

    public void setVideo_list(List<VideoItem> video_list) {
        this.video_list = video_list;
    }
}
