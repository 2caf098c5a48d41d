/*
 * Request carrying a list of words under the JSON key "words". Other request fields come from
 * NewBaseRequest.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.model;

import com.google.gson.annotations.SerializedName;
import com.torlalin.netlib.bean.NewBaseRequest;

import java.io.Serializable;
import java.util.List;

public class LearnResReq extends NewBaseRequest implements Serializable {
    /**
     * 单词列表
     */
    @SerializedName("words")
    public List<String> words;

}
