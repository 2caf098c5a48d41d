/*
 * Gson fills these flags by @SerializedName, so the JSON keys smartRoot and deriveWord set
 * showSmartRoot and showDeriveWord; an absent key leaves the flag false.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

public class WordTabSwitches extends BaseModel {

    @SerializedName("showCollins")
    public boolean showCollins;

    @SerializedName("smartRoot")
    public boolean showSmartRoot;

    @SerializedName("deriveWord")
    public boolean showDeriveWord;

    @SerializedName("showRealQuestion")
    public boolean showRealQuestion;
}
