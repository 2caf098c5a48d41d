/*
 * Serializable pair of a numeric group id and its name, both public fields filled by the single
 * constructor.
 */
package app.group;

import java.io.Serializable;

public class GroupInfo implements Serializable {

    public int groupId;

    public String groupName;

    public GroupInfo(int groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }
}
