/*
 * Response that sorts the uids from a mute request into two arrays, mute_fail and mute_success, so
 * callers can tell for each user whether the mute took effect.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

import java.util.ArrayList;

public class MuteResultList extends BaseResponse {

    /**
     * mute_fail : ["uid01","uidxxx"]
     * mute_success : ["uid01","uidxxx"]
     */

    @SerializedName("mute_fail")
    public ArrayList<String> muteFail;
    /**
     * Either list stays null if its key is absent from the response.
     */
    @SerializedName("mute_success")
    public ArrayList<String> muteSuccess;

    public ArrayList<String> getMuteFail() {
        return muteFail;
    }

    public ArrayList<String> getMuteSuccess() {
        return muteSuccess;
    }

    public void setMuteFail(ArrayList<String> muteFail) {
        this.muteFail = muteFail;
    }

    public void setMuteSuccess(ArrayList<String> muteSuccess) {
        this.muteSuccess = muteSuccess;
    }
}
