/*
 * Represents one day in a learning calendar, filled from the serialized day and status keys plus
 * local fields for review count, day-of-month number, view state and a checked flag. The caller
 * can chain instances to their neighbours through next and preview links. fake marks placeholder
 * cells, and emptyDay returns one shared instance whose isEmpty reports true.
 */
package app.learn.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.ui.mine.widget.LearnCalendarView;

import java.io.Serializable;

public class LearnDay implements Serializable {

    /**
     * Defaults to 1 and is annotated with LearnCalendarView.CalendarChangeSource, so lint checks
     * assignments against that annotation's values.
     */
    public @LearnCalendarView.CalendarChangeSource
    int dayState = 1;
    @SerializedName("day")
    public String calendarDay;// 日期
    @SerializedName("status")
    public int attendStatus;// 打卡状态
    public int reviewCount;//复习次数
    public int date;//日期号码
    public boolean fake = false;//是否是空占位LearnDay

    /**
     * Neighbour links are plain references with no bookkeeping: setNext on one day does not set
     * preview on the other, so callers must link both directions themselves.
     */
    private LearnDay next;
    private LearnDay preview;
    private boolean check = false;

    /**
     * Shared by every emptyDay call, so setters on it change the placeholder for all holders.
     */
    private static LearnDay EMPTY_DAY = new LearnDay("");

    public LearnDay(String calendarDay) {
        this.calendarDay = calendarDay;
    }

    public static LearnDay emptyDay() {
        return EMPTY_DAY;
    }

    public int getAttendStatus() {
        return attendStatus;
    }

    public String getCalendarDay() {
        return calendarDay;
    }

    public int getDate() {
        return date;
    }

    public int getDayState() {
        return dayState;
    }

    public LearnDay getNext() {
        return next;
    }

    public LearnDay getPreview() {
        return preview;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * True for a null or empty calendarDay, which includes the shared emptyDay instance; a fake
     * day that has a date still counts as non-empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(calendarDay);
    }

    public boolean isFake() {
        return fake;
    }

    public void setAttendStatus(int attendStatus) {
        this.attendStatus = attendStatus;
    }

    public void setCalendarDay(String calendarDay) {
        this.calendarDay = calendarDay;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDayState(int dayState) {
        this.dayState = dayState;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    public void setNext(LearnDay next) {
        this.next = next;
    }

    public void setPreview(LearnDay preview) {
        this.preview = preview;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void toggleCheck() {
        if (this.check) {
            this.check = false;
        } else {
            this.check = true;
        }
    }

}
