/*
 * Gson-mapped pair of an IM user id and its signature, read from the im_uid and sig keys, on top
 * of BaseModel.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

public class ImCredentials extends BaseModel {
    /** IM用户id */
    @SerializedName("im_uid")
    private String imUid;
    /** 签名 */
    @SerializedName("sig")
    private String sig;

    /**
     * Null when im_uid is missing from the JSON, and the same holds for sig.
     */
    public String getImUid() {
        return imUid;
    }

    public String getSig() {
        return sig;
    }

    public void setImUid(String imUid) {
        this.imUid = imUid;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
