/*
 * Write-only request fields for ApiRequest; Gson serializes three of them under the annotated
 * snake_case names, while uid keeps its field name.
 */
package app.recite.model;

import app.base2.ApiRequest;

import com.google.gson.annotations.SerializedName;

//  过滤单个已经发布的内容请求体
public class ContentFilterRequest extends ApiRequest {
    @SerializedName("filter_status")
    private int filterStatus;

    public void setFilterStatus(int filterStatus) {
        this.filterStatus = filterStatus;
    }

    @SerializedName("content_type")
    private int contentType;

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @SerializedName("word_list_book_id")
    private String wordListBookId;


    public void setWordListBookId(String wordListBookId) {
        this.wordListBookId = wordListBookId;
    }

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
