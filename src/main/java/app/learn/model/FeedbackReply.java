package app.learn.model;

import java.io.Serializable;
import java.util.List;

import app.model.ImageInfo;

/**
 * imageUrls holds ImageInfo objects, not strings, despite its name.
 */
public class FeedbackReply implements Serializable {
    public String authorityLabel;
    public String avatar;
    public List<ImageInfo> imageUrls;
    public int id;
    public String nickname;             // 用户昵称
    public String content;              // 回复内容
    public String replyTime;            // 回复时间
    public String fromUid;
}
