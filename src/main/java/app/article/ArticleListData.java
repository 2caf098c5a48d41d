/*
 * Wraps a single list of Article objects in a serializable holder with one getter and one setter.
 */
package app.article;

import java.io.Serializable;
import java.util.List;

public class ArticleListData implements Serializable {
    private List<Article> list;

    public List<Article> getList() {
        return list;
    }

    public void setList(List<Article> list) {
        this.list = list;
    }
}
