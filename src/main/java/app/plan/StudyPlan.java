/*
 * Study-plan record that Room stores in the "plan" table keyed by plan_id, and that Gson reads
 * from JSON accepting both snake_case and camelCase keys. The integer status drives the state
 * checks: 0 or 2 count as blocking, 1 as done and 3 as doing. compareTo uses status, then belong
 * type, then update time to order plans. The two learnt-count methods derive progress by comparing
 * an original word total with the remaining word_count. equals and hashCode cover the same full
 * field set, so two plans are equal only if every stored value matches.
 */
package app.plan;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.constant.ConfigConstants;

import app.json.LongTypeAdapter;

import app.review.model.UnitProgress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

@Entity(tableName = "plan",primaryKeys = {"plan_id"})
public class StudyPlan implements Comparable<StudyPlan>, Serializable {
    // A fixed serialVersionUID keeps Java-serialized plans readable after fields change.
    private static final long serialVersionUID = -3049735891303382682L;

    // This is the primary key, and it must stay non-null because equals calls plan_id.equals
    // directly.
    @NonNull
    @SerializedName(value = "plan_id",alternate = "planId")//防止和服务器的数据不同
    @ColumnInfo(name = "plan_id")
    private String plan_id;

    // This must stay non-null, since equals dereferences name without a null check.
    @NonNull
    @SerializedName("name")
    @ColumnInfo(name = "name")
    private String name;

    /**
     * 指 归属于业务
     */
    @SerializedName(value = "belong_type", alternate = "belongType")
    @ColumnInfo(name = "belong_type")
    private int belong_type;

    // This may be null; equals compares it with Objects.equals, and the repository's belong-id map
    // uses it as a key.
    @SerializedName(value = "belong_id", alternate = "belongId")
    @ColumnInfo(name = "belong_id")
    private String belong_id;

    // A value of 1 marks the plan as current; every DAO "current" query filters on is_current = 1.
    @SerializedName(value = "is_current", alternate = "isCurrent")
    @ColumnInfo(name = "is_current")
    private int is_current;


    // Only 0, 1, 2 and 3 are given meaning by isBlocking, isDone and isDoing; any other value
    // matches none of them.
    @SerializedName(value = "status")
    @ColumnInfo(name = "status")
    private int status;

    // This has no SerializedName, so Gson reads and writes it under the key "collectTime".
    @ColumnInfo(name = "collect_time")
    private String collectTime;

    @SerializedName(value = "order_type", alternate = "orderType")
    @ColumnInfo(name = "order_type")
    public int order_type;

    // This is the plan's remaining word total; both learnt-count methods subtract it from an
    // original total.
    @SerializedName(value = "word_count", alternate = "wordCount")
    @ColumnInfo(name = "word_count")
    private int word_count;

    @SerializedName(value = "learnt_count", alternate = "learntCount")
    @ColumnInfo(name = "learnt_count")
    private int learnt_count;

    // 原始数据单词书的总数
    @SerializedName("origin_word_count")
    @ColumnInfo(name = "word_book_count")
    private int wordBookCount;


    // 一天的计划个数
    @SerializedName(value = "daily_count", alternate = "dailyCount")
    @ColumnInfo(name = "daily_count")
    private int daily_count;

    /**
     * 完成时间
     */
    @SerializedName(value = "finish_time", alternate = "finishTime")
    @ColumnInfo(name = "finish_time")
    public long finish_time;
    /**
     * 添加时间
     */
    @SerializedName(value = "create_time", alternate = "createTime")
    @ColumnInfo(name = "create_time")
    public long addTime = TimeUtils.getNowMillis();

    /**
     * 更新时间
     */
    @SerializedName(value = "update_time", alternate = "updateTime")
    @ColumnInfo(name = "update_time")
    public long updateTime;

    // This is nullable and compared with Objects.equals.
    @SerializedName("thumbnail")
    @ColumnInfo(name = "thumbnail")
    public String thumbnail;

