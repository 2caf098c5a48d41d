/*
 * Serializable wrapper around an ArrayList of strings in params; the getter hands back the stored
 * list itself, so edits to it show up here.
 */
package app.learn.model2;

import java.io.Serializable;
import java.util.ArrayList;

public class StringListHolder implements Serializable {
    private ArrayList<String> params;

    public ArrayList<String> getParams() {
        return this.params;
    }

    public void setParams(ArrayList<String> arrayList) {
        this.params = arrayList;
    }
}
