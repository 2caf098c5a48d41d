/*
 * Holds a role record: an id, an identifier, a lifetime code (1 marks permanent, as in Equity) and
 * a validity window, plus a list of Equity entitlements. Only getEquitys exposes the list; no
 * setter for it exists here.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Role implements Serializable {

    private long id;
    //角色标识
    private String identifier;
    //有效周期: 0 => 按时间段, 1=> 永久
    private int lifeTime;
    //有效周期开始
    private long startTime;
    //有效周期结束
    private long endTime;
    /**
     * Declared as ArrayList but exposed as List; getEquitys returns this field itself, so a caller
     * changing the returned list changes this role.
     */
    private ArrayList<Equity> equitys;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
    /**
     * 有效周期: 0 => 按时间段, 1=> 永久
     */
    public int getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<Equity> getEquitys() {
        return equitys;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Role)) {
            return false;
        }
        Role role = (Role) o;
        // Leaves equitys out, and so does hashCode, keeping the two consistent: roles with equal
        // fields but different entitlement lists compare equal.
        return id == role.id &&
                lifeTime == role.lifeTime &&
                startTime == role.startTime &&
                endTime == role.endTime &&
                Objects.equals(identifier, role.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, identifier, lifeTime, startTime, endTime);
    }

    @Override
    public String toString() {
        // Unlike equals, includes the equitys list, printed through each Equity's toString, or as
        // null when no list is set.
        return "Role{" +
                "id=" + id +
                ", identifier='" + identifier + '\'' +
                ", lifeTime=" + lifeTime +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", equitys=" + equitys +
                '}';
    }
}
