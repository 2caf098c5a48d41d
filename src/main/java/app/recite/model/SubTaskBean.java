package app.recite.model;

import app.base2.BaseModel;

/**
 * The new-user task of the user-points portal: subStatus 0 waits for check-in, otherwise link
 * opens the task page.
 */
public class SubTaskBean extends BaseModel {

    private int subStatus;
    private String link;

    public int getSubStatus() {
        return subStatus;
    }

    public String getLink() {
        return link;
    }
}
