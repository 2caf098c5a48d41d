/*
 * Holds one entitlement record (an id, an identifier, a type code and a validity window) and
 * answers whether it has lapsed or is a short trial. Both checks read lifeTime first: the value 1
 * makes isExpire false and isTrial false, and startTime and endTime are consulted only for other
 * codes. Equality and hashing cover all six fields, so two records with the same id but different
 * windows are unequal.
 */
package app.recite.model;

import com.zenritec.recite.utils.TimeUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * 权益实体
 */
public class Equity implements Serializable {
    private long equityId;
    //权益标识
    private String identifier;
    //权益类型
    private int equityType;
    //有效周期: 0 => 按时间段, 1=> 永久
    private int lifeTime;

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

    //有效周期开始
    private long startTime;
    //有效周期结束
    private long endTime;

    public long getEquityId() {
        return equityId;
    }

    public void setEquityId(long equityId) {
        this.equityId = equityId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * 权益类型
     */
    public int getEquityType() {
        return equityType;
    }

    public void setEquityType(int equityType) {
        this.equityType = equityType;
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

    @Override
    public boolean equals(Object o) {
        if (this == o)  return true;
        if (!(o instanceof Equity)) return false;
        Equity equity = (Equity) o;
        // Compares every field; Objects.equals lets two null identifiers count as equal, so this
        // matches the Objects.hash call in hashCode.
        return equityId == equity.equityId &&
                equityType == equity.equityType &&
                lifeTime == equity.lifeTime &&
                startTime == equity.startTime &&
                endTime == equity.endTime &&
                Objects.equals(identifier, equity.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(equityId, identifier, equityType, lifeTime, startTime, endTime);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Equity{");
        sb.append("equityId=").append(equityId);
        sb.append(", identifier='").append(identifier).append('\'');
        sb.append(", equityType=").append(equityType);
        sb.append(", lifeTime=").append(lifeTime);
        sb.append(", startTime=").append(startTime);
        sb.append(", endTime=").append(endTime);
        sb.append('}');
        return sb.toString();
    }


    /**
     * 判断当前权益是否已经过期
     */
    public boolean isExpire(){
        //权益为永久，不过期
        if (lifeTime == 1){
            return false;
        }

        // Any lifeTime other than 1, including codes besides 0, reaches this time check, so
        // endTime must be in the same unit as the value TimeUtils.getNowMillis returns.
        long currentTime = TimeUtils.getNowMillis();
        //权益当前时间已经结束
        if (currentTime > endTime){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 判断是否是试用的权益
     */
    public boolean isTrial(){
        // Only code 0 can be a trial; a permanent record (1) or any other code returns false
        // without looking at the window.
        if (lifeTime != 0){
            return false;
        }

        //试用的权益有效时间是3天
        if (endTime - startTime <= 259200000){
            return true;
        }

        return false;
    }
}
