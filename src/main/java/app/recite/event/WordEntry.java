/*
 * Request model extending BaseRequest2 with string fields w and min and an int c.
 */
package app.recite.event;

import app.recite.model.BaseRequest2;

import java.io.Serializable;

public class WordEntry extends BaseRequest2 implements Serializable {

    public String w;
    public int c;

    public String min;


}
