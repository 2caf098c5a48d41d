/*
 * Room entity for one bookkeeping row: a fixed id plus six version counters and a sync time, each
 * stored as a long column named after its field. DataInfoDao reads and writes the row whole, or
 * sets single columns by those names. Room fills and reads the private fields through the getters
 * and setters below.
 */
package app.daystatus;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The single row (id 0) of data_info: the versions of the synced word data and the time of the
 * last sync.
 */
@Entity(tableName = "data_info")
public class DataInfo2 implements Serializable {

    /**
     * There is no autoGenerate, so a new DataInfo2 keeps the int default 0. That is the id every
     * DataInfoDao query and update targets.
     */
    @PrimaryKey
    private int id;

    /**
     * Unlike the other counters, planVersion has no single-column setter in DataInfoDao. It
     * changes only through a whole-row insert or update.
     */
    private long planVersion;

    /**
     * Renaming this or the other version fields breaks DataInfoDao's update queries, which name
     * the columns as plain text.
     */
    private long masterVersion;

    private long reviewVersion;

    private long ankiVersion;

    private long todayLearnVersion;

    private long todayReviewVersion;

    private long lastSyncTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getPlanVersion() {
        return planVersion;
    }

    public void setPlanVersion(long planVersion) {
        this.planVersion = planVersion;
    }

    public long getMasterVersion() {
        return masterVersion;
    }

    public void setMasterVersion(long masterVersion) {
        this.masterVersion = masterVersion;
    }

    public long getReviewVersion() {
        return reviewVersion;
    }

    public void setReviewVersion(long reviewVersion) {
        this.reviewVersion = reviewVersion;
    }

    public long getAnkiVersion() {
        return ankiVersion;
    }

    public void setAnkiVersion(long ankiVersion) {
        this.ankiVersion = ankiVersion;
    }

    public long getTodayLearnVersion() {
        return todayLearnVersion;
    }

    public void setTodayLearnVersion(long todayLearnVersion) {
        this.todayLearnVersion = todayLearnVersion;
    }

    public long getTodayReviewVersion() {
        return todayReviewVersion;
    }

    public void setTodayReviewVersion(long todayReviewVersion) {
        this.todayReviewVersion = todayReviewVersion;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
