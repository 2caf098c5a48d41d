package app.recite.model;

import com.torlalin.netlib.bean.NewBaseRequest;

/**
 * 删除灵感：the entry id, the user's uuid and the word; sent as query parameters via getReqMap().
 */
public class DeleteInspirationRequest extends NewBaseRequest {

    public int id;

    public String uid;

    public String word;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
