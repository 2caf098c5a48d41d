package app.api;

import app.base2.BaseModel;

/**
 * One point task of the user-points portal (UserTaskInfo.taskAndStatusList). status: 0 not done,
 * 1 done, 2 award ready, 3 unavailable (as MyPointListAdapter draws them). iconRes and the point
 * text are filled in locally by CreditTaskFactory.
 */
public class CreditTask extends BaseModel {

    private long taskId;
    private int sourceId;
    private int type;
    private int status;
    private boolean completed;
    private int point;
    private int bonusPoint;
    private String name;
    private String description;
    private String buttonText;
    private String url;
    private String signKey;
    private transient int iconRes;
    private transient String pointText;

    public long getTaskId() {
        return taskId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getPoint() {
        return point;
    }

    public int getBonusPoint() {
        return bonusPoint;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Called when the task's button is pressed, before CreditManager.jumpToTask (which tracks the
     * click per source id). No file shows what the task itself keeps of the click: nothing.
     */
    public void recordClick() {
    }

    public String getUrl() {
        return url;
    }

    public String getSignKey() {
        return signKey;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setPointText(String pointText) {
        this.pointText = pointText;
    }
}
