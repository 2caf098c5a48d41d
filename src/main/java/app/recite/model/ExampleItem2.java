/*
 * Mutable holder for one example sentence: an id, English and Chinese text, a labelled English
 * form, a type, an origin and an audio URL, each with a plain getter and setter.
 */
package app.recite.model;

public class ExampleItem2 {

    /**
     * Unset primitive fields read as 0 and unset strings as null; no getter applies a default.
     */
    private long exampleId;

    private String exampleEn;
    private String exampleCn;
    private String exampleEnLabel;
    private int type;
    private String origin;
    /**
     * getContentAudioUrl returns this as stored, so it is null when no audio was set.
     */
    private String contentAudioUrl;


    public String getContentAudioUrl() {
        return contentAudioUrl;
    }

    public String getExampleCn() {
        return exampleCn;
    }

    public String getExampleEn() {
        return exampleEn;
    }

    public String getExampleEnLabel() {
        return exampleEnLabel;
    }

    public long getExampleId() {
        return exampleId;
    }

    public String getOrigin() {
        return origin;
    }

    public int getType() {
        return type;
    }

    public void setContentAudioUrl(String contentAudioUrl) {
        this.contentAudioUrl = contentAudioUrl;
    }

    public void setExampleCn(String exampleCn) {
        this.exampleCn = exampleCn;
    }

    public void setExampleEn(String exampleEn) {
        this.exampleEn = exampleEn;
    }

    public void setExampleEnLabel(String exampleEnLabel) {
        this.exampleEnLabel = exampleEnLabel;
    }

    public void setExampleId(long exampleId) {
        this.exampleId = exampleId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setType(int type) {
        this.type = type;
    }
}
