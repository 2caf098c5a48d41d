/*
 * Feed list entry for one example phrase, holding ids, the phrase text, a Chinese meaning, an
 * English label and a numeric label. It reports the fixed item type 4 to the multi-item adapter
 * and never acts as a header.
 */
package app.recite.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.home.feed.ListItem;

import java.io.Serializable;

public class ExampleItem extends ListItem implements Serializable, MultiItemEntity {
    /**
     * The adapter picks the view for a row from this value, so sharing 4 with another entry class
     * would send both to the same layout.
     */
    @Override
    public int getItemType() {
        return 4;
    }

    private int id;
    private int exampleId;
    private String enLabel;
    private String meanCn;
    private String phrase;
    private int label;      // tag表

    public String getEnLabel() {
        return enLabel;
    }

    public int getExampleId() {
        return exampleId;
    }

    public int getId() {
        return id;
    }

    public int getLabel() {
        return label;
    }

    public String getMeanCn() {
        return meanCn;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setEnLabel(String enLabel) {
        this.enLabel = enLabel;
    }

    public void setExampleId(int exampleId) {
        this.exampleId = exampleId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setMeanCn(String meanCn) {
        this.meanCn = meanCn;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    /**
     * Always false, so every example is laid out as a regular row.
     */
    @Override
    public boolean isHeader() {
        return false;
    }
}
