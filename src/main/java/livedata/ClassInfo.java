/*
 * Gson-mapped course record, with id, title and start time read from class_id, class_title and
 * class_start_time. The start time is kept as the String received; it is not parsed into a number
 * or date here.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassInfo implements Serializable {
    @SerializedName(value = "class_id")
    private String classId;

    @SerializedName(value = "class_title")
    private String classTitle;

    @SerializedName(value = "class_start_time")
    private String startTime;

    public String getClassId() {
        return classId;
    }

    public String getClassTitle() {
        return classTitle;
    }

    /**
     * Returns the raw start-time text, or null when the key was absent.
     */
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
