/*
 * Serializable holder for one list of HotTopicItem objects from the recite model package, with one
 * getter and one setter.
 */
package app.article;

import app.recite.model.HotTopicItem;

import java.io.Serializable;
import java.util.List;

public class TopicListWrapper implements Serializable {
    private List<HotTopicItem> list;

    public List<HotTopicItem> getList() {
        return list;
    }

    public void setList(List<HotTopicItem> list) {
        this.list = list;
    }
}
