/*
 * Gson-mapped member entry with avatar, nickname, a mute state code and a role code, read from
 * avatar, nick, mute and role.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

public class RoomMember extends BaseModel {

    /** 头像 */
    @SerializedName(value = "avatar")
    private String avatar;
    /** 禁言的状态 */
    @SerializedName(value = "mute")
    private int mute;
    /** 昵称 */
    @SerializedName(value = "nick")
    private String nick;
    /** 角色 */
    @SerializedName(value = "role")
    private int role;

    public String getAvatar() {
        return avatar;
    }

    /**
     * mute and role stay raw ints; a missing key leaves 0, which cannot be told apart from a sent
     * 0.
     */
    public int getMute() {
        return mute;
    }

    public String getNick() {
        return nick;
    }

    public int getRole() {
        return role;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
