/*
 * One page of remarks with a page number, a size and a count; the class has getters but no
 * setters.
 */
package app.article;

import java.io.Serializable;
import java.util.List;

public class RemarkPage implements Serializable {
    private int count;
    private List<Remark> remarks;
    private int page;
    private int size;

    public int getCount() {
        return count;
    }

    /**
     * Returns the remarks field under the name getList.
     */
    public List<Remark> getList() {
        return remarks;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
