/*
 * Response model that Gson fills with the list of activity messages found under the JSON key
 * activity_list.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.base2.BaseModel;

public class ActivityListBean extends BaseModel {
    @SerializedName("activity_list")
    private List<ActivityMessage> activityList;
    public List<ActivityMessage> getActivityList() {
        return activityList;
    }
    public void setActivityList(List<ActivityMessage> activityList) {
        this.activityList = activityList;
    }





}
