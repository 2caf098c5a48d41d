/*
 * Serializable model of one activity notification, filled by Gson from snake_case JSON keys
 * through SerializedName. Its int fields hold coded values defined by the constants: readStatus
 * uses READ and UNREAD, deleteStatus uses STATUS_NORMAL and STATUS_DELETE, type uses the TYPE_
 * values and actionType uses the ACTION_TYPE_ values.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityMessage implements Serializable {
    @SerializedName("action_type")
    private int actionType;
    private String content;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("delete_status")
    private int deleteStatus;
    /**
     * id has no SerializedName, so its JSON key is id itself; content, title, type and url are
     * read the same way.
     */
    private int id;
    /**
     * When read_status is missing from the JSON, readStatus keeps its int default of 0, which
     * equals UNREAD.
     */
    public static final int READ = 1;

    public static final int UNREAD = 0;
    @SerializedName("producer_id")
    private String producerId;

    /**
     * STATUS_NORMAL and UNREAD share the value 0 but apply to different fields, deleteStatus and
     * readStatus.
     */
    public static final int STATUS_NORMAL = 0;
    @SerializedName("read_status")
    private int readStatus;  // 读还是未读标志


    /**
     * These codes are compared against type, not actionType, even where the numbers overlap with
     * the ACTION_TYPE_ values.
     */
    public static final int TYPE_MNEMONIC = 1;
    public static final int TYPE_NOTE = 2;
    public static final int TYPE_ZAN = 3;
    public static final int TYPE_EXAMPLE = 4;
    // 赞
    public static final int ACTION_TYPE_ZAN = 1;
    public static final int ACTION_TYPE_SELECTED = 2;
    public static final int STATUS_DELETE = 1;
    private String title;
    private int type;
    private String url;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_nickname")
    private String userNickName;

    public int getActionType() {
        return actionType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public int getId() {
        return id;
    }

    public String getProducerId() {
        return producerId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProducerId(String producerId) {
        this.producerId = producerId;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

}
