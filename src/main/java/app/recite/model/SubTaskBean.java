package app.recite.model;

import app.base2.BaseModel;

/**
 * The new-user task of the user's task info: its sub status (0 = waiting for the check-in) and the
 * page it links to.
 */
public class SubTaskBean extends BaseModel {

    private int subStatus;
    private String link;

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
