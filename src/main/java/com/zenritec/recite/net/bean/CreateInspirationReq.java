/*
 * Request body for creating a mnemonic entry for a word, built on NewBaseRequest rather than
 * BaseRequest. Callers fill it through the setters. When Gson serializes it, the SerializedName
 * annotations give the keys show_status, word_source_type, word_source, multi_media and
 * template_type, while word, contents and uid keep their field names.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.ui.learn.wordmnemonic.model.InspirationMedia;
import com.torlalin.netlib.bean.NewBaseRequest;

public class CreateInspirationReq extends NewBaseRequest {

    /**
     * 词条id
     */
    public String word;

    /**
     * 助记内容
     */
    public String contents;

    /**
     *  展示状态
     */
    @SerializedName("show_status")
    public int showStatus;

    @SerializedName("word_source_type")
    public int wordSourceType;

    @SerializedName("word_source")
    public String wordSource;

    /**
     * 多媒体数据
     */
    @SerializedName("multi_media")
    public InspirationMedia inspirationMedia;


    @SerializedName("template_type")
    public int templateType;

    /**
     * Set by the caller through setUid; it is not read from the session the way BaseRequest.init
     * does.
     */
    public String uid;

    public int getTemplateType() {
        return templateType;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setWordSourceType(int wordSourceType) {
        this.wordSourceType = wordSourceType;
    }

    public void setWordSource(String wordSource) {
        this.wordSource = wordSource;
    }

    public void setInspirationMedia(InspirationMedia inspirationMedia) {
        this.inspirationMedia = inspirationMedia;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
