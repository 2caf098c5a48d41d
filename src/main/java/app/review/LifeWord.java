/*
 * Room entity for the life_word table, with one row per word. It adds three 0/1 skill flags
 * (known, listen, speak) and create and update times to Word. Building one from a Word stamps the
 * current time and seeds the flags from that Word's mastery state. The static converters turn rows
 * into PlanWord objects for plan-based code. Fields marked @Ignore hold display state that is
 * never stored.
 */
package app.review;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.utils.TimeUtils;

import app.question.PlanWord;
import question.Word;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

@Entity(tableName = "life_word", primaryKeys = {"word"},
        ignoredColumns = {"order", "tag_id"})
public class LifeWord extends Word implements Cloneable, Serializable {

    private static final long serialVersionUID = 3328621515594378660L;
    // Each flag holds 1 when set and 0 otherwise; the DAO queries filter rows on these values.
    public int known; //认识
    public int speak; //会说
    public int listen; //会听
    // Stored as the create_time column and read from JSON under the same key, even though the Java
    // name is addTime.
    @SerializedName("create_time")
    @ColumnInfo(name = "create_time")
    public long addTime;
    @ColumnInfo(name = "update_time")
    public long updateTime;

    public LifeWord() {

    }

    /**
     * 复制Word类型
     */
    public LifeWord(@NonNull Word word) {
        // Example: a Word with isMaster true gets known, listen and speak all set to 1. A Word
        // with only isKnowMaster true gets known 1, while listen and speak stay 0.
        super(word);
        this.addTime = TimeUtils.getNowMillis();
        if (word.isMaster()) {
            this.setKnown(1);
            this.setListen(1);
            this.setSpeak(1);
        }

        if (word.isKnowMaster()) {
            this.setKnown(1);
        }
    }

    /**
     * tag_id固定是4
     */
    @Override
    public int getTagId() {
        return 4;
    }

    public int getKnown() {
        return known;
    }

    public int getSpeak() {
        return speak;
    }

    public int getListen() {
        return listen;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setKnown(int known) {
        this.known = known;
    }

    public void setSpeak(int speak) {
        this.speak = speak;
    }

    public void setListen(int listen) {
        this.listen = listen;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public static PlanWord toLearningWord(@NonNull LifeWord word) {
        // Copies the shared Word data, then uses origin_id as both plan_id and belong_id and
        // origin_type as belong_type, and carries over both timestamps.
        PlanWord planWord = new PlanWord(word);
        planWord.setPlan_id(word.getOrigin_id());
        planWord.setBelong_id(word.getOrigin_id());
        planWord.setBelong_type(word.getOrigin_type());
        planWord.setUpdate_time(word.getUpdateTime());
        planWord.setCreate_time(word.getAddTime());
        return planWord;
    }

    public static List<PlanWord> toLearningWords(List<LifeWord> words) {
        List<PlanWord> items = new LinkedList<>();
        // A null list yields an empty list and null elements are dropped, so the result can be
        // shorter than the input.
        if (null != words) {
            for (LifeWord item : words) {
                if (null != item) {
                    items.add(LifeWord.toLearningWord(item));
                }
            }
        }
        return items;
    }

    // Kept only in memory: it has no column, so a row read back from the database starts at 0.
    @Ignore
    public int mShowStatus;

    public int getShowStatus() {
        return mShowStatus;
    }

    public void setShowStatus(int showStatus) {
        this.mShowStatus = showStatus;
    }

    @Ignore
    private long collectTimeSpecial;

    public long getCollectTimeSpecial() {
        return collectTimeSpecial;
    }

    public void setCollectTimeSpecial(long collectTimeSpecial) {
        this.collectTimeSpecial = collectTimeSpecial;
    }

    @Override
    public Object clone() {
        // super.clone makes a shallow copy. If it throws CloneNotSupportedException, the stack
        // trace is printed and null is returned, so callers must handle null.
        LifeWord w = null;
        try {
            w = (LifeWord) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return w;
    }
}
