/*
 * Request object for one inspiration entry tied to a word: its text, id, media, show status,
 * template type and owner uid. It extends ApiRequest and is mostly written to: templateType is the
 * only field with a getter. Three fields use SerializedName so that Gson reads and writes them
 * under the keys multi_media, show_status and template_type instead of their Java names.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import app.base2.ApiRequest;
import app.constants.TypeValues;
import app.model.Inspiration;

public class InspirationItem extends ApiRequest {

    private String contents;
    private int id;
    @SerializedName(value = "multi_media")
    private Inspiration inspirationMedia;
    @SerializedName(value = "show_status")
    private int showStatus;
    @SerializedName(value = "template_type")
    private
    @TypeValues
    int templateType;
    private String uid;
    private String word;

    public int getTemplateType() {
        return templateType;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInspirationMedia(Inspiration inspirationMedia) {
        this.inspirationMedia = inspirationMedia;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
