/*
 * Holds a live class's ID, title and start time, which Gson fills from the keys class_id,
 * class_title and class_start_time; RoomInfo embeds it under live_class.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassInfo implements Serializable {

    /**
     * class_id : string
     * class_title : string
     * class_start_time : string
     */

    @SerializedName("class_id")
    public String classId;
    @SerializedName("class_title")
    public String classTitle;
    /**
     * The start time is kept as the raw string from the response; nothing here parses it.
     */
    @SerializedName("class_start_time")
    public String startTime;

    public String getClassId() {
        return classId;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
