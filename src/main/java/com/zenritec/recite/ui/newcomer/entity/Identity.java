/*
 * Holds one identity choice as an id, an imgRes int, a title and a des text, all set by the
 * constructor.
 */
package com.zenritec.recite.ui.newcomer.entity;

import java.io.Serializable;

public class Identity implements Serializable {
    public int imgRes;
    public String title;
    public String des;
    public int id;

    /**
     * The id comes first here even though imgRes is declared first, so callers must pass arguments
     * in this order.
     */
    public Identity(int id,int imgRes, String title,String des) {
        this.id = id;
        this.imgRes = imgRes;
        this.title = title;
        this.des = des;
    }
}
