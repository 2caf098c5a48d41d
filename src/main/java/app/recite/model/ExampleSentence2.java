/*
 * Serializable model of one example sentence with English text, an optional display label, Chinese
 * text, a resource URL and screenshot, an origin, a type and a thumb flag. getExampleEnLabel falls
 * back to the English text when the label is empty, and clone builds a field-by-field copy through
 * the setters.
 */
package app.recite.model;

import android.text.TextUtils;

import java.io.Serializable;

import app.common.Copyable;

public class ExampleSentence2 implements Serializable, Copyable {
    private String exampleId;
    private String exampleEn;
    private String exampleEnLabel;
    private String exampleCn;
    private String resourceUrl;
    private String resourceScreenshot;
    private String origin;
    private int type;
    private int thumbAlready;

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one falls back to exampleEn; e.g.
     * label "" with exampleEn "run fast" returns "run fast", and the result is null only when both
     * are missing.
     */
    public String getExampleEnLabel() {
        if (TextUtils.isEmpty(exampleEnLabel)) {
            return exampleEn; //如果exampleEnLabel为空 ，展示exampleEn
        } else {
            return exampleEnLabel;
        }
    }

    @Override
    public ExampleSentence2 clone() {
        // The copy takes the id, both texts, the label, the screenshot, the URL and the type;
        // origin and thumbAlready are not set, so the clone keeps their defaults of null and 0.
        ExampleSentence2 example = new ExampleSentence2();
        example.setExampleId(this.exampleId);
        example.setExampleCn(this.exampleCn);
        example.setExampleEn(this.exampleEn);
        example.setExampleEnLabel(this.exampleEnLabel);
        example.setResourceScreenshot(this.resourceScreenshot);
        example.setResourceUrl(this.resourceUrl);
        example.setType(this.type);
        return example;
    }

    public String getExampleCn() {
        return exampleCn;
    }

    public String getExampleEn() {
        return exampleEn;
    }

    public String getExampleId() {
        return exampleId;
    }

    public String getOrigin() {
        return origin;
    }

    public String getResourceScreenshot() {
        return resourceScreenshot;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getThumbAlready() {
        return thumbAlready;
    }

    public int getType() {
        return type;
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

    public void setExampleId(String exampleId) {
        this.exampleId = exampleId;
    }

    public void setResourceScreenshot(String resourceScreenshot) {
        this.resourceScreenshot = resourceScreenshot;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setThumbAlready(int thumbAlready) {
        this.thumbAlready = thumbAlready;
    }

    public void setType(int type) {
        this.type = type;
    }
}
