/*
 * Gson wrapper that reads the "res" JSON array into WordResourceInfo items. The list stays null
 * when the key is absent.
 */
package com.zenritec.recite.ui.learnnew.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WordResources implements Serializable {

    @SerializedName("res")
    public List<WordResourceInfo> list;

    public List<WordResourceInfo> getList() {
        return list;
    }

    public void setList(List<WordResourceInfo> list) {
        this.list = list;
    }
}
