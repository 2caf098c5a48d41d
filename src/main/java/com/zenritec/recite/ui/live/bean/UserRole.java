/*
 * Response describing one user: avatar, nickname, a mute value and a role value, which Gson reads
 * from avatar, nick, mute and role.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

public class UserRole extends BaseResponse {

    /**
     * avatar : string
     * mute : 0
     * nick : string
     * role : 0
     */

    @SerializedName("avatar")
    public String avatar;
    /**
     * mute and role are int codes, not booleans or enums; this class defines no meaning for their
     * values, so callers compare raw numbers.
     */
    @SerializedName("mute")
    public int mute;
    @SerializedName("nick")
    public String nick;
    @SerializedName("role")
    public int role;

    public String getAvatar() {
        return avatar;
    }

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
