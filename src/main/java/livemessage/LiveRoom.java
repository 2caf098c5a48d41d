/*
 * Describes a live room as a serializable message: identifiers, headings, counts, host avatar,
 * stream pull address and several integer flags. Each field is a plain value with its own getter
 * and setter. Nothing here validates or derives a value, so unset strings stay null and unset
 * numbers stay zero.
 */
package livemessage;

/**
 * 直播间信息
 */
public class LiveRoom extends BaseMessage {
    private String roomId; // 房间ID
    private String heading; // 主标题
    private String subHeading; // 副标题
    /**
     * Held as a long, unlike the int count in AudienceCountMessage, so copying that int in here
     * widens it with no loss.
     */
    private long audienceCount; // 观众数量
    private String avatar; // 主播头像

    private String description; // 群描述
    private String pullUrl; // 拉流地址
    /**
     * Stored as an int rather than a boolean, and no value is interpreted anywhere in this class.
     */
    private int follow;   // 是否关注
    /**
     * Also a long, so an int taken from LikeMessage fits without loss.
     */
    private long likeCount; // 点赞数
    private String groupId; // 群ID
    /**
     * Set and read as a raw int; this class defines and checks no codes for it, and the same holds
     * for sourceType.
     */
    private int status;  // 直播间状态
    private int sourceType; // 直播间的来源
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public long getAudienceCount() {
        return audienceCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public int getFollow() {
        return follow;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeading() {
        return heading;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setAudienceCount(long audienceCount) {
        this.audienceCount = audienceCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

}
