/*
 * Carries the outcome of an SDK call as a Parcelable: a status code and message, plus the ticket,
 * user id, expiry, avatar, privacy status, download address, third-party ids and tokens. SdkResult
 * holds one as its success payload. code starts at -100, and only the two-argument constructor and
 * setCode change it.
 */
package com.zenritec.library.accountsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultMessage implements Parcelable {
    /**
     * Stays -100 after the no-argument or message-only constructor, so a caller reading code from
     * those instances sees -100 until setCode is called.
     */
    int code = -100;
    String message;
    private String ticket;
    private String userid;
    private int expire;
    private String avatar;
    private int pvcstatus;//隐私协议状态，默认为0
    private String dowloadUrl; // 下载地址
    private String openId; // 第三方登录使用
    private String token;
    private String payToken;//支付使用的
    private String union;

    public ResultMessage() {
    }

    /**
     * Sets only code and message; the data fields stay null or 0.
     */
    public ResultMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Leaves code at its -100 default and every other field null or 0.
     */
    public ResultMessage(String message) {
        this.message = message;
    }

    /**
     * Parcel order differs from declaration order: pvcstatus and payToken come last, after union.
     * This constructor and writeToParcel must keep exactly the same sequence of twelve values;
     * otherwise, for example, pvcstatus would be read from a string slot.
     */
    protected ResultMessage(Parcel in) {
        code = in.readInt();
        message = in.readString();
        ticket = in.readString();
        userid = in.readString();
        expire = in.readInt();
        avatar = in.readString();
        dowloadUrl = in.readString();
        openId = in.readString();
        token = in.readString();
        union = in.readString();
        pvcstatus = in.readInt();
        payToken = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, both for the framework and for
     * SdkResult's readParcelable.
     */
    public static final Creator<ResultMessage> CREATOR = new Creator<ResultMessage>() {
        @Override
        public ResultMessage createFromParcel(Parcel in) {
            return new ResultMessage(in);
        }

        @Override
        public ResultMessage[] newArray(int size) {
            return new ResultMessage[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public int getCode() {
        return code;
    }

    public String getDowloadUrl() {
        return dowloadUrl;
    }

    public int getExpire() {
        return expire;
    }

    public String getMessage() {
        return message;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPayToken() {
        return payToken;
    }

    public int getPvcstatus() {
        return pvcstatus;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getUnion() {
        return union;
    }

    public String getUserid() {
        return userid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDowloadUrl(String dowloadUrl) {
        this.dowloadUrl = dowloadUrl;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public void setPvcstatus(int pvcstatus) {
        this.pvcstatus = pvcstatus;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnion(String union) {
        this.union = union;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads. A new field must be appended at the
        // same position in both methods.
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(ticket);
        dest.writeString(userid);
        dest.writeInt(expire);
        dest.writeString(avatar);
        dest.writeString(dowloadUrl);
        dest.writeString(openId);
        dest.writeString(token);
        dest.writeString(union);
        dest.writeInt(pvcstatus);
        dest.writeString(payToken);
    }
}
