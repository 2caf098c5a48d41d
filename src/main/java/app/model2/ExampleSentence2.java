/*
 * Holds one example sentence as Chinese text, English text and a picture URL; each is written by
 * its own setter and read back as stored, and all three are null until set.
 */
package app.model2;

import java.io.Serializable;

public class ExampleSentence2 implements Serializable {

    private String cnExample;
    private String enExample;
    private String picUrl;

    public String getCnExample() {
        return cnExample;
    }

    public String getEnExample() {
        return enExample;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setCnExample(String cnExample) {
        this.cnExample = cnExample;
    }

    public void setEnExample(String enExample) {
        this.enExample = enExample;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
