/*
 * Request body for posting an inspiration: contents, a media attachment, show status, template
 * type, user id, the word and its source. Gson writes the annotated fields under the snake_case
 * keys given by @SerializedName, so renaming those Java fields leaves their JSON keys unchanged.
 * Only templateType can be read back; every other field has just a setter.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import app.base2.ApiRequest;
import app.constants.TypeValues;
import app.model.Inspiration;

public class InspirationPost extends ApiRequest {
    private String contents;
    @SerializedName("multi_media")
    private Inspiration inspirationMedia;
    @SerializedName("show_status")
    private int showStatus;
    @SerializedName("template_type")
    private int templateType;
    private String uid;
    private String word;
    @SerializedName("word_source")
    private String wordSource;
    @SerializedName("word_source_type")
    private int wordSourceType;

    public int getTemplateType() {
        return this.templateType;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setInspirationMedia(Inspiration inspirationMedia) {
        this.inspirationMedia = inspirationMedia;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setTemplateType(@TypeValues int templateType) {
        this.templateType = templateType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordSource(String wordSource) {
        this.wordSource = wordSource;
    }

    public void setWordSourceType(int wordSourceType) {
        this.wordSourceType = wordSourceType;
    }
}
