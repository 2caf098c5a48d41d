/*
 * Serializable task record with an id, a link, a final-award state and a sub-task status, which
 * getTaskStatus folds into one value.
 */
package app.recite.model;

import java.io.Serializable;

public class LearnWord implements Serializable {

    public static final int TASK_FINISHED = 10000;

    public static final int SUB_TASK_UN_FINISH = 0;
    public static final int SUB_TASK_DOING = 1;
    public static final int SUB_TASK_FINISHED = 2;
    // 领奖
    public static final int SUB_TASK_RECEIVED = 3;

    private int finalAward;
    private long id;
    private String link;
    private int subStatus;

    /**
     * A finalAward of 2 overrides subStatus and yields TASK_FINISHED (10000), above the 0–3
     * sub-task range; otherwise subStatus is returned, e.g. finalAward 1 with subStatus 1 gives
     * SUB_TASK_DOING.
     */
    public int getTaskStatus() {
        if (getFinalAward() == 2) {
            return TASK_FINISHED;
        }
        return subStatus;
    }

    public int getFinalAward() {
        return finalAward;
    }

    public long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public boolean isTaskFinished() {
        // True only when subStatus and finalAward both equal 3; finalAward 2 alone does not
        // satisfy it.
        return (subStatus == SUB_TASK_RECEIVED) && (finalAward == SUB_TASK_RECEIVED);
    }

    public void setFinalAward(int finalAward) {
        this.finalAward = finalAward;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }
}
