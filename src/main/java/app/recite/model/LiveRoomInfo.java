/*
 * Model of a live room: headings, description, a live time string, room id, source type, status
 * and a video URL, each with a getter and setter. The LIVE_ constants name status values 1 to 3,
 * but setStatus accepts any int and nothing here checks the value.
 */
package app.recite.model;

import app.base2.BaseModel;

public class LiveRoomInfo extends BaseModel {

    /**
     * Status values compared against getStatus(): 1 not started, 2 in progress, 3 forbidden.
     */
    public final static int LIVE_UN_START = 1;
    public final static int LIVE_ING = 2;
    public final static int LIVE_FORBIDDEN = 3;

    private String description;
    private String heading;
    /**
     * Kept as a raw string; no parsing or format check happens in this class.
     */
    private String live_time;
    private int room_id;
    private int source_type;
    private int status;
    private String sub_heading;
    private String video_url;

    public String getDescription() {
        return description;
    }

    public String getHeading() {
        return heading;
    }

    public String getLive_time() {
        return live_time;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getSource_type() {
        return source_type;
    }

    public int getStatus() {
        return status;
    }

    public String getSub_heading() {
        return sub_heading;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_heading(String sub_heading) {
        this.sub_heading = sub_heading;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
