/*
 * Request to parse text into words. It sends a word-list book id, a content type and a filter
 * status under snake_case keys. uid has no annotation, so it goes out under its own field name.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;
import com.torlalin.netlib.bean.NewBaseRequest;

/**
 * 文件解析
 *
 */

public class ParseTextWordsReq extends NewBaseRequest{

    @SerializedName("word_list_book_id")
    public String wordListBookId;

    @SerializedName("content_type")
    public int contentType;

    @SerializedName("filter_status")
    public int filterStatus;
    public String uid;

    public void setWordListBookId(String wordListBookId) {
        this.wordListBookId = wordListBookId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFilterStatus(int filterStatus) {
        this.filterStatus = filterStatus;
    }

    public void setUid(String uid){
        this.uid = uid;
    }

}
