/*
 * Holds a task's app id, task id, channel id and version, set through setters that return the same
 * object so calls can be chained.
 */
package com.wellevia.dfga.sdk.app.bean;

public class TaskInfo {

    private String taskVersion;

    private int aid;

    private int tid;

    private int channelId;

    @Override
    public String toString() {
        return "TaskInfo : aid=" + aid +
                ", tid=" + tid +
                ", channelId=" + channelId +
                ", taskVersion='" + taskVersion
                ;
    }

    /**
     * Until set, the numeric ids stay 0 and the version stays null.
     */
    public TaskInfo(){

    }


    public int getAid() {
        return aid;
    }

    public TaskInfo setAid(int aid) {
        this.aid = aid;
        return this;
    }

    /**
     * Despite the parameter's name, this fills the taskVersion field that getTaskVersion reads.
     */
    public TaskInfo setTaskVersion(String mTaskVersion) {
        this.taskVersion = mTaskVersion;
        return this;
    }

    public int getTid() {
        return tid;
    }

    public TaskInfo setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public int getChannelId() {
        return channelId;
    }

    public TaskInfo setChannelId(int channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getTaskVersion() {
        return taskVersion;
    }
}
