/*
 * Room entity for the reviewing_word table, one row per word, extending the question-side PlanWord
 * with a nullable memory value and an int on_time column. The @Ignore transient fields hold
 * per-instance display state (firstDay, expanded, playing, showType) that is neither stored nor
 * serialized. The copy constructor and equals/hashCode carry this extra state alongside the
 * superclass fields.
 */
package app.review;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.zenritec.recite.bookdetail.bean.WordShowType;

import java.io.Serializable;
import java.util.Objects;

import app.question.PlanWord;

@Entity(tableName = "reviewing_word", primaryKeys = {"word"}, ignoredColumns = {"version"})
public final class ReviewingWord extends PlanWord implements Serializable {
    private static final long serialVersionUID = 1L;

    @Ignore
    public transient boolean firstDay;
    @Ignore
    public transient boolean expanded;
    private Integer memory;
    @ColumnInfo(name = "on_time")
    private int onTime;
    @Ignore
    public transient WordShowType showType;
    @Ignore
    public transient boolean playing = false;

    public ReviewingWord() {

    }

    // Copies the superclass fields and the selection state from any PlanWord; memory and onTime
    // come across only from another ReviewingWord, and otherwise stay null and 0.
    public ReviewingWord(@NonNull PlanWord source) {
        super(source);
        selectState = source.getSelectState();
        if (source instanceof ReviewingWord) {
            final ReviewingWord word = (ReviewingWord) source;
            memory = word.memory;
            onTime = word.onTime;
        }
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setShowType(WordShowType showType) {
        this.showType = showType;
    }

    public Integer getMemory() {
        return memory;
    }

    public int getOnTime() {
        return onTime;
    }

    public boolean hasWrong() {
        return this.getCurrent_period_wrong_count() > 0;
    }

    public WordShowType getShowType() {
        return showType;
    }

    public boolean isSelected2() {
        // The null check must come first, because comparing a null Integer with 4 would unbox it
        // and throw NullPointerException.
        return getSelectState() != null && getSelectState() == 4;
    }


    public boolean isMastered() {
        return getLearnState() >= 1048576;
    }

    public final boolean isBothShown() {
        return showType == WordShowType.BOTH_EN_AND_CN;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isFirstDay() {
        return firstDay;
    }

    public boolean isOnlyCnShown() {
        return showType == WordShowType.ONLY_CN;
    }

    public boolean isOnlyEnShown() {
        return showType == WordShowType.ONLY_EN;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFirstDay(boolean firstDay) {
        this.firstDay = firstDay;
    }

    public void setMemory(Integer memory) {
        this.memory = memory;
    }

    public void setOnTime(int onTime) {
        this.onTime = onTime;
    }

    public boolean isMasteredFirstDay() {
        // Same threshold as isMastered, plus the unstored firstDay flag, so it is false on any
        // instance just read from the database or deserialized.
        return getLearnState() >= 1048576 && firstDay;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewingWord)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewingWord reviewingWord = (ReviewingWord) obj;
        // Beyond the superclass fields, two instances are equal only when onTime, expanded,
        // playing and memory all match; firstDay and showType are not compared.
        return onTime != reviewingWord.onTime || expanded != reviewingWord.expanded || playing != reviewingWord.playing || !Objects.equals(memory, reviewingWord.memory) ?
                false : true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances hash alike.
        return Objects.hash(super.hashCode(), memory, onTime, expanded, playing);
    }
}
