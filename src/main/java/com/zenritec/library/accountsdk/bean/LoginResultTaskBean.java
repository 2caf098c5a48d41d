/*
 * Models the login response body on top of BaseResult, with Gson mapping JSON keys to fields.
 * Result carries the ticket, user id, expiry, new-user and privacy values, plus a nested ExtraInfo
 * third-party token set and a Passticket. Fields without SerializedName are matched by their own
 * names, so renaming one changes which JSON key fills it.
 */
package com.zenritec.library.accountsdk.bean;

import com.google.gson.annotations.SerializedName;

public class LoginResultTaskBean extends BaseResult {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner, non-static class. Its int fields read 0 and its object fields null when the response
     * lacks those keys.
     */
    public class Result {
        private String ticket;
        private String userid;
        private int expire;
        private int newuser;
        private int pvcstatus;
        private int pvcversion;
        /**
         * Filled from the JSON key "extrainfo". It stays null when the response has no such key,
         * so callers must check it before reading ExtraInfo.
         */
        @SerializedName("extrainfo")
        private ExtraInfo thirdExtraInfo;
        private Passticket passticket;

        public int getExpire() {
            return expire;
        }

        public int getNewuser() {
            return newuser;
        }

        public Passticket getPassticket() {
            return passticket;
        }

        public int getPvcstatus() {
            return pvcstatus;
        }

        public int getPvcversion() {
            return pvcversion;
        }

        public ExtraInfo getThirdExtraInfo() {
            return thirdExtraInfo;
        }

        public String getTicket() {
            return ticket;
        }

        public String getUserid() {
            return userid;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setNewuser(int newuser) {
            this.newuser = newuser;
        }

        public void setPassticket(Passticket passticket) {
            this.passticket = passticket;
        }

        public void setPvcstatus(int pvcstatus) {
            this.pvcstatus = pvcstatus;
        }

        public void setPvcversion(int pvcversion) {
            this.pvcversion = pvcversion;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * Second ticket block inside Result. Its expiry and timestamp are ints and read 0 when absent.
     */
    public class Passticket {
        private String ticket; // 临时票据
        private String mobile; // 手机号
        private int expire; // 过期时间
        private int loginTimeStamp; // 登录时间戳

        public int getExpire() {
            return expire;
        }

        public int getLoginTimeStamp() {
            return loginTimeStamp;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTicket() {
            return ticket;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setLoginTimeStamp(int loginTimeStamp) {
            this.loginTimeStamp = loginTimeStamp;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }

    /**
     * Static nested class with field initializers. When Gson creates it through its default
     * constructor, any key missing from the JSON keeps "" for the strings and -1 for the ints, so
     * -1 marks an absent expires_in or createTime.
     */
    public static class ExtraInfo {
        @SerializedName("refresh_token")
        private String refreshToken = ""; //刷新token
        @SerializedName("expires_in")
        private int expiresIn = -1; //过期时间
        @SerializedName("unionid")
        private String unionid = ""; //unionid
        @SerializedName("scope")
        private String scope = ""; // 登录一些权限
        @SerializedName("openid")
        private String openid = "";
        @SerializedName("access_token")
        private String accessToken = "";
        /**
         * Has no SerializedName, so it reads the JSON key "createTime". It is also the only field
         * in ExtraInfo with a setter.
         */
        private int createTime = -1; //创建时间

        /**
         * Returns the access_token value.
         */
        public String agreeAuthLogin() {
            return accessToken;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getExpiresIn() {
            return expiresIn;
        }

        public String getOpenid() {
            return openid;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getScope() {
            return scope;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

    }
}
