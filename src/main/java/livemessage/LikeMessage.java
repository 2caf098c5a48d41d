/*
 * Message body that carries a single int like count, exposed through a getter and setter.
 */
package livemessage;

/**
 * 点赞消息体
 */
public class LikeMessage extends BaseMessage {
    /**
     * 点赞数量
     */
    private int likeCount;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
