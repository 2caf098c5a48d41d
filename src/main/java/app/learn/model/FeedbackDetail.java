/*
 * Serializable record of one feedback entry: the author's identity, the time, text and image URLs,
 * its replies, and paired code and name fields for content type, question type and source type.
 * All fields are public, with no accessors.
 */
package app.learn.model;

import java.io.Serializable;
import java.util.List;

public class FeedbackDetail implements Serializable {

    public String uid;  // 用户id

    public int id;  // 反馈id
    public String nickname; // 用户昵称
    public String avatar;   // 用户头像图片地址

    public String feedbackTime; // 反馈时间
    public String content;      // 反馈内容
    public List<String> imageUrls;  // 反馈内容详情图片

    public List<FeedbackReply> replyList;
    public int contentTypeCode;
    public String contentTypeName;
    public String word;
    public int questionTypeCode; // 题型code
    public String questionTypeName; // 题型名称
    public int sourceTypeCode;  // 来源类型code
    public String sourceTypeName;

}
