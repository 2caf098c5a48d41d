/*
 * Serializable holder for one word and an item id. The word accessors turn null into an empty
 * string, so getWord never returns null.
 */
package com.zenritec.recite.bookdetail.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ExportParam implements Serializable {

    public String word;
    public int itemId;

    public int getItemId() {
        return itemId;
    }

    public String getWord() {
        return word != null ? word : "";
    }

    public void setItemId(int type) {
        this.itemId = type;
    }

    public void setWord(String word) {
        this.word = word != null ? word : "";
    }
}
