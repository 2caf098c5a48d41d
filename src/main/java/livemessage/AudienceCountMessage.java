/*
 * Message body that carries a single int audience count, read and written through a plain getter
 * and setter.
 */
package livemessage;

/**
 * 观众人数消息
 */
public class AudienceCountMessage extends BaseMessage {
    /**
     * 观众人数
     */
    private int audienceCount;

    public int getAudienceCount() {
        return audienceCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }
}
