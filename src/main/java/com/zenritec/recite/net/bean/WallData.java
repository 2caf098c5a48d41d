/*
 * Groups four lists of WallWordSimpleInfo entries: synonyms, similar-sound words, same-form words
 * and antonyms. In JSON they use the short keys syn, phone, form and ant, while the getters and
 * setters only read or replace whole lists; a list stays null when nothing sets it.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WallData implements Serializable {

    @SerializedName("syn")
    public List<WallWordSimpleInfo> synonymList;//同义词

    @SerializedName("phone")
    public List<WallWordSimpleInfo> similarSoundList; //谐音词

    @SerializedName("form")
    public List<WallWordSimpleInfo> similarFormList; //同形词

    @SerializedName("ant")
    public List<WallWordSimpleInfo> antonymList; //反义词

    public List<WallWordSimpleInfo> getAntonymList() {
        return antonymList;
    }

    public List<WallWordSimpleInfo> getSimilarFormList() {
        return similarFormList;
    }

    public List<WallWordSimpleInfo> getSimilarSoundList() {
        return similarSoundList;
    }

    public List<WallWordSimpleInfo> getSynonymList() {
        return synonymList;
    }

    public void setAntonymList(List<WallWordSimpleInfo> antonymList) {
        this.antonymList = antonymList;
    }

    public void setSimilarFormList(List<WallWordSimpleInfo> similarFormList) {
        this.similarFormList = similarFormList;
    }

    public void setSimilarSoundList(List<WallWordSimpleInfo> similarSoundList) {
        this.similarSoundList = similarSoundList;
    }

    public void setSynonymList(List<WallWordSimpleInfo> synonymList) {
        this.synonymList = synonymList;
    }
}
