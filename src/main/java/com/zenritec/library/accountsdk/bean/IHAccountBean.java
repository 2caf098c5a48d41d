/*
 * Holds a signed-in account's ticket, user id, expiry, login channel, contact details, privacy
 * status and third-party token set, and carries it between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so an added or
 * moved field must change both methods together. The channel starts as the guest value, and
 * setChannelType refuses empty input, so the setter never makes it null or empty. isAbroad derives
 * its answer from that channel alone.
 */
package com.zenritec.library.accountsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 下面所有注释信息主要自测时可以参考
 * 1.登录账号类型
 */
public class IHAccountBean implements Parcelable {

    private String ticket;// 临时票据
    /**
     * Starts as an empty string, but a Parcel read replaces it with whatever was written, null
     * included, because field initializers run before the constructor body.
     */
    private String userid = ""; // 用户id
    private int expire;// 过期时间
    /**
     * Holds an IHChannelType value. It starts as GUEST ("2") and keeps that value unless
     * setChannelType receives a non-empty string.
     */
    private String channelType = IHChannelType.GUEST;// 登录类型，默认游客登录
    private String mobile = "";// 用户手机号
    private String email = "";// 用户邮箱

    private int pvcStatus;//隐私协议状态，默认为0
    //第三方登录相关参数 (这一组参数在第三方登录的时候才会出现值)
    private String thirdExtraInfo_refreshToken;//刷新token,第三方登录可用
    private int thirdExtraInfo_expiresIn;//过期时间
    private String thirdExtraInfo_unionid;//unionid
    private String thirdExtraInfo_scope;
    private String thirdExtraInfo_openid;
    private String thirdExtraInfo_accessToken;
    private int thirdExtraInfo_createTime; //创建时间

    public IHAccountBean() {
    }

    /**
     * Reads fourteen values in the order writeToParcel writes them: string, string, int, string,
     * string, string, int, then the third-party group. A mismatch would shift every later value
     * into the wrong field.
     */
    protected IHAccountBean(Parcel in) {
        ticket = in.readString();
        userid = in.readString();
        expire = in.readInt();
        channelType = in.readString();
        mobile = in.readString();
        email = in.readString();
        pvcStatus = in.readInt();
        thirdExtraInfo_refreshToken = in.readString();
        thirdExtraInfo_expiresIn = in.readInt();
        thirdExtraInfo_unionid = in.readString();
        thirdExtraInfo_scope = in.readString();
        thirdExtraInfo_openid = in.readString();
        thirdExtraInfo_accessToken = in.readString();
        thirdExtraInfo_createTime = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticket);
        dest.writeString(userid);
        dest.writeInt(expire);
        dest.writeString(channelType);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeInt(pvcStatus);
        dest.writeString(thirdExtraInfo_refreshToken);
        dest.writeInt(thirdExtraInfo_expiresIn);
        dest.writeString(thirdExtraInfo_unionid);
        dest.writeString(thirdExtraInfo_scope);
        dest.writeString(thirdExtraInfo_openid);
        dest.writeString(thirdExtraInfo_accessToken);
        dest.writeInt(thirdExtraInfo_createTime);
    }

    /**
     * The framework rebuilds instances from a Parcel through this, calling the protected
     * constructor; newArray only allocates an array of nulls.
     */
    public static final Creator<IHAccountBean> CREATOR = new Creator<IHAccountBean>() {
        @Override
        public IHAccountBean createFromParcel(Parcel in) {
            return new IHAccountBean(in);
        }

        @Override
        public IHAccountBean[] newArray(int size) {
            return new IHAccountBean[size];
        }
    };

    public String getChannelType() {
        return channelType;
    }

    public String getEmail() {
        return email;
    }

    public int getExpire() {
        return expire;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPvcStatus() {
        return pvcStatus;
    }

    public String getThirdExtraInfo_accessToken() {
        return thirdExtraInfo_accessToken;
    }

    public int getThirdExtraInfo_createTime() {
        return thirdExtraInfo_createTime;
    }

    public int getThirdExtraInfo_expiresIn() {
        return thirdExtraInfo_expiresIn;
    }

    public String getThirdExtraInfo_openid() {
        return thirdExtraInfo_openid;
    }

    public String getThirdExtraInfo_refreshToken() {
        return thirdExtraInfo_refreshToken;
    }

    public String getThirdExtraInfo_scope() {
        return thirdExtraInfo_scope;
    }

    public String getThirdExtraInfo_unionid() {
        return thirdExtraInfo_unionid;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * 判断是否为海外账号
     *
     * @return true表示为海外账号，false表示国内账号
     */
    public boolean isAbroad() {
        // Returns true only for FACEBOOK ("6") or EMAIL ("8"); every other channel, GOOGLE and
        // HWGLOBAL included, gives false. TextUtils.equals tolerates null, so a null channel also
        // gives false.
        return TextUtils.equals(channelType, IHChannelType.FACEBOOK)
                || TextUtils.equals(channelType, IHChannelType.EMAIL);
    }

    public void setChannelType(String channelType) {
        // Null or empty input is ignored and the previous channel kept, so setChannelType("")
        // after a login leaves the old value in place.
        if (!TextUtils.isEmpty(channelType)) {
            this.channelType = channelType;
        }
    }

    /**
     * Unlike setChannelType, this setter and those below store null or empty values exactly as
     * given.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPvcStatus(int pvcStatus) {
        this.pvcStatus = pvcStatus;
    }

    public void setThirdExtraInfo_accessToken(String thirdExtraInfo_accessToken) {
        this.thirdExtraInfo_accessToken = thirdExtraInfo_accessToken;
    }

    public void setThirdExtraInfo_createTime(int thirdExtraInfo_createTime) {
        this.thirdExtraInfo_createTime = thirdExtraInfo_createTime;
    }

    public void setThirdExtraInfo_expiresIn(int thirdExtraInfo_expiresIn) {
        this.thirdExtraInfo_expiresIn = thirdExtraInfo_expiresIn;
    }

    public void setThirdExtraInfo_openid(String thirdExtraInfo_openid) {
        this.thirdExtraInfo_openid = thirdExtraInfo_openid;
    }

    public void setThirdExtraInfo_refreshToken(String thirdExtraInfo_refreshToken) {
        this.thirdExtraInfo_refreshToken = thirdExtraInfo_refreshToken;
    }

    public void setThirdExtraInfo_scope(String thirdExtraInfo_scope) {
        this.thirdExtraInfo_scope = thirdExtraInfo_scope;
    }

    public void setThirdExtraInfo_unionid(String thirdExtraInfo_unionid) {
        this.thirdExtraInfo_unionid = thirdExtraInfo_unionid;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
