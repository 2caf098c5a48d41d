/*
 * Holds two strings, a source and a tag, both given to the constructor and replaceable through
 * setters; neither is checked for null.
 */
package app.model2;

import java.io.Serializable;

public class SourceTag implements Serializable {
    private String from;
    private String tag;
    public  SourceTag(String from,String tag){
        this.from=from;
        this.tag=tag;
    }

    public String getFrom() {
        return from;
    }

    public String getTag() {
        return tag;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
