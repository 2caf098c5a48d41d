/*
 * Serializable model of one collection task: the picture being collected, per-fragment progress,
 * the total gathered so far, the users collecting it, and the finish status and time. Gson fills
 * it from JSON, with LongTypeAdapter handling finish_collect_time. UserCollect holds one as the
 * current task and a list of finished ones. Getters hand back the stored references, and setters
 * store them.
 */
package collect;

import app.json.LongTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.List;

public class CollectTask implements Serializable
{
    //收集任务的名图详情
    private FamousPic famous_pic_info;

    //碎片收集进度
    private List<Integer> fragment_collect_schedule;

    //当前总数量
    private long collecting_total;

    //正在收集的用户列表
    private List<CollectingUser> collecting_users;

    //已收集的图片数
    private int collected_pic_cnt;

    //完成状态
    private int finish_collect_status;

    //完成时间
    @JsonAdapter(LongTypeAdapter.class)
    private long finish_collect_time;

    public int getCollected_pic_cnt() {
        return collected_pic_cnt;
    }

    /**
     * A long, unlike the int counters beside it, so the total can exceed the int range.
     */
    public long getCollecting_total() {
        return collecting_total;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this task's state; the
     * result is null if the list was never set.
     */
    public List<CollectingUser> getCollecting_users() {
        return collecting_users;
    }

    public FamousPic getFamous_pic_info() {
        return famous_pic_info;
    }

    /**
     * A raw int; its accepted values are not checked or mapped anywhere in this class.
     */
    public int getFinish_collect_status() {
        return finish_collect_status;
    }

    public long getFinish_collect_time() {
        return finish_collect_time;
    }

    /**
     * Same list instance that the setter received or Gson created; no copy is made.
     */
    public List<Integer> getFragment_collect_schedule() {
        return fragment_collect_schedule;
    }

    public void setCollected_pic_cnt(int collected_pic_cnt) {
        this.collected_pic_cnt = collected_pic_cnt;
    }

    public void setCollecting_total(long collecting_total) {
        this.collecting_total = collecting_total;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show through the getter.
     */
    public void setCollecting_users(List<CollectingUser> collecting_users) {
        this.collecting_users = collecting_users;
    }

    public void setFamous_pic_info(FamousPic famous_pic_info) {
        this.famous_pic_info = famous_pic_info;
    }

    public void setFinish_collect_status(int finish_collect_status) {
        this.finish_collect_status = finish_collect_status;
    }

    public void setFinish_collect_time(long finish_collect_time) {
        this.finish_collect_time = finish_collect_time;
    }

    public void setFragment_collect_schedule(List<Integer> fragment_collect_schedule) {
        this.fragment_collect_schedule = fragment_collect_schedule;
    }
}
