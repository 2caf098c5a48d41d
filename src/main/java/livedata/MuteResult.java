/*
 * Gson-mapped outcome of a mute request, with entries split into the mute_success and mute_fail
 * lists.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

import java.util.ArrayList;

public class MuteResult extends BaseModel {

    @SerializedName(value = "mute_fail")
    private ArrayList<String> muteFail;
    @SerializedName(value = "mute_success")
    private ArrayList<String> muteSuccess;

    /**
     * Null rather than empty when mute_fail is absent, and getMuteSuccess behaves the same way, so
     * check before iterating.
     */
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
