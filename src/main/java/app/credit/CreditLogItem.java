/*
 * Serializable holder for one credit log entry (title, a long date, point value and int type).
 * CreditTaskFactory.buildLogItems fills it field by field from an api CreditLog.
 */
package app.credit;

import java.io.Serializable;

public class CreditLogItem implements Serializable {
    private String title;
    private long date;
    private int point;
    private int type;

    public long getDate() {
        return date;
    }

    public int getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
