/*
 * Plain holder for the parameters sent with game requests: client version, device and OS details,
 * user identifiers, a random value, a token, a sign and a timestamp. All of them are kept as
 * strings. Every field is public and also has a getter and setter, so callers can use either.
 */
package app.net.model;

import java.io.Serializable;

public class GameUserInfo implements Serializable {

    public String av;// app version code
    public String avn;// app version name
    public String d;
    public String dk;// device model
    public String dt;// device type
    public String osv;// OS version
    public String u;// user id
    public String r;// random value
    /**
     * GameUserInfoFactory fills this with whatever SignUtil.encode returns for an empty string.
     */
    public String sign;
    /**
     * The factory fills this with the current session's sig, passed through String.valueOf and
     * SignUtil.encode.
     */
    public String token;
    public String ts;// timestamp
    /**
     * GameUserInfoFactory stores the session uuid here as it is, while u gets the same uuid after
     * String.valueOf and SignUtil.encode.
     */
    public String uid;

    public String getAv() {
        return av;
    }

    public String getAvn() {
        return avn;
    }

    public String getD() {
        return d;
    }

    public String getDk() {
        return dk;
    }

    public String getDt() {
        return dt;
    }

    public String getOsv() {
        return osv;
    }

    public String getR() {
        return r;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public String getTs() {
        return ts;
    }

    public String getU() {
        return u;
    }

    public String getUid() {
        return uid;
    }

    public void setAv(String av) {
        this.av = av;
    }

    public void setAvn(String avn) {
        this.avn = avn;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setDk(String dk) {
        this.dk = dk;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
