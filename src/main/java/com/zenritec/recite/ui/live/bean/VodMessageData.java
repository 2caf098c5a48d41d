/*
 * Holds a list of VodMessageItem entries and a play time value. Each field has a camelCase name
 * with a snake_case alternate, so Gson reads either spelling and writes the camelCase one.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VodMessageData implements Serializable {

    /**
     * message_info_list :
     * play_time :
     */

    @SerializedName(value = "messageInfoList", alternate = {"message_info_list"})
    public ArrayList<VodMessageItem> messageInfoList;

    /**
     * play_time is an int, while VodMessageItem keeps its times as long.
     */
    @SerializedName(value = "playTime", alternate = {"play_time"})
    public int playTime;

    public ArrayList<VodMessageItem> getMessageInfoList() {
        return messageInfoList;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setMessageInfoList(ArrayList<VodMessageItem> messageInfoList) {
        this.messageInfoList = messageInfoList;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }
}
