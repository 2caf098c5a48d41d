/*
 * Room entity for the plan table, keyed by plan_id, that Gson also reads from JSON. Most fields
 * can be read under either their snake_case or camelCase name. The integer status drives isDoing,
 * isBlocking and isDone, and together with belong_type and updateTime it defines the order
 * compareTo gives. The mode and scope columns can be handled one at a time or together as an
 * AbilityMode.
 */
package com.zenritec.recite.db.learn.plan;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.db.bean.AbilityMode;
import com.zenritec.recite.utils.TimeUtils;

import java.io.Serializable;

@Entity(tableName = "plan",
        primaryKeys = "plan_id")
public class Plan implements Comparable<Plan>, Serializable {
    /**
     * Keeps Java serialization of Plan objects compatible; changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = -3049735891303382682L;

    /**
     * 计划的ID
     */
    @NonNull
    @ColumnInfo(name = "plan_id")
    @SerializedName(value = "plan_id", alternate = {"planId"})
    private String plan_id;

    /**
     * 名称
     */
    @NonNull
    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    /**
     * 描述
     */
    @ColumnInfo(name = "description")
    @SerializedName("description")
    public String description;


    /**
     * 缩略图
     */
    @ColumnInfo(name = "thumbnail")
    @SerializedName("thumbnail")
    public String thumbnail;

    /**
     * 学习目标的ID
     */
    @ColumnInfo(name = "belong_id")
    @SerializedName(value = "belong_id", alternate = {"belongId"})
    private String belong_id;

    /**
     * 学习目标的类型
     */
    @ColumnInfo(name = "belong_type")
    @SerializedName(value = "belong_type", alternate = {"belongType"})
    private int belong_type;

    /**
     * 计划单词的总数
     */
    @ColumnInfo(name = "word_count")
    @SerializedName(value = "word_count", alternate = {"wordCount"})
    private int word_count;

    /**
     * 每天的单词数量
     */
    @ColumnInfo(name = "daily_count")
    @SerializedName(value = "daily_count", alternate = {"dailyCount"})
    private int daily_count;

    /**
     * 学习记忆模型
     */
    @ColumnInfo(name = "ab_model")
    @Deprecated
    @SerializedName(value = "ab_model", alternate = {"abModel"})
    private int mode = 1;


    /**
     * ab（抄写模式应用范围）
     */
    @ColumnInfo(name = "ab_model_range")
    @Deprecated
    @SerializedName(value = "ab_model_range", alternate = {"abModelRange"})
    private int scope = 1;

    /**
     * 已经学习的单词个数
     */
    @ColumnInfo(name = "learnt_count")
    @SerializedName(value = "learnt_count", alternate = {"learntCount"})
    private int learnt_count;

    /**
     * 计划状态
     * 0-默认阻塞计划
     * 1-已完成计划
     * 2-阻塞计划转换出的
     * 3-执行中的计划
     */
    @ColumnInfo(name = "status")
    @SerializedName(value = "status")
    private int status;

    /**
     * 学习计划生成时间
     */
    @ColumnInfo(name = "create_time")

    @SerializedName(value = "create_time", alternate = {"createTime"})
    protected long addTime = TimeUtils.getNowMillis();

    /**
     * 是否是当前计划
     * 0-其他词库
     * 1-当前词库
     */
    @ColumnInfo(name = "is_current")
    @SerializedName(value = "is_current", alternate = {"isCurrent"})
    private int is_current;

    /**
     * 学习完成的时间
     */
    @ColumnInfo(name = "finish_time")
    @SerializedName(value = "finish_time", alternate = {"finishTime"})
    protected long finish_time;

    /**
     * 学习顺序
     */
    @ColumnInfo(name = "order_type")
    @SerializedName(value = "order_type", alternate = {"orderType"})
    protected int order_type;


    /**
     * 最近一次修改的时间
     */
    @ColumnInfo(name = "update_time")

    @SerializedName(value = "update_time", alternate = {"updateTime"})
    protected long updateTime;

