/*
 * Serializable pair of a SectionItem list and an int position. setData stores the given list
 * reference, so later changes to that list show through getData.
 */
package app.event;

import app.list.section.SectionItem;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleListBean implements Serializable {

    private ArrayList<SectionItem> data;
    private int position;

    public ArrayList<SectionItem> getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setData(ArrayList<SectionItem> data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
