/*
 * Serializable holder for one list of TopicItem objects from the recite model package, with one
 * getter and one setter.
 */
package app.article;

import app.recite.model.TopicItem;

import java.io.Serializable;
import java.util.List;

public class ItemListWrapper implements Serializable {
    private List<TopicItem> list;

    public List<TopicItem> getList() {
        return list;
    }

    public void setList(List<TopicItem> list) {
        this.list = list;
    }
}