    /**
     * Defaults to 4 when neither JSON nor code sets it; Gson reads it only from "tagId".
     */
    @ColumnInfo(name = "tag_id")
    @SerializedName("tagId")
    private int tagId = 4;

    @ColumnInfo(name = "collect_time")
    private String collectTime;

    /**
     * Stored as plan_version but exchanged in JSON as "version"; PlanDao.updatePlanVersion only
     * ever raises it.
     */
    @ColumnInfo(name = "plan_version")
    @SerializedName("version")
    private int version;

    /**
     * Builds a new AbilityMode from mode and scope on each call, so changing the returned object
     * does not change the plan.
     */
    public AbilityMode getAbilitySetting() {
        return new AbilityMode(mode, scope);
    }

    /**
     * Copies mode and applyScope out of the argument; a null argument throws NullPointerException.
     */
    public void setAbilitySetting(AbilityMode abilitySetting) {
        this.mode = abilitySetting.mode;
        this.scope = abilitySetting.applyScope;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public int getDaily_count() {
        return daily_count;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public void setDaily_count(int daily_count) {
        this.daily_count = daily_count;
    }

    public String getBelong_id() {
        return belong_id;
    }

    public void setBelong_id(String belong_id) {
        this.belong_id = belong_id;
    }

    public int getBelong_type() {
        return belong_type;
    }

    public void setBelong_type(int belong_type) {
        this.belong_type = belong_type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 3 counts as doing; every other value, including ones outside 0–3, does not.
     */
    public boolean isDoing() {
        return status == 3;
    }

    /**
     * Covers both blocking states, 0 and 2; status 2 is what PlanDao.pauseDoingPlan writes.
     */
    public boolean isBlocking() {
        return 0 == status ||
                2 == status;
    }

    /**
     * Done plans are neither doing nor blocking, so for statuses 0–3 exactly one of the three
     * helpers is true.
     */
    public boolean isDone() {
        return 1 == status;
    }

    /**
     * 执行中的计划排在后面；同为执行中时按belong_type排序，否则按更新时间排序
     */
    @Override
    public int compareTo(Plan plan) {
        // Stays 0 if the comparison throws, for example when plan is null, because the exception
        // is swallowed.
        int ret = 0;
        try {
            // last means this plan sorts after the other. For example, this status 3 against other
            // status 1 gives 1, and both status 3 with belong_type 2 here and 1 there also gives
            // 1.
            boolean last = plan.getStatus() < getStatus() && getStatus() == 3;
            if (!last) {
                last = plan.getStatus() == 3 && getStatus() == plan.getStatus() &&
                        plan.belong_type < belong_type;
            }
            // The mirror of the two cases above goes first and returns -1.
            boolean first = plan.getStatus() == 3 && (getStatus() < plan.getStatus() ||
                    (getStatus() == 3 && belong_type < plan.belong_type));
            // When neither side wins on status or belong_type, the older updateTime sorts first,
            // so 100 against 200 gives -1. Two doing plans with equal belong_type also reach this
            // branch.
            ret = last ? 1 : first ? -1 : Long.valueOf(updateTime).compareTo(Long.valueOf(plan.updateTime));
        } catch (Exception ignored) {

        }
        return ret;
    }

    /**
     * Accepts any int; none of the status helpers reject values outside 0–3.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_current() {
        return is_current;
    }

    public void setIs_current(int is_current) {
        this.is_current = is_current;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLearnt_count() {
        return learnt_count;
    }

    public void setLearnt_count(int learnt_count) {
        this.learnt_count = learnt_count;
    }

    @NonNull
    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(@NonNull String plan_id) {
        this.plan_id = plan_id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * This value, not addTime, is the tiebreak in compareTo.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Stored in ab_model_range; setAbilitySetting writes it from AbilityMode.applyScope.
     */
    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints only name and updateTime, not the id or status.
        final StringBuilder sb = new StringBuilder("Plan{");
        sb.append("name='").append(name).append('\'');
        sb.append(", updateTime=").append(updateTime);
        sb.append('}');
        return sb.toString();
    }
}
