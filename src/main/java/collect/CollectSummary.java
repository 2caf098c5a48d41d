/*
 * Serializable data holder for a user's collection summary: the running count of collected
 * pictures, the famous-picture details, the finish time and the number of study days. It has plain
 * getters and setters with no validation. Gson reads finish_collect_time through LongTypeAdapter
 * instead of its default long handling.
 */
package collect;

import app.json.LongTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

public class CollectSummary implements Serializable
{
    /**
     * Static and not final, so one assignment changes the value for every reader in the process;
     * nothing in this class reads it.
     */
    public static int CODE_FINISH_COLLECT_DAY = 93;

    //获得累积收集的图片数量
    private int collected_pic_cnt;

    //获得收集的名图详情
    private FamousPic famous_pics;

    //获得完成收集的时间
    @JsonAdapter(LongTypeAdapter.class)
    private long finish_collect_time;

    //获得学习的天数
    private int learn_days;

    public int getCollected_pic_cnt() {
        return collected_pic_cnt;
    }

    public FamousPic getFamous_pics() {
        return famous_pics;
    }

    public long getFinish_collect_time() {
        return finish_collect_time;
    }

    public int getLearn_days() {
        return learn_days;
    }

    public void setCollected_pic_cnt(int collected_pic_cnt) {
        this.collected_pic_cnt = collected_pic_cnt;
    }

    public void setFamous_pics(FamousPic famous_pics) {
        this.famous_pics = famous_pics;
    }

    public void setFinish_collect_time(long finish_collect_time) {
        this.finish_collect_time = finish_collect_time;
    }

    public void setLearn_days(int learn_days) {
        this.learn_days = learn_days;
    }
}
