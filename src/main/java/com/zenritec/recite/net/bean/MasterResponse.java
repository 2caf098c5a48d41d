/*
 * Response that carries a list of LifeWord records from the server under the key "words".
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.net.bean.BaseResponse;

import java.util.List;

public final class MasterResponse extends BaseResponse {
    /**
     * The annotation names the same key as the field, so renaming the field will not change the
     * JSON key.
     */
    @SerializedName("words")
    public List<LifeWord> words;

    public List<LifeWord> getWords() {
        return words;
    }

}
