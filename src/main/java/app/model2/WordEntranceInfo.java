/*
 * A BaseModel subclass carrying two image URLs, read and replaced through plain getters and
 * setters; both start null.
 */
package app.model2;

import app.base2.BaseModel;

public class WordEntranceInfo extends BaseModel {

    //词云图url
    private String wordNebulaUrl;

    //字幕动效入口的封面图
    private String entranceCoverPicUrl;

    public String getEntranceCoverPicUrl() {
        return entranceCoverPicUrl;
    }


    public String getWordNebulaUrl() {
        return wordNebulaUrl;
    }


    public void setEntranceCoverPicUrl(String entranceCoverPicUrl) {
        this.entranceCoverPicUrl = entranceCoverPicUrl;
    }


    public void setWordNebulaUrl(String wordNebulaUrl) {
        this.wordNebulaUrl = wordNebulaUrl;
    }
}