    @SerializedName("description")
    @ColumnInfo(name = "description")
    public String description;

    // LongTypeAdapter parses the JSON "version" value. Note that the Room column is plan_version,
    // not version.
    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName("version")
    @ColumnInfo(name = "plan_version")
    private long version;

    // 学习模式，已经废弃
    @SerializedName(value = "ab_model", alternate = "abModel")
    @ColumnInfo(name = "ab_model")
    @Deprecated
    private int mode = 1;

    // 单元范围，已经废弃
    @SerializedName(value = "ab_model_range", alternate = "abModelRange")
    @ColumnInfo(name = "ab_model_range")
    @Deprecated
    private int scope = 1;

    //标签 默认是 其他4
    @SerializedName("tagId")
    @ColumnInfo(name = "tag_id")
    private int tagId = 4;


    // This has no JSON or column annotation, yet it still takes part in equals and hashCode.
    private int currentUnitId;

    // This list is compared by ArrayList equality, so element order and each element's equals
    // affect plan equality.
    private ArrayList<UnitProgress> units;

    // Statuses 0 and 2 both block; finishPlan in the repository sets status 2 when it retires a
    // plan.
    public boolean isBlocking() {
        return status == 0 || status == 2;
    }

    public boolean isDoing() {
        return status == 3;
    }

    public boolean isDone() {
        return status == 1;
    }

    // For book plans (belong_type 1) with a known original total, words dropped from the plan
    // count as learnt. For example, wordBookCount 100, word_count 40 and learnt_count 10 give 100
    // - 40 + 10 = 70. Otherwise the method returns learnt_count unchanged.
    public int calculateLearntBookWord() {
        boolean vocabulary = isBelongOfBook();
        // When wordBookCount is zero the original total is unknown, so the subtraction is skipped.
        if (vocabulary && wordBookCount > 0)
            return wordBookCount - word_count + learnt_count;
        return learnt_count;
    }

    // This is the same formula with the caller supplying the original total. For example, 50 - 30
    // + 5 = 30 for wordCount 50, word_count 30 and learnt_count 5. A wordCount of 0 falls back to
    // learnt_count.
    public int calculateLearntCollectWord(int wordCount) {
        if (wordCount == 0) {
            return learnt_count;
        }
        return wordCount - word_count + learnt_count;
    }

