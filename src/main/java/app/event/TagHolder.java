/*
 * Holds one public tagString, null until set, with a getter and setter.
 */
package app.event;

public class TagHolder {
    public String tagString;

    public String getTagString() {
        return tagString;
    }

    public void setTagString(String tagString) {
        this.tagString = tagString;
    }

}
