/*
 * Serializable root of a user's collection state. It holds the total number of famous pictures,
 * how many the user has collected, the task now in progress and the list of finished tasks, each a
 * CollectTask. Plain getters and setters return and store references unchanged.
 */
package collect;

import java.io.Serializable;
import java.util.List;

public class UserCollect implements Serializable
{
    //名图总数
    private int famous_pic_total;

    //收集的图片数
    private int collected_pic_cnt;

    //当前收集项目
    private CollectTask current_collect;

    //历史收集项目
    private List<CollectTask> finished_collect;

    public int getCollected_pic_cnt() {
        return collected_pic_cnt;
    }

    /**
     * May be null when no task is in progress; callers should check before reading its fields.
     */
    public CollectTask getCurrent_collect() {
        return current_collect;
    }

    public int getFamous_pic_total() {
        return famous_pic_total;
    }

    /**
     * Returns the stored list directly; edits through it change this object.
     */
    public List<CollectTask> getFinished_collect() {
        return finished_collect;
    }

    public void setCollected_pic_cnt(int collected_pic_cnt) {
        this.collected_pic_cnt = collected_pic_cnt;
    }

    public void setCurrent_collect(CollectTask current_collect) {
        this.current_collect = current_collect;
    }

    public void setFamous_pic_total(int famous_pic_total) {
        this.famous_pic_total = famous_pic_total;
    }

    public void setFinished_collect(List<CollectTask> finished_collect) {
        this.finished_collect = finished_collect;
    }
}
