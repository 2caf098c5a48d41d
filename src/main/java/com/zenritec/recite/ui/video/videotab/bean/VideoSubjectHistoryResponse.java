/*
 * History reply split into two lists, which Gson fills from history_before and history_today. A
 * missing key leaves its list null.
 */
package com.zenritec.recite.ui.video.videotab.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoSubjectHistoryResponse implements Serializable {

    @SerializedName("history_before")
    public List<VideoSubjectHistory> beforeHistory;
    @SerializedName("history_today")
    public List<VideoSubjectHistory> todayHistory;
}
