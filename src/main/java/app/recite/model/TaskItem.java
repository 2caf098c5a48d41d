/*
 * Response model for one task: an h5 string, an int id, an int source id, a long task id and an
 * int task status, each with a plain getter and setter.
 */
package app.recite.model;

import app.base2.BaseModel;

public class TaskItem extends BaseModel {

    private String h5;
    private int id;
    private int sourceId;
    /**
     * taskId is a long while id and sourceId are int, so moving a taskId into either of those
     * needs a narrowing cast.
     */
    private long taskId;
    private int taskStatus;

    public String getH5() {
        return h5;
    }

    public int getId() {
        return id;
    }

    public int getSourceId() {
        return sourceId;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
