/*
 * Holds a user's roles, equities and a numeric VIP level, with value equality and hashing over all
 * three.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserRightInfo extends BaseModel {

    private List<Role> roles;

    private List<Equity> equitys;
    private int vipIdentify;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserRightInfo)) return false;
        UserRightInfo that = (UserRightInfo) o;
        return Objects.equals(roles, that.roles) && Objects.equals(equitys, that.equitys) && vipIdentify == that.vipIdentify;
    }

    /**
     * When roles is null, creates and stores an empty list on the first call. After that, equals
     * and hashCode see an empty list rather than null.
     */
    public List<Role> getRoles() {
        if(roles == null){
            roles = new ArrayList<>();
        }
        return roles;
    }

    @Override
    public String toString() {
        return "UserRightInfo{" +
                "roles=" + roles +
                ", equitys=" + equitys +
                ",vipIdentify = " + vipIdentify +
                '}';
    }

    /**
     * Unlike getRoles, this returns null when no equities were set.
     */
    public List<Equity> getEquities() {
        return equitys;
    }

    public int getVipIdentify() {
        return vipIdentify;
    }

    @Override
    public int hashCode() {

        return Objects.hash(roles, equitys, vipIdentify);
    }

    /**
     * Each check matches one exact value: vipIdentify 2 makes isSVip true and isVip false, 1 does
     * the reverse, and any other value makes both false.
     */
    public boolean isSVip() {
        return vipIdentify == 2;
    }

    public boolean isVip() {
        return vipIdentify == 1;
    }

    public void setEquities(List<Equity> equities) {
        this.equitys = equities;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void setVipIdentify(int vipIdentify) {
        this.vipIdentify = vipIdentify;
    }
}
