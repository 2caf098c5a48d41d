/*
 * Serializable video entry with ids, order, title, tags, progress flags, two margin values and a
 * nested info object, each read and written through plain accessors.
 */
package course;

import java.io.Serializable;
import java.util.List;

import app.model2.TheatreVideoMnemonicInfo;

public class VideoItem implements Serializable {
    private int finish_status;
    private List<VideoTag> tags;
    private boolean can_trail;
    /**
     * marginL and marginR are stored and returned as given; no unit or range is enforced here.
     */
    private int marginL;
    private int marginR;
    /**
     * topic_id and video_id are longs, while Topic stores its own id as an int.
     */
    private long topic_id;
    private String title;
    private int topic_order;
    private long video_id;
    /**
     * learning, finished and the int finish_status are separate fields; setting one leaves the
     * others unchanged.
     */
    private boolean learning;
    private boolean finished;
    /**
     * Held by reference; Java serialization of this object fails unless this nested object is
     * Serializable too.
     */
    private TheatreVideoMnemonicInfo video_info;
    private String scene_show_pic;

    public int getFinish_status() {
        return finish_status;
    }

    public int getMarginL() {
        return marginL;
    }

    public int getMarginR() {
        return marginR;
    }

    public String getScene_show_pic() {
        return scene_show_pic;
    }

    public List<VideoTag> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The accessors for topic_id use the spelling Topic_Id, so reflection-based tools that go by
     * getter names see a different name.
     */
    public long getTopic_Id() {
        return topic_id;
    }

    public int getTopic_order() {
        return topic_order;
    }

    public long getVideo_id() {
        return video_id;
    }

    public TheatreVideoMnemonicInfo getVideo_info() {
        return video_info;
    }

    public boolean isCan_trail() {
        return can_trail;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isLearning() {
        return learning;
    }

    public void setCan_trail(boolean can_trail) {
        this.can_trail = can_trail;
    }

    public void setFinish_status(int finish_status) {
        this.finish_status = finish_status;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setLearning(boolean learning) {
        this.learning = learning;
    }

    public void setMarginL(int marginL) {
        this.marginL = marginL;
    }

    public void setMarginR(int marginR) {
        this.marginR = marginR;
    }

    public void setScene_show_pic(String scene_show_pic) {
        this.scene_show_pic = scene_show_pic;
    }

    public void setTags(List<VideoTag> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_Id(long topic_Id) {
        this.topic_id = topic_Id;
    }

    public void setTopic_order(int topic_order) {
        this.topic_order = topic_order;
    }

    public void setVideo_id(long video_id) {
        this.video_id = video_id;
    }

    public void setVideo_info(TheatreVideoMnemonicInfo video_info) {
        this.video_info = video_info;
    }
}
