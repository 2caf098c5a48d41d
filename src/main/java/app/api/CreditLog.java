package app.api;

import app.base2.BaseModel;

/**
 * One point record of the user-points portal (UserTaskInfo.pointRecordList); CreditTaskFactory
 * copies it into a CreditLogItem.
 */
public class CreditLog extends BaseModel {

    private String title;
    private long date;
    private int point;
    private int type;

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public int getPoint() {
        return point;
    }

    public int getType() {
        return type;
    }
}
