/*
 * Gson-mapped replay chunk holding a list of chat messages and a play time. Each field accepts its
 * camelCase key or its snake_case alternate, so "playTime" and "play_time" fill the same field.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 回放消息
 */
public class ChatReplay implements Serializable {
    /** 消息列表 */
    @SerializedName(value = "messageInfoList", alternate = "message_info_list")
    private ArrayList<ChatMessage> messageInfoList;
    /** 聊天室回放时间 */
    @SerializedName(value = "playTime", alternate = "play_time")
    private int playTime;

    /**
     * Null when neither list key appears in the JSON.
     */
    public ArrayList<ChatMessage> getMessageInfoList() {
        return messageInfoList;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setMessageInfoList(ArrayList<ChatMessage> messageInfoList) {
        this.messageInfoList = messageInfoList;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }
}