    // Every field is compared, including the deprecated mode and scope and the unannotated
    // currentUnitId and units. Keep this field set identical to hashCode.
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof StudyPlan)) return false;
        final StudyPlan plan = (StudyPlan) object;
        return belong_type == plan.belong_type &&
                is_current == plan.is_current &&
                status == plan.status &&
                order_type == plan.order_type &&
                word_count == plan.word_count &&
                learnt_count == plan.learnt_count &&
                wordBookCount == plan.wordBookCount &&
                daily_count == plan.daily_count &&
                finish_time == plan.finish_time &&
                addTime == plan.addTime &&
                updateTime == plan.updateTime &&
                version == plan.version &&
                mode == plan.mode && scope == plan.scope &&
                tagId == plan.tagId &&
                currentUnitId == plan.currentUnitId &&
                plan_id.equals(plan.plan_id) &&
                name.equals(plan.name) &&
                Objects.equals(belong_id, plan.belong_id) &&
                Objects.equals(collectTime, plan.collectTime) &&
                Objects.equals(thumbnail, plan.thumbnail) &&
                Objects.equals(description, plan.description) &&
                Objects.equals(units,plan.units);
    }

    // Only name and updateTime are printed.
    @Override
    public String toString() {
        return "Plan{" +
                "name='" + name + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }


    // A null argument sorts before this plan. A doing plan (status 3) sorts after any plan that is
    // not doing. Between two doing plans, a belong type that is not self-or-shared sorts first.
    // For example, if this plan is self-or-shared and newPlan is not, newOrder is 3 and oldOrder
    // is 1, so the method returns 1. All other pairs sort by updateTime ascending.
    @Override
    public int compareTo(StudyPlan newPlan) {
        if (newPlan == null) {
            return 1;
        }
        if (getStatus() == 3 && newPlan.getStatus() != 3) {
            return 1;
        } else if (newPlan.getStatus() == 3 && getStatus() != 3) {
            return -1;
        } else if (newPlan.getStatus() == 3 && getStatus() == 3) {
            // The ranks are 1 for self-or-shared belong types and 3 for any other.
            int newOrder = ConfigConstants.BelongTypes.isSelfOrShared(newPlan.getBelong_type()) ? 1 : 3;
            int oldOrder = ConfigConstants.BelongTypes.isSelfOrShared(getBelong_type()) ? 1 : 3;
            // Two doing plans of the same rank compare as 0, even when their update times differ.
            if (newOrder == oldOrder) {
                return 0;
            } else {
                return newOrder <= oldOrder ? -1 : 1;
            }
        }
        // Long comparison orders older updates first and cannot overflow the way subtracting
        // timestamps could.
        return Long.valueOf(updateTime).compareTo(newPlan.updateTime);
    }

    public long getAddTime() {
        return addTime;
    }

    public String getBelong_id() {
        return belong_id;
    }

    public int getBelong_type() {
        return belong_type;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public int getCurrentUnitId() {
        return currentUnitId;
    }

    public int getDaily_count() {
        return daily_count;
    }

    public String getDescription() {
        return description;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public int getIs_current() {
        return is_current;
    }

    public int getLearnt_count() {
        return learnt_count;
    }

    public int getMode() {
        return mode;
    }

    // This falls back to word_count when no original book total was recorded, for example a total
    // of 0 with word_count 40 returns 40.
    public int getMyWordBookCount() {
        return wordBookCount == 0 ? word_count : wordBookCount;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getOrder_type() {
        return order_type;
    }

    @NonNull
    public String getPlan_id() {
        return plan_id;
    }

    public int getScope() {
        return scope;
    }

    public int getStatus() {
        return status;
    }

    public int getTagId() {
        return tagId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    // This returns the stored list itself, so changes made through it alter this plan's equals and
    // hashCode.
    public ArrayList<UnitProgress> getUnits() {
        return units;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getVersion() {
        return version;
    }

    public int getWordBookCount() {
        return wordBookCount;
    }

    public int getWord_count() {
        return word_count;
    }

    // This hashes the same fields that equals compares, so equal plans produce equal hashes.
    @Override
    public int hashCode() {
        return Objects.hash(plan_id, name, belong_type, belong_id, is_current, status, collectTime, order_type, word_count, learnt_count, wordBookCount, daily_count, finish_time, addTime, updateTime, thumbnail, description, version, mode, scope, tagId, units, currentUnitId);
    }

    // Belong type 1 is the one that unlocks the wordBookCount branch in calculateLearntBookWord.
    public boolean isBelongOfBook() {
        return belong_type == 1;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setBelong_id(String belong_id) {
        this.belong_id = belong_id;
    }

    public void setBelong_type(int belong_type) {
        this.belong_type = belong_type;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setCurrentUnitId(int currentUnitId) {
        this.currentUnitId = currentUnitId;
    }

    public void setDaily_count(int daily_count) {
        this.daily_count = daily_count;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public void setIs_current(int is_current) {
        this.is_current = is_current;
    }

    public void setLearnt_count(int learnt_count) {
        this.learnt_count = learnt_count;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    // A null plan_id would break both the primary key and equals.
    public void setPlan_id(@NonNull String plan_id) {
        this.plan_id = plan_id;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUnits(ArrayList<UnitProgress> units) {
        this.units = units;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    // Setting 0 makes getMyWordBookCount return word_count and makes calculateLearntBookWord
    // return plain learnt_count.
    public void setWordBookCount(int wordBookCount) {
        this.wordBookCount = wordBookCount;
    }

    // Changing this shifts both learnt-count results one-for-one, in the opposite direction.
    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }
}
