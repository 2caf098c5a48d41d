/*
 * Serializable inviter profile with user id, nickname and avatar strings, each read and set
 * through plain accessors; BookInvitation holds one of these.
 */
package app.collect;

import java.io.Serializable;

/**
 * Has the same three fields as CollectBookInfo.AuthorInfo but is a separate type, so the two are
 * not interchangeable.
 */
public class Inviter implements Serializable {
    /**
     * 用户id
     */
    private String uid;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用户头像
     */
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
