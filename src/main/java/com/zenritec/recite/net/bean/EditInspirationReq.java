/*
 * Request body for editing an existing mnemonic entry, identified by id, on top of NewBaseRequest.
 * It carries the word, contents, show status, template type, uid and multimedia fields but no word
 * source fields. Callers fill it through the setters, and the SerializedName keys apply when Gson
 * serializes it.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.ui.learn.wordmnemonic.model.InspirationMedia;
import com.torlalin.netlib.bean.NewBaseRequest;

public class EditInspirationReq extends NewBaseRequest {

    /**
     * Stays 0 until setId is called.
     */
    public int id;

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


    @SerializedName("template_type")
    public int templateType;

    public String uid;

    public int getTemplateType() {
        return templateType;
    }

    /**
     * 多媒体数据
     */
    @SerializedName("multi_media")
    public InspirationMedia inspirationMedia;

    public void setWord(String word) {
        this.word = word;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setId(int id) {
        this.id = id;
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
