/*
 * Serializable export request that pairs an owner id and an owner type with a list of ExportParam
 * entries and an int type.
 */
package com.zenritec.recite.bookdetail.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ExportRequest implements Serializable {


    public String belongId;
    public int belongType;
    /**
     * The setter stores this list and the getter returns it as given, with no copy and no null
     * default, so callers share the same list.
     */
    private List<ExportParam> words;

    private int type;



    /**
     * A null belongId, whether set directly or through the setter, reads back as an empty string.
     */
    public String getBelongId() {
        return belongId != null ? belongId : "";
    }

    public int getBelongType() {
        return belongType;
    }

    public int getType() {
        return type;
    }

    public List<ExportParam> getWords() {
        return words;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId != null ? belongId : "";
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWords(List<ExportParam> words) {
        this.words = words;
    }
}
