/*
 * Response pairing an IM user ID with its sig string, read from the keys im_uid and sig.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

public class UserSig extends BaseResponse {

    /**
     * im_uid : string
     * sig : string
     */

    @SerializedName("im_uid")
    public String imUid;
    /**
     * sig is stored as the raw string from the response.
     */
    @SerializedName("sig")
    public String sig;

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
